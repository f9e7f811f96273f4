package textinput;

import android.content.res.ColorStateList;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Tints a text field's layout in one accent colour: its floating hint and its box's outline.
 */
public final class TextInputLayoutColors {
    private TextInputLayoutColors() {
    }

    public static void setAccentColor(TextInputLayout layout, int color) {
        if (layout == null) {
            return;
        }
        layout.setHintTextColor(ColorStateList.valueOf(color));
        layout.setBoxStrokeColor(color);
    }
}
