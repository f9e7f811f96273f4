/*
 * Holds a left and a right MaterialButton, stored exactly as passed to the constructor.
 */
package app.databinding;

import com.google.android.material.button.MaterialButton;


public final class TwoButtonsBinding implements j5.a
{
    public final MaterialButton buttonLeft;
    public final MaterialButton buttonRight;
    
    public TwoButtonsBinding(final MaterialButton buttonLeft, final MaterialButton buttonRight) {
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
    }
}
