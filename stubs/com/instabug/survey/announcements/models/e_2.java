/*
 * Stand-in for R8's merged name com.instabug.survey.announcements.models.e_2 (P20; in no file), a feature of an
 * announcement of the bug-report SDK: its id (its image asset's), title and description.
 */
package com.instabug.survey.announcements.models;

import java.io.Serializable;

public class e_2 implements Serializable {
    private long id;
    private String title;
    private String description;

    public long c() {
        return id;
    }

    public String d() {
        return title;
    }

    public String a() {
        return description;
    }
}
