/*
 * Passes the time-flies-shown flag straight through to the view model's account object.
 */
package com.symero.planyourgramScheduler.screens.main

internal fun MainViewModel.setIsTimeFliesShownBody(isShown: Boolean) {
  account.setIsTimeFliesShown(isShown)
}
