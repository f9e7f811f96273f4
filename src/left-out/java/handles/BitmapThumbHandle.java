package handles;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.ui.layer.ArrowThumbUIElement$THUMB_ALIGNMENT;
import ly.img.android.pesdk.utils.i1_2;
import ly.img.android.pesdk.utils.n1_2;

/**
 * Touchable thumb drawn from a bitmap, sized to that bitmap.
 */
public final class BitmapThumbHandle extends TouchableElement {
    // 2131232051 is the drawable resource id of the thumb image
    public final Bitmap thumbBitmap = ly.img.android.pesdk.utils.b_2.c(ly.img.android.f_2.d(), 2131232051);

    public BitmapThumbHandle(ArrowThumbUIElement$THUMB_ALIGNMENT type) {
        io.sentry.util.a.p(type, "type");
        switch (type) {
            case CENTER: {
                float[] pivot = this.pivot;
                pivot[0] = 0.5f;
                pivot[1] = 0.5f;
                break;
            }
            case BOTTOM: {
                float[] pivot = this.pivot;
                pivot[0] = 0.5f;
                pivot[1] = 1.0f;
                break;
            }
            // Other alignments keep the inherited pivot.
            default:
                break;
        }
        this.width = thumbBitmap.getWidth();
        this.height = thumbBitmap.getHeight();
        this.active = true;
    }

    @Override
    public final int getColor() {
        // -1 is the ARGB int for opaque white.
        return -1;
    }

    @Override
    public final void draw(Canvas canvas) {
        io.sentry.util.a.p(canvas, "canvas");
        Bitmap bitmap = this.thumbBitmap;
        // The pooled rect must be recycled after drawing, or the pool leaks.
        MultiRect rect = MultiRect.obtain(0, 0, bitmap.getWidth(), bitmap.getHeight());
        io.sentry.util.a.o(rect, "obtain(0,0, paddingThump\u2026addingThumpBitmap.height)");
        canvas.drawBitmap(bitmap, null, rect, this.paint);
        rect.recycle();
    }

    @Override
    public final float distanceTo(i1_2 touchPoint) {
        // Maps the touch point into this element's local space; the distance is measured to the
        // local origin.
        i1_2 localPoint = i1_2.E.a();
        i1_2.M(localPoint, getTransformMatrix());
        i1_2.v(localPoint, touchPoint.n(), touchPoint.o(), 0.0f, 12);
        float distance = n1_2.h(0.0f, 0.0f, localPoint.n(), localPoint.o());
        // Pooled point; return it before leaving.
        localPoint.recycle();
        return distance;
    }
}
