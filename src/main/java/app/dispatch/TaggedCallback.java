package app.dispatch;

// held back (the commented imports below): classes in no file -- the bug-report SDK's obfuscated and internal
// classes (sessions, non-fatals, screenshots, recording), the dialogs' purchase events, logging.Logger,
// lambdas.PurchaseCallback (the one-purchase callback is BillingManager.pendingCallback), settings.Toasts
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import app.util.functional.ConsumerCallback;
import com.instabug.library.tracking.FragmentLifeCycleEvent;
import screenshot.ExtraScreenshotButton;
import android.widget.ImageView;

// import androidx.compose.foundation.text2.input.internal.z_2;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.Purchase;
// import com.android.billingclient.api.o_2;
// import com.calendarPicker.materialcalendarview.q_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.play.core.review.ReviewInfo;
import app.instabug.tasks.MultiModeTask;
import app.survey.ui.SurveyPresenter;
import tasks.MultiTaskHandler;
import com.instabug.library.InstabugState;
// import com.instabug.library.internal.video.ScreenRecordingServiceAction$CustomeActions;
// import com.instabug.library.m_2;
// import com.instabug.library.model.UserAttributes;
// import com.instabug.library.model.session.SessionLocalEntity;
// import com.instabug.library.model.session.SessionState;
// import com.instabug.library.screenshot.ScreenshotCaptureService;
// import com.instabug.library.ui.onboarding.WelcomeMessage$State;
// import com.instabug.library.util.threading.l_2;
// import com.instabug.library.v_2;
// import com.instabug.library.x_2;
// import com.instabug.library.y_2;
import com.symero.planyourgramScheduler.IterableUtils;
import com.symero.planyourgramScheduler.framework.google.GoogleSignInManager;
import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialFirstStep;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.AICreditsOfferDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.screens.freeContent.grid.FreeContentGridFragment;
import com.symero.planyourgramScheduler.screens.googleDrive.DriveFilesCompanion;
import com.symero.planyourgramScheduler.screens.googleDrive.GoogleDriveFilesActivity;
import com.symero.planyourgramScheduler.screens.login.LoginViewModel;
import com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.GridFragment;
import com.symero.planyourgramScheduler.screens.main.results.ResultFragment;
import com.symero.planyourgramScheduler.screens.plans.PlansActivity;
import com.symero.planyourgramScheduler.screens.reply.list.grid.GridViewModel;
import com.symero.planyourgramScheduler.screens.reply.list.grid.ReplyGridBaseFragment;
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferDialog;
// import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayPurchasesUpdated;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferDialog;
// import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulsePurchasesUpdated;
// import com.symero.planyourgramScheduler.utils.ImageUtils;
import com.symero.planyourgramScheduler.utils.paymentHelper.BillingManager;

// import attributes.UserAttributesStore;
// import capture.CaptureManager;
// import cleanup.DiagnosticsCleaner;
// import database.DatabaseHandle;
// import diagstore.DiagnosticsStore;
// import diagstore.DiagnosticsTask;
// import emitters.ResultEmitter;
// import filter.MapHolder;
// import identity.IdentityProvider;
// import lambdas.PurchaseCallback;
// import locator.CoreServiceLocator;
// import logging.Logger;
// import media.MediaRequest;
// import media.MediaResult;
// import memory.DeviceStateCollector;
// import nonfatalcache.NonFatalCacheManager;
// import nonfatalcache.OccurrencesDao;
// import nonfatalmanager.NonFatalsManager;
// import nonfatalmodel.NonFatal;
// import nonfatalprovider.NonFatalServiceLocator;
// import ops.CleanupOperation;
// import pages.CreatePageState;
// import recording.RecordingResultHandler;
// import reporting.DeviceInfo;
// import reporting.IncidentReporter;
// import runnables.TaggedRunnable;
// import screenrecording.ScreenRecordingController;
// import screenshot.ScreenshotDrawer;
// import sdkevents.EventStore;
// import session.CoreSession;
// import sessiontasks.SessionFinishTask;
// import syncconfig.SyncConfigParser;
// import syncmodel.SyncConfiguration;
// import settings.Toasts;
// import unnamed.Helpers;
// import userevents.UserEventsStore;
// import userinfo.UserInfo;

// import io.sentry.z2_2;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import kotlin.reflect.KProperty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

// Each instance runs the callback body selected by its tag.
// held back with the kinds that use them (their interfaces are in no file, but for o_2, Play's product-details
// listener and ImageLoader, whose kinds wait; functions.ConsumerCallback is the tree's app.util.functional one,
// implemented): callbacks.Callback, functions.MapperCallback, q_2, o_2, image.loader.ImageLoader, refresh.RefreshListener, androidx.core.widget.k_2
// public final class TaggedCallback implements functions.ConsumerCallback, callbacks.Callback, functions.MapperCallback, OnFailureListener, q_2, o_2, image.loader.ImageLoader, refresh.RefreshListener, androidx.core.widget.k_2, OnCompleteListener {
public final class TaggedCallback implements ConsumerCallback, OnFailureListener, PurchasesUpdatedListener, OnCompleteListener {
    /**
     * Selects which callback body runs; each interface method switches on it, and its unmatched
     * values fall through to that method's default branch.
     */
    public final int tag;
    /**
     * Owner the selected body acts on; each branch casts it to its own type, so a tag paired with
     * the wrong owner fails with ClassCastException.
     */
    public final Object target;

