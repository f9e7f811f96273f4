/*
 * Turns a bound MainWorkspaceViewModel into a callable that forwards an Int and a Boolean to
 * setAccountCanAutoPost.
 */
package com.symero.planyourgramScheduler.screens.main

import cr.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
private class SetAccountCanAutoPostFunction(receiver: Any) : FunctionReferenceImpl(
    2, 
    receiver, 
    MainWorkspaceViewModel::class.java, 
    "setAccountCanAutoPost", 
    "setAccountCanAutoPost(IZ)V", 
    0,
), Function2<Int, Boolean, Unit> {
    /**
     * The arguments pass through in order, matching the descriptor (IZ)V: the int, then the
     * boolean.
     */
    override fun invoke(
        p1: Int, 
        p2: Boolean 
    ) {(receiver as MainWorkspaceViewModel).setAccountCanAutoPost(p1, p2)}
}
