/*
 * Stand-in for the photo editor SDK's tool panel view (not served, not in the tree): the container a panel's
 * layout is inflated into; once inflated, the panel is told (preAttach at once, its attach calls posted); taken off
 * the window (after the panel's exit), the panel is told it is detached.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class AsyncToolPanelView extends RelativeLayout {
    public AsyncToolPanelView(AbstractToolPanel panel, Context context, int layoutRes) {
        super(context);
        addView(LayoutInflater.from(context).inflate(layoutRes, this, false));
        panel.preAttach(context, this);
        panel.callAttached(context, this);
        this.panel = panel;
    }

    private final AbstractToolPanel panel;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        panel.onDetached();
    }
}
