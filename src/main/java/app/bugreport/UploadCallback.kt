package app.bugreport

import android.content.Context
import android.content.SharedPreferences
import app.camera.CrashGuard
import com.instabug.library.model.Attachment
import com.instabug.library.model.AssetEntity
import com.instabug.library.networkv2.RateLimitedException
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.h_2
import com.symero.planyourgramScheduler.IterableUtils
import crashes.Crash
import incident.HangReport
import java.io.IOException
import kotlin.jvm.internal.Ref
import logging.DebugLog
import ly.img.android.pesdk.ui.panels.u0_2
import requests.RequestCallbacks
// held back with the blocks below: the imports of app.events.DefaultPublisher, collectionUtils.CollectionCallback,
// app.jalmeria.DBUtil, com.instabug.library.model.session.{SessionMapper,SessionsBatchDTO}, hangs.HangCache,
// kotlin.jvm.internal.l_2, terminations.Termination

// One callback type shared by several upload and sync flows; `kind` selects the flow.
class UploadCallback : RequestCallbacks {

    /**
     * kind values: 0 bug attachments, 1 chat logs, 2 crash logs, 3 fatal hangs, 4 file download, 5
     * session sync, anything else termination attachments. target, payload and owner are cast to
     * types that depend on kind.
     */
    val kind : Int
    val owner : Any?
    val target : Any?
    val payload : Any?

    constructor(owner : Any?, kind : Int, target : Any?, payload : Any?) {
        this.kind = kind
        this.owner = owner
        this.target = target
        this.payload = payload
    }

    /**
     * The parameter order differs from the first constructor, so the two overloads have distinct
     * signatures. Both set the same four fields.
     */
    constructor(target : Any?, payload : Any?, owner : Any?, kind : Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.owner = owner
    }

    private fun logUploadResponse(response: RequestResponse) {
        when (kind) {
            1 -> 
                h_2.r0(
                    "IBG-BR",
                    IterableUtils.logResponseCode(
                        response,
                        StringBuilder("uploading chat logs onNext, Response code: "),
                        "IBG-BR",
                        "uploading chat logs onNext, Response body: "
                    ).append(response.responseBody).toString()
                )
            else -> {
                // Only the crash-log flow (kind 2) forwards success to the target callback. Chat
                // logs (kind 1) are logged only.
                h_2.r0(
                    "IBG-CR",
                    IterableUtils.logResponseCode(
                        response,
                        StringBuilder("Uploading crash logs succeeded, Response code: "),
                        "IBG-CR",
                        "uploading crash logs onNext, Response body: "
                    ).append(response.responseBody).toString()
                )
                (target as RequestCallbacks).onSucceeded(true)
            }
        }
    }

    private fun onUploadError(e: Throwable) {
        when (kind) {
            2 -> 
                u0_2.p(
                    e,
                    StringBuilder("uploading crash logs got error: "),
                    "IBG-CR"
                ).also {
                    ((target as RequestCallbacks).onFailed(payload as Crash))
                }
            3 -> {
                // When rate limited, the limit period is recorded and the report is passed back
                // through the payload's b. Other errors are only logged.
                if (e is RateLimitedException) {
                    val rateLimitedException = e
                    CrashGuard.getInstance()
                        .k(rateLimitedException.period)
                    /* held back until the fatal hangs' syncer com.instabug.fatalhangs.sync.b_2 (in no file; what its b
                       does with a limited hang no file shows):
                    (payload as com.instabug.fatalhangs.sync.b_2).b((target as HangReport))
                    */
                } else {
                    h_2.h(
                        "IBG-CR",
                        "Failed to send fatal hang",
                        e
                    )
                }
                (owner as Ref.ObjectRef<Any?>).element = null
            }
            0 -> {
                h_2.e(
                    "IBG-BR",
                    "Something went wrong while uploading bug attachments"
                ).also {
                    /* held back until app.events.DefaultPublisher (in no file; to whom its publish hands the error no
                       file shows):
                    DefaultPublisher.instance.publish(Exception("Something went wrong while uploading bug attachments"))
                    */
                }
                // Only an IOException clears BrandFormState.isActive. Other failures leave it as
                // it is.
                if (e is IOException) {
                    BrandFormState.isActive = false
                }
            }
            1 -> 
                h_2.e(
                    "IBG-BR",
                    "uploading chat logs got error: ${e.message}"
                ).also {
                    ((target as RequestCallbacks).onFailed(payload as com.instabug.chat.model.b_2))
                }
            else -> {
                DebugLog.logDebug("Uploading terminations attachments failed")
                /* held back until terminations.Termination (in no file) and DBUtil.cleanUp (not in the stand-in):
                // After a failed upload, the termination's attachments are cleaned up.
                DBUtil.cleanUp((payload as Termination).metadata.attachments)
                */
            }
        }
    }

