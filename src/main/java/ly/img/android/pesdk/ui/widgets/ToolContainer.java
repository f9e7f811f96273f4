/*
 * Hosts tool panels: touches go only to the topmost child, and c() attaches each unattached panel
 * from the menu's tool stack to this container.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import editor.StateRelativeLayout;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.ToolPanelEntry;

public class ToolContainer extends StateRelativeLayout {

  public ToolContainer(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, -1);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // With no children, getChildAt(-1) returns null, so the touch is reported as unhandled.
    View childAt = getChildAt(getChildCount() - 1);

    return childAt != null && childAt.onTouchEvent(event);
  }

  /**
   * Attaches every panel of the menu entries that is not attached yet.
   */
  public final void c(UiStateMenu modelTag) {
    for (ToolPanelEntry toolPanelEntry : modelTag.getToolStack()) {
      // The check keeps a panel that is already attached from being attached again on a repeated
      // call.
      if (!toolPanelEntry.panel.isAttached()) {
        toolPanelEntry.panel.attach(this);
      }
    }
  }
}
