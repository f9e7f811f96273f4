/*
 * Stand-in for R8's merged name com.instabug.bug.model.a (in no file): the bug-report SDK's report, as a prompt
 * option starts it and its storage (app.bug.storage.BugStorage) keeps it: its id, its type ("bug", "feedback") and
 * the message typed; a proactive report's frustrating experience (its type's label and id) and its screenshot's path.
 */
package com.instabug.bug.model;

public final class a {
    public final String id;
    public final String type;
    public String message;
    public String frustratingExperienceType;
    public Long frustratingExperienceId;
    public String screenshotPath;

    public a(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /** Keeps the screenshot's path (null when none). */
    public void e(String path) {
        this.screenshotPath = path;
    }
}
