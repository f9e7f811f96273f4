/*
 * Routes each tap on a CommentView's controls through one listener type whose fixed position
 * number picks the action: toggling the replies list, opening the inline reply box, sending,
 * cancelling, hiding the delete icon, or passing a text tap on to the row. CommentView makes one
 * instance per control, and each case reads and writes that view's public fields directly. The
 * reply and send cases call the view's callbacks, so their setters must run before the first tap
 * or the click throws UninitializedPropertyAccessException.
 */
package com.symero.planyourgramScheduler.widgets.comment;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dropbox.SearchEditorActionListener;
import com.symero.planyourgramScheduler.data.model.instagram.Comment;
import com.symero.planyourgramScheduler.data.model.reply.CommentWithReplies;
import com.symero.planyourgramScheduler.utils.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * 0 toggles the replies list, 1 opens the reply box, 2 sends, 3 cancels and 4 hides the delete
     * icon; any other value forwards the tap to the row, which CommentView uses with 5 for the
     * comment text.
     */
    public final int position;
    public final CommentView commentView;

    public CommentClickListener(CommentView commentView, int position) {
        this.position = position;
        this.commentView = commentView;
    }

    @Override
    public final void onClick(View it) {
        String commentId = "";
        Integer replyCount = null;
        switch (this.position) {
            case 0:
                Intrinsics.checkNotNullParameter(this.commentView, "this$0");
                // The list's visibility is the toggle state and the label is rewritten to match;
                // collapsing a list of 3 replies shows the view-replies text formatted with 3, the
                // count taken from the adapter's list.
                if (this.commentView.recyclerView.getVisibility() == View.VISIBLE) {
                    this.commentView.recyclerView.setVisibility(View.GONE);
                    RepliesAdapter repliesAdapter = this.commentView.repliesAdapter;
                    if (repliesAdapter != null) {
                        List replies = repliesAdapter.replies;
                        if (replies != null) {
                            replyCount = Integer.valueOf(replies.size());
                        }
                    }
                    this.commentView.textViewMore.setText(this.commentView.getResources().getString(R.string.reply_view_replies, new Object[]{replyCount}));
                    return;
                }
                this.commentView.recyclerView.setVisibility(View.VISIBLE);
                this.commentView.textViewMore.setText(this.commentView.getResources().getString(R.string.reply_hide_replies));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.commentView, "this$0");
                Function0 isEditorCheck = this.commentView.isEditorCheck;
                if (isEditorCheck == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("isEditorCheck");
                    throw null;
                }
                if (((Boolean) isEditorCheck.invoke()).booleanValue()) {
                    Function0 onReplyClick = this.commentView.onReplyClick;
                    if (onReplyClick == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onReplyClick");
                        throw null;
                    }
                    // onReplyClick is evaluated before the visibility test, so it runs on each tap
                    // that passes the editor check, even while the box is already open; only a
                    // true result with the box not visible opens it.
                    if (((Boolean) onReplyClick.invoke()).booleanValue() && this.commentView.createContainer.getVisibility() != View.VISIBLE) {
                        this.commentView.createContainer.setVisibility(View.VISIBLE);
                        // Prefilling, focus and keyboard setup happen only when the field is
                        // empty, so leftover text is kept as it is.
                        if (Intrinsics.areEqual(this.commentView.editTextCreateReply.getText().toString(), "")) {
                            this.commentView.editTextCreateReply.setText(AppUtils.INSTANCE.formatHandle(CommentView.getCommentUsername(this.commentView.commentWithReplies), this.commentView.accountPlatform));
                            this.commentView.editTextCreateReply.requestFocus();
                            this.commentView.editTextCreateReply.setImeOptions(EditorInfo.IME_ACTION_SEND);
                            this.commentView.editTextCreateReply.setRawInputType(InputType.TYPE_CLASS_TEXT);
                            // The keyboard's send clicks Send (SearchEditorActionListener, case 2).
                            this.commentView.editTextCreateReply.setOnEditorActionListener(new SearchEditorActionListener(this.commentView, 2));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.commentView, "this$0");
                Function2 onSendClick = this.commentView.onSendClick;
                if (onSendClick == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onSendClick");
                    throw null;
                }
                // The parent comment's id goes with the text, or an empty id when the bound
                // wrapper, its Comment or the id is null.
                String replyText = this.commentView.editTextCreateReply.getText().toString();
                CommentWithReplies commentWithReplies = this.commentView.commentWithReplies;
                if (commentWithReplies != null) {
                    Comment comment = commentWithReplies.getComment();
                    if (comment != null) {
                        String id = comment.getId();
                        if (id != null) {
                            commentId = id;
                        }
                    }
                }
                onSendClick.invoke(replyText, commentId);
                // The field is not cleared here, so reopening the box shows the sent text without
                // a fresh handle; Cancel clears it, so the next Reply tap prefills again.
                this.commentView.createContainer.setVisibility(View.GONE);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.commentView, "this$0");
                this.commentView.editTextCreateReply.setText("");
                this.commentView.createContainer.setVisibility(View.GONE);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.commentView, "this$0");
                // Does nothing unless the delete icon is showing; then the tapped row's background
                // is set fully transparent and the icon is hidden while keeping its layout space.
                if (this.commentView.imageViewDelete.getVisibility() == View.VISIBLE) {
                    it.setBackgroundColor(0x00000000);
                    this.commentView.imageViewDelete.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.commentView, "this$0");
                // callOnClick runs the row's own listener, position 4, so a tap on the comment
                // text hides the delete icon just like a tap on the row.
                this.commentView.constraintParent.callOnClick();
                return;
        }
    }
}
