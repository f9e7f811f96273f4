/*
 * Turns a bound MainActivity into a two-Int callable that forwards both values to
 * showDisconnectAccountDialog.
 */
package com.symero.planyourgramScheduler.screens.main

import cr.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
private class ShowDisconnectAccountFunction(receiver: Any) : FunctionReferenceImpl(
    2, 
    receiver, 
    MainActivity::class.java, 
    "showDisconnectAccountDialog", 
    "showDisconnectAccountDialog(II)V", 
    0,
), Function2<Int, Int, Unit> {
    /**
     * The cast needs a MainActivity receiver, and any other type throws ClassCastException.
     */
    override fun invoke(
        p1: Int, 
        p2: Int 
    ) {(receiver as MainActivity).showDisconnectAccountDialog(p1, p2)}
}
