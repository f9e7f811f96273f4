/*
 * A text view that draws its text as a filled vector path instead of ordinary text layout. On each
 * draw it removes every character that is not a letter, number, punctuation mark or separator,
 * caching that result for the last text seen. If the result is blank, it draws a preview string
 * loaded from resources instead. The path is built at ten times the text size, then the canvas is
 * scaled by 0.1 around the view's center and shifted, so the glyphs come out centered at the
 * normal size.
 */
package ly.img.android.pesdk.ui.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.symero.planyourgramScheduler.R;

import kotlin.jvm.internal.Intrinsics;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public class FontStyleTextView extends AppCompatTextView
{
    public final String textRegex;
    public CharSequence cachedText;
    public String cachedResult;
    public final MultiRect drawBounds;
    public final String defaultText;
    public final TextPaint drawPaint;
    public final Path drawPath;

    @Override
    public final void setLayerType(final int layerType, final Paint paint) {
        super.setLayerType(layerType, paint);
    }

    public FontStyleTextView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        this.setIncludeFontPadding(false);
        if (Build.VERSION.SDK_INT < 28) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, (Paint)null);
        } else {
            this.setLayerType(View.LAYER_TYPE_HARDWARE, (Paint)null);
        }
        final MultiRect drawBounds = MultiRect.obtain();
        this.drawBounds = drawBounds;
        this.defaultText = this.getResources().getText(R.string.pesdk_text_button_fontPreview).toString();
        // The negated class matches anything outside \p{L}, \p{N}, \p{P} and \p{Z}, such as
        // symbols and control characters, and draw replaces each match with nothing.
        this.textRegex = "[^\\p{L}\\p{N}\\p{P}\\p{Z}]";
        (this.drawPaint = new TextPaint()).setStyle(Paint.Style.FILL);
        this.drawPath = new Path();
        // cachedText starts null, so the first draw of any non-null text runs the regex.
        this.cachedResult = "";
    }

    @Override
    public final void draw(final Canvas canvas) {
        final Paint drawPaint = this.drawPaint;
        drawPaint.setColor(this.getTextColors().getColorForState(this.getDrawableState(), this.getTextColors().getDefaultColor()));
        drawPaint.setTypeface(this.getTypeface());
        // Paired with the 0.1 canvas scale below: at a 14 px text size, the path is built at 140
        // and drawn back at 14.
        drawPaint.setTextSize(this.getTextSize() * 10);
        final CharSequence text = this.getText();
        String cachedResult;
        if (Intrinsics.areEqual(text, this.cachedText)) {
            cachedResult = this.cachedResult;
        }
        else {
            final CharSequence input = text;
            cachedResult = Pattern.compile(this.textRegex).matcher(input).replaceAll("");
            this.cachedText = text;
            this.cachedResult = cachedResult;
        }
        // A blank result, such as text made only of spaces, which the regex keeps as separators,
        // becomes null here and falls back to defaultText.
        if (!(!StringsKt.isBlank(cachedResult))) {
            cachedResult = null;
        }
        // Fall back to the preview text when nothing printable is left
        final String displayText = cachedResult == null ? this.defaultText : cachedResult;
        // The path is laid out at baseline 0, so the computed bounds have a negative top for
        // glyphs above the baseline.
        drawPaint.getTextPath(displayText, 0, displayText.length(), 0.0f, 0.0f, this.drawPath);
        this.drawPath.computeBounds(this.drawBounds, false);
        canvas.scale(0.1f, 0.1f, this.getWidth() / 2.0f, this.getHeight() / 2.0f);
        // The shift puts the center of the path bounds on the view center; the scale then keeps
        // that point fixed. For a 100 px wide view and bounds with left 10 and width 600, the
        // shift is -10 + (100 - 600) / 2 = -260, which moves the bounds' center from 310 to 50.
        canvas.translate(-this.drawBounds.getLeft() + (this.getWidth() - this.drawBounds.getWidth()) / 2, -this.drawBounds.getTop() + (this.getHeight() - this.drawBounds.getHeight()) / 2);
        canvas.drawPath(this.drawPath, drawPaint);
    }

    public final String getCachedResult() {
        return this.cachedResult;
    }

    public final CharSequence getCachedText() {
        return this.cachedText;
    }

    public final String getDefaultText() {
        return this.defaultText;
    }

    public final MultiRect getDrawBounds() {
        return this.drawBounds;
    }

    public final TextPaint getDrawPaint() {
        return this.drawPaint;
    }

    public final Path getDrawPath() {
        return this.drawPath;
    }

    public final String getTextRegex() {
        return this.textRegex;
    }

    public final void setCachedResult(final String cachedResult) {
        this.cachedResult = cachedResult;
    }

    public final void setCachedText(final CharSequence cachedText) {
        this.cachedText = cachedText;
    }
}
