package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin

import com.symero.planyourgramScheduler.data.model.linkedin.LinkedInAttachBody
import com.symero.planyourgramScheduler.data.model.linkedin.LinkedInAuthResp
import logging.PlaybackLogger
import org.json.JSONObject

suspend fun ConnectLinkedinViewModelImpl.attachLinkedinPage(brandId: Int, pageId: String, from: String) {
    attachLoading.postValue(true)
    // With no brand found the attach request still goes out, carrying an empty business uuid.
    val businessUuid = dataSource.getBrand(brandId)?.uuid ?: ""
    val result = dataSource.attachLinkedinAccount(
        LinkedInAttachBody(
            prefs.linkedinAccessToken,
            businessUuid,
            pageId,
            prefs.linkedinRefreshAccessToken,
        ),
        from
    )
    result.failure?.let {
        try {
            // The failure message may hold JSON; "account_exist_email" is posted, or "" when the
            // key is absent, and a message that fails to parse is shown as a plain error instead.
            val json = JSONObject(it.message)
            accountExistEmail.postValue(if (json.has("account_exist_email"))
                json.getString("account_exist_email") else "")
        } catch (e: Exception) {
            PlaybackLogger.logError()
            errorMessage.postValue(it.message)
        }
    }
    when (val success = result.success) {
        // Failure was already handled above, so only the spinner needs clearing here.
        null -> {attachLoading.postValue(false); return}
        else -> {
            // A reply can arrive yet report failure; its message is shown and loading stops early.
            if (success.success != true) {
                errorMessage.postValue(success.message ?: "")
                attachLoading.postValue(false)
                return
            }
            val dataRaw = success.data as LinkedInAuthResp?
            val instagramId = dataRaw?.account?.instagramId?:""
            dataSource.switchUserAccount(instagramId)
            // The celebration is posted only on the first LinkedIn page connection; the flag is
            // set before the event.
            if(prefs.isAccountConnectedCelebrationDialogShown("LINKEDIN_PAGES").not())
            {
                prefs.setAccountConnectedCelebrationDialogShown("LINKEDIN_PAGES")
                celebrationEvent.postValue(Unit)
            }
            connectedEvent.postValue(Unit)
        }
    }
    attachLoading.postValue(false)
}
