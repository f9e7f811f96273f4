package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getHasDiscloseVideoTikTok

internal fun CreatePageActivity.updateTikTokPrivacy() {
    with(viewModel) {
        // A disclosed video's disclosure is cleared; otherwise the event that opens the disclose
        // dialog (frameRateErrorEvent, CreatePageObserveLambda36) fires.
        if (getHasDiscloseVideoTikTok(state.updatedContainer?.containerData)) {
            updatePrivacyLevel(
                false,
                false,
            )
        } else {
            frameRateErrorEvent.postValue(Unit)
        }
    }
}
