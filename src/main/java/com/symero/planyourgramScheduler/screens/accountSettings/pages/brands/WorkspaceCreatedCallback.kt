/*
 * Reacts to a finished workspace creation by logging the event and restarting the app at
 * onboarding.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import android.content.Intent
import com.symero.planyourgramScheduler.screens.onboarding.OnboardingActivity
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

internal class WorkspaceCreatedCallback(
    private val fragment: SettingsBrandsFragment
) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        MixpanelHelper.setPushToken(fragment.requireContext(), "Workspace Created")
        val context = fragment.requireContext()
        context.startActivity(
            Intent(context, OnboardingActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK finishes every activity in the current task
                // and makes OnboardingActivity the root of a fresh task, so Back cannot return to
                // settings.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
    }
}
