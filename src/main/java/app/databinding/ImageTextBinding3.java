/*
 * Groups a ConstraintLayout root with an image view and a text view, all final and stored exactly
 * as given to the constructor.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class ImageTextBinding3 implements j5.a
{
    public final ConstraintLayout root;
    public final AppCompatImageView image;
    public final TextView text;
    
    public ImageTextBinding3(final ConstraintLayout root, final AppCompatImageView image, final TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }
}
