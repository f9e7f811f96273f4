/*
 * Abstract base that keeps three final TextView references and hands the root view and binding
 * component to the superclass constructor; SaveSetBinding fills the three slots from its looked-up
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.q_2;

public abstract class DetailTextsBinding extends q_2 {

    public static final int sViewCount = 0;

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public DetailTextsBinding(Object _bindingComponent, View _root,
                              final TextView firstText, final TextView secondText, final TextView thirdText) {
        super(_root, 0, _bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
