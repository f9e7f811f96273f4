/*
 * Abstraction for loading an image from a given source object into an ImageView.
 */
package image.loader;

import android.widget.ImageView;

public interface ImageLoader {
    void load(ImageView imageView, Object url);
}
