/*
 * When What's New is due, marks it shown before anything else, so it appears once; new accounts
 * then return without setting refreshLive.
 */
package com.symero.planyourgramScheduler.screens.main

import kotlinx.coroutines.coroutineScope

suspend fun MainViewModel.checkShouldShowWhatsNew() = coroutineScope {
    if (this@checkShouldShowWhatsNew.account.shouldShowWhatsNew()) {
        this@checkShouldShowWhatsNew.account.setWhatsNewShown()
        if (this@checkShouldShowWhatsNew.account.isNew()) return@coroutineScope
        refreshLive.value = Unit
    }
}
