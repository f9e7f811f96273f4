/*
 * Stand-in for R8's merged name com.instabug.survey.announcements.models.a (P20; in no file), an announcement of the
 * bug-report SDK (its announcements and their server are not in the build; Serializable, as its activity takes it
 * from its intent): the announcement its screens (app.announcement.ui.AnnouncementFragment) show; its items (`c`)
 * and its being answered (`x`, surveys.AnnouncementClickListener's submit); its kind (`p`: 100 a "what's new" list,
 * 101 a plain announcement; app.survey5.AnnouncementFragments picks its screen by it).
 */
package com.instabug.survey.announcements.models;

import java.io.Serializable;
import java.util.ArrayList;

public class a implements Serializable {
    private final ArrayList<c_2> items = new ArrayList<>();
    private boolean answered;
    private long answeredAt;
    private int type;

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
}