    public TaggedCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    // held back until the dialogs' product-details handlers come in (kinds 16-19, 24, 27, 28: their static
    // onPurchasesUpdated members, getViewModel and the *PurchasesUpdated events are in no file; each dialog sets
    // its own ProductDetailsResponseListener)
//     @Override
//     public void a(com.android.billingclient.api.f_2 result, ArrayList list) {
//         switch (this.tag) {
//             case 16:
//                 LoginDashboardActivity.onPurchasesUpdated((LoginDashboardActivity) this.target, result, list);
//                 break;
//             case 17:
//                 DialogEndFreeTrialFirstStep.onPurchasesUpdated((DialogEndFreeTrialFirstStep) this.target, result, list);
//                 break;
//             case 18:
//                 AICreditsOfferDialog.onPurchasesUpdated((AICreditsOfferDialog) this.target, result, list);
//                 break;
//             case 19:
//                 UpgradeDialog.onPurchasesUpdated((UpgradeDialog) this.target, result, list);
//                 break;
//             case 24:
//                 PlansActivity.onPurchasesUpdated((PlansActivity) this.target, result, list);
//                 break;
//             case 27: {
//                 BlackFridayOfferDialog dialog = (BlackFridayOfferDialog) this.target;
//                 int stable = BlackFridayOfferDialog.$stable;
//                 // Both the dialog and the result are checked non-null before the list is handed to
//                 // the view model, although the result itself is unused.
//                 Intrinsics.checkNotNullParameter(dialog, "this$0");
//                 Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
//                 dialog.getViewModel().onEvent(new BlackFridayPurchasesUpdated(list));
//                 break;
//             }
//             default: {
//                 ImpulseOfferDialog dialog = (ImpulseOfferDialog) this.target;
//                 z_2 companion = ImpulseOfferDialog.Companion;
//                 Intrinsics.checkNotNullParameter(dialog, "this$0");
//                 Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
//                 dialog.getViewModel().onEvent(new ImpulsePurchasesUpdated(list));
//                 break;
//             }
//         }
//     }

