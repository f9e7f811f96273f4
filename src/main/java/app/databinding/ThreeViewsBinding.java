/*
 * Holds a root, a content view and a label. The two constructors take label and content in
 * opposite orders, so check which overload is called.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


public final class ThreeViewsBinding implements j5.a
{
    public final View root;
    public final View content;
    public final View label;
    
    public ThreeViewsBinding(final ViewGroup root, final View label, final View content) {
        this.root = root;
        this.label = label;
        this.content = content;
    }
    
    public ThreeViewsBinding(final View root, final View content, final TextView label) {
        this.root = root;
        this.content = content;
        this.label = label;
    }
}
