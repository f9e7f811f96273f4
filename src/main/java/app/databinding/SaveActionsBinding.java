/*
 * Abstract base keeping four final TextView references set by its constructor, which also forwards
 * the root view and binding component to the superclass with 0 as the middle argument; the class
 * adds no behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.q_2;

public abstract class SaveActionsBinding extends q_2 {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public SaveActionsBinding(Object _bindingComponent, View _root,
                              final TextView firstText, final TextView secondText, final TextView thirdText, final TextView fourthText) {
        super(_root, 0, _bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public static final int EMPTY_ID = 0;
}
