/*
 * Passes the new-user flag straight through to the view model's account object.
 */
package com.symero.planyourgramScheduler.screens.main

internal fun MainViewModel.setIsNewUserBody(isNew: Boolean) {
  account.setIsNew(isNew)
}
