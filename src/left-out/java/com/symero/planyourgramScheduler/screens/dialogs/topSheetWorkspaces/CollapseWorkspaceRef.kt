/*
 * Adapts a CreateBrandViewModelImpl into a Function1 that passes its Int to onCollapseWorkspace;
 * the descriptor (I)V records one int parameter and no result.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to onCollapseWorkspace
 */
internal class CollapseWorkspaceRef(
    receiver: CreateBrandViewModelImpl
) : FunctionReferenceImpl(1, receiver, CreateBrandViewModelImpl::class.java, "onCollapseWorkspace", "onCollapseWorkspace(I)V", 0),
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        (receiver as CreateBrandViewModelImpl).onCollapseWorkspace(p1)
    }
}
