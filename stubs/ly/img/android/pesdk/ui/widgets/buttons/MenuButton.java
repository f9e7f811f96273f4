/*
 * Part of the stand-ins for the photo editor SDK's accept and cancel buttons (not served, in no file): a button
 * of the editor in the state handler of its context (none in a layout preview); attached, it knows the menu and
 * hears its events (its class's call table); a tap tells the menu.
 */
package ly.img.android.pesdk.ui.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

public abstract class MenuButton extends AppCompatImageButton implements View.OnClickListener {
    public final StateHandler stateHandler;
    /** The menu of the state handler, once the button is attached. */
    public UiStateMenu uiStateMenu;

    protected MenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateHandler handler;
        try {
            handler = StateHandler.findInViewContext(context);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            handler = null;
        }
        stateHandler = handler;
        setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (stateHandler != null) {
            // the menu is known before the button's init call runs
            uiStateMenu = stateHandler.getStateModel(UiStateMenu.class);
            stateHandler.registerSettingsEventListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (stateHandler != null) {
            stateHandler.unregisterSettingsEventListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (uiStateMenu != null) {
            onMenuClick(uiStateMenu, uiStateMenu.getMenuId().equals(uiStateMenu.getTopPanelData().getId()));
        }
    }

    protected abstract void onMenuClick(UiStateMenu menu, boolean onMainTool);
}
