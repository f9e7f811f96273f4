package handles;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.symero.planyourgramScheduler.R;

import kotlin.NoWhenBranchMatchedException;

import ly.img.android.pesdk.backend.layer.f0_2;
import ly.img.android.pesdk.ui.layer.EdgeUIElement$Type;
import ly.img.android.pesdk.utils.i1_2;
import ly.img.android.pesdk.utils.n1_2;

import u1.p_2;

/**
 * L-shaped corner marker; one path is drawn, and rotation turns it to each corner.
 */
public final class CornerEdgeHandle extends TouchableElement {
    public static final int thumbColor;
    public final Path path;
    public final EdgeUIElement$Type type;

    static {
        Resources resources = ly.img.android.f_2.d();
        Resources.Theme theme = ly.img.android.f_2.b().getTheme();
        ThreadLocal threadLocal = p_2.a_3;
        thumbColor = u1.i_2.a(resources, R.color.imgly_sprite_handle_thumb_color, theme);
    }

    public CornerEdgeHandle(EdgeUIElement$Type type) {
        io.sentry.util.a.p(type, "type");
        this.type = type;
        this.path = new Path();
        this.active = true;
        Paint paint = this.paint;
        paint.setColor(thumbColor);
        paint.setStyle(Paint.Style.STROKE);
        float density = this.density;
        // value is read but not used
        float layerValue = f0_2.E;
        // Stroke 2dp wide.
        paint.setStrokeWidth(density * 2.0f);
        // The path is two 14dp arms meeting at the local origin, an L opening toward +x and +y;
        // that suits top-left.
        this.path.moveTo(0.0f, 14.0f * this.density);
        this.path.lineTo(0.0f, 0.0f);
        this.path.lineTo(14.0f * this.density, 0.0f);
    }

    @Override
    public final float getHandleSize() {
        return 14.0f * this.density;
    }

    @Override
    public final int getColor() {
        return this.paint.getColor();
    }

    @Override
    public final float getRotation() {
        // Adds a quarter turn per corner clockwise from top-left, so one path serves all four.
        float rotation = this.rotation;
        int angle;
        switch (this.type) {
            case TOP_LEFT:
                angle = 0;
                break;
            case TOP_RIGHT:
                angle = 90;
                break;
            case BOTTOM_RIGHT:
                angle = 180;
                break;
            case BOTTOM_LEFT:
                angle = 270;
                break;
            default:
                // Only reachable if a new enum constant is added.
                throw new NoWhenBranchMatchedException();
        }
        return rotation + angle;
    }

    @Override
    public final float getHandleWidth() {
        return 14.0f * this.density;
    }

    @Override
    public final void draw(Canvas canvas) {
        io.sentry.util.a.p(canvas, "canvas");
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final float distanceTo(i1_2 touchPoint) {
        // Hit distance is to the corner point itself, not to the arms.
        i1_2 localPoint = i1_2.E.a();
        i1_2.M(localPoint, getTransformMatrix());
        i1_2.v(localPoint, touchPoint.n(), touchPoint.o(), 0.0f, 12);
        float distance = n1_2.h(0.0f, 0.0f, localPoint.n(), localPoint.o());
        localPoint.recycle();
        return distance;
    }
}
