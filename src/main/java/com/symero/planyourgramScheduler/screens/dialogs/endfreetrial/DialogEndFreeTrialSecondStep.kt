/*
 * Shows the second step of the end-of-free-trial flow as a full-screen dialog whose two buttons
 * each get a SecondStepClickListener tagged 0 or 1. It finds its host through the attaching
 * context and shares the activity-scoped MainViewModel, closing itself when that model reports a
 * switchAccountResult of false. After the view is created, it also enlarges the bottom spacer by
 * the status bar height.
 */
package com.symero.planyourgramScheduler.screens.dialogs.endfreetrial

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.databinding.FragmentContinueWithFreeStep2Binding
import com.symero.planyourgramScheduler.screens.main.MainViewModel
import androidx.fragment.app.FragmentManager
import dialogs.setupFullScreen
import util.statusBarHeight
import javax.inject.Inject

class DialogEndFreeTrialSecondStep : BaseFragment() {

    companion object {
        /** Shows the second step on [fragmentManager] (the first step's "continue with the free plan"). */
        fun show(fragmentManager: FragmentManager) = DialogEndFreeTrialSecondStep().show(fragmentManager, "")
    }

    private val binding by viewBindingFragment(FragmentContinueWithFreeStep2Binding::bind)

    /**
     * The lazy delegate reads viewModelFactory on first access in onViewCreated, so injection must
     * happen before then or the lateinit field throws.
     */
    private val viewModel by activityViewModels<MainViewModel> { viewModelFactory }
    var listener: EndFreeTrialHost? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves listener null when the context does not implement EndFreeTrialHost,
        // instead of throwing.
        listener = context as? EndFreeTrialHost
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.FullScreenDialog)
        dialog.setupFullScreen()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_continue_with_free_step_2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Each listener gets this fragment plus an index, 0 for the free plan and 1 for the
            // plan review, so one listener class serves both buttons.
            tvContinueFree.setOnClickListener(SecondStepClickListener(this@DialogEndFreeTrialSecondStep, 0))
            tvReviewPlanPlus.setOnClickListener(SecondStepClickListener(this@DialogEndFreeTrialSecondStep, 1))
        }

        observeInFragment(viewModel.switchAccountResult) {
            // Only an explicit false dismisses, so null and true leave the dialog open.
            if (it == false) dismiss()
        }

        // Extend the bottom spacer by the status bar height
        with(binding.viewBottom) {
            val params = layoutParams as ViewGroup.LayoutParams
            // The += adds to the freshly inflated layout height, for example a 48 px spacer with a
            // 24 px status bar becomes 72 px.
            params.height += this@DialogEndFreeTrialSecondStep.resources.statusBarHeight()
            setLayoutParams(params)
        }
    }
}
