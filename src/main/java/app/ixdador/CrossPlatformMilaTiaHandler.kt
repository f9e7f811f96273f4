/*
 * Builds a MilaTiaSnapshot for a screen named by the caller and stores it in the trace repository
 * under that name, and queues pause and new-session work on the executor. traceScreen reads three
 * things from the Activity returned by activityProvider.a(): the value from h_2.q, whether
 * power-save mode is on, and the orientation. It does this synchronously on the calling thread.
 * The foreground and background callbacks add this handler to, or remove it from, other
 * components. Any Throwable raised there is logged rather than propagated.
 */
package app.ixdador

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.PowerManager
import androidx.camera.core.impl.utils.q_2
import app.apm.logging.ApmLogger
import app.apm.sessions.BackgroundTask
import app.apm.settings.CachedNetworkSettings
import app.diagnostics.ConfigProvider
import app.lifecycle.ActivityLifecycleObserver
import app.logging.ToastUtils
import session.Session
import app.session2.SessionStartListener
import app.milatia.model.MilaTiaSnapshot
import com.instabug.apm.di.f_2
import com.instabug.apm.milatia.repo.a
import com.instabug.library.tracking.m_2
import com.instabug.library.u_2
import com.instabug.library.util.h_2
import java.util.concurrent.Executor
import kotlin.jvm.internal.l_2

internal class CrossPlatformMilaTiaHandler(
    val activityProvider: m_2,
    val executor: Executor,
    val milaTiaConfig: CachedNetworkSettings,
    val traceRepository: a,
    val logger: ApmLogger,
    val deviceInfoProvider: ConfigProvider,
) : ActivityLifecycleObserver, SessionStartListener {
    var currentScreen: String = ""

    /**
     * Returns without recording when no Activity is available or when it is a u_2. Otherwise the
     * snapshot is built and stored before the method returns.
     */
    fun traceScreen(startTime: Long, screen: String?, endTime: Long) {
        var activity = activityProvider.a()
        if (activity == null) {
            logger.logDebug("Can not trace the current screen because Activity is null")
        }

        if (activity == null) {
            return
        }

        // Activities of type u_2 are not traced
        activity = activity.takeUnless { it is u_2 }

        if (activity == null) {
            return
        }

        val batteryLevel = h_2.q(activity)
        val powerManager = activity.getSystemService(
            Context.POWER_SERVICE,
        ) as PowerManager?
        val isPowerSaveMode = powerManager != null && powerManager.isPowerSaveMode
        // Any orientation other than landscape, including an undefined one, is recorded as
        // "portrait".
        val orientation =
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                "landscape"
            } else {
                "portrait"
            }
        val trace = MilaTiaSnapshot(
            endTime,
            startTime,
            startTime,
            batteryLevel,
            isPowerSaveMode,
            orientation,
            screen,
            screen,
        )
        (traceRepository as com.instabug.apm.milatia.repo.b_2).e(screen, trace)
        f_2.B(logger, screen)
    }

    // region Session Start Listener
    override fun onNewSessionStarted(
        previousSession: Session?,
        newSession: Session?,
    ) {
        // Only the previous session is handed to the background task; the new session is not
        // passed on.
        executor.execute(BackgroundTask(5, this, previousSession))
    }
    // endregion

    // region ActivityLifeCycle
    override fun onActivityPaused(activity: Activity, heavyOpsState: q_2?) {
        // Pause handling is queued on the executor, so this lifecycle callback itself does none of
        // the work.
        executor.execute(MilaTiaTaskRunnable(this@CrossPlatformMilaTiaHandler, 0, activity, heavyOpsState))
    }

    override fun onAppForegrounded() {
        try {
            // A failure while removing this handler is logged with the logger, so the callback
            // still returns normally.
            f_2.f().a.remove(this)
        } catch (t: Throwable) {
            ToastUtils.logException(
                logger,
                "error while unregistering cp ui trace handler as SessionObserver",
                t,
            )
        }
    }

    override fun onAppBackgrounded() {
        try {
            l_2.d(this)
        } catch (t: Throwable) {
            ToastUtils.logException(
                logger,
                "error while registering cp ui trace handler as SessionObserver",
                t,
            )
        }
    }
    // endregion
}
