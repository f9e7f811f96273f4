/*
 * Stand-in for com.instabug.featuresrequest.ui.custom.p_2 (in no file): a toolbar action of the bug-report SDK's
 * feature requests screens: its icon (-1 for none), its text, what a tap runs and how it shows.
 */
package com.instabug.featuresrequest.ui.custom;

public final class p_2 {
    public final int icon;
    public final int text;
    public final o_2 listener;
    public final e$b kind;

    public p_2(int icon, int text, o_2 listener, e$b kind) {
        this.icon = icon;
        this.text = text;
        this.listener = listener;
        this.kind = kind;
    }
}
