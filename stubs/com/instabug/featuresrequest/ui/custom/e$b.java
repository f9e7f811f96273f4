/*
 * Stand-in for com.instabug.featuresrequest.ui.custom.e$b (in no file): how a toolbar action of the bug-report
 * SDK's feature requests screens shows, as its text or as its icon.
 */
package com.instabug.featuresrequest.ui.custom;

public enum e$b {
    TEXT,
    ICON
}