    // held back until the bug-report SDK's core, sessions, recording, window tracking and screenshot service are in
    // the build (kinds 0, 1, 3, 7, 9: their classes are in no file; kind 8 and the log kind are in accept below)
//     @Override
//     public void accept(Object object) {
//         switch (this.tag) {
//             case 0: {
//                 StateWatcher watcher = (StateWatcher) this.target;
//                 InstabugState state = (InstabugState) object;
//                 watcher.getClass();
//                 // Only DISABLED is acted on; the session is cleared before release so nothing
//                 // still refers to it while tracking stops.
//                 if (state == InstabugState.DISABLED) {
//                     watcher.session = null;
//                     watcher.release(true);
//                     z2_2 tracker = watcher.tracker;
//                     if (tracker != null) {
//                         tracker.m();
//                     }
//                 }
//                 break;
//             }
//             case 1: {
//                 RecordingResultHandler handler = (RecordingResultHandler) this.target;
//                 MediaResult mediaResult = (MediaResult) object;
//                 handler.getClass();
//                 int code = mediaResult.code;
//                 Uri uri = mediaResult.uri;
//                 // Code 2 delivers the uri but keeps the capture manager alive; codes 0 and 4 also
//                 // release it, with 4 reporting a null uri; any other code returns early and leaves
//                 // both subscriptions active.
//                 if (code == 2) {
//                     handler.onRecordingResult(uri);
//                 } else {
//                     if (code != 0) {
//                         if (code != 4) {
//                             return;
//                         } else {
//                             uri = null;
//                         }
//                     }
//                     handler.onRecordingResult(uri);
//                     CaptureManager.getInstance().release();
//                 }
//                 // Both subscriptions are disposed once a final result is handled so no further
//                 // results reach the handler.
//                 io.talbelia.disposables.d_2 resultDisposable = handler.resultDisposable;
//                 if (resultDisposable != null && !resultDisposable.isDisposed()) {
//                     handler.resultDisposable.dispose();
//                 }
//                 io.talbelia.disposables.d_2 stateDisposable = handler.stateDisposable;
//                 if (stateDisposable != null && !stateDisposable.isDisposed()) {
//                     handler.stateDisposable.dispose();
//                 }
//                 CaptureManager captureManager = CaptureManager.getInstance();
//                 // The capture is marked inactive and the request listener detached so the finished
//                 // request cannot call back.
//                 captureManager.active = false;
//                 MediaRequest request = (MediaRequest) captureManager.request;
//                 if (request != null) {
//                     request.listener = null;
//                     break;
//                 } else {
//                     break;
//                 }
//             }
//             case 3: {
//                 y_2 core = (y_2) this.target;
//                 SessionState state = (SessionState) object;
//                 core.getClass();
//                 DiagnosticsStore diagnosticsStore = com.instabug.library.diagnostics.b_2.a_3;
//                 Intrinsics.checkNotNullParameter(state, "state");
//                 // On session start, stored events, diagnostics and stale non-fatal data are
//                 // cleaned before the session-specific setup further below.
//                 if (state == SessionState.START) {
//                     EventStore eventStore = CoreServiceLocator.INSTANCE.getEventStore();
//                     EventStore.executor().execute(new com.instabug.library.diagnostics.sdkEvents.c_2(eventStore, 1));
//                     CleanupOperation cleanupOperation;
//                     // Only the construction of the cleanup operation is done under the
//                     // DiagnosticsCleaner lock; perform runs outside it.
//                     synchronized (DiagnosticsCleaner.class) {
//                         cleanupOperation = new CleanupOperation(12);
//                     }
//                     cleanupOperation.perform();
//                     DiagnosticsStore store = com.instabug.library.diagnostics.b_2.a_3;
//                     store.getClass();
//                     store.executor.execute(new DiagnosticsTask(store, 1));
//                     NonFatalsManager nonFatalsManager = NonFatalServiceLocator.getNonFatalsManager();
//                     if (nonFatalsManager != null) {
//                         ArrayList list = com.instabug.library.util.j_2.l("files:non_fatal_state:");
//                         OccurrencesDao occurrencesDao = ((NonFatalCacheManager) nonFatalsManager.cacheManager).occurrencesDao;
//                         DatabaseHandle occurrencesDatabase = occurrencesDao.database;
//                         // Collects every state file name still referenced by a stored occurrence;
//                         // a file on disk is kept only if some name here matches it.
//                         ArrayList stateFiles = new ArrayList();
//                         if (occurrencesDatabase != null) {
//                             com.instabug.library.internal.storage.cache.dbv2.b_2 cursor = null;
//                             try {
//                                 ArrayList selectionArgs = new ArrayList();
//                                 cursor = occurrencesDatabase.query("non_fatal_occurrence", new String[]{"state_file"}, null, selectionArgs);
//                                 if (cursor != null && cursor.moveToFirst()) {
//                                     do {
//                                         stateFiles.add(cursor.getString(cursor.getColumnIndexOrThrow("state_file")));
//                                     } while (cursor.moveToNext());
//                                 }
//                                 // The cursor is closed on the normal path and again in finally if
//                                 // an exception left it open.
//                                 if (cursor != null) {
//                                     cursor.close();
//                                 }
//                             } catch (Exception e1) {
//                                 com.instabug.library.util.h_2.h("IBG-Core", "Something went wrong while getting non fatal state files", e1);
//                             } finally {
//                                 if (cursor != null && !cursor.isClosed()) {
//                                     cursor.close();
//                                 }
//                             }
//                         }
//                         // Each state file is deleted unless a referenced name contains the part of
//                         // its name after the "non_fatal_state:" marker; a failure on one file is
//                         // reported and the loop moves on to the next.
//                         if (!list.isEmpty()) {
//                             Iterator it2 = list.iterator();
//                             while (it2.hasNext()) {
//                                 File file = (File) it2.next();
//                                 try {
//                                     Iterator it3 = stateFiles.iterator();
//                                     boolean shouldFileBeDeleted = true;
//                                     while (it3.hasNext()) {
//                                         // The 17 added to the marker position skips the
//                                         // 16-character marker and one more character, so only the
//                                         // suffix after it is compared.
//                                         if (((String) it3.next()).contains(file.getName().substring(file.getName().indexOf("non_fatal_state:") + 17))) {
//                                             shouldFileBeDeleted = false;
//                                         }
//                                     }
//                                     if (shouldFileBeDeleted) {
//                                         if (file.delete()) {
//                                             com.instabug.library.util.h_2.r0("IBG-Core", "file " + file.getName() + " is deleted");
//                                         } else {
//                                             com.instabug.library.util.h_2.r0("IBG-Core", "file " + file.getName() + " is not deleted");
//                                         }
//                                     }
//                                 } catch (Exception e3) {
//                                     com.instabug.library.util.h_2.g("IBG-Core", "Error: " + e3.getMessage() + " while cleaning stale non fatals state files");
//                                     IncidentReporter.report(0, "can't clean Stale non fatals State Files", e3);
//                                 }
//                             }
//                         }
//                     }
//                     // A non-fatal left with no occurrences is removed from the table so no orphan
//                     // rows remain.
//                     NonFatalsManager manager = NonFatalServiceLocator.getNonFatalsManager();
//                     if (manager != null) {
//                         NonFatalCacheManager cacheManager = (NonFatalCacheManager) manager.cacheManager;
//                         Iterator it4 = cacheManager.nonFatalsDao.getAllNonFatals().iterator();
//                         while (it4.hasNext()) {
//                             NonFatal nonFatal = (NonFatal) it4.next();
//                             if (cacheManager.getOccurrences(nonFatal.id).isEmpty()) {
//                                 long id = nonFatal.id;
//                                 DatabaseHandle nonFatalsDatabase = cacheManager.nonFatalsDao.database;
//                                 if (nonFatalsDatabase != null) {
//                                     try {
//                                         ArrayList whereArgs = new ArrayList();
//                                         whereArgs.add(new com.instabug.library.internal.storage.cache.dbv2.f_2(String.valueOf(id), true));
//                                         nonFatalsDatabase.delete("non_fatal", "id = ?", whereArgs);
//                                     } catch (Exception e4) {
//                                         com.instabug.library.util.h_2.h("IBG-Core", "Something went wrong while deleting non-fatals", e4);
//                                     }
//                                 }
//                             }
//                         }
//                     }
//                 }
//                 // Runs after the start cleanup above; FINISH records the end time and puts plugins
//                 // to sleep, while START loads sync settings, records device state and wakes
//                 // plugins.
//                 if (state.equals(SessionState.FINISH)) {
//                     long currentTimeMillis = System.currentTimeMillis();
//                     try {
//                         if (com.instabug.library.util.h_2.a_3 != null) {
//                             DatabaseHandle handle = com.instabug.library.util.h_2.a_3;
//                             ((Executor) handle.executor).execute(new SessionFinishTask(handle, currentTimeMillis, 0));
//                         }
//                     } catch (Exception e5) {
//                         Log.e("IBG-Core", e5.getMessage(), e5);
//                     }
//                     // Plugin readiness is read under the shared plugin lock; the same lock guards
//                     // the sleep and wake loops.
//                     Object lock = com.instabug.library.core.plugin.c_2.a_3;
//                     boolean pluginsReady;
//                     synchronized (lock) {
//                         pluginsReady = com.instabug.library.core.plugin.c_2.e();
//                     }
//                     if (!pluginsReady) {
//                         com.instabug.library.util.threading.d_2.m(new x_2(core, 0));
//                     }
//                     if (y_2.n() == InstabugState.DISABLED) {
//                         core.c();
//                     }
//                     synchronized (lock) {
//                         if (com.instabug.library.core.plugin.c_2.c("sleep()")) {
//                             for (com.instabug.library.core.plugin.a plugin : (ArrayList<com.instabug.library.core.plugin.a>) com.instabug.library.core.plugin.c_2.b) {
//                                 plugin.sleepIfPossible();
//                             }
//                             // Cleared only after every plugin has been asked to sleep, and only
//                             // when the sleep check passed.
//                             m_2.f = null;
//                         }
//                     }
//                 } else if (state.equals(SessionState.START)) {
//                     com.instabug.library.settings.f_2 settings = Helpers.getSettings();
//                     SyncConfiguration syncConfiguration;
//                     if (settings != null) {
//                         SharedPreferences sharedPreferences = (SharedPreferences) com.instabug.library.settings.f_2.A().c;
//                         // Missing settings or preferences fall back to "{}", so the parser always
//                         // gets valid JSON.
//                         syncConfiguration = SyncConfigParser.parse(sharedPreferences != null ? sharedPreferences.getString("ib_sessions_sync_configurations", "{}") : "{}");
//                     } else {
//                         syncConfiguration = SyncConfigParser.parse("{}");
//                     }
//                     core.d.a_3 = syncConfiguration;
//                     DeviceStateCollector collector = new DeviceStateCollector(core.m());
//                     com.instabug.library.model.d_2 deviceState;
//                     try {
//                         com.instabug.library.model.d_2 builder = new com.instabug.library.model.d_2(2);
//                         builder.e = "14.1.0";
//                         builder.c = com.instabug.library.util.h_2.E();
//                         Reference reference = (WeakReference) collector.contextRef;
//                         Context context = reference != null ? (Context) reference.get() : null;
//                         // A collected or missing context stores -1 instead of the measured value.
//                         builder.d = context != null ? com.instabug.library.util.h_2.z(context) : -1L;
//                         String appToken = com.instabug.library.settings.a.m().e();
//                         // The builder keeps its default token when no app token is configured.
//                         if (appToken != null) {
//                             builder.b = appToken;
//                         }
//                         deviceState = new com.instabug.library.model.d_2(builder.b, builder.c, builder.e, builder.d);
//                     } finally {
//                         // The context reference is dropped even if building the state throws, so
//                         // the collector does not keep the context alive.
//                         collector.contextRef = null;
//                     }
//                     try {
//                         if (com.instabug.library.util.h_2.a_3 != null) {
//                             DatabaseHandle handle = com.instabug.library.util.h_2.a_3;
//                             ((Executor) handle.executor).execute(new TaggedRunnable(13, handle, deviceState));
//                         }
//                     } catch (Exception e52) {
//                         Log.e("IBG-Core", e52.getMessage(), e52);
//                     }
//                     // Setup calls run before plugins are woken; core.e() runs last, after every
//                     // plugin has had wakeIfPossible.
//                     core.j.debounce(new v_2(core, 2));
//                     core.g();
//                     core.c();
//                     Object lock = com.instabug.library.core.plugin.c_2.a_3;
//                     synchronized (lock) {
//                         if (com.instabug.library.core.plugin.c_2.c("wake()")) {
//                             for (com.instabug.library.core.plugin.a plugin : (ArrayList<com.instabug.library.core.plugin.a>) com.instabug.library.core.plugin.c_2.b) {
//                                 plugin.wakeIfPossible();
//                             }
//                         }
//                     }
//                     core.e();
//                 }
//                 break;
//             }
//             case 7: {
//                 CreatePageState createPageState = (CreatePageState) this.target;
//                 SessionState state = (SessionState) object;
//                 createPageState.getClass();
//                 // A recording still running when the session finishes is stopped with its output
//                 // deleted and its subscription disposed; an already stopped page is left alone.
//                 if (state == SessionState.FINISH && !createPageState.stopped && createPageState.isRecording()) {
//                     ScreenRecordingController.getInstance().send(ScreenRecordingServiceAction$CustomeActions.STOP_DELETE);
//                     com.instabug.library.settings.a.m().getClass();
//                     com.instabug.library.settings.e_2.a().m = false;
//                     if (!((io.talbelia.disposables.d_2) createPageState.disposable).isDisposed()) {
//                         ((io.talbelia.disposables.d_2) createPageState.disposable).dispose();
//                     }
//                 }
//                 break;
//             }
//             case 9:
//                 ((ScreenshotCaptureService) this.target).stopForeground(true);
//                 break;
//         }
//     }

