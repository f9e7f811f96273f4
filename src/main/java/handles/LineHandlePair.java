/*
 * Extends the corner frame with two more lines, each 4dp thick, 28dp long and in the thumb color,
 * with a rotation of 90 degrees; the padding also grows by 28dp. After the base layout has placed
 * the corners and edges, layout puts one line at x 1 and the other at width plus 1. Both are set
 * to half the height less half their handle width.
 */
package handles;

import android.view.View;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class LineHandlePair extends EdgeFrameOverlay {
    /**
     * One depth shared by both lines, taken once at class load.
     */
    public static final int lineDepth = View.generateViewId();
    public final List lines2;

    public LineHandlePair() {
        ArrayList list = new ArrayList(2);
        for (int i = 0; i < 2; i++) {
            LineHandle lineHandle = new LineHandle(CornerEdgeHandle.thumbColor, 4.0f);
            lineHandle.width = density * 28.0f;
            lineHandle.active = true;
            lineHandle.visible = true;
            float[] pivot = this.pivot;
            pivot[0] = 0.5f;
            pivot[1] = 0.5f;
            lineHandle.rotation = 90.0f;
            list.add(lineHandle);
        }
        Intrinsics.checkNotNullParameter(this.children, "b");
        this.children.addAll(list);
        this.lines2 = list;
        this.padding = (this.density * 28.0f) + this.padding;
        ((LineHandle) this.lines2.get(0)).zOrder = lineDepth;
        ((LineHandle) this.lines2.get(1)).zOrder = lineDepth;
    }

    @Override // handles.EdgeFrameOverlay
    public final void layout(float width, float height) {
        super.layout(width, height);
        List list = this.lines2;
        LineHandle lineHandle = (LineHandle) list.get(0);
        lineHandle.setPositionX(1.0f);
        // For example, if the height is 300 and getHandleWidth returns 84, both lines get y 150 -
        // 42 = 108.
        lineHandle.setPositionY((height / 2.0f) - (lineHandle.getHandleWidth() / 2.0f));
        LineHandle lineHandle2 = (LineHandle) list.get(1);
        lineHandle2.setPositionX(width + 1.0f);
        lineHandle2.setPositionY((height / 2.0f) - (lineHandle2.getHandleWidth() / 2.0f));
    }
}
