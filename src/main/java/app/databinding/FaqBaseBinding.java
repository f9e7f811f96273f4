/*
 * Base holder for an FAQ row's image and two text views; subclasses pass the found views up, and
 * the fields stay fixed afterward.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.q_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class FaqBaseBinding extends q_2 {

    public FaqBaseBinding(Object bindingComponent, View root, AppCompatImageView imageView, MaterialTextView textTitle, MaterialTextView textDescription) {
        super(root, 0, bindingComponent);

        this.imageView = imageView;
        this.textTitle = textTitle;
        this.textDescription = textDescription;
    }

    /**
     * FaqItemBinding fills this with its expand/collapse icon, not the FAQ image.
     */
    public final AppCompatImageView imageView;

    public final MaterialTextView textTitle;

    public final MaterialTextView textDescription;
}