    @Override
    public void accept(Object object) {
        switch (this.tag) {
            case 8: {
                ExtraScreenshotButton windowTracker = (ExtraScreenshotButton) this.target;
                FragmentLifeCycleEvent event = (FragmentLifeCycleEvent) object;
                windowTracker.getClass();
                if (event == FragmentLifeCycleEvent.RESUMED) {
                    com.instabug.library.tracking.m_2 lifecycleTracker = com.instabug.library.tracking.m_2.i;
                    Reference reference = lifecycleTracker.c;
                    // The weakly held fragment is used when still alive, otherwise the tracker's
                    // lookup supplies one.
                    Object fragment = (reference == null || reference.get() == null) ? lifecycleTracker.c() : lifecycleTracker.c.get();
                    if (fragment instanceof BottomSheetDialogFragment) {
                        DialogFragment dialogFragment = (DialogFragment) fragment;
                        // A window is used only from a dialog that is showing, resumed and not
                        // being removed or detached; otherwise it is null and nothing is
                        // reattached.
                        Window window = (dialogFragment.getDialog() == null || !dialogFragment.isResumed() || dialogFragment.isRemoving() || dialogFragment.isDetached()) ? null : dialogFragment.getDialog().getWindow();
                        Activity activity = com.instabug.library.tracking.m_2.i.a();
                        if (activity != null && window != null) {
                            // Detaches before attaching so the tracker never holds two windows at
                            // once.
                            windowTracker.removeButton();
                            windowTracker.addButton(activity, window);
                            break;
                        }
                    }
                } else if (event == FragmentLifeCycleEvent.DETACHED) {
                    windowTracker.removeButton();
                    Activity activity = com.instabug.library.tracking.m_2.i.a();
                    if (activity != null) {
                        // After a detach the tracker falls back to the activity alone, with no
                        // dialog window.
                        windowTracker.addButton(activity, null);
                        break;
                    }
                }
                break;
            }
            default:
                // The default tag expects a String array target; its first element is logged as an
                // error when the value is false and at the other level when true.
                if (!((Boolean) object).booleanValue()) {
                    com.instabug.library.util.h_2.g("IBG-Core", ((String[]) this.target)[0]);
                    break;
                } else {
                    com.instabug.library.util.h_2.e("IBG-Core", ((String[]) this.target)[0]);
                    break;
                }
        }
    }

