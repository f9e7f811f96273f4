package com.symero.planyourgramScheduler.screens.main

internal suspend fun MainViewModel.resendVerificationEmailBody() {
  // Once a send has succeeded, later calls only re-fire uploadEvent and never contact the server
  // again.
  if (isLoaded) {
    uploadEvent.value = Unit
    return
  }
  // Loading is cleared afterwards on both success and failure; if downloadEvent is null, nothing
  // is shown.
  downloadEvent.value = downloadEvent.value?.copyWithLoading(true)
  val response = dataSource.resendVerificationEmail()
  if (response.success != null) {
    isLoaded = true
    uploadEvent.value = Unit
  }
  downloadEvent.value = downloadEvent.value?.copyWithLoading(false)
}
