/*
 * Stand-in for R8's merged name com.instabug.survey.announcements.models.a (P20; in no file), an announcement of the
 * bug-report SDK (its announcements and their server are not in the build; Serializable, as its activity takes it
 * from its intent): the announcement its screens (app.announcement.ui.AnnouncementFragment) show.
 */
package com.instabug.survey.announcements.models;

import java.io.Serializable;

public class a implements Serializable {
}
