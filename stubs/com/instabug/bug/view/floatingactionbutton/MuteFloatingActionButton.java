/*
 * Stand-in for com.instabug.bug.view.floatingactionbutton.MuteFloatingActionButton (in no file): the screen
 * recording's small microphone button (id instabug_video_mute_button); r is whether the microphone is on, g()
 * shows it off, h() on.
 */
package com.instabug.bug.view.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

import com.instabug.library.R;

public class MuteFloatingActionButton extends ImageButton {
    public boolean r = true;

    public MuteFloatingActionButton(Context context) {
        super(context);
        setId(R.id.instabug_video_mute_button);
        h();
    }

    public void g() {
        r = false;
        setImageResource(android.R.drawable.ic_lock_silent_mode);
        setContentDescription("Microphone off");
    }

    public void h() {
        r = true;
        setImageResource(android.R.drawable.ic_btn_speak_now);
        setContentDescription("Microphone on");
    }
}
