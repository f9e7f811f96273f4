/*
 * Abstract base for bindings that show an image with a title and a subtitle text, passing the
 * view, 0 and o on to q_2. Note that the constructor takes titleText before subtitleText, unlike
 * the field order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.q_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextsBindingBase extends q_2
{
    public final AppCompatImageView image;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    
    public ImageTextsBindingBase(final Object o, final View view, final AppCompatImageView image, final MaterialTextView titleText, final MaterialTextView subtitleText) {
        super(view, 0, o);
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