    // held back until the SDK's screenshot drawer (kind 5) and the Rx-like operators are in the build
//     @Override
//     public Object apply(Object object) {
//         switch (this.tag) {
//             case 5: {
//                 ScreenshotDrawer drawer = (ScreenshotDrawer) this.target;
//                 Pair pair = (Pair) object;
//                 // The views in the pair's map are made INVISIBLE (4) before drawing, so they are
//                 // left out of the capture drawn onto the pair's canvas.
//                 for (View view : (Set<View>) ((HashMap) pair.second).keySet()) {
//                     view.setVisibility(4);
//                 }
//                 drawer.rootView.draw((Canvas) pair.first);
//                 return pair;
//             }
//             default: {
//                 Activity activity = (Activity) this.target;
//                 Pair pair2 = (Pair) object;
//                 com.google.firebase.remoteconfig.internal.d_2 source = new com.google.firebase.remoteconfig.internal.d_2(8, pair2, activity);
//                 return new io.talbelia.internal.operators.observable.c_2(source, 0);
//             }
//         }
//     }

    // held back until utils.ImageUtils is in the build (the free-content grid loads its images itself)
//     @Override
//     public void load(ImageView view, Object object) {
//         FreeContentGridFragment fragment = (FreeContentGridFragment) this.target;
//         String str = (String) object;
//         KProperty[] properties = FreeContentGridFragment.$$delegatedProperties;
//         fragment.getClass();
//         // A null url is passed on as an empty string.
//         ImageUtils.loadImage(view, str == null ? "" : str);
//     }

