/*
 * Shows one comment with its replies in a LinearLayout inflated from layout_comment: a clickable
 * bold handle followed by the comment text, a relative time, a collapsible replies list, an inline
 * reply box and a delete icon. The constructor looks up the views and attaches
 * CommentClickListener instances and other handlers; the owner then sets the callbacks and calls
 * bind with a CommentWithReplies and a platform name. The first bind builds a RepliesAdapter, and
 * later binds hand that adapter a new copy of the replies. The public fields are the state
 * CommentClickListener reads and changes.
 */
package com.symero.planyourgramScheduler.widgets.comment;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.instagram.Comment;
import com.symero.planyourgramScheduler.data.model.reply.CommentWithReplies;
import com.symero.planyourgramScheduler.data.model.reply.Reply;
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog;
import com.symero.planyourgramScheduler.screens.reply.details.ReplyActivity;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;
import com.symero.planyourgramScheduler.utils.NoUnderlineClickableSpan;


import app.diff.ProductTagClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.grid.LongClickHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class CommentView extends LinearLayout {
    public final ConstraintLayout constraintParent;
    public final RecyclerView recyclerView;

    public final ConstraintLayout createContainer;
    public final TextView textViewMore;
    public final LinearLayout linearViewMore;
    public final EditText editTextCreateReply;
    public final TextView textViewSend;
    public final ImageView imageViewDelete;
    public final TextView textViewComment;
    public final TextView textViewTime;

    /**
     * Null until the first bind; bind uses it to tell a first bind, which builds and attaches the
     * adapter, from a rebind, which only swaps the adapter's list.
     */
    public RepliesAdapter repliesAdapter;
    /**
     * Null until bind; CommentClickListener and getCommentUsername fall back to empty strings when
     * it or its parts are null.
     */
    public CommentWithReplies commentWithReplies;

    /**
     * These callbacks stay null until their setters run, and the code paths that read
     * isEditorCheck, onReplyClick or onSendClick throw UninitializedPropertyAccessException while
     * they are null.
     */
    public Function0<Boolean> onReplyClick;
    public Function1<String, Unit> onDeleteClick;
    public Function0<Boolean> isEditorCheck;
    public Function2<String, String, Unit> onSendClick;

    public boolean isAbleToDelete;
    /**
     * Kept until bind replaces it; exactly "FB" selects the Facebook delete warning and any other
     * value the Instagram one, and the value is also passed to formatHandle and to the replies
     * adapter.
     */
    public String accountPlatform = "IG_BUSINESS";

    public CommentView(ReplyActivity activity) {
        super(activity, null, 0);
        View.inflate(activity, R.layout.layout_comment, this);
        View viewConstraintParent = findViewById(R.id.constraint_parent);
        // Each lookup is null-checked before its cast, so a layout lacking one of these ids fails
        // during construction rather than on a later tap.
        Intrinsics.checkNotNullExpressionValue(viewConstraintParent, "findViewById(...)");
        this.constraintParent = (ConstraintLayout) viewConstraintParent;
        View viewRecycler = findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(viewRecycler, "findViewById(...)");
        this.recyclerView = (RecyclerView) viewRecycler;
        View viewCreateContainer = findViewById(R.id.constraint_create_container);
        Intrinsics.checkNotNullExpressionValue(viewCreateContainer, "findViewById(...)");
        this.createContainer = (ConstraintLayout) viewCreateContainer;
        View viewMore = findViewById(R.id.text_view_more);
        Intrinsics.checkNotNullExpressionValue(viewMore, "findViewById(...)");
        this.textViewMore = (TextView) viewMore;
        View viewLinearMore = findViewById(R.id.linear_view_more);
        Intrinsics.checkNotNullExpressionValue(viewLinearMore, "findViewById(...)");
        this.linearViewMore = (LinearLayout) viewLinearMore;
        View viewReply = findViewById(R.id.text_view_reply);
        Intrinsics.checkNotNullExpressionValue(viewReply, "findViewById(...)");
        // The Reply and Cancel labels are kept only as locals; afterwards they are reached only
        // through the listeners attached to them below.
        View textViewReply = (TextView) viewReply;
        View viewCreateReply = findViewById(R.id.edit_text_create_reply);
        Intrinsics.checkNotNullExpressionValue(viewCreateReply, "findViewById(...)");
        this.editTextCreateReply = (EditText) viewCreateReply;
        View viewCancel = findViewById(R.id.text_view_cancel);
        Intrinsics.checkNotNullExpressionValue(viewCancel, "findViewById(...)");
        View textViewCancel = (TextView) viewCancel;
        View viewSend = findViewById(R.id.text_view_send);
        Intrinsics.checkNotNullExpressionValue(viewSend, "findViewById(...)");
        this.textViewSend = (TextView) viewSend;
        View viewDelete = findViewById(R.id.image_view_delete);
        Intrinsics.checkNotNullExpressionValue(viewDelete, "findViewById(...)");
        this.imageViewDelete = (ImageView) viewDelete;
        View viewComment = findViewById(R.id.text_view_comment);
        Intrinsics.checkNotNullExpressionValue(viewComment, "findViewById(...)");
        this.textViewComment = (TextView) viewComment;
        View viewTime = findViewById(R.id.text_view_time);
        Intrinsics.checkNotNullExpressionValue(viewTime, "findViewById(...)");
        this.textViewTime = (TextView) viewTime;
        LayoutTransition layoutTransition = this.constraintParent.getLayoutTransition();
        if (layoutTransition != null) {
            layoutTransition.enableTransitionType(4);
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The reply box starts hidden and is opened only through the Reply tap; the delete icon
        // starts INVISIBLE, so showing it later does not shift the layout.
        this.createContainer.setVisibility(View.GONE);
        // Each control gets its own CommentClickListener whose number picks the action in that
        // class's switch.
        this.linearViewMore.setOnClickListener(new CommentClickListener(this, 0));
        textViewReply.setOnClickListener(new CommentClickListener(this, 1));
        this.textViewSend.setOnClickListener(new CommentClickListener(this, 2));
        textViewCancel.setOnClickListener(new CommentClickListener(this, 3));

        this.imageViewDelete.setVisibility(View.INVISIBLE);
        this.imageViewDelete.setOnClickListener(new ProductTagClickListener(5, this, activity));

        this.constraintParent.setOnLongClickListener(new LongClickHandler(5, this, activity));
        this.constraintParent.setOnClickListener(new CommentClickListener(this, 4));
    }

    /**
     * Builds a two-button warning whose message depends on accountPlatform and whose red button
     * runs CommentViewDeleteAction for this view. The context is cast to ReplyActivity to reach
     * its fragment manager, so any other Context fails with ClassCastException.
     */
    public static void showDeleteConfirmDialog(CommentView commentView, Context context) {
        Intrinsics.checkNotNullParameter(commentView, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        int deleteItemMessage = Intrinsics.areEqual(commentView.accountPlatform, "FB") ? R.string.reply_delete_are_sure_facebook : R.string.reply_delete_are_sure_instagram;
        String deleteTitle = context.getString(R.string.reply_delete_comment);
        Intrinsics.checkNotNullExpressionValue(deleteTitle, "getString(...)");
        String deleteMessage = context.getString(deleteItemMessage);
        RegularWarningBottomTwoOptionsDialog dialog = RegularWarningBottomTwoOptionsDialog.Companion.newInstance(deleteTitle, deleteMessage, R.string.delete, R.string.cancel);
        dialog.setOnRedButtonCallback(new CommentViewDeleteAction(commentView));
        dialog.show(((ReplyActivity) context).getSupportFragmentManager(), "");
    }

    /**
     * Returns an empty string when the wrapper, its Comment or the username is null, so callers
     * can concatenate it and take its length without null checks.
     */
    public static String getCommentUsername(CommentWithReplies commentWithReplies) {
        Comment comment;
        String username;
        String username2 = (commentWithReplies == null || (comment = commentWithReplies.getComment()) == null || (username = comment.getUsername()) == null) ? "" : username;
        return username2 == null ? "" : username2;
    }

    public final void setIsAbleToDelete(boolean isAbleToDelete) {
        this.isAbleToDelete = isAbleToDelete;
    }

    public final void setOnReplyClick(Function0<Boolean> onReply) {
        Intrinsics.checkNotNullParameter(onReply, "onReply");
        this.onReplyClick = onReply;
    }

    public final void setIsEditorCheck(Function0<Boolean> isEditorCheck) {
        Intrinsics.checkNotNullParameter(isEditorCheck, "isEditorCheck");
        this.isEditorCheck = isEditorCheck;
    }

    public final void setOnSendClick(Function2<String, String, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onSendClick = onItemClick;
    }

    public final void setOnDeleteClick(Function1<String, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onDeleteClick = onItemClick;
    }

    /**
     * setIsEditorCheck must be called before the first bind, because that bind passes the callback
     * to the new adapter and throws if it is still null; later binds reuse the existing adapter.
     */
    public final void bind(CommentWithReplies commentWithReplies, String accountPlatform) {
        Intrinsics.checkNotNullParameter(commentWithReplies, "commentWithReplies");
        Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
        this.commentWithReplies = commentWithReplies;
        this.accountPlatform = accountPlatform;
        CommentWithReplies current = this.commentWithReplies;
        Comment comment = current != null ? current.getComment() : null;
        String commentText = comment != null ? comment.getText() : null;
        String fullText = AppUtils.INSTANCE.formatHandle(getCommentUsername(this.commentWithReplies), this.accountPlatform) + ' ' + commentText;
        SpannableString spannable = new SpannableString(fullText);
        TextView textView = this.textViewComment;
        NoUnderlineClickableSpan noUnderlineClickableSpan = new NoUnderlineClickableSpan(new CommentViewProfileAction(this, textView));
        // Both spans cover the text from the start up to the end of the username
        int usernameIndex = StringsKt.indexOf(fullText, getCommentUsername(this.commentWithReplies), 0, false);
        // Worked example: if the formatted handle were "@anna", fullText "@anna hi" gives index 1
        // and end 1 + 4 = 5, covering "@anna"; an empty username gives index 0 and an empty span.
        spannable.setSpan(noUnderlineClickableSpan, 0, getCommentUsername(this.commentWithReplies).length() + usernameIndex, 18);
        StyleSpan boldSpan = new StyleSpan(1);
        int boldIndex = StringsKt.indexOf(fullText, getCommentUsername(this.commentWithReplies), 0, false);
        spannable.setSpan(boldSpan, 0, getCommentUsername(this.commentWithReplies).length() + boldIndex, 18);
        // LinkMovementMethod is what lets the clickable span receive taps inside the TextView.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinkTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorPrimary));
        textView.setText(spannable);
        // Taps outside the span use CommentClickListener's default case, which forwards to the
        // row's click listener.
        textView.setOnClickListener(new CommentClickListener(this, 5));
        textView.setOnLongClickListener(new LongClickHandler(6, this, textView));
        String timestamp = comment != null ? comment.getTimestamp() : null;
        // A missing timestamp leaves the time label empty.
        this.textViewTime.setText(timestamp != null ? DateTimeUtils.formatRelativeIso(timestamp) : null);
        List<Reply> replies = this.commentWithReplies != null ? this.commentWithReplies.getReplies() : null;
        // Rebind path: the existing adapter keeps its identity and receives a fresh copy of the
        // replies, so later changes to the model's list do not reach it until the next bind.
        if (this.repliesAdapter != null) {
            RepliesAdapter repliesAdapter = this.repliesAdapter;
            repliesAdapter.replies = replies != null ? new ArrayList<>((Collection) replies) : new ArrayList<>();
            repliesAdapter.notifyDataSetChanged();
            if (replies != null && !replies.isEmpty()) {
                this.linearViewMore.setVisibility(View.VISIBLE);
            }

            // A single reply is always expanded, the same rule the first bind applies.
            if (replies != null && replies.size() == 1) {
                this.recyclerView.setVisibility(View.VISIBLE);
                this.textViewMore.setText(getResources().getString(R.string.reply_hide_replies));
            }
            TextView moreView = this.textViewMore;
            CharSequence moreText = moreView.getText();
            Intrinsics.checkNotNullExpressionValue(moreText, "getText(...)");
            String hideReplies = getContext().getString(R.string.reply_hide_replies);
            Intrinsics.checkNotNullExpressionValue(hideReplies, "getString(...)");
            // A label already holding the hide text means the list is open, so it is left alone;
            // otherwise the count is refreshed, e.g. a collapsed comment that now has 3 replies
            // shows the view-replies text for 3.
            if (StringsKt.contains(moreText, hideReplies, false)) {
                return;
            }
            moreView.setText(getResources().getString(R.string.reply_view_replies, replies == null ? null : Integer.valueOf(replies.size())));
        } else {
            // First bind: the new adapter gets its own copy of the replies, the platform, the
            // editor check and two callbacks built around this view.
            ArrayList list = replies != null ? new ArrayList<>((Collection) replies) : new ArrayList<>();
            Context context = getContext();
            Function0<Boolean> editorCheck = this.isEditorCheck;
            if (editorCheck == null) {
                Intrinsics.throwUninitializedPropertyAccessException("isEditorCheck");
                throw null;
            }
            Intrinsics.checkNotNull(context);
            RepliesAdapter repliesAdapter = new RepliesAdapter(
                    list,
                    context,
                    this.accountPlatform,
                    editorCheck,
                    new CommentViewReplyAction(this),
                    new CommentViewSendAction(this));
            this.repliesAdapter = repliesAdapter;
            this.recyclerView.setAdapter(repliesAdapter);
            // Initial state follows the count: none hides both the link and the list, one shows
            // the list with the hide label, and more, say 4, keeps the list collapsed with the
            // view-replies label for 4.
            if (replies == null || replies.isEmpty()) {
                this.linearViewMore.setVisibility(View.GONE);
                this.recyclerView.setVisibility(View.GONE);
            } else {
                if (replies.size() == 1) {
                    this.recyclerView.setVisibility(View.VISIBLE);
                    this.textViewMore.setText(getResources().getString(R.string.reply_hide_replies));
                } else {
                    this.recyclerView.setVisibility(View.GONE);
                    this.textViewMore.setText(getResources().getString(R.string.reply_view_replies, Integer.valueOf(replies.size())));
                }
            }
        }
    }
}
