package io.talbelia.internal.schedulers

import android.content.Context
import androidx.camera.core.CameraSelector
import app.functions.Function0
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectInstance
import ly.img.android.camera.CameraView
import ly.img.android.acs.constants.CameraFacing
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import ly.img.android.pesdk.utils.s0_2
import unnamed.ComposeHelpersKt

/**
 * One Runnable whose behaviour is chosen by type; primary and secondary must hold the types that
 * branch casts to.
 */
@OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)
internal class BlockingTask : Runnable {

    private val type: Int
    private val primary: Any?
    private var secondary: Any?

    constructor(
        type: Int,
        primary: Any?,
        secondary: Any?,
    ) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The two payloads are swapped here: the first argument is stored in secondary.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        type: Int,
    ) {
        this.type = type
        this.primary = secondary
        this.secondary = primary
    }

    override fun run() {
        when (type) {
            0 -> {
                // held back until ScheduledWork, ResourceIds (in no file): their unused casts
                // secondary as ScheduledWork
                // primary as ResourceIds
                throw NullPointerException()
            }

            1 -> {
                // R8's x_2 and j_2.g are kotlinx-coroutines' CoroutineDispatcher and CancellableContinuation.resumeUndispatched.
                val dispatcher = secondary as CoroutineDispatcher

                @Suppress("UNCHECKED_CAST")
                with(primary as CancellableContinuation<Unit>) { dispatcher.resumeUndispatched(Unit) }
            }

            2 -> {
                // R8's android.d_2 is kotlinx-coroutines' Android main dispatcher (its HandlerContext).
                val f = (primary) as CoroutineDispatcher

                @Suppress("UNCHECKED_CAST")
                with(secondary as CancellableContinuation<Unit>) { f.resumeUndispatched(Unit) }
            }

            3 -> {
                /* held back until kotlinx.coroutines.internal.j_2 (kotlinx-coroutines' LimitedDispatcher: its worker's
                   task queue, A1 its obtainTaskOrDeallocateWorker, is internal to the library): the worker's loop
                var r = secondary as Runnable
                var w = primary as kotlinx.coroutines.internal.j_2
                var fairnessCounter = 0
                while (true) {
                    // A failing task goes to the coroutine exception handler, so the remaining
                    // queued tasks still run.
                    runCatching { r.run() }.onFailure { e ->
                        handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext, e)
                    }
                    r = w.A1() ?: break
                    // Kept so that, if this task is handed off below, its next run starts with
                    // this task that has not yet run.
                    secondary = r
                    // After 16 tasks in a row, if w.d.y1(w) is true, this task is passed to w.d.w1
                    // and the loop stops.
                    if (++fairnessCounter < 16 || !w.d.y1(w)) continue
                    w.d.w1(w, this)
                    break
                }
                */
            }

            4 -> {
                // R8's selects.f_2.e is SelectInstance.trySelect; selects.a its (private) timeout clause.
                @Suppress("UNCHECKED_CAST")
                (secondary as SelectInstance<Any>)
                    .trySelect(primary!!, kotlin.Unit)
            }

            5 -> {
                try {
                    val url = URL("https://img.ly/haveaniceday?id=" + (secondary as Context).packageName)
                    val urlConnection =
                        url.openConnection()
                    urlConnection.connect()
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            6 -> {
                // A width of zero or less means the view has not been laid out yet, so the task
                // reposts itself to run again later.
                if ((secondary as CameraView).width <= 0) {
                    (secondary as CameraView).post(this)
                } else {
                    (primary as CameraPreviewActivity).apply {
                        // Any facing other than BACK selects the front camera.
                        when (cameraState.cameraFacing) {
                            CameraFacing.BACK -> startCamera(CameraSelector.DEFAULT_BACK_CAMERA)
                            CameraFacing.FRONT -> startCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
                            else -> startCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
                        }
                    }
                }
            }

            7 -> {
                val value = (primary as Function0).invoke()
                @Suppress("UNCHECKED_CAST")
                (secondary as s0_2<Any?>).a(value)
            }

            8 -> {
                try {
                    if (!Thread.currentThread().isInterrupted) {
                        ComposeHelpersKt.throwIfNotNull(primary)
                        throw NullPointerException()
                    }
                } catch (e: Exception) {
                    ComposeHelpersKt.throwIfNotNull(primary)
                    throw NullPointerException()
                }
            }

            else -> {
                // Resumes the continuation with primary as a failed Result.
                @Suppress("UNCHECKED_CAST")
                val callback = secondary as Continuation<Any?>
                val result = Result.failure<Any?>(primary as Throwable)
                callback.intercepted().resumeWith(result)
            }
        }
    }
}
