/*
 * Stand-in for the photo editor SDK's accept button (not served, in no file): its call table is
 * widgetcalls.AcceptButtonKeys. A tap on the main tool asks for the save (UiStateMenu.SAVE_CLICKED), on any other
 * tool accepts the tool (UiStateMenu.ACCEPT_CLICKED).
 */
package ly.img.android.pesdk.ui.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;

import ly.img.android.pesdk.ui.model.state.UiStateMenu;

public class AcceptButton extends MenuButton {
    public AcceptButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMenuClick(UiStateMenu menu, boolean onMainTool) {
        menu.dispatchEvent(onMainTool ? "UiStateMenu.SAVE_CLICKED" : "UiStateMenu.ACCEPT_CLICKED", false);
    }
}
