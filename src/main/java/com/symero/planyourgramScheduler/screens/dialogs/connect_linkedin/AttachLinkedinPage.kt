package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin

import com.symero.planyourgramScheduler.data.model.linkedin.LinkedInAttachBody
import com.symero.planyourgramScheduler.data.model.linkedin.LinkedInAuthResp
import logging.PlaybackLogger
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
// The view model's own attachLinkedinPage launches this coroutine; the alias reaches the body below.
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.attachLinkedinPage as runAttachLinkedinPage

suspend fun ConnectLinkedinViewModelImpl.attachLinkedinPage(brandId: Int, pageId: String, from: String) {
    accountState.postValue(true)
    // With no brand found the attach request still goes out, carrying an empty business uuid.
    val businessUuid = repository.getBrand(brandId)?.uuid ?: ""
    val result = repository.attachLinkedinAccount(
        LinkedInAttachBody(
            account.linkedinAccessToken,
            businessUuid,
            pageId,
            account.linkedinRefreshAccessToken,
        ),
        from
    )
    result.failure?.let {
        try {
            // The failure message may hold JSON; "account_exist_email" is posted when present, and
            // otherwise, or when the message fails to parse, it is shown as a plain error instead.
            val json = JSONObject(it.message)
            if (json.has("account_exist_email"))
                toastEvent.postValue(json.getString("account_exist_email"))
            else errorMessage.postValue(it.message)
        } catch (e: Exception) {
            PlaybackLogger.logError()
            errorMessage.postValue(it.message)
        }
    }
    when (val success = result.success) {
        // Failure was already handled above, so only the spinner needs clearing here.
        null -> {accountState.postValue(false); return}
        else -> {
            // A reply can arrive yet report failure; its message is shown and loading stops early.
            if (success.success != true) {
                errorMessage.postValue(success.message ?: "")
                accountState.postValue(false)
                return
            }
            val dataRaw = success.data as LinkedInAuthResp?
            val instagramId = dataRaw?.account?.instagramId?:""
            repository.switchUserAccount(instagramId)
            // The celebration is posted only on the first LinkedIn page connection; the flag is
            // set before the event.
            if(account.isAccountConnectedCelebrationDialogShown("LINKEDIN_PAGES").not())
            {
                account.setAccountConnectedCelebrationDialogShown("LINKEDIN_PAGES")
                celebrationEvent.postValue(Unit)
            }
            connectEvent.postValue(Unit)
        }
    }
    accountState.postValue(false)
}

/** The coroutine that attachLinkedinPage launches; the trailing continuation is the launch's own. */
internal class `ConnectLinkedinViewModelImpl$attachLinkedinPage$1`(
    private val vm: ConnectLinkedinViewModelImpl,
    private val brandId: Int,
    private val pageId: String,
    private val from: String,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.runAttachLinkedinPage(brandId, pageId, from)
}
