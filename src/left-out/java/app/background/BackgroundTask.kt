/*
 * Runs one of several unrelated background jobs, picked by taskType, and unpacks target and the
 * four extras by casting them to the types that branch needs. A value of the wrong type for the
 * chosen branch fails with a ClassCastException when run() executes, not when the task is built.
 * Some branches share state with other threads: the audio branch updates a counter guarded by
 * AudioOutput.releaseLock, the key branch signals a Condition, and the final branch fills an
 * AtomicReference and counts down a latch. The remaining branches run actions, record a
 * crash-report success, decode a bitmap, add a visual user step or forward to an overlay
 * presenter.
 */
package app.background

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.widget.EditText
import app.action.Action2
import app.support.ReportDraft
import app.support.ViewNodes
import app.ixredex.TransformedNode
import app.ixredex.ViewUserStepBuilder
import callback.Function1
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.TimeUtils
import app.camera.CrashGuard
import debug.DebugLog
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.protocol.d0_2
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import reporting.CrashManager
import security.PublicKeyLoader

/**
 * taskType 0 to 6 each select a branch; any other value, negative ones included, runs the view
 * hierarchy branch.
 */
class BackgroundTask2(
	val target: Any?,
	val extra1: Any?,
	val extra2: Any?,
	val extra3: Any?,
	val extra4: Any?,
	val taskType: Int
) : Runnable {
	override fun run() {
		when (taskType) {
			0 -> {
				// Release the audio track, notify the listener and shut the release executor down once idle
				val track = target as android.media.AudioTrack
				val linver = extra1 as androidx.activity.result.n_2?
				val ht = extra2 as android.os.Handler
				val nrsp = extra3 as noop.NoOpCallbacks
				val nac = extra4 as androidx.appcompat.app.y0_2
				try {
					track.flush()
					track.release()
				} catch (e: Throwable) {
					// The notifier is posted only while the handler's looper thread is alive, so
					// nothing is queued to a finished thread; this path passes 1 where the success
					// path passes 0.
					if (linver != null && ht.looper.thread.isAlive) {
						ht.post(AudioReleaseNotifier(linver, nrsp, 1))
					}
					nac.d()
					// pendingReleases is shared and guarded by releaseLock. With 2 pending, the
					// first finished release drops it to 1 and keeps the executor, and the second
					// drops it to 0, shuts the executor down and clears the field.
					synchronized(AudioOutput.releaseLock) {
						AudioOutput.pendingReleases--
						if (AudioOutput.pendingReleases == 0) {
							AudioOutput.releaseExecutor.shutdown()
							AudioOutput.releaseExecutor = null
						}
					}
					// Rethrowing after the bookkeeping means the counter is decremented whether or
					// not flush or release fails.
					throw e
				}
				if (linver != null && ht.looper.thread.isAlive) {
					ht.post(AudioReleaseNotifier(linver, nrsp, 0))
				}
				nac.d()
				synchronized(AudioOutput.releaseLock) {
					AudioOutput.pendingReleases--
					if (AudioOutput.pendingReleases == 0) {
						AudioOutput.releaseExecutor.shutdown()
						AudioOutput.releaseExecutor = null
					}
				}
			}

			1 -> {
				// Fetch the key for the given kid, then wake up the waiting thread
				val url = target as URL
				val rsp = extra1 as Ref.ObjectRef<String?>
				val DEKEY_1 = extra2 as String
				val DEKEY_2 = extra3 as ReentrantLock
				val DEKEY_3 = extra4 as Condition
				url.let {
					val conn = it.openConnection() as HttpURLConnection
					try {
						try {
							conn.inputStream.bufferedReader().let { reader ->
								val rspStr = reader.readText()
								conn.inputStream.close()
								val respJson = JSONObject(rspStr)
								// optString returns a non-null value even when DEKEY_1 is absent,
								// so a parsed response always overwrites rsp.element.
								rsp.element = respJson.optString(DEKEY_1)
							}
						} catch (e: java.lang.Exception) {
							// A failed read or parse is only logged, which leaves rsp.element as
							// it was before the call.
							Log.d(
								PublicKeyLoader::class.java.name,
								e.message ?: "Error getting public key"
							)
						}
					} finally {
						// Signalling happens in finally and while holding the lock (signal
						// requires it), so the waiting thread wakes on failure as well as on
						// success.
						conn.disconnect()
						DEKEY_2.withLock {
							DEKEY_3.signal()
						}
					}
				}

			}

			2 -> {
				val ihib = target as com.instabug.bug.screenshot.a
				val atta = extra1 as ArrayList<Action2>
				val reob = extra2 as ReportDraft
				val urrt = extra3 as Activity
				val urrt2 = extra4 as Function1<Any?>

				// While ihib.a_3 is true, no action runs and urrt2 is never invoked.
				if (ihib.a_3) {
					return
				}
				atta.listIterator().let {
					var lres = ArrayList<Any?>()
					while (it.hasNext()) {
						val act = it.next()
						var buami: ReportDraft? = null
						try {
							// A throwing action leaves buami null, and that null is still added to
							// reob.children, so children gain exactly one entry per action.
							buami = act.execute() as ReportDraft
						} catch (e: Exception) {
						}
						reob.children.add(buami)
						// Nodes are collected only when shouldSkipViews is false for the activity;
						// urrt2 still receives lres, possibly empty.
						if (!DebugLog.shouldSkipViews(urrt)) {
							lres.addAll(ViewNodes.flatten(buami))
						}
					}
					urrt2.invoke(lres)
				}
			}

			3 -> {
				val ig = target as CrashManager
				val DEKEY_1 = extra1 as String
				val DEKEY_2 = extra2 as RequestResponse?
				val DEKEY_3 = extra3 as com.instabug.early_crash.threading.c_2
				val rspo = extra4 as Function1<Any?>?
				// success
				(ig.crashCache as com.instabug.early_crash.caching.d_2).f(DEKEY_1, (DEKEY_3))
				(ig.crashGuard as CrashGuard).setLastCrashRequestTime(0L)
				DebugLog.log("reporting EarlyCrash request Succeeded, Response code: " + DEKEY_2?.responseCode)
				(ig.crashGuard as CrashGuard).setLastCrashTime(TimeUtils.currentTimeMillis())
				rspo?.invoke(DEKEY_2)
			}

			4 -> {
				val thisOutter =
					target as com.instabug.library.visualusersteps.h0_2
				val DEKEY_1 = extra1 as String
				val DEKEY_2 = extra2 as String
				val DEKEY_3 =
					extra3 as com.instabug.library.visualusersteps.c_2
				val DEKEY_4 = extra4 as String
				// The file path is the directory from b() joined to DEKEY_1 with "/";
				// BitmapFactory.decodeFile returns null when the file cannot be decoded, and that
				// null is passed on.
				thisOutter.s(
					DEKEY_2,
					BitmapFactory.decodeFile(
					(com.instabug.library.internal.servicelocator.a.g() as com.instabug.library.visualusersteps.k_2).b() + "/" + DEKEY_1
				),
				DEKEY_3,
				DEKEY_4,
				null
				)
			}

			5 -> {
				val thisOutter = target as com.instabug.library.visualusersteps.h0_2
				val DEKEY_1 = extra1 as Future<*>?
				val DEKEY_2 = extra2 as TransformedNode
				val DEKEY_3 = extra3 as String
				val DEKEY_4 = extra4 as String

				thisOutter.let {
					try {
						// When it.i is 7 or 8 nothing is added.
						if (!(
								it.i == 7 || it.i == 8
								)
						) {
							// Future.get blocks until the result is ready; a null future or a null
							// result skips the step.
							val lback =
								DEKEY_1?.get() as com.instabug.library.visualusersteps.o_2?
							if (lback != null) {
								val real_view = DEKEY_2 as ViewUserStepBuilder
								val originView = real_view.originView.get()
									?: throw IllegalArgumentException("Origin View is null")

								// A focusable text field is not recorded as a step
								if (originView is EditText) {
									val focusView = real_view.originView.get()
										?: throw IllegalArgumentException("Origin View is null")
									if (focusView.isFocusable) {
										return
									}
								}
								it.q(
									lback.c,
									DEKEY_3,
									DEKEY_4,
									lback.a,
									lback.b
								)

							}
						}
					} catch (e: Throwable) {
						// Any throwable, including one from Future.get or a missing origin view,
						// is logged here instead of propagating.
						com.bumptech.glide.d_2.q(
							"Something Went Wrong While Adding VUS ",
							"IBG-Core",
							e
						)
					}
				}
			}

			6 -> {
				val ypre = target as OverlayPresenter
				val DEKEY_1 = extra1 as String
				val DEKEY_2 = extra2 as List<*>
				val DEKEY_3 =
					extra3 as Intercom.Visibility
				val rspo = extra4 as Activity
				OverlayPresenter.d(ypre, DEKEY_1, DEKEY_2, DEKEY_3, rspo)
			}


			else -> {
				val ips = target as AtomicReference<io.sentry.protocol.c0_2>
				val rspQQs = extra1 as View
				val rsp22 = extra2 as List<*>
				val DEKEY_3 = extra3 as CountDownLatch
				val DEKEY_2 = extra4 as ILogger
				try {
					val campe = ArrayList<d0_2>(1)
					val viewHierarchy = io.sentry.protocol.c0_2("android_view_system", campe)
					val view = ViewHierarchyEventProcessor.b(rspQQs)
					campe.add(view)
					ViewHierarchyEventProcessor.a(rspQQs, view, rsp22)
					// The reference is set before the latch is counted down, so a thread released
					// by the latch reads the finished hierarchy.
					ips.set(viewHierarchy)
					DEKEY_3.countDown()
				} catch (t: Throwable) {
					DEKEY_2.log(SentryLevel.ERROR, "Failed to process view hierarchy.", t)
				}
			}
		}
	}
}
