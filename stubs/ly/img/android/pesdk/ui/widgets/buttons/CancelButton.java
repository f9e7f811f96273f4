/*
 * Stand-in for the photo editor SDK's cancel button (not served, in no file): its call table is
 * widgetcalls.CancelButtonKeys. A tap on the main tool closes the editor (UiStateMenu.onCloseClicked), on any
 * other tool cancels the tool (UiStateMenu.CANCEL_CLICKED).
 */
package ly.img.android.pesdk.ui.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;

import ly.img.android.pesdk.ui.model.state.UiStateMenu;

public class CancelButton extends MenuButton {
    public CancelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMenuClick(UiStateMenu menu, boolean onMainTool) {
        if (onMainTool) {
            menu.onCloseClicked();
        } else {
            menu.dispatchEvent("UiStateMenu.CANCEL_CLICKED", false);
        }
    }
}
