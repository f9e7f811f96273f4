/*
 * A touch handle that draws a single resource bitmap at the bitmap's own size. The constructor
 * sets the pivot from the alignment and takes the width and height from the bitmap. distanceTo
 * measures a touch as a straight-line distance in handle-local space, so the touch area is round
 * around the local origin.
 */
package handles;

import editor.img.android.SdkContext;
import android.graphics.PointF;
import ly.img.android.pesdk.utils.BitmapUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.ui.layer.ArrowThumbUIElement$THUMB_ALIGNMENT;
import ly.img.android.pesdk.utils.TransformedVector;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapThumbHandle extends TouchableElement {
    // 2131232051 is the drawable resource id of the thumb image (the broken-image art where the app has none)
    public final Bitmap thumbBitmap = BitmapUtils.loadBitmap(SdkContext.getResources(), 2131232051);

    public BitmapThumbHandle(ArrowThumbUIElement$THUMB_ALIGNMENT type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // CENTER puts the pivot in the middle and BOTTOM at the bottom middle; any other alignment
        // leaves the pivot as the base class set it.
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
            default:
                break;
        }
        this.width = thumbBitmap.getWidth();
        this.height = thumbBitmap.getHeight();
        this.active = true;
    }

    @Override
    public final int getColor() {
        // -1 is the int for opaque white, 0xFFFFFFFF.
        return -1;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Bitmap bitmap = this.thumbBitmap;
        // The rect comes from the MultiRect pool and goes back to it through recycle after
        // drawing, so it must not be kept past this call.
        MultiRect rect = MultiRect.obtain(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Intrinsics.checkNotNullExpressionValue(rect, "obtain(0,0, paddingThump\u2026addingThumpBitmap.height)");
        canvas.drawBitmap(bitmap, null, rect, this.paint);
        rect.recycle();
    }

    @Override
    public final float distanceTo(TransformedVector touchPoint) {
        // The vector is taken from a pool and recycled before returning; only its coordinates
        // leave the method.
        TransformedVector localPoint = TransformedVector.POOL.obtain();
        TransformedVector.setTransformationUnit(localPoint, getTransformMatrix());
        TransformedVector.setBoundsWithDefaults(localPoint, touchPoint.getSourceX(), touchPoint.getSourceY(), 0.0f, 12);
        // The result is the distance of the transformed touch from the local origin; for example,
        // a local point at (3, 4) gives 5.
        float distance = PointF.length(localPoint.getSourceX(), localPoint.getSourceY());
        localPoint.recycle();
        return distance;
    }
}
