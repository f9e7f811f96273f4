/*
 * Supplies CommentView's replies list with two row kinds chosen per item: an ordinary reply row
 * and an inline editor row for a reply whose id is the empty string. onCreateViewHolder inflates
 * the layout for the type and checks that its required child views exist before wrapping them in a
 * binding and holder. onBindViewHolder hands the position to that holder, which reads its Reply
 * from the shared public list together with the adapter's platform and focus fields. On rebinds
 * CommentView replaces the list and calls notifyDataSetChanged.
 */
package com.symero.planyourgramScheduler.widgets.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.reply.Reply;

import app.databinding.StatusRowBinding;
import app.databinding.StoryCountBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

public final class RepliesAdapter extends RecyclerView.Adapter {
    /**
     * Replaced wholesale by CommentView.bind and read by position in both holders and by
     * CommentClickListener for the reply count, so every element must be a Reply.
     */
    public List replies;
    public final Context context;
    public final String accountPlatform;
    public final Function0<Boolean> isEditorCheck;
    public final Function0<Boolean> onReplyClick;
    public final Function1<String, Unit> onDeleteClick;
    /**
     * -1 means no row is marked; ReplyViewHolder resets it to -1 once a row has consumed the mark.
     */
    public int focusedPosition;
    public boolean hasPendingFocus;
    public int pendingPosition;

    public RepliesAdapter(ArrayList items, Context context, String accountPlatform, Function0<Boolean> isEditorCheck, Function0<Boolean> onReplyClick, Function1<String, Unit> onDeleteClick) {
        super();
        Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
        this.replies = items;
        this.context = context;
        this.accountPlatform = accountPlatform;
        this.isEditorCheck = isEditorCheck;
        this.onReplyClick = onReplyClick;
        this.onDeleteClick = onDeleteClick;
        this.focusedPosition = -1;
        this.pendingPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.replies.size();
    }

    // Items with an empty id are the inline reply editor
    @Override
    public final int getItemViewType(int position) {
        // Intrinsics.areEqual is null-safe, so a reply with a null id is treated as an ordinary
        // row, type 0.
        return Intrinsics.areEqual(((Reply) this.replies.get(position)).getId(), "") ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ReplyViewHolder) {
            ((ReplyViewHolder) holder).bind(position);
        } else if (holder instanceof EditorViewHolder) {
            ((EditorViewHolder) holder).bind(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 builds an ordinary reply row; every other type falls through to the editor
        // layout.
        if (viewType == 0) {
            View view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.list_item_reply, parent, false);
            // i tracks the id currently being looked up, so the exception below names the first
            // missing view, e.g. text_view_time when only that one is absent from the layout.
            int i = R.id.text_view_content;
            TextView contentView = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_content, view);
            if (contentView != null) {
                i = R.id.text_view_reply;
                TextView replyView = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_reply, view);
                if (replyView != null) {
                    i = R.id.text_view_time;
                    TextView timeView = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_time, view);
                    if (timeView != null) {
                        StatusRowBinding binding = new StatusRowBinding((ConstraintLayout) view, replyView, contentView, timeView, 1);
                        return new ReplyViewHolder(this, binding);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Same checks for the editor layout: editorId names the first of the edit text, cancel and
        // send views that cannot be found.
        View editorView = com.bumptech.glide.c_2.l(parent).inflate(R.layout.content_send_reply, parent, false);
        int editorId = R.id.edit_text_create_reply;
        EditText editText = (EditText) ViewFinder.findViewByIdRecursive(R.id.edit_text_create_reply, editorView);
        if (editText != null) {
            editorId = R.id.text_view_cancel;
            TextView cancelView = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_cancel, editorView);
            if (cancelView != null) {
                editorId = R.id.text_view_send;
                TextView sendView = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_send, editorView);
                if (sendView != null) {
                    StoryCountBinding editorBinding = new StoryCountBinding((ConstraintLayout) editorView, editorView, editText, cancelView, (View) sendView, 2);
                    return new EditorViewHolder(this, editorBinding);
                }
            }
        }
        String editorResourceName = editorView.getResources().getResourceName(editorId);
        throw new NullPointerException("Missing required view with ID: ".concat(editorResourceName));
    }
}
