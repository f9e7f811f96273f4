package com.instabug.library.networkv2.detectors;

import android.content.Context;
import android.content.SharedPreferences;

/* held back until the UUID migration (migration.UuidMigrationService, com.instabug.library.UuidMigrationCallback), the
   plugins' last activity (PluginManager, Plugin.getLastActivityTime), the surveys' pieces (com.instabug.survey.SurveyPlugin,
   pendingsurveys.SurveysCache, surveysync.SurveySyncManager) and Sprig's start (sprig.b.k_2, sprig.b.b_2), in no
   file, are in:
import com.instabug.library.UuidMigrationCallback;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginManager;
import com.instabug.library.settings.SdkSettings;
import com.instabug.library.settings.SettingsPreferences;
import com.instabug.survey.SurveyPlugin;
import com.userleap.EventName;
import migration.UuidMigrationService;
import org.json.JSONException;
import pendingsurveys.SurveysCache;
import surveysync.SurveySyncManager;
import userdata.NotificationPayloads;
*/

import com.instabug.library.InstabugContext;
import com.instabug.library.internal.servicelocator.ServiceLocator;
import com.instabug.library.model.v3Session.SessionStartTime;
import com.instabug.library.sessionV3.manager.SessionExecutorProvider;
import com.instabug.library.sessionV3.sync.SessionSyncJob;
import com.instabug.library.sessionV3.sync.SessionSyncer;
import com.instabug.library.util.CommonUtils;
import com.instabug.library.util.InstabugUtils;
import com.instabug.library.util.TimeUtils;

import eventbus.CoreEventBus;
import coreevents.NetworkEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import announcementstore.AnnouncementsDbHelper;

import com.instabug.survey.announcements.models.a;

import session.Session;

/**
 * One runnable for unrelated background jobs chosen by taskType; types above 9 run the default
 * branch.
 */
public final class BackgroundTask implements Runnable {
    public final int taskType;

