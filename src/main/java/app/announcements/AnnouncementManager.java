/*
 * Keeps a local table of announcements in step with a fetched list and decides which stored
 * announcement to display. fetchAnnouncements either starts a network fetch or, when the last
 * fetch was under ten seconds ago, goes straight to showValidAnnouncement. onFetchSucceeded and
 * onFetchFailed take a fetched list or an error; on success, rows missing from the list are
 * recorded and deleted, and storeAnnouncements merges the rest. Both handlers end in checkAndShow,
 * which evaluates targeting through showValidAnnouncement, trying type 101 rows before type 100
 * rows. The fetching flag and the cached sessionHelper are the state these steps share, and
 * showAnnouncement is a separate static entry that queues display unless the announcement screen
 * is already on top.
 */
package app.announcements;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;

import androidx.camera.core.impl.utils.r_2;
import androidx.media3.common.k0;

import com.instabug.bug.i_2;
import com.instabug.library.Feature;
import com.instabug.library.f_2;
import com.instabug.library.m_2;
import com.instabug.library.networkv2.detectors.c_2;
import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.h_2;
import com.instabug.library.util.threading.d_2;
import com.instabug.library.z_2;
import com.instabug.survey.announcements.models.a;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.common.models.g_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

import announcementstore.AnnouncementsDbHelper;
import announcementstore.UpdateAnnouncementTask;
import database.DatabaseProvider;
import featurerequest.FeatureRequestService;
import location.CountryInfo;
import notifications.NotificationPayloads;
import presenter.AnnouncementPresenter;
import app.handler.SqlDatabase;
import app.data.PreferenceStore;
import app.tasks.DispatchTask;
import utils.AnnouncementUtils;
import app.jalmeria.DBUtil;
import utils.PackageUtils;

public final class AnnouncementManager {


    /**
     * Lazily filled by getInstance and never reset here, so the first context passed in is the one
     * every later caller shares.
     */
    public static AnnouncementManager instance;
    public final Context context;
    /**
     * Checked by showValidAnnouncement, which does nothing while it is true; onFetchSucceeded sets
     * it back to false at its very end.
     */
    public boolean fetching = false;
    /**
     * Built on first use in showValidAnnouncement from the app's version name and then reused, so
     * the values it was built with stay fixed for this instance.
     */
    public com.instabug.library.session.b_2 sessionHelper;

    /**
     * With a null context the manager is still constructed, but the d_2.m call is skipped, and
     * fetchAnnouncements later does nothing because it checks context first.
     */
    public AnnouncementManager(Context context) {
        this.context = context;
        if (context != null)
            d_2.m(new c_2(9));
        else
            h_2.g("IBG-Surveys", "Couldn't sync announcements due to null context");
    }

    /**
     * Any context passed after the first call is ignored, and the constructor's d_2.m call happens
     * only when the instance is first created.
     */
    public static AnnouncementManager getInstance(Context context) {
        if (instance == null)
            instance = new AnnouncementManager(context);
        return instance;
    }

