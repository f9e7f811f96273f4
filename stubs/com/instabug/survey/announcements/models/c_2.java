/*
 * Stand-in for R8's merged name com.instabug.survey.announcements.models.c_2 (P20; in no file), an item of the
 * bug-report SDK's announcements (they and their server are not in the build; Serializable, as the announcement
 * screens pass it in their arguments): its id, its features and whether it shows them without images, which the
 * "what's new" list (app.survey.announcement.AnnouncementAdapter) reads; its options (`f`) and the answer given
 * (`a`, surveys.AnnouncementClickListener's submit).
 */
package com.instabug.survey.announcements.models;

import java.io.Serializable;
import java.util.ArrayList;

public class c_2 implements Serializable {
    private long id;
    private ArrayList<e_2> features;
    private boolean withoutImages;
    private ArrayList<String> options;
    private String answer;

    public long d() {
        return id;
    }

    public ArrayList<e_2> e() {
        return features;
    }

    public boolean j() {
        return withoutImages;
    }

    public ArrayList<String> f() {
        return options;
    }

    public void a(String answer) {
        this.answer = answer;
    }
}
