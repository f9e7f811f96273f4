/*
 * Stand-in for R8's merged name com.instabug.survey.models.b_2 (in no file), a question of the bug-report SDK's
 * surveys (its surveys and their server are not in the build): its title, its answer options and the answer chosen,
 * which the choice list (app.survey3.McqAdapter) shows and marks and the app rating prompt (app.survey.ui) sets;
 * its id, and its kind (0 a text answer, 1 a choice, 2 a star rating), by which the survey pager gives it its screen.
 */
package com.instabug.survey.models;

import java.io.Serializable;
import java.util.ArrayList;

public class b_2 implements Serializable {
    private String title;
    private ArrayList<String> options;
    private String answer;
    private long id;
    private int type;

    public long c() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String e() {
        return title;
    }

    public ArrayList<String> d() {
        return options;
    }

    public String a() {
        return answer;
    }

    public void a(String answer) {
        this.answer = answer;
    }
}
