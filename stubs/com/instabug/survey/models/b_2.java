/*
 * Stand-in for R8's merged name com.instabug.survey.models.b_2 (P20; in no file), a question of the bug-report SDK's
 * surveys (its surveys and their server are not in the build): its answer options and the answer chosen, which the
 * choice list (app.survey3.McqAdapter) shows and marks.
 */
package com.instabug.survey.models;

import java.io.Serializable;
import java.util.ArrayList;

public class b_2 implements Serializable {
    private ArrayList<String> options;
    private String answer;

    public ArrayList<String> d() {
        return options;
    }

    public String a() {
        return answer;
    }
}
