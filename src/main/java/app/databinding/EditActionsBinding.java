/*
 * Abstract base holding four final TextView references, for add to caption, copy, delete and edit,
 * set once in the constructor, which also passes the root view and binding component to the
 * superclass; SetActionsBinding2 supplies the four views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.q_2;

public abstract class EditActionsBinding extends q_2 {
    public final TextView addToCaptionText;
    public final TextView copyText;
    public final TextView deleteText;
    public final TextView editText;

    public EditActionsBinding(Object _bindingComponent, View _root, final TextView addToCaptionText, final TextView copyText, final TextView deleteText, final TextView editText) {
        super(_root, 0, _bindingComponent);
        this.addToCaptionText = addToCaptionText;
        this.copyText = copyText;
        this.deleteText = deleteText;
        this.editText = editText;
    }

    public static final int EMPTY_ID = 0;
}
