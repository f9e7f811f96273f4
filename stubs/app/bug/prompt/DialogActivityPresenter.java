/*
 * Stand-in for the bug-report SDK's DialogActivityPresenter (in no file): the presenter of the activity that
 * hosts the prompt, with the animations the prompt's views come in and go out with.
 */
package app.bug.prompt;

import androidx.appcompat.app.h0_2;
import ui.base.BaseListener;

public class DialogActivityPresenter extends h0_2 {
    public final int animationInRes = android.R.anim.fade_in;
    public final int animationOutRes = android.R.anim.fade_out;

    public DialogActivityPresenter(BaseListener view) {
        super(view);
    }
}
