/*
 * A singleton no-argument action whose invoke body is empty, so calling it has no effect.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.adapter

internal object SetEnabledOptionAction : () -> Unit {
    override fun invoke() {
    }
}
