/*
 * Groups a Material button, an AppCompat edit text and a label TextView as final references
 * assigned once by the constructor, with no lookup or logic of its own.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;

public final class EditFieldBinding implements j5.a {
    public final MaterialButton button;
    public final AppCompatEditText editText;
    public final TextView label;
    public EditFieldBinding(final MaterialButton button, final AppCompatEditText editText, final TextView label) {
        this.button = button;
        this.editText = editText;
        this.label = label;
    }
}
