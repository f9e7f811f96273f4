/*
 * Bridges the suspend attribution calls declared by DBUtil to the platform measurement service.
 * Each callback-style service call is wrapped in suspendCancellableCoroutine, and the continuation
 * is turned into an OutcomeReceiver, so the coroutine resumes with the result or throws the
 * reported error. The callbacks run on an inline executor, on whatever thread the service delivers
 * them. The manager is looked up once at construction and reused by the status and registration
 * calls.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import app.jalmeria.DBUtil
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Backend that forwards attribution calls to the platform
 * [android.adservices.measurement.MeasurementManager].
 */
class MeasurementClient(context: Context) : DBUtil() {
  /**
   * Declared non-null, so a null from getSystemService fails at construction rather than at the
   * first call.
   */
  private val manager: MeasurementManager =
    context
      .getSystemService(MeasurementManager::class.java)

  /**
   * Suspends until the receiver delivers the status Int; an error from the service is rethrown
   * here.
   */
  override suspend fun getMeasurementStatus(): Int =
    suspendCancellableCoroutine { cont ->
      manager.getMeasurementApiStatus(
        Executor { it.run() },
        cont.asOutcomeReceiver(),
      )
    }

  override suspend fun registerSource(
    uri: Uri,
    inputEvent: InputEvent?,
  ) {
    // Suspends until registration finishes; the result value is discarded and an error from the
    // service is thrown to the caller.
    suspendCancellableCoroutine {
      manager.registerSource(
        uri,
        inputEvent,
        Executor { runnable -> runnable.run() },
        it.asOutcomeReceiver(),
      )
    }
  }

  override suspend fun registerTrigger(trigger: Uri) {
    // Same pattern as registerSource, without an input event.
    suspendCancellableCoroutine {
      manager.registerTrigger(
        trigger,
        Executor { runnable -> runnable.run() },
        it.asOutcomeReceiver(),
      )
    }
  }

  override suspend fun registerWebSource(webSourceParams: WebSourceRequest) {
    suspendCancellableCoroutine<Unit> {
      androidx.compose.ui.text.input.c_2.k()
      throw NullPointerException()
    }
  }

  override suspend fun registerWebTrigger(webTriggerParams: WebTriggerRequest) {
    suspendCancellableCoroutine<Unit> {
      androidx.compose.ui.text.input.c_2.l()
      throw NullPointerException()
    }
  }

  override suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
    suspendCancellableCoroutine<Unit> {
      androidx.compose.ui.text.input.c_2.e()
      throw NullPointerException()
    }
  }
}
