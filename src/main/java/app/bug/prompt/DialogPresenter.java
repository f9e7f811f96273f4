/*
 * Hands a DialogView to its h0_2 superclass when constructed.
 */
package app.bug.prompt;

import androidx.appcompat.app.h0_2;

public final class DialogPresenter extends h0_2 {
    public DialogPresenter(DialogView dialogView) {
        super(dialogView);
    }
}
