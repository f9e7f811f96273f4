/*
 * Layout-change listener that acts once, on the first layout after registration, in one of three
 * ways chosen by mode. Mode 0 with a ReplyActivity target, and every mode other than 0 or 1 with a
 * RepliesAdapter target, focus the view and flash the selected_item_back colour. Mode 1 with a
 * PinterestBoardsDialog target scrolls the dialog's board list to the first selected board. Each
 * branch casts target to its own type, so mode and target must be paired when the listener is
 * built.
 */
package com.symero.planyourgramScheduler.screens.reply.details;

import android.view.View;


import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.comment.RepliesAdapter;
import androidx.core.content.ContextCompat;
import com.symero.planyourgramScheduler.screens.schedule.pinterest.boards_list.PinterestBoardsDialog;

import java.util.Iterator;
import java.util.List;

import model.PinterestBoardItem;
import kotlin.jvm.internal.Intrinsics;

public final class HighlightOnLayoutListener implements View.OnLayoutChangeListener {

    public final int mode;
    /**
     * A target that does not match the mode throws ClassCastException on the first layout change.
     */
    public final Object target;

    public HighlightOnLayoutListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PinterestBoardsDialog dialog;
        int index = 0;
        switch (this.mode) {
            case 0:
                // Unregistering first makes the highlight run once, however many layouts follow.
                view.removeOnLayoutChangeListener(this);
                view.requestFocus();
                view.setBackgroundColor(ContextCompat.getColor((ReplyActivity) this.target, R.color.selected_item_back));
                // After 1500 ms the background is set to transparent, not restored to whatever it
                // was before.
                view.postDelayed(() -> view.setBackgroundColor(android.graphics.Color.TRANSPARENT), 1500L);
                view.setFocusableInTouchMode(false);
                break;
            case 1:
                view.removeOnLayoutChangeListener(this);
                dialog = (PinterestBoardsDialog) this.target;
                List<PinterestBoardItem> boards = dialog.adapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(boards, "getCurrentList(...)");
                Iterator<PinterestBoardItem> iterator = boards.iterator();
                // position of the first selected board, or -1
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    } else if (iterator.next().isSelected) {
                        break;
                    }
                    index++;
                }
                // With no selected board the list is left where it is. Example: boards
                // [unselected, selected, selected] give index 1, the first match.
                if (index != -1) {
                    dialog.getBinding().rvBoards.smoothScrollToPosition(index);
                    break;
                }
                break;
            // A comment's replies (the RepliesAdapter that the code names CommentAdapter).
            default:
                view.removeOnLayoutChangeListener(this);
                view.requestFocus();
                view.setBackgroundColor(ContextCompat.getColor(((RepliesAdapter) this.target).context, R.color.selected_item_back));
                view.postDelayed(() -> view.setBackgroundColor(android.graphics.Color.TRANSPARENT), 1500L);
                view.setFocusableInTouchMode(false);
                break;
        }
    }
}
