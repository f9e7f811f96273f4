package com.symero.planyourgramScheduler.widgets.comment;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    // Swallows the long click so it does not reach parent views
    @Override
    public final boolean onLongClick(View it) {
        // Returning true marks the event handled.
        return true;
    }
}
