/*
 * Closes the screen when the input still matches the initial text; otherwise it asks to discard
 * changes.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext

suspend fun AddAltTextViewModel.onBack() {
    val effect = if (mutableUiState.value.inputText == initialData.initInput){
        CloseScreenEffect.INSTANCE
    } else ShowDiscardChangesModalEffect.INSTANCE

    mutableEffects.emit(effect)
}
