/*
 * abstract base that passes the root view and binding component up to q_2 and keeps the single
 * image view a subclass supplies
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class ImageBaseBinding extends androidx.databinding.q_2 {
    public final AppCompatImageView imageView;

    public ImageBaseBinding(final Object bindingComponent, final View view, final AppCompatImageView imageView) {
        super(view, 0, bindingComponent);
        this.imageView = imageView;
    }
}
