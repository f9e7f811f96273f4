/*
 * Stand-in for R8's merged name com.instabug.survey.announcements.models.a (in no file), an announcement of the
 * bug-report SDK (its announcements and their server are not in the build; Serializable, as its activity takes it
 * from its intent): the announcement its screens (app.announcement.ui.AnnouncementFragment) show; its items (`c`)
 * and its being answered (`x`, surveys.AnnouncementClickListener's submit); its kind (`p`: 100 a "what's new" list,
 * 101 a plain announcement; app.survey5.AnnouncementFragments picks its screen by it). Its state as the
 * announcements' store (app/announcements/AnnouncementManager, announcementstore.AnnouncementsDbHelper) keeps it:
 * id (`b`/`i`), kind (`d`), title, conditions' operator (`a`/`f`), answered, dismissed and shown times, cancelled,
 * event index, already shown, paused (`d`/`v`), its assets' status (`a`/`e`: 1 downloaded), its localization (`j`),
 * its target audience (`a`/`n`) and its user's interaction; still to show (`z`: neither answered nor cancelled).
 */
package com.instabug.survey.announcements.models;

import com.instabug.survey.common.models.g_2;
import com.instabug.survey.common.models.i_2;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class a implements Serializable {
    private ArrayList<c_2> items = new ArrayList<>();
    private boolean answered;
    private long answeredAt;
    private int type;
    private long id;
    private String title;
    private String conditionsOperator = "and";
    private long dismissedAt;
    private int shownAt;
    private boolean cancelled;
    private int eventIndex;
    private boolean alreadyShown;
    private boolean paused;
    private int assetsStatus;
    private final Localization localization = new Localization();
    private g_2 targetAudience = new g_2();
    private i_2 userInteraction;

    public ArrayList<c_2> c() {
        return items;
    }

    public int p() {
        return type;
    }

    /** Marks the announcement answered, now. */
    public void x() {
        answered = true;
        answeredAt = System.currentTimeMillis();
    }

    public void b(long id) {
        this.id = id;
    }

    public long i() {
        return id;
    }

    public void d(int type) {
        this.type = type;
    }

    public void b(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void a(String conditionsOperator) {
        this.conditionsOperator = conditionsOperator;
    }

    public String f() {
        return conditionsOperator;
    }

    public void b(boolean answered) {
        this.answered = answered;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void a(long dismissedAt) {
        this.dismissedAt = dismissedAt;
    }

    public long getDismissedAt() {
        return dismissedAt;
    }

    public void c(int shownAt) {
        this.shownAt = shownAt;
    }

    public int getShownAt() {
        return shownAt;
    }

    public void c(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void b(int eventIndex) {
        this.eventIndex = eventIndex;
    }

    public int getEventIndex() {
        return eventIndex;
    }

    public void a(boolean alreadyShown) {
        this.alreadyShown = alreadyShown;
    }

    public boolean isAlreadyShown() {
        return alreadyShown;
    }

    public void d(boolean paused) {
        this.paused = paused;
    }

    public boolean v() {
        return paused;
    }

    public void a(ArrayList<c_2> items) {
        this.items = items;
    }

    public void a(int assetsStatus) {
        this.assetsStatus = assetsStatus;
    }

    public int e() {
        return assetsStatus;
    }

    public Localization j() {
        return localization;
    }

    public void a(g_2 targetAudience) {
        this.targetAudience = targetAudience;
    }

    public g_2 n() {
        return targetAudience;
    }

    public void a(i_2 userInteraction) {
        this.userInteraction = userInteraction;
    }

    /** Still to show: neither answered nor cancelled. */
    public boolean z() {
        return !answered && !cancelled;
    }

    /** An announcement as the SDK's server sends it. */
    public static a fromJson(JSONObject json) throws JSONException {
        a announcement = new a();
        announcement.id = json.getLong("id");
        announcement.type = json.optInt("type");
        announcement.title = json.optString("title", null);
        announcement.conditionsOperator = json.optString("conditions_operator", "and");
        announcement.paused = json.optBoolean("paused");
        announcement.items = c_2.a(json.optJSONArray("announcement"));
        JSONObject target = json.optJSONObject("target");
        if (target != null) {
            announcement.targetAudience.fromJson(target.toString());
        }
        JSONArray locales = json.optJSONArray("supported_locales");
        if (locales != null) {
            announcement.localization.a(locales);
        }
        announcement.localization.a(json.optString("current_locale", null));
        announcement.localization.a(json.optBoolean("is_localized"));
        return announcement;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a && ((a) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "Announcement{id: " + id + ", type: " + type + ", title: " + title + "}";
    }

    /** Its localization: the locales it has (a(JSONArray)), the one it is in (a(String), a()), whether it is localized. */
    public static final class Localization implements Serializable {
        private final ArrayList<String> supportedLocales = new ArrayList<>();
        private String currentLocale;
        private boolean localized;

        public void a(JSONArray locales) throws JSONException {
            supportedLocales.clear();
            for (int i = 0; locales != null && i < locales.length(); i++) {
                supportedLocales.add(locales.getString(i));
            }
        }

        public void a(String currentLocale) {
            this.currentLocale = currentLocale;
        }

        public String a() {
            return currentLocale;
        }

        public void a(boolean localized) {
            this.localized = localized;
        }

        public boolean isLocalized() {
            return localized;
        }

        public JSONArray supportedLocales() {
            return new JSONArray(supportedLocales);
        }
    }
}
