/*
 * A bottom-style dialog that lists the platforms a post can be recreated on and reports the user's
 * pick through onRecreate. The platforms arrive as a parcelable list in the arguments, which
 * newInstance writes and onViewCreated reads, so the dialog must be built through newInstance.
 * That list goes to a RecreatePlatformAdapter that holds this dialog as its PlatformSelectionHost.
 * The item click classes cast that host back to RecreateOptionsDialog and then call onRecreate and
 * dismiss, or showRecreateWarning.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogRecreateOptionsBinding
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.adapter.PlatformSelectionHost
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.adapter.RecreatePlatformAdapter
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.model.RecreatePlatform

class RecreateOptionsDialog : DialogFragment(R.layout.dialog_recreate_options), PlatformSelectionHost {

    private val binding by viewBindingFragment(DialogRecreateOptionsBinding::bind)
    /**
     * Built with the fragment's lifecycle and this dialog as host; the item click classes cast the
     * host back to RecreateOptionsDialog, so it must stay this type.
     */
    private val adapter = RecreatePlatformAdapter(lifecycle, this)
    /**
     * Filled only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recreatePlatforms: List<RecreatePlatform>

    /**
     * Receives the chosen platform code; the default does nothing, so if the caller never sets it,
     * picking an enabled platform only dismisses the dialog.
     */
    var onRecreate: (platform: String) -> Unit = {}

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the dialog was not built with newInstance; if the key is
        // absent, the list is empty and no rows are shown.
        recreatePlatforms = requireArguments().getParcelableArrayList<RecreatePlatform>(argRecreatePlatforms) ?: emptyList()
        with(binding) {
            buttonCancel.debouncedClicks(lifecycle) {
                dismiss()
            }
            rvPlatforms.apply {
                adapter = this@RecreateOptionsDialog.adapter
            }
        }
        adapter.submitList(recreatePlatforms)
    }

    fun showRecreateWarning(platform: String) {
        // A code not matched below, for example "INSTAGRAM", shows no warning at all.
        when (platform) {
            "FB" -> showWarningDialog(R.string.facebook_recreate_warning)
            "YOUTUBE" -> showWarningDialog(R.string.youtube_recreate_warning)
            "LINKEDIN_PAGES" -> showWarningDialog(R.string.linkedin_recreate_warning)
            "PINTEREST" -> showWarningDialog(R.string.pinterest_recreate_warning)
            "TIKTOK" -> showWarningDialog(R.string.tiktok_recreate_warning)
        }
    }

    fun showWarningDialog(
        @StringRes messageRes: Int
    ) {
        // Shown with this dialog's child fragment manager, so the warning is attached to this
        // dialog rather than to its parent.
        RegularBottomOneButtonDialog
            .newInstance(
                title = getString(R.string.oops),
                icon = R.drawable.ic_dialog_bottom_warning_red,
                subtitle = getString(messageRes),
                cancellable = true,
                grayButtonText = R.string.got_it
            ).show(childFragmentManager, "")
    }

    companion object {
        const val argRecreatePlatforms = "argRecreatePlatforms"

        /** The dialog listing [recreatePlatforms] in their order. */
        fun newInstance(recreatePlatforms: List<RecreatePlatform>) = RecreateOptionsDialog().apply {
            // The list is copied into an ArrayList because putParcelableArrayList accepts only
            // ArrayList.
            arguments = Bundle().apply { putParcelableArrayList(argRecreatePlatforms, ArrayList(recreatePlatforms)) }
        }
    }
}
