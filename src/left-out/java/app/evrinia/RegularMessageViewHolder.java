package app.evrinia;

import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clicks.ItemClickListener;

import collections.CollectionUtils;

import colors.ColorCompat;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import app.compat.ApiCompat;

import app.databinding.CardBinding;

import fonts.FontLoader;

import functions.Function2;

import highlight.HighlightText;

import java.util.ArrayList;

import kotlin.text.s_2;
import kotlin.text.t_2;

import messages.MessageRegular;

import names.ToastUtils;

import unnamed.StringUtils;

/**
 * Holder for a regular message: author line with time, message body, and more button.
 */
public final class RegularMessageViewHolder extends RecyclerView.ViewHolder {

    public final Function2 onMore;

    public final CardBinding binding;

    public static final int DEFAULT_TYPE = 0;

    public RegularMessageViewHolder(Function2 onMore, CardBinding cardBinding) {
        super(cardBinding.cardLayout);
        // onMore must not be null. The check throws at construction.
        io.sentry.util.a.p(onMore, "onMore");
        this.onMore = onMore;
        this.binding = cardBinding;
    }

    /**
     * Shows initials in the avatar text and "full name  time ago" with the time part styled.
     */
    public final void bindAuthor(MessageRegular messageRegular) {
        String fullName = ToastUtils.fullName(messageRegular.firstName, messageRegular.lastName);
        String initials = ToastUtils.initials(messageRegular.firstName, messageRegular.lastName);
        TextView textView = this.binding.detailView;
        textView.setText(initials);
        String timeAgoText = DateTimeUtils.getTimeAgoText(FlowUtils.getViewContext(this), messageRegular.createdAt);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(StringUtils.concat3(fullName, "  ", timeAgoText));
        // Span start is the first match of the time text. A name that contains that text would
        // move the styling onto the name.
        int start = t_2.L0(spannableStringBuilder, timeAgoText, 0, false, 6);
        int length = timeAgoText.length() + start;
        for (Object next : CollectionUtils.S(new ForegroundColorSpan(ColorCompat.getColor(FlowUtils.getViewContext(this), R.color.dark_gray)), new RelativeSizeSpan(0.9f))) {
            Object obj = next;
            spannableStringBuilder.setSpan(obj, start, length, 33);
        }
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
        // The listener holds this message, so it is set again on every body rebind to keep the
        // item current.
        cardBinding.avatarView.setOnClickListener(new ItemClickListener(1, this, messageRegular));
        ArrayList arrayList = new ArrayList();
        // Replaces the "&amp;" and "nbsp;" fragments with spaces before the highlights are
        // extracted. The highlight ranges are then found in this cleaned text.
        String text = HighlightText.extractHighlights(s_2.A0(s_2.A0(messageRegular.message, "&amp;", " "), "nbsp;", " "), arrayList);
        String string = this.itemView.getContext().getString(R.string.team_collab_message_edited_title);
        io.sentry.util.a.o(string, "getString(...)");
        if (messageRegular.hasChanges) {
            // The suffix is added after highlight extraction, so the highlight ranges stay valid
            // at the start of the text.
            text = text + ' ' + string;
        }
        SpannableString spannableString = new SpannableString(text);
        HighlightText.applyHighlights(spannableString, ColorCompat.getColor(FlowUtils.getViewContext(this), R.color.colorAccent_alpha_12), arrayList);
        if (messageRegular.hasChanges) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorCompat.getColor(FlowUtils.getViewContext(this), R.color.grey_counter_disable));

            // Uses the first match of the suffix text. If the message body already contains it,
            // the grey span marks that earlier text instead.
            int start = t_2.L0(text, string, 0, false, 6);
            int start2 = t_2.L0(text, string, 0, false, 6);
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(foregroundColorSpan, start, string.length() + start2, 17);
        }
        cardBinding.messageView.setText(spannableString);
    }
}
