/*
 * Abstract base adding a mutable Boolean visible, which VisibilityRowBinding turns into its
 * image's visibility.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.q_2;

public abstract class VisibilityBinding extends q_2 {
    public Boolean visible;

    public VisibilityBinding(View _root, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
    }

}
