/*
 * Consumes every key event whose code is 4, the back key, and passes all other keys on.
 */
package app.survey.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return i == 4;
    }
}
