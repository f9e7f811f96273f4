package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia

import com.symero.planyourgramScheduler.data.model.user.UserAccount

/** The state's `copy` with the named fields the dialog's files pass (the Java class has the masked form). */
fun ViewState.copy(
    selectedId: String? = this.selectedId,
    account: UserAccount? = this.account,
    collections: List<*> = this.collections,
): ViewState = ViewState(selectedId, account, collections)
