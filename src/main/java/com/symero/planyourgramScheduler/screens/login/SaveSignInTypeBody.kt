/*
 * Stores the sign-in type's enum name on account.
 */
package com.symero.planyourgramScheduler.screens.login

internal fun LoginViewModelImpl.saveSignInTypeBody(
    type: SignedType
) {
    account.setSignInType(type.name)
}
