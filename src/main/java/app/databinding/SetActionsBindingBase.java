/*
 * Abstract base holding the five text buttons of the set actions layout as final fields. It
 * forwards the view, 0 and o to q_2; SetActionsBinding passes null for o.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.q_2;

public abstract class SetActionsBindingBase extends q_2
{
    public final TextView buttonAddToCaption;
    public final TextView buttonAddToComment;
    public final TextView buttonCopySet;
    public final TextView buttonDeleteSet;
    public static final int sIncludesOffset = 0;
    public final TextView textButtonEdit;
    
    public SetActionsBindingBase(final Object o, final View view, final TextView buttonAddToCaption, final TextView buttonAddToComment, final TextView buttonCopySet, final TextView buttonDeleteSet, final TextView textButtonEdit) {
        super(view, 0, o);
        this.buttonAddToCaption = buttonAddToCaption;
        this.buttonAddToComment = buttonAddToComment;
        this.buttonCopySet = buttonCopySet;
        this.buttonDeleteSet = buttonDeleteSet;
        this.textButtonEdit = textButtonEdit;
    }
}
