/*
 * Holds left, center and right buttons. The constructor takes them in left, center, right order,
 * although the fields are declared center first.
 */
package app.databinding;

import com.google.android.material.button.MaterialButton;


public final class ThreeButtonsBinding2 implements j5.a
{
    public final MaterialButton buttonCenter;
    public final MaterialButton buttonLeft;
    public final MaterialButton buttonRight;
    
    public ThreeButtonsBinding2(final MaterialButton buttonLeft, final MaterialButton buttonCenter, final MaterialButton buttonRight) {
        this.buttonLeft = buttonLeft;
        this.buttonCenter = buttonCenter;
        this.buttonRight = buttonRight;
    }
}
