/*
 * Extends the four-corner frame with two bitmap thumbs, added as extra children: one centred above
 * the frame and one centred below it, with the lower one turned 180 degrees. The constructor
 * creates the thumbs and widens the padding by 28dp. layout then places the thumbs at a distance
 * that grows with the last size given to setSize.
 */
package handles;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.ui.layer.ArrowThumbUIElement$THUMB_ALIGNMENT;
import kotlin.jvm.internal.Intrinsics;

public final class ArrowThumbsOverlay extends EdgeFrameOverlay {
    /**
     * Taken once at class load from View.generateViewId(), so both thumbs share one depth, set
     * after they join the children.
     */
    public static final int thumbDepth = View.generateViewId();
    public boolean ThirdFactor;
    public float lastHeight;
    public float lastWidth;
    public float offsetFactor;
    public final List thumbs;

    public ArrowThumbsOverlay() {
        ArrayList arrayList = new ArrayList(2);
        for (int i = 0; i < 2; i++) {
            BitmapThumbHandle bitmapThumbHandle = new BitmapThumbHandle(ArrowThumbUIElement$THUMB_ALIGNMENT.CENTER);
            this.width = this.density * 28.0f;
            bitmapThumbHandle.visible = bitmapThumbHandle.active = this.ThirdFactor;
            arrayList.add(bitmapThumbHandle);
        }
        Intrinsics.checkNotNullParameter(this.children, "b");
        this.children.addAll(arrayList);
        this.thumbs = arrayList;
        // Padding gains 28dp on top of the base value; layout uses it as the least distance
        // between a thumb and the frame edge.
        this.padding = (this.density * 28.0f) + this.padding;
        ((BitmapThumbHandle) this.thumbs.get(0)).zOrder = thumbDepth;
        ((BitmapThumbHandle) this.thumbs.get(1)).zOrder = thumbDepth;
        this.offsetFactor = 0.1f;
    }

    @Override // handles.EdgeFrameOverlay
    public final void layout(float width, float height) {
        super.layout(width, height);
        // The offset is the larger of offsetFactor times the bigger last size and the padding. For
        // example, a 1000 by 600 size with padding 28 gives max(0.1 * 1000, 28) = 100, so the
        // thumbs sit 100 above the top and 100 below the bottom.
        float max = Math.max(Math.max(this.lastWidth, this.lastHeight) * this.offsetFactor, this.padding);
        BitmapThumbHandle bitmapThumbHandle = (BitmapThumbHandle) this.thumbs.get(0);
        bitmapThumbHandle.setPositionX(width / 2.0f);
        bitmapThumbHandle.setPositionY(0.0f - max);
        BitmapThumbHandle bitmapThumbHandle2 = (BitmapThumbHandle) this.thumbs.get(1);
        bitmapThumbHandle2.setPositionX(width / 2.0f);
        bitmapThumbHandle2.setPositionY(height + max);
        bitmapThumbHandle2.rotation = 180.0f;
    }

    @Override // handles.BaseLayer
    public final void setSize(float width, float height) {
        // The size is stored before delegating, so that layout can scale the thumb offset from it.
        this.lastWidth = width;
        this.lastHeight = height;
        super.setSize(width, height);
    }
}
