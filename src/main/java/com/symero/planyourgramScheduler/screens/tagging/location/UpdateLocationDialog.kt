/*
 * Shows a dialog with update, delete and cancel buttons for a location. Callers assign the two
 * callbacks before showing it. Each action button runs its callback and then dismisses the dialog,
 * while cancel only dismisses.
 */
package com.symero.planyourgramScheduler.screens.tagging.location

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogBottomUpdateLocationBinding

class UpdateLocationDialog: DialogFragment(R.layout.dialog_bottom_update_location) {
    val binding by viewBindingFragment(DialogBottomUpdateLocationBinding::bind)
    // Call back functions
    var onUpdateLocationCallback: () -> Unit = {}
    /**
     * Both callbacks default to no-ops, so pressing an action whose callback was never assigned
     * just closes the dialog.
     */
    var onDeleteLocationCallback: () -> Unit = {}
    override fun onStart() {
        styleDialog()
        super.onStart()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks are collected against the view's lifecycle rather than the fragment's, so their
        // handling follows the dialog's view.
        binding.buttonCancel.launchClicks(viewLifecycleOwner.lifecycle) { this.dismiss() }
        binding.buttonUpdateLocation.launchClicks(viewLifecycleOwner.lifecycle) {
            onUpdateLocationCallback()
            this.dismiss()
        }
        binding.buttonDeleteLocation.launchClicks(viewLifecycleOwner.lifecycle) {
            onDeleteLocationCallback()
            this.dismiss()
        }
    }

    companion object
}
