/*
 * Stand-in for R8's merged name com.instabug.bug.view.reporting.w_2 (in no file): the base presenter of the
 * bug-report SDK's report screens (the copy's ReportPromptProvider extends it): it holds its screen weakly (the user
 * consents manager it is given holds none) and gives the screen's title and message hint.
 */
package com.instabug.bug.view.reporting;

import androidx.appcompat.app.h0_2;
import com.instabug.bug.userConsent.d_2;

public abstract class w_2 extends h0_2 {
    public w_2(a0_2 view, d_2 userConsentsManager) {
        super(view);
    }

    /** The title the screen shows. */
    public abstract String y();

    /** The hint of the screen's message field. */
    public abstract String z();

    /** Whether the screen shows the extended report form. */
    public abstract boolean A();
}
