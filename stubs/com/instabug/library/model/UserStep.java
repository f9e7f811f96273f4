/*
 * Stand-in for com.instabug.library.model.UserStep (the bug-report SDK's record of one user step, in neither
 * the tree's copy nor the served SDK): when it happened, its event type, its message and its details (the
 * event, the view's short text, the view's class and the activity).
 */
package com.instabug.library.model;

public class UserStep {
    public long timeStamp;
    public String type;
    public String message;
    public Args args;

    public static class Args {
        public final String event;
        public final String label;
        public final String viewClass;
        public final String activity;

        public Args(String event, String label, String viewClass, String activity) {
            this.event = event;
            this.label = label;
            this.viewClass = viewClass;
            this.activity = activity;
        }
    }
}
