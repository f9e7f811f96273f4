/*
 * A straight handle of fixed thickness whose length and angle come from setLine; it is drawn as
 * one stroke along its local x axis, starting at the origin. setLine derives the position, pivot,
 * width and rotation from two end points and a thickness direction. distanceTo treats the line as
 * a band whose touch range reaches past both ends when the line is shorter than 20dp.
 */
package handles;

import android.graphics.PointF;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.NoWhenBranchMatchedException;

import ly.img.android.pesdk.ui.layer.LineUIElement$ThicknessDirection;
import ly.img.android.pesdk.utils.TransformedVector;
import kotlin.jvm.internal.Intrinsics;

public final class LineHandle extends TouchableElement {
    /**
     * Both colors take the constructor value; draw resets the paint to strokeColor on every call,
     * and getColor reports initialColor.
     */
    public final int strokeColor;
    public final int initialColor;

    public LineHandle(int color, float thickness) {
        this.strokeColor = color;
        this.initialColor = color;
        float[] pivot = getPivot();
        pivot[0] = 0.0f;
        pivot[1] = 0.0f;
        // The height is the thickness in pixels; for example, a thickness of 2 at density 3 gives
        // 6.
        this.height = this.density * thickness;
        Paint paint = this.paint;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness * this.density);
    }

    @Override
    public final int getColor() {
        return this.initialColor;
    }

    @Override
    public final float getHandleWidth() {
        return super.getHandleWidth();
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Paint paint = this.paint;
        paint.setColor(this.strokeColor);
        // The stroke runs from the local origin along x for the handle width, at y 0.
        canvas.drawLine(0.0f, 0.0f, super.getHandleWidth(), 0.0f, paint);
    }

    @Override
    public final float distanceTo(TransformedVector touchPoint) {
        TransformedVector localPoint = TransformedVector.POOL.obtain();
        TransformedVector.setTransformationUnit(localPoint, getTransformMatrix());
        TransformedVector.setBoundsWithDefaults(localPoint, touchPoint.getSourceX(), touchPoint.getSourceY(), 0.0f, 12);
        // short lines get a wider touch range along their length
        float extension = Math.max(this.density * 20.0f - super.getHandleWidth(), 0.0f);
        float end = extension + super.getHandleWidth();
        float x = localPoint.getSourceX();
        // Within that x range, the distance is how far the local y lies outside the band from 0 to
        // getHandleSize(), and 0 inside it. For example, a size of 6 and y 10 gives |3 - 10| - 3 =
        // 4. Outside the range the distance is Float.MAX_VALUE, so the line is never closest.
        float distance = (-extension <= x && x <= end)
                ? Math.max(Math.abs(getHandleSize() / 2.0f - localPoint.getSourceY()) - getHandleSize() / 2.0f, 0.0f)
                : Float.MAX_VALUE;
        localPoint.recycle();
        return distance;
    }

    public final void setLine(float startX, float startY, float endX, float endY, LineUIElement$ThicknessDirection type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // The x position is the start point. The y position adds an offset by thickness direction:
        // TOP 0, CENTER half the size, BOTTOM the full size.
        setPositionX(startX);
        int[] map = ThicknessDirectionSwitchMap.$SwitchMap$ly$img$android$pesdk$ui$layer$LineUIElement$ThicknessDirection;
        float pivotY = 0.0f;
        float offsetY;
        switch (map[type.ordinal()]) {
            case 1:
                offsetY = 0.0f;
                break;
            case 2:
                offsetY = getHandleSize() / 2.0f;
                break;
            case 3:
                offsetY = getHandleSize();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        setPositionY(offsetY + startY);
        float[] pivot = getPivot();
        // The pivot y follows the same direction: 0, 0.5 or 1.
        switch (map[type.ordinal()]) {
            case 1:
                break;
            case 2:
                pivotY = 0.5f;
                break;
            case 3:
                pivotY = 1.0f;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        pivot[1] = pivotY;
        // The width is the length between the two ends; for example, (0, 0) to (30, 40) gives 50.
        this.width = PointF.length(endX - startX, endY - startY);
        // Adding 180 to atan2 of the reversed vector gives the start-to-end angle in (0, 360]. For
        // example, start (0, 0) and end (0, 10) give -90 + 180 = 90, and a rightward line gives
        // 360.
        this.rotation = (float) Math.toDegrees(Math.atan2(startY - endY, startX - endX)) + 180.0f;
    }
}
