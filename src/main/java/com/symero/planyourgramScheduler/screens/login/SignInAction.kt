/*
 * A no-argument callable that tells the view model to show sign-in.
 */
package com.symero.planyourgramScheduler.screens.login

internal class SignInAction(
    private val activity: LoginActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.setEnterType(LoginActivity.EnterType.SIGN_IN)
    }
}
