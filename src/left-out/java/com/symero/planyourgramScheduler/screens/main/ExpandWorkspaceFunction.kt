/*
 * Adapts a bound MainWorkspaceViewModel into a one-argument callable that passes each Int to
 * onExpandWorkspace.
 */
package com.symero.planyourgramScheduler.screens.main

import cr.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor (I)V matches arity 1: one int in and a void return.
 */
@Suppress("FunctionName")
private class ExpandWorkspaceFunction(receiver: Any) : FunctionReferenceImpl(
    1, 
    receiver, 
    MainWorkspaceViewModel::class.java, 
    "onExpandWorkspace", 
    "onExpandWorkspace(I)V", 
    0,
), Function1<Int, Unit> {
    override fun invoke(
        p1: Int 
    ) {(receiver as MainWorkspaceViewModel).onExpandWorkspace(p1)}
}
