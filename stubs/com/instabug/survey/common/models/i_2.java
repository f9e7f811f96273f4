/*
 * Stand-in for com.instabug.survey.common.models.i_2 (in no file), R8's name of the bug-report SDK's user
 * interaction: a user's record of a survey or announcement (its kind, 1 an announcement; its id; the user's uuid).
 */
package com.instabug.survey.common.models;

import java.io.Serializable;

public class i_2 implements Serializable {
    public final int type;
    public final long id;
    public final String uuid;

    public i_2(int type, long id, String uuid) {
        this.type = type;
        this.id = id;
        this.uuid = uuid;
    }
}
