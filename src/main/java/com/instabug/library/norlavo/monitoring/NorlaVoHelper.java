package com.instabug.library.norlavo.monitoring;

/* held back with the members that use them (see below):
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
*/
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.jalmeria.CrashReportUtils;
import app.ui.view.AppUtils;
/* held back with the members that use them (see below):
import com.mixpanel.android.mpmetrics.i0_2;
*/
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings.TonesDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories.CategoriesDialog;
import com.symero.planyourgramScheduler.screens.connectAccount.browser.youtube.ConnectYouTubeInfoDialog;
import com.symero.planyourgramScheduler.screens.dialogs.DeleteContainerDialog;
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog;

/* held back with the members that use them (see below):
import data.DatabaseWrapper;
import databases.DatabaseProvider;
import directories.DirectoryProvider;
import app.handler.DatabaseHolder;

import java.io.File;
*/
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
/* held back with the members that use them (see below):
import app.survey.SurveyUtils;
import tasks.ResultTask;
*/

/**
 * Multi-purpose helper whose behaviour in filterItems and showDialog depends on mode.
 */
public final class NorlaVoHelper /* held back until the surveys' read (run_2) is in, and Picasso's merged r_2 (in no file):
        implements ResultTask, com.squareup.picasso.r_2 */ {

    public int mode;

    public NorlaVoHelper(int mode) {
        this.setMode(mode);
    }

    public NorlaVoHelper(int mode, int extra) {
        this.initWithExtra(mode, extra);
    }

    /**
     * Mode 8 marks the instance built for touch tracking on the activity's decor view.
     */
    /* held back until Mixpanel's touch tracking is in (mpmetrics.i0_2, viewcrawler.j_2: in no file, nor in
       mixpanel-android 5.9.1):
    public NorlaVoHelper(i0_2 mpAnalytics, Activity activity) {
        this.mode = 8;
        View decorView = activity.getWindow().getDecorView();
        decorView.setOnTouchListener(new com.mixpanel.android.viewcrawler.j_2(mpAnalytics));
    }
    */

    public Object filterItems(Object x) {
        switch (this.mode) {
            case 2: {
                // Mode 2: keeps entries whose key type is not 1 and whose key and value pass the
                // length check; a null map gives an empty map.
                HashMap attributes = (HashMap) x;
                HashMap validAttributes = new HashMap<>();
                if (attributes != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
                        if (CrashReportUtils.getUserAttributeType((String) entry.getKey()) != 1
                                && AppUtils.validateAttributeLength((String) entry.getKey(),
                                        (String) entry.getValue())) {
                            validAttributes.put((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                }
                return validAttributes;
            }
            default: {
                // Any other mode filters survey conditions, keeping only those with a listed key;
                // null keys are dropped.
                ArrayList conditions = (ArrayList) x;
                ArrayList supportedConditions = new ArrayList<>();
                for (com.instabug.survey.common.models.c_2 condition
                        : (ArrayList<com.instabug.survey.common.models.c_2>) conditions) {
                    String key = condition.a();
                    boolean supported = false;
                    if (key != null) {
                        switch (key) {
                            case "days_since_signup":
                            case "app_version":
                            case "android_version":
                            case "date":
                            case "email":
                            case "country":
                            case "days_since_dismiss":
                            case "app_version_v2":
                            case "sessions_count":
                            case "last_seen":
                                supported = true;
                                break;
                            default:
                                break;
                        }
                    }
                    if (supported) {
                        supportedConditions.add(condition);
                    }
                }
                return supportedConditions;
            }
        }
    }

    /* held back until the SDK's databases are in (databases.DatabaseProvider's DatabaseWrapper, directories.DirectoryProvider,
       dbv2.e_2, DatabaseHolder.getInstance and databaseHelper: in no file):
    public void clearAllData() {
        // Resets the directory provider before resolving the directory so the path is recomputed.
        DirectoryProvider.reset();
        Context context = com.instabug.library.f_2.b();
        if (context != null) {
            File directory = DirectoryProvider.getDirectory(context);
            if (directory.exists()) {
                // Contents are removed first because File.delete only removes an empty directory.
                com.instabug.library.util.j_2.f(directory);
                directory.delete();
            }
        }

        DirectoryProvider.clear();
        DirectoryProvider.delete("non_fatal_state");
        Context appContext = com.instabug.library.f_2.b();
        if (appContext != null) {
            // Each database is closed under its holder's lock before deletion so no other thread
            // reopens it mid-delete.
            synchronized (DatabaseProvider.getInstance()) {
                DatabaseWrapper database = DatabaseProvider.database;
                SQLiteOpenHelper openHelper = (SQLiteOpenHelper) database.openHelper;
                if (openHelper != null) {
                    openHelper.close();
                }
                SQLiteClosable sqliteDatabase = (SQLiteDatabase) database.sqliteDatabase;
                if (sqliteDatabase != null) {
                    sqliteDatabase.close();
                    // Nulling the handle forces a fresh open on next use instead of reusing a
                    // closed database.
                    database.sqliteDatabase = null;
                }
                // Reads openHelper again, so it throws if that helper was null.
                appContext.deleteDatabase(((SQLiteOpenHelper) database.openHelper).getDatabaseName());
            }

            synchronized (com.instabug.library.internal.storage.cache.dbv2.e_2.e()) {
                com.instabug.library.internal.storage.cache.dbv2.e_2.c.close();
                appContext.deleteDatabase(com.instabug.library.internal.storage.cache.dbv2.e_2.c.getDatabaseName());
            }

            synchronized (DatabaseHolder.getInstance()) {
                DatabaseHolder.databaseHelper.close();
                appContext.deleteDatabase(DatabaseHolder.databaseHelper.getDatabaseName());
            }
        }
    }
    */

    public void showDialog(FragmentManager fragmentManager) {
        switch (this.mode) {
            case 18:
                new CaptionHistoryFragment().show(fragmentManager, "");
                return;
            case 19:
                new TonesDialog().show(fragmentManager, "");
                return;
            // Every mode other than 18 and 19 shows CategoriesDialog.
            default:
                new CategoriesDialog().show(fragmentManager, "");
                return;
        }
    }

    /* held back until the surveys' store is in (tasks.ResultTask, survey.common.models.f_2 in no file; SurveyUtils.surveyFromCursor
       waits with app/survey/SurveyUtils.kt; no SDK database has a surveys_table):
    @Override
    public Object run_2() {
        // Returns surveys in READY_TO_SEND state; failures and empty results both yield an empty
        // list.
        DatabaseWrapper database = DatabaseProvider.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            cursor = database.query("surveys_table", null, "surveyState=? ",
                    new String[]{com.instabug.survey.common.models.f_2.READY_TO_SEND.toString()}, null);
            ArrayList surveys;
            if (cursor == null) {
                surveys = new ArrayList<>();
            } else if (!cursor.moveToFirst() && !cursor.isClosed()) {
                cursor.close();
                surveys = new ArrayList<>();
            } else {
                surveys = new ArrayList<>();
                do {
                    surveys.add(SurveyUtils.surveyFromCursor(cursor));
                } while (cursor.moveToNext());
                // Logged only when at least one survey was read.
                com.instabug.library.util.h_2.e("IBG-Surveys", surveys.size() + " surveys are ready to be sent");
            }
            return surveys;
        } catch (Exception e) {
            com.bumptech.glide.d_2.q(" retrieve ready to be send surveys failed: " + e.getMessage(),
                    "IBG-Surveys", e);
            return new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            synchronized (database) {
            }
        }
    }
    */

    private void setMode(int mode) {
        this.mode = mode;
    }

    public static Bundle accountPlatformArgs(String accountPlatform) {
        return BundleKt.bundleOf(new Pair<>("ACCOUNT_PLATFORM", accountPlatform));
    }

    public static ConnectYouTubeInfoDialog newYouTubeInfoDialog(String fromPage) {
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        ConnectYouTubeInfoDialog dialog = new ConnectYouTubeInfoDialog();
        dialog.setArguments(BundleKt.bundleOf(new Pair<>("from_page", fromPage)));
        return dialog;
    }

    public static DeleteContainerDialog newDeleteContainerDialog(ContainerType containerType, int count, boolean moveToOnHold) {
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        DeleteContainerDialog dialog = new DeleteContainerDialog();
        Pair typePair = new Pair<>("arg_container_type", containerType);
        Pair countPair = new Pair<>("arg_containers_count", count);
        Pair moveToOnHoldPair = new Pair<>("arg_move_to_on_hold", moveToOnHold);
        dialog.setArguments(BundleKt.bundleOf(new Pair[]{typePair, countPair, moveToOnHoldPair}));
        return dialog;
    }

    public static RegularBottomOneButtonDialog newRegularBottomDialog(String title, int icon, String subtitle, boolean isCancellable, int btnText) {
        RegularBottomOneButtonDialog dialog = new RegularBottomOneButtonDialog();
        Pair iconPair = new Pair<>("arg_icon", icon);
        Pair titlePair = new Pair<>("arg_title", title);
        Pair subtitlePair = new Pair<>("arg_subtitle", subtitle);
        Pair buttonTextPair = new Pair<>("arg_gray_button_text", btnText);
        Pair cancellablePair = new Pair<>("arg_is_cancellable", isCancellable);
        dialog.setArguments(BundleKt.bundleOf(new Pair[]{iconPair, titlePair, subtitlePair, buttonTextPair, cancellablePair}));
        return dialog;
    }

    // Supported modes keep their value; any other mode falls back to 0.
    private void initWithExtra(int mode, int extra) {
        this.mode = mode;
        if (mode == 4) {
            this.setMode(4);
        } else if (mode == 7) {
            this.setMode(7);
        } else {
            switch (mode) {
                case 10:
                    this.setMode(10);
                    break;
                case 11:
                    this.setMode(11);
                    break;
                case 12:
                    this.setMode(12);
                    break;
                case 13:
                    this.setMode(13);
                    break;
                case 14:
                    this.setMode(14);
                    break;
                case 15:
                    this.setMode(15);
                    break;
                case 16:
                    this.setMode(16);
                    break;
                case 17:
                    this.setMode(17);
                    break;
                case 18:
                    this.setMode(18);
                    break;
                case 19:
                    this.setMode(19);
                    break;
                case 20:
                    this.setMode(20);
                    break;
                case 21:
                    this.setMode(21);
                    break;
                case 22:
                    this.setMode(22);
                    break;
                case 23:
                    this.setMode(23);
                    break;
                case 24:
                    this.setMode(24);
                    break;
                case 25:
                    this.setMode(25);
                    break;
                case 26:
                    this.setMode(26);
                    break;
                case 27:
                    this.setMode(27);
                    break;
                case 28:
                    this.setMode(28);
                    break;
                case 29:
                    this.setMode(29);
                    break;
                default:
                    this.setMode(0);
            }
        }
    }
}
