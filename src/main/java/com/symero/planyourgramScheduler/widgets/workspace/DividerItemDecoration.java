package com.symero.planyourgramScheduler.widgets.workspace;

import android.content.Context;

/**
 * The divider between the rows of a vertical account list; a caller sets its drawable
 * (recyclerview's divider decoration, which draws that drawable below each row).
 */
public final class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
