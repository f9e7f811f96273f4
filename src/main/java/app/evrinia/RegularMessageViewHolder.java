/*
 * View holder for a regular message row with two independent binders. bindAuthor draws the
 * initials and a line with the name followed by the relative time. bindMessage draws the message
 * body with mention highlights and an optional edited marker, and attaches the click listener. The
 * delegate runs both on a full bind and one of them per payload, so each sets everything it owns
 * without relying on the other.
 */
package app.evrinia;

import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import app.databinding.CardBinding;
import app.diff.ProductTagClickListener;

import kotlin.jvm.functions.Function2;

import mentions.MentionsKt;

import java.util.ArrayList;
import java.util.Arrays;


import messages.MessageRegular;
import kotlin.jvm.internal.Intrinsics;


public final class RegularMessageViewHolder extends RecyclerView.ViewHolder {

    public final Function2 onMore;

    public final CardBinding binding;

    public static final int DEFAULT_TYPE = 0;

    public RegularMessageViewHolder(Function2 onMore, CardBinding cardBinding) {
        // The row's root view is cardLayout, and a null onMore makes construction fail.
        super(cardBinding.cardLayout);
        Intrinsics.checkNotNullParameter(onMore, "onMore");
        this.onMore = onMore;
        this.binding = cardBinding;
    }

    public final void bindAuthor(MessageRegular messageRegular) {
        String fullName = FlowUtils.getFullName(messageRegular.firstName, messageRegular.lastName);
        String initials = FlowUtils.getInitials(messageRegular.firstName, messageRegular.lastName);
        TextView textView = this.binding.detailView;
        textView.setText(initials);
        // The time-ago text is computed from createdAt at bind time, so it changes on screen only
        // when the row is bound again.
        String timeAgoText = DateTimeUtils.getTimeAgoText(FlowUtils.getViewContext(this), messageRegular.createdAt);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullName + "  " + timeAgoText);
        // Span start is right after the name and the two separating spaces.
        int start = fullName.length() + 2;
        // The styled range covers the time text. Example: "Ann Lee" gives start 9, and a
        // 10-character time text ends the range at 19.
        int length = timeAgoText.length() + start;
        for (Object next : Arrays.asList(new ForegroundColorSpan(ContextCompat.getColor(FlowUtils.getViewContext(this), R.color.dark_gray)), new RelativeSizeSpan(0.9f))) {
            Object span = next;
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the time text gets dark grey colour and
            // 0.9 relative size.
            spannableStringBuilder.setSpan(span, start, length, 33);
        }
        // On API 28 and above, a font that loads adds a typeface span over the same range; below
        // 28, or when loading returns null, this step is skipped.
        if (Build.VERSION.SDK_INT >= 28) {
            Typeface typeface = FontLoader.load(R.font.outfit_regular, FlowUtils.getViewContext(this));
            if (typeface != null) {
                spannableStringBuilder.setSpan(ApiCompat.createTypefaceSpan(typeface), start, length, 33);
            }
        }
        this.binding.nameView.setText(spannableStringBuilder);
    }

    public final void bindMessage(MessageRegular messageRegular) {
        CardBinding cardBinding = this.binding;
        // A new listener is built on each bind with this item, so a recycled holder's clicks refer
        // to the message it currently shows.
        cardBinding.avatarView.setOnClickListener(new ProductTagClickListener(1, this, messageRegular));
        ArrayList mentions = new ArrayList();
        // Turns the escaped non-breaking spaces into spaces and "&amp;" into "&" before the
        // highlights are extracted. The highlight ranges are then found in this cleaned text.
        String text = MentionsKt.collectMentions(messageRegular.message.replace("&amp;nbsp;", " ").replace("&nbsp;", " ").replace("&amp;", "&"), mentions);
        // Fetched on every bind but appended only for edited messages.
        String editedTitle = this.itemView.getContext().getString(R.string.team_collab_message_edited_title);
        Intrinsics.checkNotNullExpressionValue(editedTitle, "getString(...)");
        // The suffix is appended after collectMentions has run, so it sits past every highlight
        // position found in the cleaned text and leaves those positions valid.
        if (messageRegular.hasChanges) {
            text = text + ' ' + editedTitle;
        }
        SpannableString spannableString = new SpannableString(text);
        // Highlights go onto the same SpannableString before the edited-title span is added.
        MentionsKt.applyMentionHighlights(spannableString, ContextCompat.getColor(FlowUtils.getViewContext(this), R.color.colorAccent_alpha_12), mentions);
        if (messageRegular.hasChanges) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(FlowUtils.getViewContext(this), R.color.grey_counter_disable));

            // Uses the suffix appended at the end of the text.
            int start = text.length() - editedTitle.length();
            // Both start values equal the suffix start, so the span ends at text.length().
            // Example: "Hi" plus a space plus an 8-character title gives 11 characters and a span
            // from 3 to 11.
            int start2 = text.length() - editedTitle.length();
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(foregroundColorSpan, start, editedTitle.length() + start2, 17);
        }
        // The styled body is written into timeView, the binding field this holder uses for the
        // message text.
        cardBinding.timeView.setText(spannableString);
    }
}
