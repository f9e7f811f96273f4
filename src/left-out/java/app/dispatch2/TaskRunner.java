/*
 * Runs one of fifteen unrelated jobs through a single Callable: the constructor stores an integer
 * selector and an untyped target, and call() switches on the selector, casts the target to the
 * type that branch expects and does that branch's work. Selectors 0 to 13 each have their own
 * branch, and any other value falls through to the default branch. The branches share no state
 * beyond the two final fields. The caller must pair each selector with a target of the matching
 * type, because the casts happen only inside call() and a mismatch surfaces there as a
 * ClassCastException.
 */
package app.dispatch2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.y0_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.c0_2;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.appevents.FlushReason;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.instabug.library.model.State;
import com.instabug.library.visualusersteps.VisualUserStep;

import app.compat2.AppEventLogger;
import appevents.EventFlusher;
import app.compat2.EventLogger;
import app.compat2.IntegrityHolder;
import applog.LoggerCompanion;
import config.NonFatalConfig;
import db.DatabaseManager;
import disk.DiskWriter;
import fbsdk.ProfileFetcher;
import fbsdk.ProfileStore;
import fbsdk.SdkState;
import fbsdk.TokenCompanion;
import fbsdk.TokenStore;
import fbsdk.UserSettings;
import fileops.UriOperation;
import app.jalmeria.DBUtil;
import jobs.DatabaseJob;
import limits.NonFatalSettings;
import manager.NonFatalManager;
import records.CacheRecord;
import persistence.EventsToPersist;
import app.nonfatal.NonFatalOccurrenceStore;
import repository.NonFatalRepository;
import repository.NonFatalStore;
import results.EdgeToEdge;
import safety.SafeRunner;
import bug.ixredex.ui.ReproStepsScreen;
import bug.ixredex.model.ReproStep;
import tasks.DatabaseTask;
import toast.ToastUtils;
import work.Task2;
import workids.BasePromptOption;
import io.sentry.u2_2;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ComposeHelpersKt;

import utility.CollectionUtils;

/**
 * A Callable whose behaviour is fixed at construction by the selector. Instances carry no mutable
 * state, so whether call() can be repeated depends only on what the chosen branch does to its
 * target.
 */
public final class TaskRunner implements Callable {
    /**
     * Chooses the branch of call(). Values 0 to 13 select a dedicated case, and every other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * The argument for the chosen branch. It is kept untyped and cast by each branch to its own
     * expected type, so a wrong type is only detected when call() runs.
     */
    public final Object target;

