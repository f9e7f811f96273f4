/*
 * Shows a dialog listing every YouTubeLicense value as a single-choice option and reports the
 * picked license's enum name through a callback. newInstance stores the current license name in
 * the arguments and the callback in a property. onViewCreated builds the option list from those
 * arguments and checks the matching item. The adapter calls back onOptionSelected, which maps the
 * clicked title resource back to a license, invokes the callback and dismisses.
 */
package com.symero.planyourgramScheduler.screens.schedule.youtube.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.choice.ItemClickListener
import app.choice.ItemSpacingDecoration
import app.choice.SingleChoiceAdapter
import app.choice.SingleChoiceItem
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.data.model.media.YouTubeLicense
import com.symero.planyourgramScheduler.databinding.DialogLicenseYoutubeBinding

class YoutubeLicenseDialog : DialogFragment(), ItemClickListener {

    private val binding by viewBindingFragment(DialogLicenseYoutubeBinding::bind)
    /**
     * The dialog is passed as the adapter's ItemClickListener, so clicks on options arrive in
     * onOptionSelected.
     */
    private val adapter = SingleChoiceAdapter(this)
    /**
     * Held only in memory and not in the arguments bundle, so a dialog recreated by the framework
     * starts with this empty default.
     */
    var onSelectLicense: (String) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_license_youtube, container, false)
    }

    override fun onStart() {
        this.styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            rvOptions.addItemDecoration(ItemSpacingDecoration())
            rvOptions.adapter = adapter
        }

        // newInstance always sets arguments, so requireArguments does not throw there; a null
        // license gives null here and no item is checked.
        val selectedLicenseArg = requireArguments().getString(LICENSE_ARG)

        // The when is the lambda's result and must cover every enum constant, so a new license
        // constant will not compile until it gets a branch here.
        val items = YouTubeLicense.values().map { license ->
            when (license) {
                // Checked only when the enum name equals the argument exactly, e.g. "youtube"
                // checks this item and leaves the other unchecked.
                YouTubeLicense.youtube -> SingleChoiceItem(R.string.youtube_license_youtube_title, R.string.youtube_license_youtube_subtitle, license.name == selectedLicenseArg)
                YouTubeLicense.creativeCommon -> SingleChoiceItem(R.string.youtube_license_creative_common_title, R.string.youtube_license_creative_common_subtitle, license.name == selectedLicenseArg)
            }
        }
        adapter.submitList(items)
    }

    /**
     * checkedId is compared with the title string resources used to build the items, so each title
     * resource doubles as its option's id.
     */
    override fun onOptionSelected(checkedId: Int) {
        val option = when (checkedId) {
            R.string.youtube_license_youtube_title -> YouTubeLicense.youtube
            R.string.youtube_license_creative_common_title -> YouTubeLicense.creativeCommon
            else -> null
        }
        // An unmatched id skips the callback, but the dialog is still dismissed.
        option?.name?.let(onSelectLicense)
        dismiss()
    }

    companion object {
        private const val LICENSE_ARG = "LICENSE_ARG"

        fun newInstance(
            license: String?,
            onSelect: (String) -> Unit,
        ) = YoutubeLicenseDialog().apply {
            onSelectLicense = onSelect
            arguments = bundleOf(LICENSE_ARG to license)
        }
    }
}
