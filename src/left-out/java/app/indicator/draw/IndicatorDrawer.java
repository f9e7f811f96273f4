/*
 * Builds a set of drawers that all share one anti-aliased fill Paint and the same config, and
 * keeps the position and centre of the dot to draw next. Callers set position, coordinateX and
 * coordinateY, then call draw for each dot. draw takes the radius, colours, selected position and
 * animation type from the scale drawer's config, and paints one circle plus an optional outline.
 */
package app.indicator.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.animation.type.AnimationType;

import drawer.BaseDrawer;
import drawer.ScaleFactorDrawer;
import drawer.ShapeDrawer;
import pager.IndicatorConfig;

public final class IndicatorDrawer {

    public final BaseDrawer scaleDrawer;
    public final ShapeDrawer scaleDownDrawer;
    public final ShapeDrawer swapDrawer;
    public final BaseDrawer fillDrawer;
    public final ShapeDrawer wormDrawer;
    public final BaseDrawer colorDrawer;
    public final ScaleFactorDrawer scaleFactorDrawer;
    public final ShapeDrawer strokeDrawer;
    public final ShapeDrawer lightDrawer;
    public final ShapeDrawer ringDrawer;

    public int position;
    public int coordinateX;
    public int coordinateY;

    public IndicatorDrawer(IndicatorConfig indicatorConfig) {
        // The same Paint instance is passed to every drawer built below.
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        scaleDrawer = new BaseDrawer(paint, indicatorConfig, 0);
        scaleDownDrawer = new ShapeDrawer(paint, indicatorConfig, 0);
        swapDrawer = new ShapeDrawer(paint, indicatorConfig, 3);
        fillDrawer = new BaseDrawer(paint, indicatorConfig, 2);
        wormDrawer = new ShapeDrawer(paint, indicatorConfig, 4);
        colorDrawer = new BaseDrawer(paint, indicatorConfig, 1);
        scaleFactorDrawer = new ScaleFactorDrawer(paint, indicatorConfig);
        strokeDrawer = new ShapeDrawer(paint, indicatorConfig, 1);
        lightDrawer = new ShapeDrawer(paint, indicatorConfig, 5);
        ringDrawer = new ShapeDrawer(paint, indicatorConfig, 2);
    }

    /**
     * Draw indicator according to selected animation type
     */
    public void draw(Canvas canvas, boolean isSelectedItem) {
        // Only the scale drawer's config and paints are used below, whatever animation type is
        // configured.
        if (scaleDownDrawer != null) {
            BaseDrawer drawer = scaleDrawer;
            int position = this.position;
            int x = this.coordinateX;
            int y = this.coordinateY;
            IndicatorConfig config = (IndicatorConfig) drawer.config;
            float radius = config.radius;
            int strokeWidth = config.strokeWidth;
            float scaleFactor = config.scaleFactor;
            int color = config.selectedColor;
            int unselectedColor = config.unselectedColor;
            int selectedPosition = config.selectedPosition;
            AnimationType type = config.getAnimationType();
            // Since && binds tighter than ||, SCALE rescales the unselected dots and SCALE_DOWN
            // rescales the selected one; e.g. radius 10 with scaleFactor 0.7 draws radius 7.
            if (type == AnimationType.SCALE && !isSelectedItem || type == AnimationType.SCALE_DOWN && isSelectedItem) {
                radius *= scaleFactor;
            }
            // The selected colour is kept only when this dot's position equals the config's
            // selectedPosition.
            if (position != selectedPosition) {
                color = unselectedColor;
            }
            // Unselected items of the fill animation are drawn with the stroke paint
            Paint paint;
            if (type == AnimationType.FILL && position != selectedPosition) {
                paint = (Paint) drawer.strokePaint;
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = (Paint) drawer.fillPaint;
            }
            paint.setColor(color);
            float cx = x;
            float cy = y;
            canvas.drawCircle(cx, cy, radius, paint);
            // A second circle with the same centre and radius is drawn in the outline paint only
            // when outlineWidth is positive, so zero skips it.
            if (((IndicatorConfig) drawer.config).outlineWidth > 0) {
                canvas.drawCircle(cx, cy, radius, drawer.getOutlinePaint());
            }
        }
    }
}
