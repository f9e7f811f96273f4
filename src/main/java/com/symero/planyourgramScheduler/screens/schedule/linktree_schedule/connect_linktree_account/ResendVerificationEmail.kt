/*
 * Resends the verification email at most once per view model. After one success, later calls only
 * repeat the success toast. A failed send shows nothing and can be retried.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account

internal suspend fun ConnectLinktreeAccountViewModelImpl.resendVerificationEmail() {
    if (verificationEmailSent) {
        _effects.emit(ShowVerificationSendSuccessToast.INSTANCE)
        return
    }

    val result = repository.resendVerificationEmail()
    if (result.success != null) {
        verificationEmailSent = true
        _effects.emit(ShowVerificationSendSuccessToast.INSTANCE)
    }
}