    // held back until the SDK's session store is in the build (CoreSession, UserInfo, attributes stores: in no file)
//     /**
//      * Builds the local record of the given session and emits it; nothing is emitted when no
//      * application context is available.
//      */
//     public void buildSessionEntity(ResultEmitter emitter) {
//         CoreSession sessionEntity = (CoreSession) this.target;
//         Context context = com.instabug.library.f_2.b();
//         boolean isUsersPageEnabled = com.instabug.library.core.g_2.D();
//         com.instabug.library.sessionV3.di.a sessionModule = com.instabug.library.sessionV3.di.a.a_3;
//         boolean isToInitSessionV3 = com.facebook.appevents.integrity.c_2.f.p();
//         if (context != null) {
//             String id = sessionEntity.getId();
//             // Operating system, device, user name and email are filled in only when the users page
//             // is enabled; otherwise they stay null.
//             String operatingSystem = isUsersPageEnabled ? "SDK Level " + Build.VERSION.SDK_INT : null;
//             String deviceType = isUsersPageEnabled ? DeviceInfo.getDevice() : null;
//             long startTime = Helpers.getSessionTimes().startTime;
//             // Duration in seconds, assuming startTime is also in seconds: a start of 1000 and a
//             // current time of 1060000 ms gives 60; a start of 0 gives 0.
//             long duration = startTime != 0L ? System.currentTimeMillis() / 1000L - startTime : 0L;
//             long startTimestamp = Helpers.getSessionTimes().startTime;
//             String userName = isUsersPageEnabled ? UserInfo.getUserName() : null;
//             String userEmail = isUsersPageEnabled ? UserInfo.getUserEmail() : null;
//             String appVersion = com.instabug.library.util.h_2.p(context);
//             String userEvents;
//             try {
//                 CopyOnWriteArrayList events = UserEventsStore.getInstance().events;
//                 userEvents = com.instabug.survey.c_2.b(new ArrayList<>(events)).toString();
//             } catch (JSONException e) {
//                 com.instabug.library.util.h_2.h("IBG-Core", "parsing user events got error: " + e.getMessage(), e);
//                 // Events that fail to serialize are stored as an empty array rather than stopping
//                 // the record.
//                 userEvents = "[]";
//             }
//             HashMap attributesMap = UserAttributesStore.getAll();
//             MapHolder holder = new MapHolder(attributesMap);
//             // Attributes are filtered before use; an empty result is stored as "{}" instead of an
//             // empty attribute object.
//             HashMap filteredAttributes = (HashMap) (holder.map = new com.instabug.library.norlavo.monitoring.q_2(2).a(holder.map));
//             String customAttributes;
//             if (filteredAttributes.size() != 0) {
//                 UserAttributes attributes = new UserAttributes();
//                 attributes.putMap(filteredAttributes);
//                 customAttributes = attributes.toString();
//             } else {
//                 customAttributes = "{}";
//             }
//             CopyOnWriteArrayList eventsCopy = UserEventsStore.getInstance().events;
//             ArrayList arrayList = new ArrayList<>(eventsCopy);
//             // No entries are ever added to this set, so the event-key array is always "[]".
//             Set set = new LinkedHashSet<>();
//             for (com.instabug.survey.c_2 event : (ArrayList<com.instabug.survey.c_2>) arrayList) {
//                 event.getClass();
//             }
//             JSONArray jSONArray = new JSONArray();
//             Iterator it3 = set.iterator();
//             while (it3.hasNext()) {
//                 jSONArray.put((String) it3.next());
//             }
//             String userEventKeys = jSONArray.toString();
//             HashMap keysMap = UserAttributesStore.getAll();
//             MapHolder keysHolder = new MapHolder(keysMap);
//             HashMap filteredKeys = (HashMap) (keysHolder.map = new com.instabug.library.norlavo.monitoring.q_2(2).a(keysHolder.map));
//             String customAttributeKeys;
//             if (filteredKeys.size() != 0) {
//                 UserAttributes attributes = new UserAttributes();
//                 attributes.putMap(filteredKeys);
//                 customAttributeKeys = attributes.keysAsStringJsonArray();
//             } else {
//                 customAttributeKeys = "[]";
//             }
//             boolean isCrashFeatureEnabled = com.instabug.library.core.g_2.v();
//             SharedPreferences sharedPreferences;
//             int isFirstSession;
//             if (Helpers.getSettings() != null && (sharedPreferences = (SharedPreferences) com.instabug.library.settings.f_2.A().c) != null) {
//                 // With no settings or preferences the session counts as the first one (1).
//                 isFirstSession = sharedPreferences.getBoolean("ib_is_first_session", true) ? 1 : 0;
//             } else {
//                 isFirstSession = 1;
//             }
//             String uuid = UserInfo.getUuid();
//             String identifier = IdentityProvider.INSTANCE.get();
//             String productionUsageDetectionData = null;
//             // The feature summary is built only when this detection feature is on; a JSON error
//             // leaves it null.
//             if (com.instabug.library.core.g_2.x("PRODUCTION_USAGE_DETECTION")) {
//                 try {
//                     JSONObject jSONObject = new JSONObject();
//                     String storeUrl = com.instabug.library.util.j_2.j(com.instabug.library.f_2.b());
//                     if (storeUrl != null) {
//                         jSONObject.put("store_url", storeUrl);
//                     } else {
//                         // A missing store link is recorded as "other".
//                         jSONObject.put("store_url", "other");
//                     }
//                     JSONObject jSONObject2 = new JSONObject();
//                     JSONObject jSONObject3 = new JSONObject();
//                     jSONObject3.put("enabled", com.instabug.library.core.g_2.y("BUG_REPORTING"));
//                     jSONObject2.put("bugs", jSONObject3);
//                     JSONObject jSONObject4 = new JSONObject();
//                     jSONObject4.put("enabled", com.instabug.library.core.g_2.y("SURVEYS"));
//                     jSONObject2.put("surveys", jSONObject4);
//                     JSONObject jSONObject5 = new JSONObject();
//                     jSONObject5.put("enabled", com.instabug.library.core.g_2.y("FEATURE_REQUESTS"));
//                     jSONObject2.put("feature_requests", jSONObject5);
//                     JSONObject jSONObject6 = new JSONObject();
//                     jSONObject6.put("enabled", com.instabug.library.core.g_2.t());
//                     jSONObject2.put("apm", jSONObject6);
//                     jSONObject.put("features", jSONObject2);
//                     productionUsageDetectionData = jSONObject.toString();
//                 } catch (JSONException unused) {
//                 }
//             }
//             boolean originatesFromLead = sessionEntity.isStitchedSessionLead();
//             emitter.onSuccess(new SessionLocalEntity(id, operatingSystem, deviceType, duration, startTimestamp, userName, userEmail, "14.1.0", appVersion, userEvents, customAttributes, userEventKeys, customAttributeKeys, isCrashFeatureEnabled, isFirstSession, uuid, identifier, isUsersPageEnabled, productionUsageDetectionData, originatesFromLead, isToInitSessionV3));
//         }
//     }

