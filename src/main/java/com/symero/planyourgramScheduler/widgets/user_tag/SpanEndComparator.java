/*
 * Orders BackgroundColorSpan objects by their end offset within the given spannable, ascending.
 * Both mode branches do the same comparison, so any mode value yields the same order.
 */
package com.symero.planyourgramScheduler.widgets.user_tag;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import java.util.Comparator;

import app.compat2.ComparisonUtils;

public final class SpanEndComparator implements Comparator
{
    public final int mode;
    public final Spannable spannable;

    public SpanEndComparator(Spannable spanned, int mode) {

        this.mode = mode;
        spannable = spanned;

    }

    @Override
    public final int compare(Object first, Object second) {

        Spanned spanned = this.spannable;
        switch (this.mode) {
            case 0:
                // Elements that are not BackgroundColorSpan throw ClassCastException; a span not
                // attached to the text ends at -1 and sorts first.
                return ComparisonUtils.compareValues(spanned.getSpanEnd((BackgroundColorSpan) first), spanned.getSpanEnd((BackgroundColorSpan) second));
            default:
                return ComparisonUtils.compareValues(spanned.getSpanEnd((BackgroundColorSpan) first), spanned.getSpanEnd((BackgroundColorSpan) second));
        }

    }
}