    public BackgroundTask(int taskType) {
        this.taskType = taskType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.taskType;
        boolean z9 = true;
        String newUuid = null;
        Object result = null;
        switch (type) {
            case 0:
                NetworkEvent networkEvent = NetworkEvent.instance;
                CoreEventBus.instance.post(networkEvent);
                return;
            case 1:
                break;
            case 2:
                SessionExecutorProvider.INSTANCE.invoke().execute(new BackgroundTask(3));
                break;
            case 3:
                try {
                    Session currentSession = com.instabug.library.sessionV3.manager.SessionManagerHolder.sessionInstance;
                    if (currentSession != null) {
                        SessionStartTime startTime = currentSession.startTime;
                        // Uses the primary start time when present, else the fallback; both are
                        // microseconds, matching currentTimeStampMicroSeconds.
                        long startTimeMicros = startTime.hasPrimaryTime() ? startTime.primaryTime : startTime.fallbackTime;
                        Number duration = Long.valueOf(TimeUtils.currentTimeStampMicroSeconds() - startTimeMicros);
                        // A negative duration, as after a clock change, is dropped instead of
                        // stored.
                        if (duration.longValue() < 0) {
                            z9 = false;
                        }
                        if (!z9) {
                            duration = null;
                        }
                        if (duration != null) {
                            long longValue = duration.longValue();
                            Context appContext = InstabugContext.getApplicationContext();
                            SharedPreferences sharedPreferences = appContext != null ? appContext.getSharedPreferences("ibg_session_duration", Context.MODE_PRIVATE) : null;
                            SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                            if (edit != null) {
                                // Keyed by session id, so a later update for the same session
                                // overwrites the earlier duration.
                                SharedPreferences.Editor putLong = edit.putLong(currentSession.getId(), longValue);
                                if (putLong != null) {
                                    putLong.apply();
                                }
                            }
                        }
                    }
                    // Failures are caught and only logged, so the task never throws to the
                    // executor.
                } catch (Throwable throwable) {
                    androidx.compose.ui.input.pointer.l_2.A("Something went wrong while updating session duration", throwable, 0, throwable, "IBG-Core", throwable);
                    return;
                }
                return;
            case 4:
                try {
                    SessionSyncJob.getInstance();
                    SessionSyncer.syncSessions();
                } catch (Throwable throwable) {
                    androidx.compose.ui.input.pointer.l_2.A("Something Went Wrong while syncing Sessions", throwable, 0, throwable, "IBG-Core", throwable);
                    return;
                }
                return;
            /* held back until the UUID migration's service and callback, PluginManager and Plugin.getLastActivityTime,
               SdkSettings.{getOldUuid,setUserHasActivity}, userdata.NotificationPayloads.{updateUuid,reset} (in no file)
               are in:
            case 5:
                InstabugUtils.logDebug("IBG-Core", "migrate UUID");
                SdkSettings.getInstance();
                if (SettingsPreferences.getInstance() != null) {
                    SharedPreferences settingsPreferences = (SharedPreferences) SettingsPreferences.getInstance().preferences;
                    if (settingsPreferences != null) {
                        // The new UUID read here is the one migrated to; it may be null.
                        newUuid = settingsPreferences.getString("ib_md5_uuid", null);
                        result = newUuid;
                    }
                }
                Object lock = PluginManager.lock;
                long lastActivityTime;
                synchronized (lock) {
                    // Plugins not ready counts as no activity, as does every plugin reporting 0.
                    if (!PluginManager.checkPluginsReady("getLastActivityTime()")) {
                        lastActivityTime = 0L;
                    } else {
                        lastActivityTime = 0L;
                        // The latest activity time over all plugins wins; only zero versus nonzero
                        // matters below.
                        for (Plugin plugin : (ArrayList<Plugin>) PluginManager.plugins) {
                            long pluginActivityTime = plugin.getLastActivityTime();
                            if (pluginActivityTime > lastActivityTime) {
                                lastActivityTime = pluginActivityTime;
                            }
                        }
                    }
                }
                boolean userHasActivity = lastActivityTime != 0L;
                InstabugUtils.logVerbose("IBG-Core", "isUserHasActivity: " + userHasActivity);
                if (userHasActivity) {
                    SdkSettings.getInstance();
                    SdkSettings.setUserHasActivity(true);
                    try {
                        // Keeps the JSONException handler valid for the compiler
                        if (false) {
                            throw (JSONException) null;
                        }
                        String w = SdkSettings.getInstance().getOldUuid();
                        if (w == null) {
                            InstabugUtils.logVerbose("IBG-Core", "old uuid is null");
                            return;
                        } else if (result == null) {
                            InstabugUtils.logVerbose("IBG-Core", "New UUID is null");
                            return;
                        } else {
                            NotificationPayloads.updateUuid(w, newUuid);
                            UuidMigrationService migrationService;
                            // Creates the migration service once under the class lock.
                            synchronized (UuidMigrationService.class) {
                                if (UuidMigrationService.instance == null) {
                                    UuidMigrationService.instance = new UuidMigrationService(0);
                                }
                                migrationService = UuidMigrationService.instance;
                            }
                            migrationService.migrateUuid(w, newUuid, new UuidMigrationCallback(w, newUuid));
                            return;
                        }
                    } catch (JSONException e10) {
                        InstabugUtils.logErrorWithException("IBG-Core", "Something went wrong while do UUID migration request", e10);
                        return;
                    }
                }
                // Without user activity the notification payloads are reset instead of migrated.
                NotificationPayloads.reset();
                if (result == null) {
                    InstabugUtils.logVerbose("IBG-Core", "New UUID is null");
                    return;
                }
                return;
            */
            case 6:
                File stepsDirectory = ServiceLocator.getVisualUserStepsProvider().getStepsDirectory();
                if (stepsDirectory != null) {
                    for (File file : (ArrayList<File>) InstabugUtils.listFiles(stepsDirectory)) {
                        // A file that fails to delete is skipped and the loop continues.
                        if (!CommonUtils.deleteFile(file.getPath())) {
                            file.getPath();
                        }
                    }
                    return;
                }
                return;
            /* held back until com.instabug.survey.SurveyPlugin (in no file) is in:
            case 7:
                com.instabug.survey.SurveyPlugin.resumePendingTasks();
                return;
            */
            case 8:
                // The announcements' cache is the SDK's announcement table; the state is the assets' status.
                Iterator it = AnnouncementsDbHelper.getAll().iterator();
                while (it.hasNext()) {
                    a announcement = (a) it.next();
                    // State 0 is written back to every cached announcement one by one.
                    announcement.a(0);
                    AnnouncementsDbHelper.update(announcement);
                }
                return;
            /* held back until SurveysCache and SurveySyncManager, and Sprig's sprig.b.{k_2,b_2} (in no file) are in:
            case 9:
                // Sync only runs when some surveys are pending.
                if (!SurveysCache.getPendingSurveys().isEmpty()) {
                    SurveySyncManager.getInstance().syncSurveys();
                }
                return;
            default:
                sprig.b.g_2 sprigSdk = sprig.b.g_2.b;
                Context context = sprig.b.g_2.i;
                if (context != null) {
                    if (!sprig.b.g_2.c_3) {
                        Context applicationContext = context.getApplicationContext();
                        String apiKey = sprig.b.g_2.h;
                        sprig.b.g_2.j = new sprig.b.k_2(applicationContext, apiKey, null, sprigSdk);
                        Iterable iterable = sprig.b.b_2.b;
                        ArrayList arrayList = new ArrayList();
                        for (Object obj : iterable) {
                            EventName name = (EventName) obj;
                            // Registers a listener only for event names not already in the set p.
                            if (!sprig.b.g_2.p.contains(name)) {
                                arrayList.add(obj);
                            }
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            sprigSdk.e("Sprig.addEventListener(" + ((EventName) it2.next()).getValue() + ")");
                        }
                    }
                    // Flag ends false whenever a context is present, true only without one.
                    z9 = false;
                }
                sprig.b.g_2.f = z9;
                return;
            */
            default:
                return;
        }
    }
}
