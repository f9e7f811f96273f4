/*
 * Draws a row made only of filled shapes instead of letters. The constructor stores the form type,
 * height and skew, and createElements supplies one empty placeholder element so layout still has
 * something to size. drawText then picks shapes by form type and paints them inside getRect() with
 * a lazily built anti-aliased paint. Double-rect forms split the row into thirds and may replace
 * one band with a line of dots from drawCircles. Temporary rects come from MultiRect.obtain and
 * are recycled once drawn.
 */
package ly.img.android.pesdk.backend.text_design.model.row.shearing;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.text_design.type.Words;

import sizing.TextElement;

import collections.CollectionUtils;

import rows.DefaultLayoutRow;

import rowattributes.RowAttributes;

/** A row that draws a decorative shape chosen by its form type. */
public final class ShearedRow extends DefaultLayoutRow {

    /**
     * Selects the shapes drawn in drawText; form types without a case there draw nothing.
     */
    public final TextDesignRowForm$FormType formType;
    public final Lazy paint;

    /**
     * numberOfRows becomes the row's height and skew is stored on the base row; the words passed
     * up are a new empty Words, so the row carries no text.
     */
    public ShearedRow(float spacing, float numberOfRows, float skew, TextDesignRowForm$FormType formType) {
        super(new Words(), spacing, RowAttributes.defaultAttributes);
        this.formType = formType;
        this.size.height = numberOfRows;
        this.skew = skew;
        // Built on the first getPaint call, so attributes.color is read once at that moment;
        // changing the color later does not alter a paint that already exists.
        this.paint = LazyKt.lazy(() -> {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(attributes.color);
            return paint;
        });
    }

    @Override
    public final ArrayList<TextElement> createElements() {
        // One element with an empty string and a zero-width rect whose bottom is getTextSize(), so
        // it gives the row a height but no width of its own.
        return CollectionUtils.arrayListOf(new TextElement("", MultiRect.obtain(0f, 0f, 0f, getTextSize()), attributes.font, false, 24));
    }

    @Override
    public final void drawText(Canvas canvas) {
        switch (this.formType) {
            case doubleRect:
            case doubleRectFirstPunctuated:
            case doubleRectSecondPunctuated: {
                // Splits the row into three equal bands and uses only the outer two, leaving the
                // middle one empty: for a height of 30 starting at top 0, the upper band spans
                // 0..10 and the lower band 20..30.
                float height = getRect().getHeight() / 3;
                MultiRect upperRect = MultiRect.obtain();
                upperRect.setTop(getRect().getTop());
                upperRect.setLeft(getRect().getLeft());
                float left = upperRect.getLeft();
                upperRect.setRight(getRect().getWidth() + left);
                upperRect.setBottom(upperRect.getTop() + height);

                MultiRect lowerRect = MultiRect.obtain();
                lowerRect.setTop((2 * height) + getRect().getTop());
                lowerRect.setLeft(getRect().getLeft());
                float lowerLeft = lowerRect.getLeft();
                lowerRect.setRight(getRect().getWidth() + lowerLeft);
                lowerRect.setBottom(lowerRect.getTop() + height);

                // The form decides which band, if any, is drawn as dots instead of a solid bar.
                switch (this.formType) {
                    case doubleRect:
                        canvas.drawRect(upperRect, getPaint());
                        canvas.drawRect(lowerRect, getPaint());
                        break;
                    case doubleRectFirstPunctuated:
                        drawCircles(canvas, upperRect);
                        canvas.drawRect(lowerRect, getPaint());
                        break;
                    case doubleRectSecondPunctuated:
                        canvas.drawRect(upperRect, getPaint());
                        drawCircles(canvas, lowerRect);
                        break;
                    default:
                        throw new RuntimeException();
                }
                upperRect.recycle();
                lowerRect.recycle();
                break;
            }
            case rect:
                canvas.drawRect(getRect(), getPaint());
                break;
            case longLine: {
                // A single bar over the top half of the row with a corner radius of half its
                // height, so both ends are fully round: a 20-high row gives a 10-high bar with
                // radius 5.
                float halfHeight = getRect().getHeight() / 2.0f;
                MultiRect lineRect = MultiRect.obtain();
                lineRect.setTop(getRect().getTop());
                lineRect.setLeft(getRect().getLeft());
                float left = lineRect.getLeft();
                lineRect.setRight(getRect().getWidth() + left);
                lineRect.setBottom(lineRect.getTop() + halfHeight);
                canvas.drawRoundRect(lineRect, lineRect.getHeight() / 2.0f, lineRect.getHeight() / 2.0f, getPaint());
                lineRect.recycle();
                break;
            }
            case longAndShortLine: {
                // A full-width bar in the second fifth of the row, plus a bar three quarters as
                // thick and half the row wide, centered and resting on the bottom edge: for height
                // 40 and width 100 the long bar spans 8..16 and the short bar is 6 high, from
                // bottom minus 6 to the bottom and 25 either side of the center.
                float longHeight = getRect().getHeight() / 5.0f;
                float shortHeight = 0.75f * longHeight;
                MultiRect longLineRect = MultiRect.obtain();
                longLineRect.setTop(getRect().getTop() + longHeight);
                longLineRect.setLeft(getRect().getLeft());
                float left = longLineRect.getLeft();
                longLineRect.setRight(getRect().getWidth() + left);
                longLineRect.setBottom(longLineRect.getTop() + longHeight);

                MultiRect shortLineRect = MultiRect.obtain();
                shortLineRect.setTop(getRect().getBottom() - shortHeight);
                shortLineRect.setLeft(getRect().centerX() - (getRect().getWidth() / 4.0f));
                float centerX = getRect().centerX();
                shortLineRect.setRight((getRect().getWidth() / 4.0f) + centerX);
                shortLineRect.setBottom(shortLineRect.getTop() + shortHeight);

                canvas.drawRoundRect(longLineRect, longLineRect.height() / 2.0f, longLineRect.height() / 2.0f, getPaint());
                canvas.drawRoundRect(shortLineRect, shortLineRect.height() / 2.0f, shortLineRect.height() / 2.0f, getPaint());
                longLineRect.recycle();
                shortLineRect.recycle();
                break;
            }
            default:
                break;
        }
    }

    /** Draws a dotted line of circles along the vertical center of the given rect. */
    public final void drawCircles(Canvas canvas, MultiRect multiRect) {
        // The circle radius is half the rect height and the first center sits one radius in from
        // the left. Centers advance by four radii, so each dot is followed by a gap of one
        // diameter. Drawing stops once a center reaches right minus one radius, so every circle
        // stays inside the rect: height 10 spanning 0..50 gives centers at 5 and 25 only.
        float height = multiRect.getHeight() / 2;
        float left = multiRect.getLeft() + height;
        float right = multiRect.getRight() - height;
        float centerY = multiRect.centerY();
        while (left < right) {
            canvas.drawCircle(left, centerY, height, getPaint());
            left += height * 4;
        }
    }

    public final Paint getPaint() {
        // Creates the paint on first use; its color is fixed at that point, as set up in the lazy
        // field.
        return (Paint) this.paint.getValue();
    }
}
