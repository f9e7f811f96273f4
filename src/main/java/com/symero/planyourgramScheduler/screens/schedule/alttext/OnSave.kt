/*
 * Emits a save effect with the input when its length is at most charsLimit, so equal still saves;
 * otherwise it emits a limit-exceeded effect carrying the limit.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext

suspend fun AddAltTextViewModel.onSave() {
    val value = mutableUiState.value
    if (value.inputText.length <= value.charsLimit) {
        mutableEffects.emit(SaveAltTextEffect(mutableUiState.value.inputText))
    } else {
        mutableEffects.emit(ShowLimitExceedModalEffect(mutableUiState.value.charsLimit))
    }
}
