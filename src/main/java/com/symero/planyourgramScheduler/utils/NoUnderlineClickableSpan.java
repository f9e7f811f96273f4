/*
 * Clickable text span that runs a supplied action on tap and keeps the default link styling except
 * for the underline.
 */
package com.symero.planyourgramScheduler.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NoUnderlineClickableSpan extends ClickableSpan {
    public final Function0 clickAction;

    public NoUnderlineClickableSpan(Function0 clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        this.clickAction.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        // Applied after super so it overrides the underline the base span turns on.
        ds.setUnderlineText(false);
    }
}
