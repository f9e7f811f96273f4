/*
 * Adapts a CreateBrandViewModelImpl into a Function1 whose Int goes straight to onExpandWorkspace,
 * after the receiver stored by the base class is cast back.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to onExpandWorkspace
 */
internal class ExpandWorkspaceRef(
    receiver: CreateBrandViewModelImpl
) : FunctionReferenceImpl(1, receiver, CreateBrandViewModelImpl::class.java, "onExpandWorkspace", "onExpandWorkspace(I)V", 0),
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        (receiver as CreateBrandViewModelImpl).onExpandWorkspace(p1)
    }
}
