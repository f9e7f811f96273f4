/*
 * Calls dialog.WhatCanYouDoInOfflineMode again with the stored resource, ignoring its own Int and
 * passing w_2.y of changed with bit 0 set.
 */
package com.symero.planyourgramScheduler.screens.dialogs

import androidx.compose.runtime.j_2
import androidx.compose.runtime.w_2

internal class WhatCanYouDoInOfflineModeUpdateScope(
    private val dialog: OfflineModeDialog,
    private val resource: Int,
    private val changed: Int,
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, unused: Int) {
        dialog.WhatCanYouDoInOfflineMode(resource, composer, w_2.y(changed or 1))
    }
}
