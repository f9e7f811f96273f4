/*
 * Stand-in for com.instabug.bug.view.floatingactionbutton.StopFloatingActionButton (in no file): the screen
 * recording's small stop button.
 */
package com.instabug.bug.view.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class StopFloatingActionButton extends ImageButton {
    public StopFloatingActionButton(Context context) {
        super(context);
        setImageResource(android.R.drawable.ic_media_pause);
        setContentDescription("Stop recording");
    }
}