    /**
     * Hands the metric to the monitoring store on its named executor instead of storing it on the
     * calling thread.
     */
    public void scheduleMonitoringStore(Object object) {
        com.instabug.library.norlavo.monitoring.NorlaVoDataStore dataStore = (com.instabug.library.norlavo.monitoring.NorlaVoDataStore) this.target;
        com.instabug.library.norlavo.monitoring.SrAnalytics metric = (com.instabug.library.norlavo.monitoring.SrAnalytics) object;
        Intrinsics.checkNotNullParameter(dataStore, "this$0");
        com.instabug.library.norlavo.monitoring.DataStoreTask task = new com.instabug.library.norlavo.monitoring.DataStoreTask(dataStore, metric);
        ((com.instabug.library.util.threading.OrderedExecutor) dataStore.executor).executeOrdered("sr-monitoring-store-exec", task);
    }

    // held back until androidx.core.widget.k_2 (the results list's end-reached listener, in no file) is in the build
//     @Override
//     public void e(NestedScrollView nestedScrollView) {
//         ResultFragment this$0 = (ResultFragment) this.target;
//         KProperty[] properties = ResultFragment.$$delegatedProperties;
//         Intrinsics.checkNotNullParameter(this$0, "this$0");
//         this$0.loadNextPage();
//     }

