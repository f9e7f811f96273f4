/*
 * Adapts a bound receiver into a one-argument callable that forwards each Int to checkBrandsLimit.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountHandler
import cr.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
private class CheckBrandsLimitFunction(receiver: Any) : FunctionReferenceImpl(
    1, 
    receiver, 
    ConnectAccountHandler::class.java, 
    "checkBrandsLimit", 
    "checkBrandsLimit(I)V", 
    0,
), Function1<Int, Unit> {
    /**
     * The receiver must be a ConnectAccountHandler, or the cast throws ClassCastException.
     */
    override fun invoke(
        p1: Int 
    ) {(receiver as ConnectAccountHandler).checkBrandsLimit(p1)}
}