    /**
     * Static so it can be called without a manager; it uses f_2.b() as its context and does
     * nothing at all if that is null.
     */
    public static void showAnnouncement(a announcement) {
        Context appContext = f_2.b();
        if (appContext != null) {
            // Only the top entry of the most recent task is inspected; a null topActivity yields
            // an empty class name, which counts as some other screen being on top.
            ComponentName componentName = ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE))
                    .getRunningTasks(1).get(0).topActivity;
            String topActivityName = componentName != null ? componentName.getClassName() : "";
            // Showing is skipped when AnnouncementActivity is already the top activity, so a
            // second announcement is not stacked on one already displayed.
            if (!AnnouncementActivity.class.getName().equals(topActivityName)) {
                AnnouncementPresenter presenter = AnnouncementPresenter.getInstance();
                // The task is kept on the presenter as pendingTask before being handed to
                // m_2.a().b, so the presenter holds a reference to the work scheduled for it.
                presenter.pendingTask = new DispatchTask(18, presenter, announcement);
                m_2.a().b((Runnable) presenter.pendingTask);
            } else
                h_2.e("IBG-Surveys", "An announcement is being displayed. Skip showing another one");
        }
    }

    /**
     * Merges a list into announcement_table one item at a time; a null list does nothing and null
     * items are skipped. A known row whose state or locale differs gets an UpdateAnnouncementTask,
     * other known rows are left as stored apart from AnnouncementUtils.process when e() is 0, and
     * unknown rows are inserted only if v() is false.
     */
    public static void storeAnnouncements(List<a> announcements) {
        if (announcements == null) { return; }
        for (a announcement : announcements) {
            if (announcement == null) { continue; }
            long announcementId = announcement.i();
            SqlDatabase database = DatabaseProvider.getInstance().getDatabase();
            boolean existsInDB;
            // The existence check only asks whether the cursor has a first row; a query or read
            // failure is reported and treated as not existing, which sends the item down the
            // insert path.
            try (Cursor cursor = database.query("announcement_table", null, "announcement_id=? ",
                    new String[]{String.valueOf(announcementId)}, null)) {
                existsInDB = cursor != null && cursor.moveToFirst();
            } catch (Exception | OutOfMemoryError e) {
                DBUtil.reportError(0, "check announcement Existing failed due to " + e.getMessage(), e);
                existsInDB = false;
            } finally {
                // acquires and releases the database lock
                synchronized (database) {}
            }
            // A second query reloads the full row so the stored copy can be compared with the
            // fetched one.
            if (existsInDB) {
                SqlDatabase readDatabase = DatabaseProvider.getInstance().getDatabase();
                Cursor cursor = readDatabase.query("announcement_table", null, "announcement_id=? ",
                        new String[]{String.valueOf(announcement.i())}, null);
                a announcementInDB = null;
                if (cursor != null) {
                    int idIndex = cursor.getColumnIndex("announcement_id");
                    int typeIndex = cursor.getColumnIndex("announcement_type");
                    int titleIndex = cursor.getColumnIndex("announcement_title");
                    int conditionsOperatorIndex = cursor.getColumnIndex("conditions_operator");
                    int answeredIndex = cursor.getColumnIndex("answered");
                    int dismissedAtIndex = cursor.getColumnIndex("dismissed_at");
                    int shownAtIndex = cursor.getColumnIndex("shown_at");
                    int cancelledIndex = cursor.getColumnIndex("isCancelled");
                    int eventIndexIndex = cursor.getColumnIndex("eventIndex");
                    int alreadyShownIndex = cursor.getColumnIndex("isAlreadyShown");
                    int pausedIndex = cursor.getColumnIndex("paused");
                    int targetAudiencesIndex = cursor.getColumnIndex("targetAudiences");
                    int announcementItemsIndex = cursor.getColumnIndex("announcement");
                    int assetsStatusIndex = cursor.getColumnIndex("announceAssetsStatus");
                    int supportedLocalesIndex = cursor.getColumnIndex("supportedLocales");
                    int localizedIndex = cursor.getColumnIndex("isLocalized");
                    int currentLocaleIndex = cursor.getColumnIndex("currentLocale");
                    try {
                        if (cursor.moveToFirst()) {
                            // Flags are stored as integers and turned back into booleans by
                            // comparing with 1, so any other value, including 0, reads as false.
                            long id = cursor.getLong(idIndex);
                            String title = cursor.getString(titleIndex);
                            int type = cursor.getInt(typeIndex);
                            String conditionsOperator = cursor.getString(conditionsOperatorIndex);
                            int answered = cursor.getInt(answeredIndex);
                            int dismissedAt = cursor.getInt(dismissedAtIndex);
                            int shownAt = cursor.getInt(shownAtIndex);
                            int cancelled = cursor.getInt(cancelledIndex);
                            int eventIndex = cursor.getInt(eventIndexIndex);
                            int alreadyShown = cursor.getInt(alreadyShownIndex);
                            int paused = cursor.getInt(pausedIndex);
                            String targetAudiences = cursor.getString(targetAudiencesIndex);
                            String announcementItems = cursor.getString(announcementItemsIndex);
                            int assetsStatus = cursor.getInt(assetsStatusIndex);
                            String supportedLocales = cursor.getString(supportedLocalesIndex);
                            int localized = cursor.getInt(localizedIndex);
                            String currentLocale = cursor.getString(currentLocaleIndex);

                            // The JSON columns announcement and supportedLocales are parsed with
                            // JSONArray, so malformed JSON throws JSONException, which the catch
                            // below reports, leaving announcementInDB null.
                            a storedAnnouncement = new a();
                            storedAnnouncement.b(id);
                            storedAnnouncement.d(type);
                            storedAnnouncement.b(title);
                            storedAnnouncement.a(conditionsOperator);
                            storedAnnouncement.b(answered == 1);
                            storedAnnouncement.a((long) dismissedAt);
                            storedAnnouncement.c(shownAt);
                            storedAnnouncement.c(cancelled == 1);
                            storedAnnouncement.b(eventIndex);
                            storedAnnouncement.a(alreadyShown == 1);
                            storedAnnouncement.d(paused == 1);
                            storedAnnouncement.a(com.instabug.survey.announcements.models.c_2.a(new JSONArray(announcementItems)));
                            storedAnnouncement.a(assetsStatus);
                            storedAnnouncement.j().a(new JSONArray(supportedLocales));
                            storedAnnouncement.j().a(currentLocale);
                            storedAnnouncement.j().a(localized == 1);
                            // The target audience is restored from its stored JSON string through
                            // g_2.fromJson and attached last.
                            g_2 targetAudience = new g_2();
                            targetAudience.fromJson(targetAudiences);
                            storedAnnouncement.a(targetAudience);
                            announcementInDB = storedAnnouncement;
                        } else {
                            cursor.close();
                        }
                    } catch (Exception | OutOfMemoryError e) {
                        DBUtil.reportError(0, "announcement conversion failed due to " + e.getMessage(), e);
                    } finally {
                        cursor.close();
                        // acquires and releases the database lock
                        synchronized (readDatabase) {}
                    }
                }
                // State differs when v() disagrees; locale differs only when the fetched j().a()
                // is non-null and not equal to the stored value. Example: stored "en" and fetched
                // "fr" gives true, while a fetched null gives false.
                boolean isSameAnnouncementButWithNewState = false;
                boolean isSameAnnouncementButWithNewLocale = false;
                if (announcementInDB != null) {
                    isSameAnnouncementButWithNewState = announcementInDB.v() != announcement.v();
                    isSameAnnouncementButWithNewLocale = announcement.j().a() != null
                            && !announcement.j().a().equals(announcementInDB.j().a());
                }
                // Known announcements still get AnnouncementUtils.process when e() is 0, whether
                // or not anything changed.
                if (announcement.e() == 0) {
                    AnnouncementUtils.process(announcement);
                }
                // Both flags are passed to the task so each kind of difference is reported
                // separately.
                if (isSameAnnouncementButWithNewState || isSameAnnouncementButWithNewLocale) {
                    d_2.m(new UpdateAnnouncementTask(announcement, isSameAnnouncementButWithNewState, isSameAnnouncementButWithNewLocale, 0));
                }
            } else if (!announcement.v()) {
                AnnouncementUtils.process(announcement);
                // Writes are serialized on AnnouncementsDbHelper.class, the same lock
                // onFetchSucceeded holds for its deletes, so inserts and deletes for this table
                // made here do not interleave.
                synchronized (AnnouncementsDbHelper.class) {
                    SqlDatabase writeDatabase = DatabaseProvider.getInstance().getDatabase();
                    try {
                        writeDatabase.beginTransaction();
                        // insert returning -1 means the row was not added; the announcement is
                        // then written through AnnouncementsDbHelper.update inside the same
                        // transaction.
                        if (writeDatabase.insert("announcement_table", AnnouncementsDbHelper.toContentValues(announcement)) == -1L) {
                            AnnouncementsDbHelper.update(announcement);
                        }
                        // Marked successful only after the insert or update returns; an exception
                        // skips this line, so endTransaction in the finally block rolls the write
                        // back.
                        writeDatabase.setTransactionSuccessful();
                        h_2.e("IBG-Surveys", "announcement id: " + announcement.i() + " has been added to DB");
                    } catch (Exception | OutOfMemoryError e) {
                        DBUtil.reportError(0, "announcement insertion failed due to " + e.getMessage(), e);
                    } finally {
                        writeDatabase.endTransaction();
                        // acquires and releases the database lock
                        synchronized (writeDatabase) {}
                    }
                }
            }
        }
    }

    /**
     * Even after a failed fetch the stored announcements are still considered for display through
     * checkAndShow. throwable must be non-null, since its message is read first.
     */
    public final void onFetchFailed(Throwable throwable) {
        h_2.g("IBG-Surveys", "Announcement Fetching Failed due to " + throwable.getMessage());
        checkAndShow();
    }

    /**
     * Proceeds only with a non-null context, a positive LAST_FETCHED_AT in the preferences from
     * sharedpreferences.a.c(), and the ANNOUNCEMENTS feature state ENABLED; otherwise it returns
     * without fetching or showing.
     */
    public final void fetchAnnouncements(String locale) {
        if (context != null) {
            try {
                z_2.h();
                Context appContext = f_2.b();
                boolean hasFetchedBefore = false;
                if (appContext != null) {
                    SharedPreferences preferences = com.instabug.library.internal.sharedpreferences.a.c();
                    // A missing preferences object counts as a last fetch time of 0, which fails
                    // the > 0 test and so stops the method.
                    hasFetchedBefore = (preferences == null ? 0L : preferences.getLong("LAST_FETCHED_AT", 0L)) > 0L;
                }
                if (hasFetchedBefore && (com.instabug.library.core.g_2.h("ANNOUNCEMENTS") == Feature.State.ENABLED)) {
                    long currentTimeMillis = TimeUtils.currentTimeMillis();
                    k0.a();
                    // lastFetchedAt is -1 with no announcements store and 0 when the store has no
                    // preferences, so in both cases a fetch is started, because the current time
                    // is far beyond the ten-second window.
                    long lastFetchedAt = 0L;
                    if (PreferenceStore.getAnnouncementsStore() == null) {
                        lastFetchedAt = -1L;
                    } else {
                        com.instabug.library.internal.sharedpreferences.h_2 preferences = PreferenceStore.getAnnouncementsStore().preferences;
                        if (preferences != null) {
                            lastFetchedAt = preferences.getLong("announcements_last_fetch_time", 0L);
                        }
                    }
                    // Throttles fetches to one per 10000 ms. Example: a last fetch 4000 ms ago
                    // gives 4000, not above 10000, so stored announcements are evaluated instead;
                    // one 12000 ms ago starts a new network fetch.
                    if (currentTimeMillis - lastFetchedAt > 10000L) {
                        // FeatureRequestService.instance is created on demand with argument 2 and
                        // reused for later fetches; the fetch is given the locale and an i_2 built
                        // from this manager and 18.
                        if (FeatureRequestService.instance == null) {
                            FeatureRequestService.instance = new FeatureRequestService(2);
                        }
                        FeatureRequestService.instance.fetchAnnouncements(locale, new i_2(this, 18));
                    } else {
                        showValidAnnouncement();
                    }
                }
            } catch (JSONException e) {
                onFetchFailed(e);
                h_2.h("IBG-Surveys", "Something went wrong while fetching announcements", e);
            }
        }
    }

    /**
     * Makes the local table match the fetched list: stored rows no longer in it are recorded and
     * deleted, the remaining items are merged by storeAnnouncements, and checkAndShow then looks
     * for one to display. announcements must be non-null, since it is iterated without a check.
     */
    public final void onFetchSucceeded(List<a> announcements) {
        h_2.e("IBG-Surveys", "Announcement Fetching Succeeded");
        // When f_2.f() is false the method returns before recording the locale or touching the
        // table, leaving fetching unchanged.
        if (!f_2.f()) {
            return;
        }
        if (context != null) {
            // The locale from h_2.t at the time of this fetch is saved under
            // announcement_last_retrieved_locale; apply writes it asynchronously.
            String currentLocale = h_2.t(context);
            if (PreferenceStore.getAnnouncementsStore() != null) {
                final SharedPreferences.Editor editor = PreferenceStore.getAnnouncementsStore().editor;
                if (editor != null) {
                    editor.putString("announcement_last_retrieved_locale", currentLocale);
                    editor.apply();
                }
            }
        }

        // For each announcement of type 101 or 100, the value of n().f().a() is copied into field
        // b or c of k0.a(); if several share a type, the last one in the list wins.
        for (a announcement : announcements) {
            if (announcement.p() == 101) { k0.a().b = announcement.n().f().a(); }
            else if (announcement.p() == 100) { k0.a().c = announcement.n().f().a(); }
        }
        // Stored announcements absent from the fetched list, as judged by contains and therefore
        // by equals on a, each get one entry from DBUtil.createEntry with 1, their id and the
        // token from NotificationPayloads.getUuid; null entries are dropped.
        ArrayList<a> storedAnnouncements = AnnouncementsDbHelper.getAll();
        String token = NotificationPayloads.getUuid();
        ArrayList<com.instabug.survey.common.models.i_2> surveys = new ArrayList<>();
        for (a announcement : storedAnnouncements) {
            if (!announcements.contains(announcement)) {
                com.instabug.survey.common.models.i_2 survey = DBUtil.createEntry(1, announcement.i(), token);
                if (survey != null) { surveys.add(survey); }
            }
        }

        // Entries are saved in one batch, and only when at least one was created.
        if (!surveys.isEmpty()) { DBUtil.saveEntries(surveys); }
        // The table is read again rather than reusing storedAnnouncements, and each absent row is
        // deleted by announcement_id in its own transaction under the AnnouncementsDbHelper.class
        // lock.
        for (a announcement : AnnouncementsDbHelper.getAll()) {
            if (!announcements.contains(announcement)) {
                String announcementId = String.valueOf(announcement.i());
                synchronized (AnnouncementsDbHelper.class) {
                    SqlDatabase database = DatabaseProvider.getInstance().getDatabase();
                    String[] whereArgs = {announcementId};
                    database.beginTransaction();
                    try {
                        // No catch here: an exception skips setTransactionSuccessful,
                        // endTransaction rolls the delete back, and the exception leaves the
                        // method before storeAnnouncements runs.
                        database.delete("announcement_table", whereArgs, "announcement_id=? ");
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        // acquires and releases the database lock
                        synchronized (database) {}
                    }
                }
            }
        }

        // Storing comes after the deletes, so checkAndShow only sees stored rows whose
        // announcements remain in the fetched list.
        storeAnnouncements(announcements);
        checkAndShow();
        // Cleared only after checkAndShow has run.
        fetching = false;
    }

    /**
     * Chooses at most one stored announcement and hands it on through d_2.m. Type 101 rows are
     * tried first against all their targeting conditions; type 100 rows are tried only when none
     * of those qualify. Within each type, the first qualifying row in the order returned by
     * getByType wins.
     */
    public final void showValidAnnouncement() {
        // Requires g_2.x and the ENABLED state for ANNOUNCEMENTS, with no fetch marked as running;
        // otherwise nothing is evaluated.
        boolean isAnnouncementValid = com.instabug.library.core.g_2.x("ANNOUNCEMENTS") && com.instabug.library.core.g_2.h("ANNOUNCEMENTS") == Feature.State.ENABLED && !fetching;

        if (!isAnnouncementValid) {
            return;
        }
        if (sessionHelper == null) {
            // Built with the version name, h_2.p(context) and 17; the checks below read its fields
            // c and d and call its methods i and q.
            sessionHelper = new com.instabug.library.session.b_2(PackageUtils.getPackageInfo(context).versionName, h_2.p(context), 17);
        }
        com.instabug.library.session.b_2 validator = sessionHelper;
        ArrayList<a> immediateAnnouncements = AnnouncementsDbHelper.getByType(101);
        ArrayList<a> validAnnouncements = new ArrayList<>();
        if (immediateAnnouncements.size() > 0) {
            for (a candidate : immediateAnnouncements) {
                com.instabug.library.session.b_2.o("checkStringCondition(announcement: " + candidate + ")");
                ArrayList primitiveConditions = candidate.n().e();
                String conditionsOperator = candidate.f();
                int conditionsCount = primitiveConditions == null ? 0 : primitiveConditions.size();
                com.instabug.library.session.b_2.o("checkPrimitiveTypes(primitiveTypesConditions: " + conditionsCount
                        + ", conditionsOperator: " + conditionsOperator + ")");
                // The starting value only matters when there are no primitive conditions: true for
                // "and" and false for anything else. f() must return non-null here, because equals
                // is called on it.
                boolean primitiveTypesValid = conditionsOperator.equals("and");
                for (int index = 0; index < conditionsCount; index++) {
                    com.instabug.survey.common.models.c_2 condition = (com.instabug.survey.common.models.c_2) primitiveConditions.get(index);
                    com.instabug.library.session.b_2.o("checkPrimitiveType(primitiveTypeCondition: " + condition + ")");
                    // Each condition starts as false, so an unknown key, a null key or a missing
                    // operand leaves it false.
                    boolean conditionValid = false;
                    if (condition.a() != null) {
                        switch (condition.a()) {
                            case "app_version": {
                                com.instabug.library.session.b_2.o("validateAppVersion(condition: " + condition + ")");
                                // Both versions go through validator.i first; when the condition's
                                // version yields null, the condition is matched against
                                // validator.c with r_2.e instead of being compared.
                                String conditionVersion = validator.i(condition.c());
                                String currentVersion = validator.i((String) validator.d);
                                if (conditionVersion == null) {
                                    conditionValid = r_2.e(condition, (String) validator.c);
                                    break;
                                }
                                if (currentVersion == null) {
                                    break;
                                }
                                int comparison;
                                try {
                                    // The result is tested against exactly 1, 0 and -1 below, so
                                    // any other value satisfies only not_equal. Example: a
                                    // comparison of 1 with greater_than is true, and with
                                    // less_than it is false. A NumberFormatException leaves the
                                    // condition false.
                                    comparison = h_2.c(currentVersion, conditionVersion);
                                } catch (NumberFormatException e) {
                                    break;
                                }
                                if (condition.b() == null) {
                                    break;
                                }
                                switch (condition.b()) {
                                    case "greater_than":
                                        conditionValid = comparison == 1;
                                        break;
                                    case "equal":
                                        conditionValid = comparison == 0;
                                        break;
                                    case "less_than":
                                        conditionValid = comparison == -1;
                                        break;
                                    case "not_equal":
                                        conditionValid = comparison != 0;
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            }
                            case "android_version": {
                                com.instabug.library.session.b_2.o("validateOSApiLevel(condition: " + condition + ")");
                                // Compared with the running API level. Example: on SDK_INT 33, a
                                // target of 30 is true with greater_than and false with equal.
                                // condition.c() must be a decimal integer; parseInt throws
                                // otherwise, and this case has no catch.
                                int sdkInt = Build.VERSION.SDK_INT;
                                com.instabug.library.session.b_2.o("Build.VERSION.SDK_INT: " + sdkInt);
                                if (condition.c() != null && condition.b() != null) {
                                    int targetLevel = Integer.parseInt(condition.c());
                                    switch (condition.b()) {
                                        case "greater_than":
                                            conditionValid = sdkInt > targetLevel;
                                            break;
                                        case "equal":
                                            conditionValid = sdkInt == targetLevel;
                                            break;
                                        case "less_than":
                                            conditionValid = sdkInt < targetLevel;
                                            break;
                                        case "not_equal":
                                            conditionValid = sdkInt != targetLevel;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                            }
                            case "email": {
                                String userEmail = NotificationPayloads.getUserEmail();
                                com.instabug.library.session.b_2.o("validateUserEmail(condition: " + condition
                                        + "). userEmail: " + userEmail);
                                // The match is decided by r_2.e against the email from
                                // NotificationPayloads.getUserEmail.
                                conditionValid = r_2.e(condition, userEmail);
                                break;
                            }
                            case "country": {
                                com.instabug.library.internal.sharedpreferences.h_2 preferences;
                                String countryJson;
                                if (PreferenceStore.getAnnouncementsStore() != null
                                        && (preferences = PreferenceStore.getAnnouncementsStore().preferences) != null) {
                                    // The country comes from a string cached under
                                    // survey_resolve_country_code; without the store, its
                                    // preferences or a value that h_2.m turns into a CountryInfo,
                                    // the condition stays false.
                                    countryJson = preferences.getString("survey_resolve_country_code", null);
                                } else {
                                    countryJson = null;
                                }
                                CountryInfo countryInfo = (CountryInfo) h_2.m(countryJson);
                                if (countryInfo != null) {
                                    String countryCode = countryInfo.countryCode;
                                    // Only the equal operator is supported for country, and codes
                                    // compare ignoring case, so "us" matches "US".
                                    if ("equal".equals(condition.b()) && condition.c() != null) {
                                        conditionValid = condition.c().equalsIgnoreCase(countryCode);
                                    }
                                }
                                break;
                            }
                            case "app_version_v2":
                                // Delegated wholly to validator.q, the same check used for type
                                // 100 rows below.
                                conditionValid = validator.q(condition);
                                break;
                            case "sessions_count": {
                                com.instabug.library.settings.a.m();
                                // Compared with the count from settings.a.s(). Example: 5 sessions
                                // with greater_than 3 is true, and with equal 3 it is false.
                                int sessionCount = com.instabug.library.settings.a.s();
                                com.instabug.library.session.b_2.o("checkSessionCountCondition(condition: " + condition
                                        + "). actualSessionCount: " + sessionCount);
                                if (condition.c() != null && condition.b() != null) {
                                    int targetCount = Integer.parseInt(condition.c());
                                    switch (condition.b()) {
                                        case "greater_than":
                                            conditionValid = sessionCount > targetCount;
                                            break;
                                        case "equal":
                                            conditionValid = sessionCount == targetCount;
                                            break;
                                        case "less_than":
                                            conditionValid = sessionCount < targetCount;
                                            break;
                                        case "not_equal":
                                            conditionValid = sessionCount != targetCount;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                            }
                            case "last_seen":
                                if (condition.b() != null && condition.c() != null) {
                                    long targetDays = Long.parseLong(condition.c());
                                    long lastSeen = com.instabug.library.core.g_2.i();
                                    long currentTimeMillis = TimeUtils.currentTimeMillis();
                                    // TimeUnit.convert truncates, so partial days are dropped.
                                    // Example: 7.5 days since last seen counts as 7, which matches
                                    // equal 7; 10 days with greater_than 7 is true.
                                    long daysSinceLastSeen = (int) TimeUnit.DAYS.convert(currentTimeMillis - lastSeen, TimeUnit.MILLISECONDS);
                                    com.instabug.library.session.b_2.o("checkLastSeenTimestamp(condition: " + condition
                                            + "). daysSinceLastSeen: " + daysSinceLastSeen);
                                    switch (condition.b()) {
                                        case "greater_than":
                                            conditionValid = daysSinceLastSeen > targetDays;
                                            break;
                                        case "equal":
                                            conditionValid = daysSinceLastSeen == targetDays;
                                            break;
                                        case "less_than":
                                            conditionValid = daysSinceLastSeen < targetDays;
                                            break;
                                        case "not_equal":
                                            conditionValid = daysSinceLastSeen != targetDays;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // combines this condition's result with the previous ones using the conditions operator
                    if (index != 0) {
                        if ("or".equals(conditionsOperator)) {
                            conditionValid |= primitiveTypesValid;
                        } else {
                            conditionValid &= primitiveTypesValid;
                        }
                    }
                    primitiveTypesValid = conditionValid;
                }
                com.instabug.library.session.b_2.o("primitiveTypesValidity: " + primitiveTypesValid);
                // Custom attributes and user events are checked separately by r_2.f and r_2.k,
                // each given the same operator.
                ArrayList customAttributes = candidate.n().c();
                boolean customAttributesValid = r_2.f(candidate.f(), customAttributes);
                com.instabug.library.session.b_2.o("customAttributesValidity: " + customAttributesValid);
                ArrayList userEvents = candidate.n().g();
                boolean userEventsValid = r_2.k(candidate.f(), userEvents);
                com.instabug.library.session.b_2.o("userEventsValidity: " + userEventsValid);
                // A row qualifies if it has no primitive conditions, custom attributes or user
                // events at all, or if the three group results combine under the operator (any one
                // for or, all three otherwise); in both cases b_2.p(candidate) must also hold.
                // Example: with and, primitive true, attributes true and events false rejects the
                // row.
                if ((candidate.n().g().size() <= 0 && candidate.n().c().size() <= 0 && candidate.n().e().size() <= 0
                        || ("or".equals(candidate.f())
                                ? primitiveTypesValid || customAttributesValid || userEventsValid
                                : primitiveTypesValid && customAttributesValid && userEventsValid))
                        && com.instabug.library.session.b_2.p(candidate)) {
                    validAnnouncements.add(candidate);
                }
            }
        }
        // Type 100 rows are considered only when no type 101 row qualified.
        if (validAnnouncements.size() == 0) {
            ArrayList<a> versionedAnnouncements = AnnouncementsDbHelper.getByType(100);
            validAnnouncements = new ArrayList<>();
            if (versionedAnnouncements.size() > 0) {
                for (a candidate : versionedAnnouncements) {
                    boolean versionMatches = false;
                    if (f_2.b() != null) {
                        Context appContext = f_2.b();
                        boolean isFirstInstall;
                        try {
                            // Equal first-install and last-update times mean the package has not
                            // been updated since it was installed; in that case, and when the
                            // package cannot be found, every type 100 row is rejected.
                            isFirstInstall = appContext.getPackageManager().getPackageInfo(PackageUtils.getPackageName(appContext), 0).firstInstallTime
                                    == appContext.getPackageManager().getPackageInfo(PackageUtils.getPackageName(appContext), 0).lastUpdateTime;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            isFirstInstall = true;
                        }
                        if (!isFirstInstall) {
                            com.instabug.survey.common.models.c_2 targetVersionCondition = null;
                            if (candidate != null) {
                                com.instabug.library.session.b_2.o("getTargetVersionCondition(announcementId: "
                                        + candidate.i() + ")");
                                // Only the first app_version_v2 primitive condition is used; a row
                                // without one cannot match.
                                Iterator iterator = candidate.n().e().iterator();
                                while (iterator.hasNext()) {
                                    com.instabug.survey.common.models.c_2 condition = (com.instabug.survey.common.models.c_2) iterator.next();
                                    if (condition.a() != null && condition.a().equals("app_version_v2")) {
                                        com.instabug.library.session.b_2.o("condition: " + condition);
                                        targetVersionCondition = condition;
                                        break;
                                    }
                                }
                            } else {
                                com.instabug.library.session.b_2.o("getTargetVersionCondition(announcement: null)");
                            }
                            if (targetVersionCondition != null) {
                                versionMatches = validator.q(targetVersionCondition);
                            }
                        }
                    }
                    // Besides the version match, the row needs b_2.p(candidate) to hold and e() to
                    // equal 1.
                    if (versionMatches && com.instabug.library.session.b_2.p(candidate) && candidate.e() == 1) {
                        validAnnouncements.add(candidate);
                    }
                }
            }
        }
        a announcement;
        // Only the first valid row is used; the others are left for a later call.
        if (validAnnouncements.size() > 0) {
            announcement = validAnnouncements.get(0);
            com.instabug.library.session.b_2.o("getFirstValidAnnouncement:" + validAnnouncements.size() + " available announcements");
            com.instabug.library.session.b_2.o("getFirstValidAnnouncement: " + announcement);
        } else {
            com.instabug.library.session.b_2.o("getFirstValidAnnouncement: no valid announcements. Returning null...");
            announcement = null;
        }
        if (announcement != null) {
            // The chosen announcement is wrapped, together with this manager, in an e_2 built with
            // 23 and handed to d_2.m; nothing is handed on when no row qualified.
            d_2.m(new com.instabug.library.datahub.e_2(23, this, announcement));
        }
    }

    /**
     * Calls showValidAnnouncement at most once: when any type 101 row has z() true, or otherwise
     * when any type 100 row exists. Example: two 101 rows with z() false plus one 100 row still
     * lead to a call through the second check; with no 100 rows, nothing happens.
     */
    public final void checkAndShow() {
        ArrayList<a> immediateAnnouncements = AnnouncementsDbHelper.getByType(101);
        ArrayList<a> versionedAnnouncements = AnnouncementsDbHelper.getByType(100);
        if (immediateAnnouncements.size() > 0) {
            for (a announcement : immediateAnnouncements) {
                if (announcement.z()) {
                    showValidAnnouncement();
                    return;
                }
            }
        }
        if (versionedAnnouncements.size() > 0) {
            showValidAnnouncement();
        }
    }
}
