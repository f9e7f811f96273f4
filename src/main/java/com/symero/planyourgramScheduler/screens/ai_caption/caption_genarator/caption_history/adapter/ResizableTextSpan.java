package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.symero.planyourgramScheduler.utils.FlowUtils;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

/**
 * Clickable span whose color is resolved from a resource at draw time using the holder's context.
 */
public final class ResizableTextSpan extends ClickableSpan {
    public final Function0 onClickAction;
    public final CaptionHistoryViewHolder viewHolder;
    public final int colorRes;

    public ResizableTextSpan(Function0 onClickAction, CaptionHistoryViewHolder viewHolder, int colorRes) {
        super();
        this.onClickAction = onClickAction;
        this.viewHolder = viewHolder;
        this.colorRes = colorRes;
    }
    public void onClick(View widget) {
        io.sentry.util.a.p(widget, "widget");
        this.onClickAction.invoke();
    }
    public void updateDrawState(TextPaint ds) {
        io.sentry.util.a.p(ds, "ds");
        super.updateDrawState(ds);
        int colorRes = this.colorRes;
        Context context = FlowUtils.getViewContext(this.viewHolder);
        io.sentry.util.a.o(context, "<get-viewContext>(...)");
        ds.setColor(ContextCompat.getColor(context, colorRes));
        // Underline and bold are turned off so the link text looks like plain text in its color.
        ds.setUnderlineText(false);
        ds.setFakeBoldText(false);
    }
}
