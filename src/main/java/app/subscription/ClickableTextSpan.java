/*
 * Span that makes a range of text clickable: a click runs the stored Kotlin function. When drawn,
 * the text takes the given color and is underlined, with fake bold turned off.
 */
package app.subscription;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableTextSpan extends ClickableSpan {
    public final Function0 onClickAction;

    public final int color;

    public ClickableTextSpan(Function0 function0, int i) {
        this.onClickAction = function0;
        this.color = i;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        this.onClickAction.invoke();
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super runs first, so the color and flags set after it override whatever the base span
        // applies.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(true);
        textPaint.setFakeBoldText(false);
    }
}
