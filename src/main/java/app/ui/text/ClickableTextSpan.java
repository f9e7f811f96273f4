/*
 * Clickable span that colours its text and runs the supplied callback when tapped, unless it is
 * marked inactive, in which case taps do nothing.
 */
package app.ui.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableTextSpan extends ClickableSpan {
    public final int color;
    public final boolean isInactive;
    public final Function0 onClick;

    public ClickableTextSpan(boolean isInactive, Function0 onClick, int color) {
        this.isInactive = isInactive;
        this.onClick = onClick;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        if (this.isInactive) {
            return;
        }
        this.onClick.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super runs first, so the colour, underline and bold settings below override whatever
        // ClickableSpan set.
        super.updateDrawState(ds);
        ds.setColor(this.color);
        // Only active spans are underlined, so the underline shows whether a tap does anything;
        // bold is always switched off.
        ds.setUnderlineText(!this.isInactive);
        ds.setFakeBoldText(false);
    }
}
