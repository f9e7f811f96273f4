/*
 * Turns Activity lifecycle callbacks into runnables queued on the executor, so no trace work runs
 * inside the callback itself. Each runnable receives the Activity and this handler twice. Creation
 * is seen at two stages, pre-created and post-created, each with its creation time. Resume is seen
 * at its pre-resumed stage with a timestamp, and pause is seen without one. New-session,
 * foreground and background events follow the same queue-or-log pattern as the cross-platform
 * handler.
 */
package app.ixdador

import android.app.Activity
import android.os.Bundle
import androidx.camera.core.impl.utils.q_2
import app.apm.logging.ApmLogger
import app.apm.sessions.BackgroundTask
import app.apm.settings.CachedNetworkSettings
import app.diagnostics.ConfigProvider
import app.lifecycle.ActivityLifecycleObserver
import app.logging.ToastUtils
import session.Session
import app.session2.SessionStartListener
import app.milatia.tasks.PausedRunnable
import app.milatia.tasks.PreResumedRunnable
import com.instabug.apm.di.f_2
import com.instabug.apm.milatia.repo.a
import com.instabug.library.u_2
import java.util.concurrent.Executor
import kotlin.jvm.internal.l_2

internal class NativeMilaTiaHandler(
    val executor: Executor,
    val traceRepository: a,
    val milaTiaConfig: CachedNetworkSettings,
    val logger: ApmLogger,
    val sessionHandler: ConfigProvider,
) : ActivityLifecycleObserver, SessionStartListener {

    /**
     * Joins the result of com.bumptech.glide.d_2.a with the Activity's hashCode, so two live
     * instances that share the first part usually still get different keys. For example, a first
     * part of "Home" and a hashCode of 4242 give the key "Home-4242".
     */
    fun buildScreenKey(activity: Activity) = "${com.bumptech.glide.d_2.a(activity)}-${activity.hashCode()}"

    /**
     * Both conditions must hold: u_2 Activities are never traced, and tracing must be enabled in
     * milaTiaConfig.
     */
    fun isTraceable(activity: Activity) =
        activity !is u_2 && milaTiaConfig.isEnabled()

    // region ActivityLifeCycle
    override fun onActivityPreCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
        heavyOpsState: q_2?,
        createdTime: Long,
    ) {
        // Differs from the post-created call only in its label and in the final argument (1 here,
        // 0 there), so the two stages reach the runnable with different values.
        executor.execute(
            MilaTiaRunnable(
                activity,
                "onActivityPreCreated",
                this,
                this,
                activity,
                createdTime,
                1,
            ),
        )
    }

    override fun onActivityPostCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
        heavyOpsState: q_2?,
        createdTime: Long,
    ) {
        // Labelled "onActivityCreated", not "onActivityPostCreated".
        executor.execute(
            MilaTiaRunnable(
                activity,
                "onActivityCreated",
                this,
                this,
                activity,
                createdTime,
                0,
            ),
        )
    }

    override fun onActivityPreResumed(resumedTime: Long, activity: Activity, heavyOpsState: q_2?) {
        // The resume time and heavyOpsState are passed through unchanged; the paused runnable
        // below gets no timestamp.
        executor.execute(PreResumedRunnable(activity, this, this, activity, resumedTime, heavyOpsState))
    }

    override fun onActivityPaused(activity: Activity, heavyOpsState: q_2?) {
        executor.execute(PausedRunnable(activity, this, this, activity, heavyOpsState))
    }

    override fun onAppForegrounded() {
        try {
            f_2.f().a.remove(this)
        } catch (t: Throwable) {
            ToastUtils.logException(logger, "error while unregistering native ui trace handler as SessionObserver", t)
        }
    }

    /**
     * A failure while calling l_2.d with this handler is logged, so the callback still returns
     * normally.
     */
    override fun onAppBackgrounded() {
        try {
            l_2.d(this)
        } catch (t: Throwable) {
            ToastUtils.logException(logger, "error while registering native ui trace handler as SessionObserver", t)
        }
    }
    // endregion

    // region Session Start Listener
    override fun onNewSessionStarted(
        previousSession: Session?,
        newSession: Session?,
    ) {
        // Only the previous session is passed on, with first argument 6 where the cross-platform
        // handler uses 5.
        executor.execute(BackgroundTask(6, this, previousSession))
    }
    // endregion
}
