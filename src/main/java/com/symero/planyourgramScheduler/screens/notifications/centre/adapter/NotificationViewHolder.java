/*
 * Renders one notification item as a notification-centre row. bindNotification first styles the
 * row by read status (border image, unread dot, description colour), then fills the description by
 * notification type: approval items show the container caption, and tagged-user items show the
 * message with each mention highlighted. createIconSpan turns a drawable resource into an image
 * span sized to its intrinsic bounds.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import databinding.ViewHolderNotificationBinding;

import mentions.MentionsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Triple;

import app.notification.centre.NotificationItem;
import kotlin.jvm.internal.Intrinsics;


/**
 * ViewHolder that renders a single {@link NotificationItem} in the notification centre.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final ViewHolderNotificationBinding binding;
    public final NotificationCallback callback;
    public final Lifecycle lifecycle;
    public NotificationItem notification;

    /**
     * The binding's root becomes itemView; lifecycle and callback must be non-null or the checks
     * throw.
     */
    public NotificationViewHolder(ViewHolderNotificationBinding binding, Lifecycle lifecycle, NotificationCallback callback) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = binding;
        this.lifecycle = lifecycle;
        this.callback = callback;
    }

    public final void bindNotification(NotificationItem notification) {
        boolean isRead = notification.readStatus;
        // Read items get the read border and unread items the unread border; the same flag drives
        // the dot and text colour below.
        int taskForegroundRes = isRead ? R.drawable.ic_notification_centre_read_border : R.drawable.ic_notification_centre_unread_border;
        binding.ivReadBorder.setImageResource(taskForegroundRes);

        View ivUnreadDot = binding.ivUnreadDot;
        Intrinsics.checkNotNullExpressionValue(ivUnreadDot, "ivUnreadDot");
        // GONE removes the dot from the layout rather than just hiding it.
        ivUnreadDot.setVisibility(isRead ? View.GONE : View.VISIBLE);

        // The colour is resolved from the view's context on each bind: dark gray when read,
        // primary colour when unread.
        int descriptionColor = ContextCompat.getColor(FlowUtils.getContext(this), isRead ? R.color.dark_gray : R.color.colorPrimary);
        TextView tvDescription = binding.tvDescription;
        tvDescription.setTextColor(descriptionColor);

        // Only the three listed types change the description; any other value leaves its text and
        // visibility as the previous bind set them.
        switch (notification.notificationType) {
            case approve, unapprove -> {
                // A null caption hides the view, and setText(null) also clears any old text.
                tvDescription.setVisibility(notification.containerCaption != null ? View.VISIBLE : View.GONE);
                tvDescription.setText(notification.containerCaption);
            }

            case user_tagged -> {
                String message = notification.message;
                // An empty message hides the view, but the text is still set below.
                tvDescription.setVisibility(message.length() > 0 ? View.VISIBLE : View.GONE);
                ArrayList<Triple> tagSpans = new ArrayList<>();
                // Escaped non-breaking spaces become spaces and "&amp;" becomes "&" before the tags
                // are extracted
                String s = message.replace("&amp;nbsp;", " ").replace("&nbsp;", " ").replace("&amp;", "&");
                // collectMentions returns the text to display and fills tagSpans with triples
                // whose second and third parts are start and end offsets into that text.
                String plainText = MentionsKt.collectMentions(s, (ArrayList) tagSpans);
                SpannableString spannable = new SpannableString(plainText);
                Iterator<Triple> iterator = tagSpans.iterator();
                // The loop exits only through the return once every mention is styled, so the text
                // is set after all spans are in place; with no mentions the plain text is set
                // unstyled.
                do {
                    if (!iterator.hasNext()) {
                        tvDescription.setText(spannable);
                        return;
                    }
                    Triple tuple = iterator.next();
                    int start = ((Number) tuple.component2()).intValue();
                    int end = ((Number) tuple.component3()).intValue();
                    // Each mention gets two spans over the same range, a background tint and a
                    // text colour; 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
                    spannable.setSpan(new BackgroundColorSpan(ContextCompat.getColor(FlowUtils.getContext(this), R.color.colorAccent_alpha_12)), start, end, 33);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(FlowUtils.getContext(this), R.color.colorAccent)), start, end, 33);
                } while (true);
            }
        }
    }

    /**
     * Bounds are set to the intrinsic size because ImageSpan draws the drawable within its bounds;
     * a missing drawable throws IllegalArgumentException, and 1 is ImageSpan.ALIGN_BASELINE.
     */
    public final ImageSpan createIconSpan(int drawableRes) {
        Drawable icon = ContextCompat.getDrawable(FlowUtils.getContext(this), drawableRes);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        if (icon == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return new ImageSpan(icon, 1);
    }
}
