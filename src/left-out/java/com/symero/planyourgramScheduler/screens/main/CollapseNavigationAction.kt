/*
 * Marks the main screen's user navigation as no longer expanded.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

internal fun MainActivity.collapseNavigationAction(view: View) {
    userNavigationExpanded = false
}
