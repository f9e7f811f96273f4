/*
 * Row view holder for caption history that also manages the three-line caption with a read more or
 * read less suffix. applyResizableText measures the caption with a StaticLayout at the text view's
 * current width. It then either sets the caption as plain text or builds a collapsed form from two
 * clickable spans. setExpanded rebuilds the text for either state from the full and collapsed
 * strings, and appendClickableSpan is the shared step that adds a piece of text with its own color
 * and click action.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter;

import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemCaptionHistoryBinding;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CaptionHistoryViewHolder extends RecyclerView.ViewHolder {
    public final ListItemCaptionHistoryBinding binding;
    public final CaptionHistoryCallback callback;

    public CaptionHistoryViewHolder(ListItemCaptionHistoryBinding binding, CaptionHistoryCallback callback) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = binding;
        this.callback = callback;
    }
    // Captions longer than three lines are cut short with a clickable "read more" suffix.
    public static void applyResizableText(String text, ListItemCaptionHistoryBinding binding, final CaptionHistoryViewHolder viewHolder, String id) {
        Intrinsics.checkNotNullParameter(text, "$text");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(id, "$id");
        int length = text.length();
        TextView textView = binding.captionText;
        // The layout uses the text view's own paint and current width, so its line breaks match
        // what the view would show.
        StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, length, textView.getPaint(), textView.getWidth()).build();
        Intrinsics.checkNotNullExpressionValue(staticLayout, "build(...)");
        if ((staticLayout.getLineCount() > 3 ? 1 : 0) != 0) {
            // lineStart is the index of the last character of the third line, one before the
            // fourth line begins.
            int lineStart = staticLayout.getLineStart(3) - 1;
            String readMore = " " + FlowUtils.getViewContext(viewHolder).getString(R.string.resizable_text_read_more);
            final String readLess = " " + FlowUtils.getViewContext(viewHolder).getString(R.string.resizable_text_read_less);
            // Room for the suffix is taken from the end so text plus suffix still fits in three
            // lines; the cut never goes back past the start of the third line.
            String substring = text.substring(0, Math.max(staticLayout.getLineStart(2), lineStart - readMore.length()));
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            // Worked example: with the third line starting at 80, the fourth at 120 and a
            // 10-character suffix, lineStart is 119 and the cut is max(80, 109) = 109. With a
            // 50-character suffix, the cut stops at 80.
            final String collapsedText = substring;
            SpannableStringBuilder spannableStr = new SpannableStringBuilder();
            // The caption part and the suffix are separate spans with their own colors. The suffix
            // handler receives the full text, both suffixes, the collapsed text, the binding and
            // the id, which are the same values setExpanded takes.
            viewHolder.appendClickableSpan(spannableStr, collapsedText, R.color.colorPrimary, () -> { CaptionHistoryViewHolderSpannableInit1Kt.initialCaptionClick(viewHolder, id); return Unit.INSTANCE; });
            viewHolder.appendClickableSpan(spannableStr, readMore, R.color.colorAccent, () -> { CaptionHistoryViewHolderSpannableInit2Kt.initialExpandCaption(viewHolder, text, readLess, collapsedText, readMore, binding, id); return Unit.INSTANCE; });
            textView.setText(spannableStr);
            // Clickable spans receive taps only once a LinkMovementMethod is set; the plain-text
            // branch below does not set one.
            textView.setMovementMethod(new LinkMovementMethod());
            return;
        }
        // Three lines or fewer: the caption is shown whole, with no suffix.
        textView.setText(text);
    }
    /**
     * isExpanded true shows the full text followed by read less; false shows the collapsed text
     * followed by read more. Both states reuse the strings computed in applyResizableText instead
     * of measuring again.
     */
    public static final void setExpanded(CaptionHistoryViewHolder viewHolder, String originalText, String readLess, String collapsedText, String readMore, ListItemCaptionHistoryBinding binding, String id, boolean isExpanded) {
        SpannableStringBuilder spannableStr;
        if (isExpanded) {
            spannableStr = new SpannableStringBuilder();
            viewHolder.appendClickableSpan(spannableStr, originalText, R.color.colorPrimary, () -> { CaptionHistoryViewHolderSetExpandedSpannableStr1Kt.expandedCaptionClick(viewHolder, id); return Unit.INSTANCE; });
            viewHolder.appendClickableSpan(spannableStr, readLess, R.color.colorAccent, () -> { CaptionHistoryViewHolderSetExpandedSpannableStr2Kt.collapseCaption(viewHolder, originalText, readLess, collapsedText, readMore, binding, id); return Unit.INSTANCE; });
        } else {
            spannableStr = new SpannableStringBuilder();
            viewHolder.appendClickableSpan(spannableStr, collapsedText, R.color.colorPrimary, () -> { CaptionHistoryViewHolderSetExpandedSpannableStr3Kt.collapsedCaptionClick(viewHolder, id); return Unit.INSTANCE; });
            viewHolder.appendClickableSpan(spannableStr, readMore, R.color.colorAccent, () -> { CaptionHistoryViewHolderSetExpandedSpannableStr4Kt.expandCaption(viewHolder, originalText, readLess, collapsedText, readMore, binding, id); return Unit.INSTANCE; });
        }
        binding.captionText.setText(spannableStr);
    }
    /**
     * Appends text and attaches one ResizableTextSpan over exactly the appended range, so later
     * appends are not covered by it.
     */
    public final void appendClickableSpan(final SpannableStringBuilder builder, String text, int colorRes, Function0 onClickAction) {
        ResizableTextSpan clickableSpan = new ResizableTextSpan(onClickAction, this, colorRes);
        int length = builder.length();
        builder.append((CharSequence) text);
        builder.setSpan(clickableSpan, length, builder.length(), 17);
    }
}
