package ly.img.android.pesdk.backend.text_design.type;

import android.graphics.Paint;
import android.text.TextPaint;

import kotlin.jvm.functions.Function0;

/** The lazy initializer of {@link DrawableFont#paint}: a smooth paint in the font's typeface. */
public final class DrawableFont$paint$2 implements Function0<TextPaint> {
    private final DrawableFont font;

    public DrawableFont$paint$2(DrawableFont font) {
        this.font = font;
    }

    @Override
    public TextPaint invoke() {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(font.typeface);
        return paint;
    }
}
