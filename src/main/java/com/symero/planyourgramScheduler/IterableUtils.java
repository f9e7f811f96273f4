package com.symero.planyourgramScheduler;

import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symero.planyourgramScheduler.screens.main.home.grid.GridSortComparator;
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.SortComparator;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * Helpers the generated schema and migration code calls.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** Runs each statement on the database, in order. */
    public static void executeAll(SupportSQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }

    public static void execute(SupportSQLiteDatabase db, String... statements) {
        executeAll(db, statements);
    }

    public static void execAll(SupportSQLiteDatabase db, String... statements) {
        executeAll(db, statements);
    }

    /** The first [n] items of [list] (FetchYoutubeCategoriesAndPlaylists' 28 categories). */
    public static <T> List<T> takeFirst(int n, List<T> list) {
        return TakeFirstKt.takeFirst(n, list);
    }

    /** [items] sorted in GridSortComparator's order [key] (the results' post sorts are its keys 14 to 22). */
    public static List sortedBy(int key, Iterable items) {
        return CollectionsKt.sortedWith(items, new GridSortComparator(key));
    }

    /** [items] sorted in GridSortComparator's order [key] (12: calendars by day of the week). */
    public static List sorted(int key, Iterable items) {
        return sortedBy(key, items);
    }

    /** [items] sorted in GridSortComparator's order [key] (the stories' lowest-first sorts are its keys 24 to 29). */
    public static List sortedAscending(int key, Iterable items) {
        return sortedBy(key, items);
    }

    /** [items] sorted in the results' SortComparator order [key] (the stories' sorts are its keys 0 to 8). */
    public static List sortedDescending(int key, Iterable items) {
        return CollectionsKt.sortedWith(items, new SortComparator(key));
    }

    /** (to - from) * fraction + offset: a value between from and to, as the photo editor's sliders map progress. */
    public static float interpolate(float to, float from, float fraction, float offset) {
        return (to - from) * fraction + offset;
    }

    /** Appends the error's message to the given text and logs it as an error under the tag. */
    public static void appendAndLog(Exception e, StringBuilder message, String tag) {
        message.append(e.getMessage());
        Log.e(tag, message.toString(), e);
    }

    /**
     * The response's code appended to the given text and logged under the tag; the text that follows (its body's),
     * begun with the second prefix, is handed back for the caller to finish and log.
     */
    public static StringBuilder logResponseCode(com.instabug.library.networkv2.RequestResponse response, StringBuilder message, String tag, String bodyPrefix) {
        message.append(response.getResponseCode());
        com.instabug.library.util.h_2.r0(tag, message.toString());
        return new StringBuilder(bodyPrefix);
    }

    /** The handler's state model of the type (the photo editor's stateHandler[Type::class]); none fails, named. */
    public static Object requireState(Class type, StateHandler stateHandler, String name) {
        return Objects.requireNonNull(stateHandler.getStateModel(type), name);
    }
}
