/*
 * Stand-in for R8's merged name com.instabug.bug.view.reporting.a0_2 (in no file): the view contract of the
 * bug-report SDK's report screens, which their prompt provider reads: the screen's own title and message hint.
 */
package com.instabug.bug.view.reporting;

import ui.base.BaseListener;

public interface a0_2 extends BaseListener {
    /** The screen's title. */
    String l();

    /** The message field's hint. */
    String b0();
}
