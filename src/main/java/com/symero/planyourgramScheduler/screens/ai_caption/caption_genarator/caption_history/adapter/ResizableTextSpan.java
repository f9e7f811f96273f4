/*
 * Clickable span used for the caption text and its read more or read less suffix. A click runs the
 * supplied action. Drawing takes the color from a resource looked up through the view holder's
 * context, and turns off both the underline the base ClickableSpan style adds and fake bold.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.symero.planyourgramScheduler.utils.FlowUtils;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.onClickAction.invoke();
    }
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The base call sets the link color and underline first, so the overrides below must come
        // after it.
        super.updateDrawState(ds);
        int colorRes = this.colorRes;
        Context context = FlowUtils.getViewContext(this.viewHolder);
        Intrinsics.checkNotNullExpressionValue(context, "<get-viewContext>(...)");
        ds.setColor(ContextCompat.getColor(context, colorRes));
        ds.setUnderlineText(false);
        ds.setFakeBoldText(false);
    }
}
