/*
 * Clickable text span whose look is set per instance. When drawn it takes the base link style,
 * then applies a colour resource resolved through the TextView's context, plus the configured
 * underline and fake bold. A tap runs the supplied action. Both methods branch on type, but every
 * branch does the same work, so any value behaves alike.
 */
package com.symero.planyourgramScheduler.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StyledClickableSpan extends ClickableSpan {
    public final int type;
    public final Function0 clickAction;
    public final int colorRes;
    public final boolean underline;
    /**
     * Only used for its Context, which resolves colorRes each time the span is drawn.
     */
    public final TextView textView;
    public final boolean bold;

    /**
     * colorRes must be a colour resource id; an unknown id makes ContextCompat.getColor throw when
     * the span is drawn.
     */
    public StyledClickableSpan(int colorRes, int type, TextView textView, Function0 clickAction, boolean underline, boolean bold) {
        this.type = type;
        this.clickAction = clickAction;
        this.textView = textView;
        this.colorRes = colorRes;
        this.underline = underline;
        this.bold = bold;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "widget");
                this.clickAction.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "widget");
                this.clickAction.invoke();
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                // super runs first so the explicit colour, underline and bold settings replace the
                // defaults it sets.
                super.updateDrawState(textPaint);
                textPaint.setColor(ContextCompat.getColor(this.textView.getContext(), this.colorRes));
                textPaint.setUnderlineText(this.underline);
                textPaint.setFakeBoldText(this.bold);
                return;
            default:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                textPaint.setColor(ContextCompat.getColor(this.textView.getContext(), this.colorRes));
                textPaint.setUnderlineText(this.underline);
                textPaint.setFakeBoldText(this.bold);
                return;
        }
    }
}
