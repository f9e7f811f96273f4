/*
 * Shows a full-screen, non-cancelable progress dialog for the migration named by the
 * "MIGRATION_ID" argument. Once the view exists, it gets the view model from the injected factory,
 * shows each posted error as a toast, passes each migration snapshot to MigrationProgressObserver
 * and requests data at once. Every resume requests the data again after two seconds, unless the
 * dialog was paused in the meantime.
 */
package com.symero.planyourgramScheduler.screens.dialogs.migration

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import app.databinding.ProgressBinding

class InstaMigrationDialog : BaseFragment() {

    /**
     * Must be assigned before onViewCreated, because reading a lateinit property earlier throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var viewModel: InstaMigrationDialogViewModel? = null

    val binding by viewBinding(ProgressBinding::bind)

    private var migrationId = ""
    /**
     * Guards the delayed request posted in onResume: onPause sets it, so a request still pending
     * when the dialog is paused is dropped.
     */
    private var paused = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // A missing argument leaves the id empty.
        migrationId = arguments?.getString("MIGRATION_ID", "") ?: ""

        return inflater.inflate(R.layout.dialog_insta_migration, container, false)

    }

    override fun onPause() {
        paused = true
        super.onPause()
    }

    override fun onResume() {
        val params = dialog?.window?.attributes

        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.CENTER

        dialog?.window?.attributes = params as android.view.WindowManager.LayoutParams
        super.onResume()

        paused = false
        // The no-argument Handler posts on the current thread's looper, so the check and the
        // request run on the thread that ran onResume.
        Handler().postDelayed({
            if (!paused) {
                viewModel?.getMigrationData(migrationId)
            }
        }, 2 * 1000L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        isCancelable = false

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(
                InstaMigrationDialogViewModel::class.java
            )

        viewModel?.errors?.observe(viewLifecycleOwner, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })

        // Each snapshot of the migration moves the bar and the status; an ended migration closes the dialog.
        viewModel?.migrationData?.observe(viewLifecycleOwner, MigrationProgressObserver(this))

        viewModel?.getMigrationData(migrationId)

    }

    companion object
}
