package com.symero.planyourgramScheduler.screens.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.resendVerificationEmailBody() {
  // Once a send has succeeded, later calls only re-fire uploadEvent and never contact the server
  // again.
  if (isLoaded) {
    uploadEvent.value = Unit
    return
  }
  // Loading is cleared afterwards on both success and failure; if downloadEvent is null, nothing
  // is shown.
  downloadEvent.value = downloadEvent.value?.let { VerificationStatusState.copyWithLoading(it, true) }
  // The data source reads Room for the user, which refuses the main thread.
  val response = withContext(Dispatchers.IO) { dataSource.resendVerificationEmail() }
  if (response.success != null) {
    isLoaded = true
    uploadEvent.value = Unit
  }
  downloadEvent.value = downloadEvent.value?.let { VerificationStatusState.copyWithLoading(it, false) }
}
