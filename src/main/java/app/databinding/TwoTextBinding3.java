/*
 * Abstract base storing two final MaterialTextView references and forwarding the root view and
 * binding component to the superclass; LocationBinding fills both from its looked-up views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.q_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class TwoTextBinding3 extends q_2 {
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;
    public TwoTextBinding3(Object _bindingComponent, View _root, final MaterialTextView firstText, final MaterialTextView secondText) {
        super(_root, 0, _bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
