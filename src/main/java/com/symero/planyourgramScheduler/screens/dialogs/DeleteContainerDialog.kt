/*
 * Shows a confirmation dialog for deleting one or more selected containers and reports the user's
 * choice through two callbacks. The caller builds it with newInstance, which stores the type,
 * count and on-hold flag in the arguments, and then assigns the callbacks. When the view is
 * created, those arguments pick the plural title and subtitle and decide whether the
 * move-to-on-hold button is shown. Each button runs its callback and then dismisses the dialog.
 */
package com.symero.planyourgramScheduler.screens.dialogs

import android.os.Bundle
import android.view.View
import androidx.annotation.PluralsRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.databinding.DialogDeleteContainerBinding
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import app.survey.SurveyUtils.intOrZero

/**
 * Dialog for destructive delete actions for post-like containers.
 */
class DeleteContainerDialog : DialogFragment(R.layout.dialog_delete_container) {

    private val binding by viewBindingFragment(DialogDeleteContainerBinding::bind)

    /**
     * The callbacks are not kept in the arguments, so a dialog recreated by the system holds these
     * no-op defaults until they are assigned again.
     */
    var onDeletePermanently: () -> Unit = {}
    var onMoveToOnHold: () -> Unit = {}

    override fun onStart() {
        styleDialog()
        // This is set before super.onStart, so back press and outside taps close the dialog
        // without running either callback.
        isCancelable = true
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The count defaults to 0 when the key is absent and drives every plural lookup below.
            // For example, 3 reels produce the plural reel title, and that text goes into the
            // dialog title.
            val containersCount = intOrZero(arguments?.getInt(ARG_CONTAINERS_COUNT, 0))
            val containerType = selectedContainerType()
            val singularPostType = resources.getQuantityString(containerType.titleRes(), containersCount)
            titleText.text = getString(R.string.delete_container_dialog_title, singularPostType)

            // When set, the "move to on hold" option is not offered
            val keepOnHoldPermission = arguments?.getBoolean(ARG_MOVE_TO_ON_HOLD) == true
            val subtitleRes = if (keepOnHoldPermission) {
                R.plurals.delete_container_dialog_no_on_hold_subtitle
            } else {
                R.plurals.delete_container_dialog_subtitle
            }
            subtitleText.text = resources.getQuantityString(subtitleRes, containersCount, singularPostType)
            // The subtitle and the button visibility both come from the same flag, so they always
            // agree.
            buttonMoveToOnHold.isVisible = !keepOnHoldPermission
        }
        binding.apply {
            buttonDeletePermanently.launchClicks(lifecycle = lifecycle) {
                onDeletePermanently.invoke()
                // The delete callback runs before tracking, but move-to-on-hold tracks first. In
                // both cases dismiss comes last.
                MixpanelHelper.setPushToken(requireContext(), "Deleted Post")
                dismiss()
            }
            buttonMoveToOnHold.launchClicks(lifecycle = lifecycle) {
                MixpanelHelper.setPushToken(requireContext(), "Moved Post To On Hold")
                onMoveToOnHold.invoke()
                dismiss()
            }
            buttonCancel.launchClicks(lifecycle = lifecycle) { dismiss() }
        }
    }

    @PluralsRes
    private fun ContainerType.titleRes(): Int = when (this) {
        ContainerType.POST -> R.plurals.delete_container_post_title
        ContainerType.STORY -> R.plurals.delete_container_story_title
        ContainerType.REEL -> R.plurals.delete_container_reel_title
    }

    private fun selectedContainerType(): ContainerType {
        // Falls back to POST when the argument is missing or is not a ContainerType.
        return arguments?.getSerializable(ARG_CONTAINER_TYPE) as? ContainerType
            ?: ContainerType.POST
    }

    companion object {
        /**
         * A dialog for [count] selected containers of [type]; with [noMoveToOnHold] (some of them
         * have no media) only deleting is offered.
         */
        fun newInstance(type: ContainerType, count: Int, noMoveToOnHold: Boolean) = DeleteContainerDialog().apply {
            arguments = bundleOf(ARG_CONTAINER_TYPE to type, ARG_CONTAINERS_COUNT to count, ARG_MOVE_TO_ON_HOLD to noMoveToOnHold)
        }

        private const val ARG_CONTAINERS_COUNT = "arg_containers_count"
        private const val ARG_CONTAINER_TYPE = "arg_container_type"
        private const val ARG_MOVE_TO_ON_HOLD = "arg_move_to_on_hold"
    }
}
