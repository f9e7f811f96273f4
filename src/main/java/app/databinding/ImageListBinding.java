/*
 * Pairs an ImageView with a RecyclerView as final references fixed at construction, with no lookup
 * or behaviour of its own.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBinding implements j5.a {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public ImageListBinding(final ImageView imageView, final RecyclerView recyclerView) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
