/*
 * Holds four Material buttons as final fields set once by the constructor; the class performs no
 * lookup or null checks, so whatever the caller passes, including null, is kept as given.
 */
package app.databinding;

import com.google.android.material.button.MaterialButton;

public final class FourButtonsBinding implements j5.a {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public FourButtonsBinding(final MaterialButton firstButton, final MaterialButton secondButton, final MaterialButton thirdButton, final MaterialButton fourthButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }
}
