/*
 * A frame layer made of four corner handles and four straight lines between them, all added as
 * children. The constructor creates the corners with fixed depths, the four lines colored from
 * theme resources, a minimum size and a centred pivot. layout moves three corners to the frame's
 * corners and then stretches each line between the bounds of two corners, stopping 5dp short of
 * each. Subclasses call super.layout first and then place their own extra handles.
 */
package handles;

import editor.img.android.SdkContext;
import androidx.core.content.res.ResourcesCompat;
import android.view.View;
import android.content.res.Resources;

import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.ui.layer.EdgeUIElement$Type;
import ly.img.android.pesdk.ui.layer.LineUIElement$ThicknessDirection;
import kotlin.jvm.internal.Intrinsics;

public class EdgeFrameOverlay extends BaseLayer {
    public static final int bottomLeftDepth;
    public static final int bottomRightDepth;
    public final CornerEdgeHandle bottomLeft;
    public final CornerEdgeHandle bottomRight;
    /**
     * Holds the lines in the order top, bottom, left, right; layout reads them by index.
     */
    public final ArrayList lines = new ArrayList(4);
    public final CornerEdgeHandle topLeft;
    public final CornerEdgeHandle topRight;
    /**
     * Each depth takes the next value from View.generateViewId(), so initialisation order fixes the relative
     * order of the corner depths.
     */
    public static final int topLeftDepth = View.generateViewId();
    public static final int topRightDepth = View.generateViewId();

    static {
        // Static initialisers run in text order, so these two ids are taken after the two top
        // depths above.
        bottomLeftDepth = View.generateViewId();
        bottomRightDepth = View.generateViewId();
    }

    public EdgeFrameOverlay() {
        // Each corner gets its depth before it joins the children, and the corner fields keep
        // direct references for layout.
        CornerEdgeHandle cornerEdgeHandle = new CornerEdgeHandle(EdgeUIElement$Type.TOP_LEFT);
        cornerEdgeHandle.zOrder = topLeftDepth;
        Intrinsics.checkNotNullParameter(this.children, "b");
        this.children.add(cornerEdgeHandle);
        this.topLeft = cornerEdgeHandle;
        CornerEdgeHandle cornerEdgeHandle2 = new CornerEdgeHandle(EdgeUIElement$Type.TOP_RIGHT);
        cornerEdgeHandle2.zOrder = topRightDepth;
        Intrinsics.checkNotNullParameter(this.children, "b");
        this.children.add(cornerEdgeHandle2);
        this.topRight = cornerEdgeHandle2;
        CornerEdgeHandle cornerEdgeHandle3 = new CornerEdgeHandle(EdgeUIElement$Type.BOTTOM_LEFT);
        cornerEdgeHandle3.zOrder = bottomLeftDepth;
        Intrinsics.checkNotNullParameter(this.children, "b");
        this.children.add(cornerEdgeHandle3);
        this.bottomLeft = cornerEdgeHandle3;
        CornerEdgeHandle cornerEdgeHandle4 = new CornerEdgeHandle(EdgeUIElement$Type.BOTTOM_RIGHT);
        cornerEdgeHandle4.zOrder = bottomRightDepth;
        Intrinsics.checkNotNullParameter(this.children, "b");
        this.children.add(cornerEdgeHandle4);
        this.bottomRight = cornerEdgeHandle4;
        // Four lines, each 2dp thick, with the color resolved from the current theme for each
        // line.
        for (int i = 0; i < 4; i++) {
            Resources resources = SdkContext.getResources();
            Resources.Theme theme = SdkContext.getContext().getTheme();
            // held back: R8's unused read of u1.p_2.a_3 (in no file): ThreadLocal threadLocal = p_2.a_3;
            LineHandle lineHandle = new LineHandle(ResourcesCompat.getColor(resources, R.color.imgly_sprite_handle_line_color, theme), 2.0f);
            this.lines.add(lineHandle);
        }
        Intrinsics.checkNotNullParameter(this.children, "b");
        this.children.addAll(this.lines);
        int thumbColor = CornerEdgeHandle.thumbColor;
        float lineCount = 2;
        // With lineCount 2 this gives (10 + 28) * density = 38dp for both the minimum width and
        // the minimum height, for example 114 at density 3.
        this.minHeight = this.minWidth = (lineCount * 5.0f + 14.0f * lineCount) * this.density;
        float[] pivot = this.pivot;
        pivot[0] = 0.5f;
        pivot[1] = 0.5f;
    }

