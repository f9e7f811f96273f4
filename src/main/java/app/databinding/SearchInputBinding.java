/*
 * Holds a ConstraintLayout root, an edit field, a clear image view and a text view in final
 * fields. Each is set once by the constructor and read directly by callers.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchInputBinding implements j5.a {
    public final ConstraintLayout root;

    public SearchInputBinding(ConstraintLayout root, AppCompatEditText inputField, AppCompatImageView clearButton, TextView emptyText) {
        this.root = root;
        this.inputField = inputField;
        this.clearButton = clearButton;
        this.emptyText = emptyText;
    }

    public final AppCompatEditText inputField;
    public final AppCompatImageView clearButton;
    public final TextView emptyText;
}
