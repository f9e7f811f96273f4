/*
 * Posts to captionEvent whether the post dialog should show, keyed by the draft type string joined
 * with the account platform.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

internal fun CreatePageViewModel.checkShouldShowPostDialogAndPost() {
    val accountIdentifier = state.draftContainerType.type + state.accountPlatform
    captionEvent.postValue(account.shouldShowPostDialog(accountIdentifier))
}