    @Override // handles.BaseLayer
    public final float getExtraWidth() {
        // Adds 8dp per side, 16dp in all, to the base extra width; getExtraHeight does the same
        // for height.
        return super.getExtraWidth() + (this.density * 8.0f * 2.0f);
    }

    @Override // handles.BaseLayer
    public final float getExtraHeight() {
        return super.getExtraHeight() + (this.density * 8.0f * 2.0f);
    }

    @Override // handles.BaseLayer
    public void layout(float width, float height) {
        // The top-left corner is not moved here; the others go to (width, 0), (width, height) and
        // (0, height).
        this.topRight.setPositionX(width);
        this.topRight.setPositionY(0.0f);
        this.bottomRight.setPositionX(width);
        this.bottomRight.setPositionY(height);
        this.bottomLeft.setPositionX(0.0f);
        this.bottomLeft.setPositionY(height);
        LineHandle lineHandle = (LineHandle) this.lines.get(0);
        // Each getBounds rect is recycled as soon as its values are read, so no rect may be used
        // after that.
        MultiRect topLeftRect = this.topLeft.getBounds();
        MultiRect topRightRect = this.topRight.getBounds();
        float right = topLeftRect.getRight();
        float gap = this.density * 5.0f;
        float top = topLeftRect.getTop();
        float left = topRightRect.getLeft() - gap;
        float top2 = topRightRect.getTop();
        // The top line runs along the corners' top edges, from 5dp right of the top-left bounds to
        // 5dp left of the top-right bounds. For example, with bounds ending at x 14 and starting
        // at x 186 at density 1, the line spans 19 to 181.
        lineHandle.setLine(right + gap, top, left, top2, LineUIElement$ThicknessDirection.TOP);
        topLeftRect.recycle();
        topRightRect.recycle();
        LineHandle lineHandle2 = (LineHandle) this.lines.get(1);
        MultiRect bottomLeftRect = this.bottomLeft.getBounds();
        MultiRect bottomRightRect = this.bottomRight.getBounds();
        float right2 = bottomLeftRect.getRight();
        float gap2 = this.density * 5.0f;
        float bottom = bottomLeftRect.getBottom();
        float left2 = bottomRightRect.getLeft() - gap2;
        float bottom2 = bottomRightRect.getBottom();
        // The bottom line follows the same rule at the corners' bottom edges.
        lineHandle2.setLine(right2 + gap2, bottom, left2, bottom2, LineUIElement$ThicknessDirection.TOP);
        bottomLeftRect.recycle();
        bottomRightRect.recycle();
        LineHandle lineHandle3 = (LineHandle) this.lines.get(2);
        MultiRect topLeftRect2 = this.topLeft.getBounds();
        MultiRect bottomLeftRect2 = this.bottomLeft.getBounds();
        float left3 = topLeftRect2.getLeft();
        float gap3 = this.density * 5.0f;
        float bottom3 = topLeftRect2.getBottom();
        float left4 = bottomLeftRect2.getLeft();
        float top3 = bottomLeftRect2.getTop() - gap3;
        // The left line runs down the left edges, from 5dp below the top-left bounds to 5dp above
        // the bottom-left bounds.
        lineHandle3.setLine(left3, bottom3 + gap3, left4, top3, LineUIElement$ThicknessDirection.TOP);
        topLeftRect2.recycle();
        bottomLeftRect2.recycle();
        LineHandle lineHandle4 = (LineHandle) this.lines.get(3);
        MultiRect topRightRect2 = this.topRight.getBounds();
        MultiRect bottomRightRect2 = this.bottomRight.getBounds();
        float right3 = bottomRightRect2.getRight();
        float gap4 = this.density * 5.0f;
        float top4 = bottomRightRect2.getTop() - gap4;
        float right4 = topRightRect2.getRight();
        float bottom4 = topRightRect2.getBottom() + gap4;
        // The right line is drawn upward, from bottom-right to top-right, so LineHandle gives it a
        // rotation near 270 where the left line gets one near 90.
        lineHandle4.setLine(right3, top4, right4, bottom4, LineUIElement$ThicknessDirection.TOP);
        topRightRect2.recycle();
        bottomRightRect2.recycle();
    }
}
