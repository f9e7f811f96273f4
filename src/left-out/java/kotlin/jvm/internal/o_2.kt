/*
 * Runs one of eleven deferred callbacks chosen by taskType. Each instance carries an untyped
 * target, an integer argument and a payload. run() casts target and payload to the types its
 * branch expects and forwards arg to the callback. A wrong type for the chosen branch fails with
 * ClassCastException inside run, and any taskType outside 0 to 9 falls to the last branch.
 */
package kotlin.jvm.internal

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.util.Pair

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.camera2.internal.compat.i_2
import androidx.camera.camera2.internal.compat.r_2
import androidx.media3.common.C
import androidx.media3.exoplayer.e1_2

import com.google.android.exoplayer2.util.ListenerSet

import app.bugreport2.ConfigPair
import contract.ContractResult
import events.EventCollector
import listeners.ListenerEvent
import listeners.ListenerHolder
import media.EventTime
import app.norlavo.SrLog
import session.SessionArgs
import session.SessionHandler

import java.util.concurrent.CopyOnWriteArraySet

internal class o_2(val target: Any, val arg: Int, val payload: Any?, val taskType: Int) : Runnable {

    /**
     * Takes the same fields with payload and arg swapped in the parameter list; the differing
     * parameter types keep the two signatures distinct.
     */
    constructor(target: Any, payload: Any?, arg: Int, taskType: Int) : this(
        target,
        arg,
        payload,
        taskType
    )

    override fun run() {
        when (taskType) {
            0 -> {
                val activityResultTask = (target as p_2)
                val payload = (payload as ContractResult<*>)
                activityResultTask.dispatchResult(arg, payload.value)
            }

            // Reports a failed IntentSender launch as a cancelled result, passed with arg. Its
            // Intent carries the SendIntentException under the StartIntentSenderForResult extra.
            1 -> {
                val appLaunchTask = (target as p_2)
                val payload = (payload as IntentSender.SendIntentException)
                appLaunchTask.dispatchResult(
                    arg,
                    Activity.RESULT_CANCELED,
                    Intent().setAction(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                        .putExtra(
                            ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION,
                            payload
                        )
                )
            }

            2 -> {
                val appLaunchTask = (target as i_2)
                val payload = payload as CameraCaptureSession
                appLaunchTask.a.onCaptureSequenceAborted(
                    payload,
                    arg
                )
            }

            3 -> {
                val deviceStateCallbackHolder = (target as r_2)
                val deviceStateCallback = deviceStateCallbackHolder.a
                val cameraDevice = ((payload as CameraDevice))
                val callback = arg
                deviceStateCallback.onError(cameraDevice, callback)
            }

            4 -> {
                var log = (target as CopyOnWriteArraySet<ListenerHolder<Any?>>)
                var event = (payload as ListenerEvent<Any?>)
                // Iterating a CopyOnWriteArraySet walks a snapshot, so adding or removing
                // listeners during delivery does not break the loop. Released holders are skipped.
                // For every other holder, a progress value is reported first unless arg equals
                // C.INDEX_UNSET, and the holder is marked notified before the event runs.
                log.forEach {
                    if (!it.released) {
                        if (arg != C.INDEX_UNSET)
                            it.progressCallback.onProgress(arg)
                        it.notified = true
                        event.invoke(it.listener)
                    }
                }
            }

            5 -> {
                var eventRef = (target as ConfigPair<*, *>)
                var data = (payload as Pair<Int, EventTime>)
                // Both the secondary element and its h field are cast, so each must hold the
                // expected type; data.first and data.second become the first two arguments.
                var abs = (eventRef.secondary as e1_2)
                (abs.h as EventCollector).onSessionAcquired(data.first,
                    data.second,
                    arg)
            }

            6 -> {
                // Unlike branch 5, the session values come from target and the handler comes from
                // payload.
                val sessionTask = (target as SessionArgs)
                val exoPlayer =
                    (payload as SessionHandler)
                val argument = arg
                exoPlayer.onSessionAcquired(sessionTask.first, sessionTask.second,argument)
            }

            7 -> {
                (target as androidx.profileinstaller.a).c.o(
                    arg,
                    payload
                )
            }

            8 -> {
                var cpp = (target as androidx.profileinstaller.c_2)
                cpp.o(
                    arg,
                    payload
                )
            }

            // Hands target, arg and payload straight to ListenerSet.a; any taskType above 9 or
            // below 0 falls to the else branch below.
            9 -> return ListenerSet.a(
                target as CopyOnWriteArraySet<*>,
                arg,
                payload as ListenerSet.Event<Any?>
            )

            else -> ((target as com.instabug.library.norlavo.monitoring.p_2).c as com.instabug.library.norlavo.monitoring.b0_2).b(
                payload as SrLog,
                arg)
        }
    }
}
