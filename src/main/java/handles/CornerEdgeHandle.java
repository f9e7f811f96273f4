/*
 * An L-shaped corner mark, stroked 2dp wide with 14dp arms, whose touch distance is measured from
 * its local origin, where the two arms meet. The type adds a quarter-turn per corner to any set
 * rotation, so one path serves all four corners. The stroke color is read from theme resources
 * once, when the class loads.
 */
package handles;

import editor.img.android.SdkContext;
import androidx.core.content.res.ResourcesCompat;
import android.graphics.PointF;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.symero.planyourgramScheduler.R;

import kotlin.NoWhenBranchMatchedException;

import ly.img.android.pesdk.ui.layer.EdgeUIElement$Type;
import ly.img.android.pesdk.utils.TransformedVector;
import kotlin.jvm.internal.Intrinsics;

public final class CornerEdgeHandle extends TouchableElement {
    /**
     * Resolved once in the static block with the current theme; LineHandlePair also uses it to
     * color its lines.
     */
    public static final int thumbColor;
    public final Path path;
    public final EdgeUIElement$Type type;

    static {
        Resources resources = SdkContext.getResources();
        Resources.Theme theme = SdkContext.getContext().getTheme();
        // held back: R8's unused read of u1.p_2.a_3 (in no file): ThreadLocal threadLocal = p_2.a_3;
        thumbColor = ResourcesCompat.getColor(resources, R.color.imgly_sprite_handle_thumb_color, theme);
    }

    public CornerEdgeHandle(EdgeUIElement$Type type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.path = new Path();
        this.active = true;
        Paint paint = this.paint;
        paint.setColor(thumbColor);
        paint.setStyle(Paint.Style.STROKE);
        float density = this.density;
        // held back: an unused read of R8's layer/f0_2 (in no file): float layerValue = f0_2.E;
        // Stroke 2dp wide.
        paint.setStrokeWidth(density * 2.0f);
        // The path starts 14dp down the vertical arm, goes to the corner at (0, 0) and then runs
        // 14dp along x, so the corner point is the local origin.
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
        // The corner type adds 0, 90, 180 or 270 degrees to the stored rotation; for example, a
        // TOP_RIGHT handle with rotation 10 reports 100.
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
            // The four cases cover every corner type; any other value throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return rotation + angle;
    }

    @Override
    public final float getHandleWidth() {
        // Width and size both report the 14dp arm length, for example 42 at density 3.
        return 14.0f * this.density;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final float distanceTo(TransformedVector touchPoint) {
        // As in BitmapThumbHandle, the pooled vector holds the touch mapped through the transform
        // and is recycled once its length is read.
        TransformedVector localPoint = TransformedVector.POOL.obtain();
        TransformedVector.setTransformationUnit(localPoint, getTransformMatrix());
        TransformedVector.setBoundsWithDefaults(localPoint, touchPoint.getSourceX(), touchPoint.getSourceY(), 0.0f, 12);
        float distance = PointF.length(localPoint.getSourceX(), localPoint.getSourceY());
        localPoint.recycle();
        return distance;
    }
}
