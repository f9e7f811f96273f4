package io.talbelia.internal.schedulers

import android.content.Context
import androidx.camera.core.CameraSelector
import app.functions.Function0
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import ly.img.android.camera.CameraView
import ly.img.android.acs.constants.CameraFacing
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import ly.img.android.pesdk.utils.s0_2
import unnamed.Checks
import app.jalmeria.CoroutineExceptionHandling

/**
 * One Runnable whose behaviour is chosen by type; primary and secondary must hold the types that
 * branch casts to.
 */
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
                secondary as ScheduledWork
                primary as ResourceIds
                throw NullPointerException()
            }

            1 -> {
                val dispatcher = secondary as kotlinx.coroutines.x_2

                (primary as kotlinx.coroutines.j_2).g(dispatcher)
            }

            2 -> {
                val f = (primary) as kotlinx.coroutines.android.d_2

                (secondary as kotlinx.coroutines.j_2).g(f)
            }

            3 -> {
                var r = secondary as Runnable
                var w = primary as kotlinx.coroutines.internal.j_2
                var fairnessCounter = 0
                while (true) {
                    // A failing task goes to the coroutine exception handler, so the remaining
                    // queued tasks still run.
                    runCatching { r.run() }.onFailure { e ->
                        CoroutineExceptionHandling.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext, e)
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
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                (secondary as kotlinx.coroutines.selects.f_2<Any>)
                    .e(primary as kotlinx.coroutines.selects.a, kotlin.Unit)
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
                        when (n0().cameraFacing) {
                            CameraFacing.BACK -> t0(CameraSelector.DEFAULT_BACK_CAMERA)
                            CameraFacing.FRONT -> t0(CameraSelector.DEFAULT_FRONT_CAMERA)
                            else -> t0(CameraSelector.DEFAULT_FRONT_CAMERA)
                        }
                    }
                }
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val value = (primary as Function0<Any>).invoke()
                (secondary as s0_2).a(value)
            }

            8 -> {
                try {
                    if (!Thread.currentThread().isInterrupted) {
                        Checks.throwIfNotNull(primary)
                        throw NullPointerException()
                    }
                } catch (e: Exception) {
                    Checks.throwIfNotNull(primary)
                    throw NullPointerException()
                }
            }

            else -> {
                // Resumes the continuation with primary as a failed Result.
                @Suppress("UNCHECKED_CAST")
                val callback = secondary as Continuation<Any?>
                val result = Result.failure<Any?>(primary as Throwable)
                kotlin.jvm.internal.k_2.e(callback).resumeWith(result)
            }
        }
    }
}