    /**
     * The arguments come in the opposite order to the field declarations: the target first, then
     * the selector.
     */
    public TaskRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws Exception {
        // Only branch 10 assigns this variable. That branch therefore returns null when its task
        // is null or when the task throws.
        Object result = null;
        int selector = this.kind;
        Object subject = this.target;
        switch (selector) {
            case 0:
                androidx.appcompat.app.y_2 appCompatDelegateImpl = (androidx.appcompat.app.y_2) subject;
                io.sentry.util.a.p(appCompatDelegateImpl, "this$0");
                // Passes a database field of the cast delegate, together with the key
                // "next_alarm_manager_id", to BasePromptOption.nextId, and returns whatever that
                // call produces.
                return BasePromptOption.nextId((WorkDatabase) appCompatDelegateImpl.c, "next_alarm_manager_id");
            case 1:
                com.airbnb.lottie.i_2 lottieDrawable = (com.airbnb.lottie.i_2) subject;
                HashMap hashMap = com.airbnb.lottie.m_2.a_3;
                // Returns a new y_2 built around the cast target. The static HashMap read just
                // before has no effect on the value returned.
                return new com.airbnb.lottie.y_2(lottieDrawable);
            case 2:
                ComposeHelpersKt.touch(subject);
                // The order of the steps below matters. The cached token has to be restored before
                // isCurrentTokenActive is checked, because that check decides whether a profile
                // fetch is started. The logging steps and the final flush come after both
                // restores.
                SdkState sdkState = SdkState.INSTANCE;
                TokenStore tokenStore = TokenStore.Companion.getInstance();
                SharedPreferences sharedPreferences = tokenStore.cache.preferences;
                AccessToken token = null;
                // The key is checked before it is read. A missing key, a null value or unparsable
                // JSON all leave token as null, and in that case the current token is not touched.
                if (sharedPreferences.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                    String string = sharedPreferences.getString("com.facebook.AccessTokenManager.CachedAccessToken", null);
                    if (string != null) {
                        try {
                            // A JSONException is swallowed, so a corrupt cached entry behaves
                            // exactly like having no cached token.
                            token = TokenCompanion.fromJson(new JSONObject(string));
                        } catch (JSONException unused) {
                        }
                    }
                }
                if (token != null) {
                    // The current token is replaced only when a cached one was parsed
                    // successfully.
                    tokenStore.setCurrentToken(token, false);
                }
                ProfileStore profileStore = ProfileStore.Companion.getInstance();
                SharedPreferences sharedPreferences2 = profileStore.cache.preferences;
                Profile profile = null;
                // Unlike the token, the profile is read without a contains check. getString with a
                // null default gives the same result for a missing key, so a missing or unparsable
                // profile leaves profile as null.
                String string2 = sharedPreferences2.getString("com.facebook.ProfileManager.CachedProfile", null);
                if (string2 != null) {
                    try {
                        profile = new Profile(new JSONObject(string2));
                    } catch (JSONException unused2) {
                    }
                }
                if (profile != null) {
                    profileStore.setCurrentProfile(profile, false);
                }
                // A fetch starts only when the token is active and no profile is set, either from
                // the cache restore above or from earlier. A restored profile therefore avoids the
                // fetch.
                if (TokenCompanion.isCurrentTokenActive()) {
                    if (ProfileStore.Companion.getInstance().currentProfile == null) {
                        ProfileFetcher.fetchCurrent();
                    }
                }
                Context sdkContext = SdkState.getContext();
                String str = SdkState.applicationId;
                LoggerCompanion loggerCompanion = AppEventLogger.Companion;
                // When auto-logging is enabled, a job built from the SDK context and a fresh
                // AppEventLogger is scheduled on the logger's executor rather than run on this
                // thread.
                if (UserSettings.isAutoLogEnabled()) {
                    AppEventLogger appEventLogger = new AppEventLogger(sdkContext, str);
                    ScheduledThreadPoolExecutor executor = AppEventLogger.getExecutor();
                    // A null executor throws IllegalStateException out of call(). Nothing catches
                    // it in this branch, so the app-link and flush steps that follow are then
                    // skipped.
                    if (executor == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    executor.execute(new c0_2(10, sdkContext, appEventLogger));
                }
                // This whole block is skipped while SafeRunner reports UserSettings as crashing. A
                // missing package is ignored silently, and every other Throwable is handed to
                // SafeRunner.handleThrowable instead of propagating.
                if (!SafeRunner.isCrashing(UserSettings.class)) {
                    try {
                        Context metaContext = SdkState.getContext();
                        // The flag 128 is PackageManager.GET_META_DATA. Without it,
                        // applicationInfo.metaData would not be filled in and the check below
                        // could never pass.
                        ApplicationInfo applicationInfo = metaContext.getPackageManager().getApplicationInfo(metaContext.getPackageName(), 128);
                        io.sentry.util.a.o(applicationInfo, "ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)");
                        Bundle bundle = applicationInfo.metaData;
                        // A missing meta-data bundle or a missing key reads as false, so the
                        // app-link event is sent only when the manifest explicitly enables it.
                        if (bundle != null && bundle.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
                            EventLogger eventLogger = new EventLogger(metaContext);
                            Bundle bundle2 = new Bundle();
                            // When the app-link scheme is not set, a warning is added to the event
                            // parameters and also written to the log. The event itself is still
                            // sent.
                            if (!CollectionUtils.hasAppLinkScheme()) {
                                bundle2.putString("SchemeWarning", "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest");
                                Log.w("j8.u0", "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest");
                            }
                            // Auto-logging is checked again here, so "fb_auto_applink" is logged
                            // only when both the manifest flag and auto-logging are on.
                            if (UserSettings.isAutoLogEnabled()) {
                                eventLogger.logger.logEvent("fb_auto_applink", bundle2);
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused3) {
                    } catch (Throwable th) {
                        SafeRunner.handleThrowable(UserSettings.class, th);
                    }
                }
                Context applicationContext = SdkState.getContext().getApplicationContext();
                io.sentry.util.a.o(applicationContext, "getApplicationContext().applicationContext");
                // The IntegrityHolder is built from the application context rather than the SDK
                // context. Its helper serves as the key for the crash guard around the flush
                // below.
                IntegrityHolder integrityHolder = new IntegrityHolder(applicationContext);
                AppEventLogger appEventLogger2 = integrityHolder.helper;
                appEventLogger2.getClass();
                if (!SafeRunner.isCrashing(appEventLogger2)) {
                    try {
                        EventsToPersist eventsToPersist = EventFlusher.eventsToPersist;
                        // Performs an explicit flush of pending app events. Any failure goes to
                        // SafeRunner, so this branch still returns null afterwards.
                        EventFlusher.flush(FlushReason.EXPLICIT);
                    } catch (Throwable th2) {
                        SafeRunner.handleThrowable(appEventLogger2, th2);
                    }
                }
                return null;
            case 3:
                // Returns the result of the static e on the cast installations instance.
                return FirebaseInstallations.e((FirebaseInstallations) subject);
            case 4:
                // Returns the default value held by the remote-config component.
                return ((RemoteConfigComponent) subject).getDefault();
            case 5:
                // Returns what the config storage client reads.
                return ((ConfigStorageClient) subject).read();
            case 6:
                ((ReproStepsScreen) subject).getClass();
                // Builds the list of ReproStep entries. A step is added only when its screenshot
                // id is set, a file path matching it is found, that file exists, its screen id is
                // set and its bytes can be read.
                ArrayList arrayList = new ArrayList();
                ArrayList userSteps = ((com.instabug.library.visualusersteps.u_2) com.instabug.library.internal.servicelocator.a.h()).j();
                com.instabug.library.visualusersteps.k_2 stepsProvider = (com.instabug.library.visualusersteps.k_2) com.instabug.library.internal.servicelocator.a.g();
                File screenshotsDir = stepsProvider.b();
                // A null screenshot directory gives an empty file list. No step can then find a
                // path, and the branch returns an empty list.
                ArrayList listFilesAsList = screenshotsDir != null ? com.instabug.library.util.h_2.Z(screenshotsDir) : new ArrayList();
                Iterator it = userSteps.iterator();
                // Numbering starts at 1. It advances by one for each step that is added and also
                // for each step whose matched file is missing. Example: with steps A (readable), B
                // (matched file missing) and C (readable), A gets 1, B raises the counter to 3,
                // and C gets 3.
                int stepNumber = 1;
                while (it.hasNext()) {
                    VisualUserStep visualUserStep = (VisualUserStep) it.next();
                    if (visualUserStep.getScreenshotId() != null) {
                        String screenshotId = visualUserStep.getScreenshotId();
                        // The screenshot id is cut at an index computed from the id itself. The
                        // first file whose path contains that prefix supplies the path, and when
                        // no file matches, the step is skipped without changing the counter.
                        String substring = screenshotId.substring(0, com.instabug.library.util.j_2.i(screenshotId));
                        String path;
                        Iterator it2 = listFilesAsList.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                path = null;
                                break;
                            }
                            File file = (File) it2.next();
                            if (file.getPath().contains(substring)) {
                                path = file.getPath();
                                break;
                            }
                        }
                        if (path != null) {
                            boolean exists = new File(path).exists();
                            // A missing file moves the counter on without adding a step, which
                            // leaves a gap in the numbering.
                            if (!exists && visualUserStep.getScreenshotId() != null) {
                                stepNumber++;
                            }
                            if (visualUserStep.getScreenId() != null && visualUserStep.getScreenshotId() != null && exists) {
                                // The bytes come back inside a result object. A step is listed
                                // only when that result's boolean flag is set, and it is only in
                                // that case that stepNumber moves past currentNumber.
                                y0_2 decryptResult = com.instabug.library.core.g_2.d(path);
                                int currentNumber = stepNumber;
                                // Only steps whose screenshot could be read are listed and numbered
                                if (decryptResult.b) {
                                    byte[] bytes = (byte[]) decryptResult.c;
                                    byte[] copyOf = Arrays.copyOf(bytes, bytes.length);
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // A sample size of 2 halves both the width and the height of
                                    // the decoded image, so each thumbnail uses about a quarter of
                                    // the memory of a full decode.
                                    options.inSampleSize = 2;
                                    // decodeByteArray returns null for bytes it cannot decode. The
                                    // step is still added in that case, with a null bitmap.
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(copyOf, 0, copyOf.length, options);
                                    stepNumber = currentNumber + 1;
                                    // The stored path has every "_e" occurrence removed. The
                                    // bitmap is decoded from the path as it was before that
                                    // replacement.
                                    arrayList.add(new ReproStep(currentNumber, visualUserStep.getScreenName(), visualUserStep.getScreenshotId(), path.replace("_e", ""), bitmap));
                                }
                            }
                        }
                    }
                }
                return arrayList;
            case 7:
                // Shuts down the data hub. It first asks every registered store to shut down and
                // waits for all of them, then deletes the hub directory and clears the reference
                // to it.
                com.instabug.library.datahub.f_2 controller = (com.instabug.library.datahub.f_2) subject;
                io.sentry.util.a.p(controller, "this$0");
                Object shutdownResult;
                try {
                    com.instabug.library.util.extenstions.b_2.b("[Hub] Controller is being shutdown.", "IBG-Core");
                    com.instabug.library.util.extenstions.b_2.h("[Hub] Delegating shutdown command to registered stores ...", "IBG-Core");
                    Iterable iterable = controller.c;
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it3 = iterable.iterator();
                    while (it3.hasNext()) {
                        // Each store returns a Future. All of them are started before any is
                        // waited on, so the stores shut down concurrently.
                        arrayList2.add(((com.instabug.library.datahub.g_2) ((com.instabug.library.datahub.h_2) it3.next())).o());
                    }
                    Iterator it4 = arrayList2.iterator();
                    // get() blocks until the store finishes. A store failure is rethrown as an
                    // ExecutionException, which jumps to the catch below and skips the directory
                    // deletion.
                    while (it4.hasNext()) {
                        ((Future) it4.next()).get();
                    }
                    com.instabug.library.util.extenstions.b_2.h("[Hub] Deleting entire hub directory ...", "IBG-Core");
                    com.instabug.library.datahub.j_2 hubDirectory = controller.d;
                    if (hubDirectory != null) {
                        Result.box_impl(androidx.camera.core.impl.utils.r_2.M(hubDirectory));
                    }
                    // Clearing the reference means a second shutdown finds no directory and skips
                    // the deletion step.
                    controller.d = null;
                    shutdownResult = Boolean.TRUE;
                } catch (Throwable th3) {
                    // Any Throwable, including one from a store's Future, is captured as a Kotlin
                    // Result failure instead of propagating.
                    shutdownResult = ResultKt.createFailure(th3);
                }
                // The captured outcome goes to getOrReport with FALSE as the fallback and a
                // shutdown error message. Its result, cast to Boolean, is what this branch
                // returns.
                return (Boolean) EdgeToEdge.getOrReport(shutdownResult, Boolean.FALSE, "[Hub] Error while shutting down data hub.", null, 12);
            // Records a non-fatal: it finds or inserts the signature row, trims the table to its
            // size limit, then adds one occurrence row with a saved state file. Every exit of this
            // branch returns TRUE, including when reporting is disabled, the record is ignored or
            // the insert fails.
            case 8: {
                CacheRecord cacheRecord = (CacheRecord) subject;
                NonFatalConfig sNonFatalConfig = NonFatalManager.getConfig();
                // A null config or disabled settings means nothing is recorded and nothing is
                // logged.
                if (sNonFatalConfig != null) {
                    NonFatalSettings settings = sNonFatalConfig.settings;
                    if (settings.enabled) {
                        // Records that match the configured ignore filters are only logged and are
                        // never stored.
                        if (DBUtil.isIgnored(cacheRecord, settings.ignoreFilters)) {
                            com.instabug.library.util.h_2.r0("IBG-Core", "NonFatal " + cacheRecord.exceptionType + " - " + cacheRecord.fileName + " was ignored");
                        } else {
                            NonFatalRepository nonFatalRepository = (NonFatalRepository) sNonFatalConfig.repository;
                            NonFatalStore nonFatalStore = nonFatalRepository.nonFatalStore;
                            // Look up an already stored non-fatal with the same signature
                            long nonFatalId = -1L;
                            if (cacheRecord != null) {
                                DatabaseManager database = nonFatalStore.database;
                                if (database != null) {
                                    // Arguments are added in placeholder order: exception type,
                                    // declaring class, file name, method name, then line number.
                                    // Each null field adds no argument, and neither does a line
                                    // number of 0.
                                    ArrayList selectionArgs = new ArrayList();
                                    String exceptionType = cacheRecord.exceptionType;
                                    if (exceptionType != null) {
                                        selectionArgs.add(new com.instabug.library.internal.storage.cache.dbv2.f_2(exceptionType, true));
                                    }
                                    String declaringClass = cacheRecord.declaringClass;
                                    if (declaringClass != null) {
                                        selectionArgs.add(new com.instabug.library.internal.storage.cache.dbv2.f_2(declaringClass, true));
                                    }
                                    String fileName = cacheRecord.fileName;
                                    if (fileName != null) {
                                        selectionArgs.add(new com.instabug.library.internal.storage.cache.dbv2.f_2(fileName, true));
                                    }
                                    String methodName = cacheRecord.methodName;
                                    if (methodName != null) {
                                        selectionArgs.add(new com.instabug.library.internal.storage.cache.dbv2.f_2(methodName, true));
                                    }
                                    int lineNumber = cacheRecord.lineNumber;
                                    if (lineNumber != 0) {
                                        selectionArgs.add(new com.instabug.library.internal.storage.cache.dbv2.f_2(String.valueOf(lineNumber), true));
                                    }
                                    com.instabug.library.internal.storage.cache.dbv2.b_2 cursor = null;
                                    try {
                                        // Only the id column is requested. It is used only to
                                        // reuse an existing non-fatal row instead of inserting a
                                        // duplicate.
                                        cursor = database.query("non_fatal", new String[]{"id"},
                                                "exception_type = ? and declaring_class = ? and file_name = ? and method_name = ? and line_number = ?",
                                                selectionArgs);
                                        if (cursor != null && cursor.moveToFirst()) {
                                            // Only the first matching row is used. Query errors
                                            // are logged, the id stays at -1, and the record is
                                            // then treated as new.
                                            nonFatalId = cursor.getLong(cursor.getColumnIndex("id"));
                                        }
                                    } catch (Exception e) {
                                        com.instabug.library.util.h_2.h("IBG-Core", "Something went wrong while retrieving non-fatal id", e);
                                    } finally {
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                    }
                                }
                            }
                            NonFatalSettings limits = nonFatalRepository.settings;
                            NonFatalOccurrenceStore occurrenceStore = nonFatalRepository.occurrenceStore;
                            // No existing row was found, so the record is inserted, and the table
                            // may then be trimmed.
                            if (nonFatalId == -1L) {
                                DatabaseManager insertDatabase = nonFatalStore.database;
                                if (insertDatabase != null) {
                                    try {
                                        com.instabug.library.internal.storage.cache.dbv2.a values = new com.instabug.library.internal.storage.cache.dbv2.a();
                                        long recordId = cacheRecord.id;
                                        // An id of -1 on the record is treated as no id, and the
                                        // id column is left out of the inserted values.
                                        if (recordId != -1L) {
                                            values.b(recordId, "id", true);
                                        }
                                        String exceptionType = cacheRecord.exceptionType;
                                        if (exceptionType != null) {
                                            values.c("exception_type", exceptionType, true);
                                        }
                                        String declaringClass = cacheRecord.declaringClass;
                                        if (declaringClass != null) {
                                            values.c("declaring_class", declaringClass, true);
                                        }
                                        String fileName = cacheRecord.fileName;
                                        if (fileName != null) {
                                            values.c("file_name", fileName, true);
                                        }
                                        String methodName = cacheRecord.methodName;
                                        if (methodName != null) {
                                            values.c("method_name", methodName, true);
                                        }
                                        // The line number, the message and the priority are always
                                        // written, even when the message is null. The other text
                                        // columns are written only when they are non-null.
                                        values.a(cacheRecord.lineNumber, "line_number", true);
                                        values.c("message", cacheRecord.message, true);
                                        String stackTrace = cacheRecord.stackTrace;
                                        if (stackTrace != null) {
                                            values.c("stackTrace", stackTrace, true);
                                        }
                                        values.a(cacheRecord.priority, "priority", true);
                                        // The insert runs as a DatabaseTask on the manager's
                                        // executor. A null row id leaves nonFatalId at -1.
                                        Long rowId = (Long) ((com.instabug.library.util.threading.o_2) insertDatabase.executor)
                                                .a(new DatabaseTask(insertDatabase, "non_fatal", null, values, 11));
                                        if (rowId != null) {
                                            nonFatalId = rowId;
                                        }
                                    } catch (Exception e) {
                                        com.instabug.library.util.h_2.h("IBG-Core", "Something went wrong while inserting non-fatal", e);
                                    }
                                }
                                // The insert failed or there was no database, so the branch
                                // returns at once and skips trimming and occurrence recording.
                                if (nonFatalId == -1L) {
                                    return Boolean.TRUE;
                                }
                                // Trim the table down to the configured maximum, taking records whose priority is not 1 first
                                int maxNonFatals = limits.maxNonFatals;
                                DatabaseManager trimDatabase = nonFatalStore.database;
                                List idsToRemove;
                                ArrayList allNonFatals;
                                // Trimming happens only when the stored count is above
                                // maxNonFatals. The excess is the number of rows to drop, and rows
                                // whose priority is not 1 are taken first, in list order.
                                if (trimDatabase != null && (allNonFatals = nonFatalStore.getNonFatals()).size() > maxNonFatals) {
                                    int excess = allNonFatals.size() - maxNonFatals;
                                    ArrayList ids = new ArrayList();
                                    Iterator records = allNonFatals.iterator();
                                    while (records.hasNext() && ids.size() < excess) {
                                        CacheRecord candidate = (CacheRecord) records.next();
                                        // A chosen record is removed from the list, so the
                                        // fallback pass below cannot choose it a second time.
                                        if (candidate.priority != 1) {
                                            ids.add(Long.valueOf(candidate.id));
                                            records.remove();
                                        }
                                    }
                                    // Fallback pass: when there are not enough rows whose priority
                                    // is not 1, the remaining picks come from the start of the
                                    // list. Example: with a maximum of 3 and priorities 1,1,1,2,1,
                                    // the excess is 2. The first pass picks the fourth record, and
                                    // the fallback then picks the first.
                                    int index = 0;
                                    while (ids.size() < excess) {
                                        ids.add(Long.valueOf(((CacheRecord) allNonFatals.get(index)).id));
                                        index++;
                                    }
                                    idsToRemove = ids;
                                } else {
                                    idsToRemove = null;
                                }
                                // The state files of each doomed non-fatal's occurrences are
                                // handled before the rows themselves are deleted.
                                if (idsToRemove != null) {
                                    for (Long removedId : (List<Long>) idsToRemove) {
                                        long removedIdValue = removedId;
                                        DatabaseManager occurrenceDatabase = occurrenceStore.database;
                                        String[] stateFiles = null;
                                        if (occurrenceDatabase != null) {
                                            com.instabug.library.internal.storage.cache.dbv2.b_2 stateCursor = null;
                                            try {
                                                ArrayList stateArgs = new ArrayList();
                                                stateArgs.add(new com.instabug.library.internal.storage.cache.dbv2.f_2(String.valueOf(removedIdValue), true));
                                                // Every state_file value belonging to the id is
                                                // fetched, one array slot per returned row.
                                                stateCursor = occurrenceDatabase.query("non_fatal_occurrence", new String[]{"state_file"},
                                                        "non_fatal_id = ?", stateArgs);
                                                if (stateCursor != null && stateCursor.moveToFirst()) {
                                                    stateFiles = new String[stateCursor.getCount()];
                                                    int position = 0;
                                                    do {
                                                        stateFiles[position] = stateCursor.getString(stateCursor.getColumnIndexOrThrow("state_file"));
                                                        position++;
                                                    } while (stateCursor.moveToNext());
                                                }
                                                if (stateCursor != null) {
                                                    stateCursor.close();
                                                }
                                            } catch (Exception e) {
                                                com.instabug.library.util.h_2.h("IBG-Core", "Something went wrong while getting non fatal state files", e);
                                                // A lookup error leaves no paths, so no files are
                                                // handled for that id, but its row is still deleted
                                                // below.
                                                stateFiles = null;
                                            } finally {
                                                if (stateCursor != null && !stateCursor.isClosed()) {
                                                    stateCursor.close();
                                                }
                                            }
                                        }
                                        if (stateFiles != null) {
                                            for (String stateFilePath : stateFiles) {
                                                // Each stored path is parsed as a Uri and wrapped in
                                                // a UriOperation, and the operation is executed
                                                // while its own monitor is held.
                                                UriOperation operation = new UriOperation(Uri.parse(stateFilePath), 12);
                                                synchronized (operation) {
                                                    operation.execute();
                                                }
                                            }
                                        }
                                    }
                                }
                                if (trimDatabase != null && idsToRemove != null) {
                                    try {
                                        // Every chosen id is deleted inside one transaction. An
                                        // exception is logged and stops the remaining deletes.
                                        trimDatabase.beginTransaction();
                                        for (Long removedId : (List<Long>) idsToRemove) {
                                            trimDatabase.delete("non_fatal", "id = ?",
                                                    Collections.singletonList(new com.instabug.library.internal.storage.cache.dbv2.f_2(removedId.toString(), true)));
                                        }
                                        trimDatabase.endTransaction();
                                    } catch (Exception e) {
                                        com.instabug.library.util.h_2.h("IBG-Core", "Something went wrong while trimming non-fatal table", e);
                                    }
                                }
                            }
                            // Occurrences are recorded against either the reused id or the newly
                            // inserted id.
                            if (nonFatalId != -1L) {
                                DatabaseManager countDatabase = occurrenceStore.database;
                                // The count stays at -1 when there is no database, when the query
                                // returns no rows or when it fails. Each of those cases lets an
                                // occurrence be recorded, because -1 is below any non-negative
                                // limit.
                                int count = -1;
                                if (countDatabase != null) {
                                    ArrayList countArgs = new ArrayList();
                                    countArgs.add(new com.instabug.library.internal.storage.cache.dbv2.f_2(String.valueOf(nonFatalId), true));
                                    com.instabug.library.internal.storage.cache.dbv2.b_2 countCursor = null;
                                    try {
                                        countCursor = countDatabase.query("non_fatal_occurrence", null, "non_fatal_id = ?", countArgs);
                                        if (countCursor != null && countCursor.moveToFirst()) {
                                            count = countCursor.getCount();
                                        }
                                    } catch (Exception e) {
                                        com.instabug.library.util.h_2.h("IBG-Core", "Something went wrong while retrieving occurrences count", e);
                                    } finally {
                                        if (countCursor != null) {
                                            try {
                                                countCursor.close();
                                            } catch (Exception closeError) {
                                                com.instabug.library.util.h_2.h("IBG-Core", "Cursor not closed", closeError);
                                            }
                                        }
                                    }
                                }
                                // An occurrence is added only while the count is below
                                // maxOccurrences. Example: with a limit of 5 and 5 stored rows, 5
                                // < 5 is false, so nothing is added.
                                if (count < limits.maxOccurrences) {
                                    Context stateContext;
                                    synchronized (NonFatalManager.class) {
                                        // The context is read while holding the NonFatalManager
                                        // class lock. A null context means no state file is
                                        // written and no occurrence is recorded.
                                        stateContext = com.instabug.library.f_2.b();
                                    }
                                    File stateFile = null;
                                    if (stateContext != null) {
                                        State state = new State.Builder(stateContext).buildSimplifiedState();
                                        String pathSeparator = File.pathSeparator;
                                        // The file name joins the files-directory path,
                                        // "non_fatal_state" and the current time in milliseconds,
                                        // separated by File.pathSeparator and ending in ".txt".
                                        stateFile = new File(stateContext.getFilesDir().getAbsolutePath() + pathSeparator
                                                + "non_fatal_state" + pathSeparator + System.currentTimeMillis() + ".txt");
                                        Uri uri = null;
                                        try {
                                            // The simplified state's JSON is written
                                            // synchronously. If the write throws, stateFile is
                                            // cleared, so no occurrence row refers to a file that
                                            // was not written.
                                            uri = new DiskWriter(stateContext)
                                                    .withOperation(new com.instabug.library.settings.f_2(15, stateFile, state.toJson()))
                                                    .executeSync();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            stateFile = null;
                                        }
                                        if (stateFile != null) {
                                            state.setUri(uri);
                                        }
                                    }
                                    if (stateFile != null) {
                                        long reportedAt = System.currentTimeMillis();
                                        // The occurrence stores the file's URI string, which is
                                        // the form that trimming later parses with Uri.parse.
                                        String stateUri = stateFile.toURI().toString();
                                        DatabaseManager occurrenceInsertDatabase = occurrenceStore.database;
                                        boolean inserted;
                                        if (occurrenceInsertDatabase != null) {
                                            try {
                                                com.instabug.library.internal.storage.cache.dbv2.a occurrenceValues = new com.instabug.library.internal.storage.cache.dbv2.a();
                                                occurrenceValues.b(nonFatalId, "non_fatal_id", true);
                                                if (stateUri != null) {
                                                    occurrenceValues.c("state_file", stateUri, true);
                                                }
                                                occurrenceValues.b(reportedAt, "reported_at", true);
                                                Long occurrenceRowId = (Long) ((com.instabug.library.util.threading.o_2) occurrenceInsertDatabase.executor)
                                                        .a(new DatabaseJob(occurrenceInsertDatabase, "non_fatal_occurrence", null, occurrenceValues, 10));
                                                // Success means a non-null row id other than -1. A
                                                // null result counts as a failure.
                                                inserted = (occurrenceRowId == null ? -1L : occurrenceRowId.longValue()) != -1L;
                                            } catch (Exception e) {
                                                com.instabug.library.util.h_2.h("IBG-Core", "Something went wrong while inserting non-fatal occurrence", e);
                                                inserted = false;
                                            }
                                        } else {
                                            inserted = false;
                                        }
                                        if (!inserted) {
                                            // When the insert fails, the written state file is
                                            // deleted, so no file is left without an occurrence
                                            // row.
                                            stateFile.delete();
                                        }
                                    }
                                }
                                // This success message is logged even when the occurrence limit
                                // stopped a new occurrence from being added.
                                com.instabug.library.util.h_2.e("IBG-Core", cacheRecord.exceptionType + " has been reported");
                            } else {
                                com.instabug.library.util.h_2.g("IBG-Core", "Something went wrong! NonFatal not reported!!");
                            }
                        }
                    }
                }
                return Boolean.TRUE;
            }
            case 9:
                return com.instabug.library.util.e_2.g((Bitmap) subject, 24.0f, 24.0f);
            case 10:
                // Runs the wrapped task and returns its result. Any Throwable, including Errors,
                // is logged instead of rethrown, so a failure yields null.
                Task2 task2 = (Task2) subject;
                int defaultCount = com.instabug.library.util.threading.f_2.e;
                if (task2 != null) {
                    try {
                        result = task2.execute();
                    } catch (Throwable th4) {
                        ToastUtils.logError(th4);
                        // An OutOfMemoryError is logged once more through its own dedicated path,
                        // after the general error log.
                        if (th4 instanceof OutOfMemoryError) {
                            ToastUtils.logOutOfMemory((OutOfMemoryError) th4);
                        }
                    }
                }
                return result;
            case 11:
                com.instabug.library.util.threading.j_2 settableFuture = (com.instabug.library.util.threading.j_2) subject;
                io.sentry.util.a.p(settableFuture, "this$0");
                // The head of one of the target's collection fields is peeked, not removed, so
                // repeated calls see the same element. An empty collection throws
                // IllegalArgumentException.
                Object peek = settableFuture.b.peek();
                if (peek != null) {
                    return ((com.instabug.library.util.threading.i_2) peek).a();
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            case 12:
                com.instabug.library.visualusersteps.o_2 touchedViewTask = (com.instabug.library.visualusersteps.o_2) subject;
                io.sentry.util.a.p(touchedViewTask, "$this_touchedViewFutureTask");
                // Hands back the target itself unchanged, so the Future built from this Callable
                // yields that same object.
                return touchedViewTask;
            case 13:
                io.sentry.w_2 hostnameCache = (io.sentry.w_2) subject;
                io.sentry.w_2 sharedCache = io.sentry.w_2.i;
                hostnameCache.getClass();
                try {
                    // Resolves the canonical host name through the target's callable and stores it
                    // with a timestamp equal to the current time plus another field of the cache.
                    // A resolution failure propagates and leaves both stored values as they were.
                    hostnameCache.b = ((InetAddress) hostnameCache.e.call()).getCanonicalHostName();
                    hostnameCache.c = System.currentTimeMillis() + hostnameCache.a;
                    return null;
                } finally {
                    // The flag is reset in every case, failures included, so a later refresh is
                    // not blocked by one that threw.
                    hostnameCache.d.set(false);
                }
            default:
                // Walks the entries of the metrics map, whose keys are cast to Long. With an empty
                // map, the builder stays empty and the branch returns an empty byte array.
                io.sentry.metrics.a metrics = (io.sentry.metrics.a) subject;
                Charset charset = u2_2.d;
                StringBuilder sb = new StringBuilder();
                for (Map.Entry entry : (Set<Map.Entry>) metrics.a.entrySet()) {
                    ((Long) entry.getKey()).longValue();
                    Collection values = ((Map) entry.getValue()).values();
                    int metricsValue = io.sentry.metrics.c_2.b;
                    for (Object item : values) {
                        ComposeHelpersKt.touch(item);
                        throw null;
                    }
                }
                // The builder's text is encoded with the charset held in the metrics class's
                // static field.
                return sb.toString().getBytes(io.sentry.metrics.a.b);
        }
    }
}
