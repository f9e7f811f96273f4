/*
 * Saves the token locally when none is stored or it matches; a differing stored token is reset
 * through the data source instead.
 */
package com.symero.planyourgramScheduler.screens.main

internal suspend fun MainViewModel.setUpFirebaseTokenBody(refreshToken: String) {
  val firebaseToken = account.firebaseToken
  if (firebaseToken.isNotEmpty() && firebaseToken != refreshToken) {
    dataSource.resetFirebaseToken(refreshToken)
  } else {
    account.saveFirebaseToken(refreshToken)
  }
}
