/*
 * Adapts a CreateBrandViewModelImpl into a Function2 that forwards an Int and a Boolean to its
 * setAccountCanAutoPost method.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to setAccountCanAutoPost
 */
internal class AccountAutoPostRef(
    receiver: CreateBrandViewModelImpl
) : FunctionReferenceImpl(2, receiver, CreateBrandViewModelImpl::class.java, "setAccountCanAutoPost", "setAccountCanAutoPost(IZ)V", 0),
    Function2<Int, Boolean, Unit> {
    /**
     * The base class stores the receiver untyped, so it is cast back before the call.
     */
    override fun invoke(p1: Int, p2: Boolean) {
        (receiver as CreateBrandViewModelImpl).setAccountCanAutoPost(p1, p2)
    }
}
