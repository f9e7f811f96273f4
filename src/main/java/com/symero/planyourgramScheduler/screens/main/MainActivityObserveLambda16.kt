/*
 * Returns the main screen to its home navigation item when the observed flag is true, and a false
 * value is ignored.
 */
package com.symero.planyourgramScheduler.screens.main

import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda16(private val activity: MainActivity) :
    Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(element: Boolean) {
        if (element) {
            activity.selectHomeNavigation()
        }
    }
}
