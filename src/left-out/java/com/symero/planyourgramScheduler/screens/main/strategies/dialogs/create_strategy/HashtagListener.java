/*
 * Turns a color picked in a selection callback into a formatted string resource and stores it as
 * the dialog view model's color, while deselection events change nothing.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy;

import com.symero.planyourgramScheduler.R;

import kotlin.text.v_2;

import selection.CollectionClickListener;

public final class HashtagListener implements CollectionClickListener {
    public HashtagListener(CreateStrategyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onHashtagSelected(int color, boolean selected, boolean fromUser) {
            CreateStrategyDialog dialog = this.dialog;
            io.sentry.util.a.p(dialog, "this$0");
            // Only a selection stores a color; when selected is false the view model is left as it
            // is, whatever fromUser says.
            if (selected) {
                byte[] hexTable = hex.HexTable.BYTES;
                Object[] args = new Object[1];
                // Integer.toHexString gives the unsigned form without leading zeros, e.g.
                // 0xFF3366CC becomes ff3366cc.
                String hexColor = Integer.toHexString(color);
                io.sentry.util.a.o(hexColor, "toHexString(this)");
                args[0] = v_2.p1(2, hexColor);
                String hashtag = dialog.getString(R.string.hashtag, args);
                io.sentry.util.a.o(hashtag, "getString(...)");
                dialog.getViewModel().setColor(hashtag);
            }
        }

    public final CreateStrategyDialog dialog;
}
