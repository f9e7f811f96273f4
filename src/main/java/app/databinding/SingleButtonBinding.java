/*
 * Holds one caller-supplied Material button in a final field, with no lookup or check.
 */
package app.databinding;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding implements j5.a {
    public SingleButtonBinding(MaterialButton button) {
        this.button = button;
    }

    public final MaterialButton button;
}
