/*
 * Fills one ordinary reply row from the adapter's list: the handle plus the reply text with the
 * handle part bold and clickable, a relative time, and a reply link whose listener receives the
 * adapter, the reply and this holder. It also consumes the adapter's focusedPosition: when this
 * row's position matches, it clears the mark and adds a HighlightOnLayoutListener to the row.
 */
package com.symero.planyourgramScheduler.widgets.comment;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listeners.PhotoClickListener;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.reply.Reply;
import com.symero.planyourgramScheduler.screens.reply.details.HighlightOnLayoutListener;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;
import com.symero.planyourgramScheduler.utils.NoUnderlineClickableSpan;

import androidx.core.content.ContextCompat;

import app.databinding.StatusRowBinding;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyViewHolder extends RecyclerView.ViewHolder {
    public final StatusRowBinding binding;
    public final RepliesAdapter adapter;

    public ReplyViewHolder(RepliesAdapter adapter, StatusRowBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void bind(int position) {
        Reply reply = (Reply) this.adapter.replies.get(position);
        final TextView titleText = this.binding.titleText;
        String replyText = AppUtils.INSTANCE.formatHandle(reply.getUsername(), this.adapter.accountPlatform) + ' ' + reply.getText();
        SpannableString spannableString = new SpannableString(replyText);
        NoUnderlineClickableSpan span = new NoUnderlineClickableSpan(new ReplyProfileAction(this.adapter, reply, titleText));

        // Both spans cover the text from the start up to the end of the username
        spannableString.setSpan(span, 0,
                StringsKt.indexOf(replyText, String.valueOf(reply.getUsername()), 0, false
                ) + String.valueOf(reply.getUsername()).length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The bold style uses the same bounds as the clickable span, so the tappable part and the
        // bold part always match.
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                StringsKt.indexOf(replyText, String.valueOf(reply.getUsername()), 0, false)
                        + String.valueOf(reply.getUsername()).length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        titleText.setMovementMethod(LinkMovementMethod.getInstance());
        titleText.setLinkTextColor(ContextCompat.getColor(titleText.getContext(), R.color.colorPrimary));
        titleText.setText(spannableString);

        String timestamp = reply.getTimestamp();
        // A missing timestamp leaves the time label empty.
        this.binding.valueText.setText(timestamp != null ? DateTimeUtils.formatRelativeIso(timestamp) : null);
        final TextView subtitleText = this.binding.subtitleText;
        PhotoClickListener listener = new PhotoClickListener(this.adapter, 7, reply, this);
        subtitleText.setOnClickListener(listener);
        // One-shot mark: resetting focusedPosition to -1 means a later rebind of this row does not
        // add the listener again, and the listener itself runs on the row's next layout change.
        if (this.adapter.focusedPosition == getAbsoluteAdapterPosition()) {
            this.adapter.focusedPosition = -1;
            this.itemView.setFocusableInTouchMode(true);
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            itemView.addOnLayoutChangeListener(new HighlightOnLayoutListener(this.adapter, 2));
        }
    }
}
