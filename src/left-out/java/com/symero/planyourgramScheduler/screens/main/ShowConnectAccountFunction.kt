/*
 * Turns a bound MainActivity into a callable that forwards two Ints and a String to
 * showConnectAccount.
 */
package com.symero.planyourgramScheduler.screens.main

import cr.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
private class ShowConnectAccountFunction(receiver: Any) : FunctionReferenceImpl(
    3, 
    receiver, 
    MainActivity::class.java, 
    "showConnectAccount", 
    "showConnectAccount(IILjava/lang/String;)V", 
    0,
), Function3<Int, Int, String, Unit> {
    /**
     * The arguments keep the order of (IILjava/lang/String;)V: the two ints, then the String.
     */
    override fun invoke(
        p1: Int, 
        p2: Int, 
        p3: String 
    ) {(receiver as MainActivity).showConnectAccount(p1, p2, p3)}
}
