package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.media.getHasDiscloseVideoTikTok

internal fun CreatePageActivity.updateTikTokPrivacy() {
    with(viewModel) {
        // Privacy is reset only when the disclose-video flag is set; otherwise the frame rate
        // error event fires.
        if (state.mediaContainer?.containerData.getHasDiscloseVideoTikTok()) {
            updatePrivacyLevel(
                postViewOnTiktok = false,
                savePostToDraft = false,
            )
        } else {
            frameRateErrorEvent.trigger(Unit)
        }
    }
}