    /**
     * Passes each purchase to the listener on success with a non-empty list; every other outcome
     * only reaches the logging path.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        // Kind 29 is BillingManager's purchases-updated listener.
        handlePurchaseResult(result, list);
    }

    public void handlePurchaseResult(BillingResult result, List list) {
        BillingManager this$0 = (BillingManager) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResponseCode() == 0) {
            Collection collection = list;
            // An OK result with a null or empty list is not a success here and falls through to
            // the code handling below.
            if ((collection == null || collection.isEmpty()) ^ true) {
                Intrinsics.checkNotNull(list);
                for (Purchase purchase : (List<Purchase>) list) {
                    kotlin.jvm.functions.Function1 callback = this$0.pendingCallback;
                    if (callback != null) {
                        Intrinsics.checkNotNull(purchase);
                        callback.invoke(purchase);
                    }
                }
                return;
            }
        }
        int i = result.getResponseCode();
        // Known codes -2 to 7 skip the message; 0 can also reach this point, via an OK result with
        // no purchases, and is then described in the message.
        switch (i) {
            case -2:
            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                break;
            default: {
                // Builds a message such as: Purchase failed with code: 7("ITEM_ALREADY_OWNED"); a
                // code with no name gets null.
                StringBuilder sb = new StringBuilder("Purchase failed with code: ").append(i).append("(\"");
                String str;
                if (i != -2) {
                    if (i != -1) {
                        if (i != 0) {
                            if (i != 1) {
                                if (i != 2) {
                                    if (i != 3) {
                                        if (i != 4) {
                                            if (i != 5) {
                                                if (i != 6) {
                                                    if (i != 7) {
                                                        str = null;
                                                    } else {
                                                        str = "ITEM_ALREADY_OWNED";
                                                    }
                                                } else {
                                                    str = "ERROR";
                                                }
                                            } else {
                                                str = "DEVELOPER_ERROR";
                                            }
                                        } else {
                                            str = "ITEM_UNAVAILABLE";
                                        }
                                    } else {
                                        str = "BILLING_UNAVAILABLE";
                                    }
                                } else {
                                    str = "SERVICE_UNAVAILABLE";
                                }
                            } else {
                                str = "USER_CANCELED";
                            }
                        } else {
                            str = "OK";
                        }
                    } else {
                        str = "SERVICE_DISCONNECTED";
                    }
                } else {
                    str = "FEATURE_NOT_SUPPORTED";
                }
                sb.append(str);
                sb.append("\")");
                break;
            }
        }
        // The logging call receives no arguments, so the built message is not passed to it.
        // held back until logging.Logger (in no file) is in the build
        // Logger.log();
    }

    // held back until refresh.RefreshListener (in no file) is in the build: kinds 22, 23 (the grids set their own)
//     @Override
//     public void refreshList() {
//         switch (this.tag) {
//             case 22: {
//                 GridFragment this$0 = (GridFragment) this.target;
//                 KProperty[] properties = GridFragment.$$delegatedProperties;
//                 Intrinsics.checkNotNullParameter(this$0, "this$0");
//                 // Reloads the view model data and then refreshes the pager.
//                 this$0.getViewModel().reload();
//                 this$0.getPager().refresh();
//                 break;
//             }
//             default: {
//                 ReplyGridBaseFragment this$02 = (ReplyGridBaseFragment) this.target;
//                 KProperty[] properties = ReplyGridBaseFragment.$$delegatedProperties;
//                 Intrinsics.checkNotNullParameter(this$02, "this$0");
//                 // Without an item id there is nothing to reload, so the refresh is skipped.
//                 Integer itemId = this$02.itemId;
//                 if (itemId != null) {
//                     itemId.intValue();
//                     GridViewModel gridViewModel = this$02.viewModel;
//                     if (gridViewModel == null) {
//                         // A missing view model is reported as an uninitialized property before the
//                         // throw.
//                         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
//                         throw null;
//                     }
//                     gridViewModel.load(itemId, this$02.category, null);
//                     break;
//                 }
//                 break;
//             }
//         }
//     }

    @Override
    public void onComplete(Task task) {
        switch (this.tag) {
            case 0: {
                MultiModeTask requester = (MultiModeTask) this.target;
                try {
                    // A successful request caches the review info on the review state so the flow
                    // can later be launched with it.
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                        ((SurveyPresenter) requester.target).reviewInfo = reviewInfo;
                        com.instabug.library.util.h_2.e("IBG-Surveys", "Google Play In-app review task succeeded");
                        return;
                    } else {
                        // An unsuccessful task has no result, so its exception is logged in its
                        // place.
                        Exception exp = new Exception("GooglePlay in-app review task did not succeed, result: " + task.getException());
                        requester.getClass();
                        com.instabug.library.util.h_2.h("IBG-Surveys", "Requesting Google Play In-app review failed", exp);
                        return;
                    }
                } catch (Exception e) {
                    IterableUtils.appendAndLog(e, new StringBuilder("Couldn't get GooglePlay in-app review request result"), "IBG-Surveys");
                    return;
                }
            }
            default:
                ((MultiTaskHandler) this.target).getClass();
                com.instabug.library.util.h_2.e("IBG-Surveys", "Google Play In-app review ready to show");
                return;
        }
    }

    @Override
    public void onFailure(Exception exp) {
        switch (this.tag) {
            case 12: {
                MultiModeTask requester = (MultiModeTask) this.target;
                Exception exp2 = new Exception("GooglePlay in-app review request failed", exp);
                requester.getClass();
                com.instabug.library.util.h_2.h("IBG-Surveys", "Requesting Google Play In-app review failed", exp2);
                return;
            }
            case 13: {
                MultiTaskHandler launcher = (MultiTaskHandler) this.target;
                Exception exp3 = new Exception("GooglePlay in-app review flow request failed", exp);
                launcher.getClass();
                com.instabug.library.util.h_2.h("IBG-Surveys", "Showing Google Play In-app review failed", exp3);
                return;
            }
            case 14: {
                // Shows the failure text, or an empty text when there is no message, then ends the
                // sign-in loading state.
                GoogleSignInManager this$0 = (GoogleSignInManager) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(exp, "e");
                String message = exp.getMessage();
                String text = message == null ? "" : message;
                // The callback is always treated as a SignInFragment; any other type causes a
                // ClassCastException.
                SignInFragment this$02 = (SignInFragment) this$0.callback;
                this$02.getClass();
                Context requireContext = this$02.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                utils.ToastsKt.showToast(requireContext, text);
                LoginViewModel loginViewModel = this$02.viewModel;
                if (loginViewModel != null) {
                    loginViewModel.setLoading(false);
                }
                break;
            }
            default: {
                // Every other tag is a Google Drive sign-in failure; its exception is ignored and
                // a fixed "Login failed" message is shown.
                GoogleDriveFilesActivity this$03 = (GoogleDriveFilesActivity) this.target;
                GoogleDriveFilesActivity.Companion companion = GoogleDriveFilesActivity.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(exp, "<anonymous parameter 0>");
                Context applicationContext = this$03.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                utils.ToastsKt.showToast(applicationContext, "Login failed");
                break;
            }
        }
    }

    // held back until the SDK's welcome message state (in no file) is in the build
//     @Override
//     public void run() {
//         WelcomeMessage$State state = (WelcomeMessage$State) this.target;
//         if (state == null) {
//             com.instabug.library.util.h_2.s0("IBG-Core", "welcomeMessageState object passed to Instabug.setWelcomeMessageState() is null");
//         } else {
//             com.instabug.library.util.threading.d_2.n(new com.instabug.bug.h_2(state, 25));
//         }
//     }
}