    private fun onSyncError(e: Throwable) {
        when (kind) {
            4 -> 
                u0_2.p(
                    e,
                    StringBuilder("downloadFile request got error: "),
                    "IBG-Core"
                ).also {
                    ((target as RequestCallbacks).onFailed(e))
                }
            else -> {
                if (e is RateLimitedException) {
                    /* held back until the sessions' syncer com.instabug.library.session.c_2 (its d's s and m: what they
                       do with the batch's ids no file shows), session.a, internal.utils.b_2, model.session.{SessionMapper,
                       SessionsBatchDTO}, in no file:
                    val rateLimitedException = e
                    val sessionSyncer = owner as com.instabug.library.session.c_2
                    // The period is taken as seconds and converted to milliseconds to match the
                    // stored start time.
                    val periodMillis = rateLimitedException.period.toLong() * 1000
                    val preferencesHolder =
                        com.instabug.library.session.a.a_3.value as com.instabug.library.internal.utils.b_2?
                    var requestStartedAt = 0L
                    if (preferencesHolder != null) {
                        val preferences = preferencesHolder.c.value as SharedPreferences?
                        if (preferences != null) {
                            requestStartedAt = preferences.getLong("last_sessions_request_started_at", 0L)
                        }
                    }
                    // Rate limit ends one period after the last sync request started.
                    val limitedUntil = requestStartedAt + periodMillis
                    (com.instabug.library.session.a.a_3.value as com.instabug.library.internal.utils.b_2?)
                        ?.a(limitedUntil, "sessions_rate_limited_until")
                    val ids = SessionMapper.toIDs(target as SessionsBatchDTO)
                    // The batch ids are passed to the same two calls on the rate-limited path as
                    // on success.
                    with(sessionSyncer.d) {
                        s(ids)
                        m(ids)
                    }
                    com.instabug.library.session.c_2.a(
                        String.format(
                            "You've reached the maximum number of requests in %s." +
                                " You can read more about our rate limiting policy at this link: " +
                                "https://docs.instabug.com/docs/rate-limits", "Sessions"
                        )
                    )
                    */
                } else {
                    com.bumptech.glide.d_2.q(
                        "Syncing Sessions filed due to: " + e.message,
                        "IBG-Core",
                        e
                    )
                }
            }
        }
    }

    private fun onSyncSuccess(response: RequestResponse?) {
        when (kind) {
            4 -> {
                // A null response is ignored, so neither onNext nor a log entry follows.
                if (response != null) {
                    h_2.r0(
                        "IBG-Core",
                        IterableUtils.logResponseCode(
                            response,
                            StringBuilder("downloadFile request onNext, Response code: "),
                            "IBG-Core",
                            "Response body: "
                        ).append(response.responseBody).toString()
                    )
                    ((target as RequestCallbacks).onSucceeded(payload as AssetEntity))
                }
            }
            else -> {
                /* held back with the sessions' failure above:
                val sessionSyncer = owner as com.instabug.library.session.c_2
                com.instabug.library.session.c_2.a("Synced a batch of ${(target as SessionsBatchDTO).sessions.size} session/s.")
                (com.instabug.library.session.a.a_3.value as com.instabug.library.internal.utils.b_2?)
                    ?.a(0L, "last_sessions_request_started_at")
                val ids = payload as List<String>
                with(sessionSyncer.d) {
                    s(ids)
                    m(ids)
                }
                */
            }
        }
    }

    override fun onFailed(error: Any?) {
        when (kind) {
            // Kinds 4 and 5 are the sync flows and every other kind is an upload flow. onNext
            // dispatches the same way, so both methods must change together when a kind is added.
            4, 5 -> onSyncError(error as Throwable)
            else -> onUploadError(error as Throwable)
        }
    }

    override fun onSucceeded(result: Any?) {
        when (kind) {
            0 -> 
                h_2.e("IBG-BR", "Bug attachments uploaded successfully").also {
                    (target as Context?).also {
                        // The state file can be deleted only with a Context. When it is null, the
                        // failure is logged with the bug id and nothing is deleted.
                        if (it != null) {
                            /* held back until collectionUtils.CollectionCallback (in no file; the report's state file,
                               which the report stand-in lacks):
                            CollectionCallback.deleteStateFile(payload as com.instabug.bug.model.a, it)
                            */
                        } else {
                            h_2.g(
                                "IBG-BR",
                                "unable to delete state file for Bug with id: ${(payload as com.instabug.bug.model.a).id}" +
                                    "due to null context reference"
                            )
                        }
                    }
                }
            1, 2 -> logUploadResponse(result as RequestResponse)
            3 -> {
                val id = result as String
                // The last crash request time is reset to 0 once the server accepts the hang.
                CrashGuard.getInstance().c(0L).also {
                    (target as HangReport).traceId = id
                    (target as HangReport).retryCount = 2
                    /* held back until hangs.HangCache (the fatal hangs' table, its schema in no file) and the syncer
                       com.instabug.fatalhangs.sync.b_2 (in no file; what its e does next no file shows):
                    HangCache.update((target as HangReport))
                    (payload as com.instabug.fatalhangs.sync.b_2).e((target as HangReport))
                    */
                }
            }
            4, 5 -> onSyncSuccess(result as RequestResponse?)
            else -> {
                /* held back until terminations.Termination, com.instabug.terminations.{di.a,cache.c_2,sync.a} (in no
                   file; what the cache's b and the syncer's d do with the termination no file shows) and l_2.u (not in
                   the stand-in):
                val attachment = result as Attachment?
                val uploadedCount = target as Ref.IntRef
                // The count rises before the null check, so a null attachment still counts toward
                // completion.
                uploadedCount.element++
                if (attachment != null) {
                    l_2.u(
                        attachment,
                        (payload as Termination).id.toString()
                    )
                }
                val termination = payload as Termination
                // Termination is finalized only once every attachment callback has counted itself.
                // Example: with 3 attachments, state becomes 3 and the termination is saved and
                // synced on the third onNext. With zero attachments, the first call already meets
                // the bound.
                if (uploadedCount.element >= termination.metadata.attachments.size) {
                    termination.state = 3
                    (com.instabug.terminations.di.a.a_3.c() as com.instabug.terminations.cache.c_2).b(termination)
                    com.instabug.terminations.sync.a.d(termination)
                }
                */
            }
        }
    }
    
}
