/*
 * Abstract base that adds three mutable strings, title, subtitle and value, which TableRowBinding
 * reads when it rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.q_2;

public abstract class AdvantageRowBinding extends q_2 {

    public String titleText;
    public String subtitleText;
    public String valueText;

    public AdvantageRowBinding(View _root, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
    }

}
