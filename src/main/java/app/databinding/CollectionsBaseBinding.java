/*
 * Base holder for a collection screen's image view, optional progress binding, list and text view;
 * subclasses find the views and pass them up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CollectionsBaseBinding extends q_2 {

    public static final int LOCAL_FIELD_COUNT = 0;

    public CollectionsBaseBinding(Object bindingComponent, View root, AppCompatImageView imageView, ProgressBarMediaBinding progressBinding, RecyclerView recyclerView, TextView textView) {
        // Passes 0, the same value as LOCAL_FIELD_COUNT, together with the root and binding
        // component.
        super(root, 0, bindingComponent);

        this.imageView = imageView;
        this.progressBinding = progressBinding;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public final AppCompatImageView imageView;

    /**
     * May be null: EllaRioBinding passes null when its progress view is absent.
     */
    public final ProgressBarMediaBinding progressBinding;

    public final RecyclerView recyclerView;

    public final TextView textView;
}
