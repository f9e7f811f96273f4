/*
 * Holds what the picker's list adapters share: the context, an image loader, and one layout
 * inflater made from that context for subclasses to inflate their rows.
 */
package ui.imagepicker;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.k1_2;

import loaders.ImageLoader;

public abstract class BaseImageAdapter extends k1_2 {

  public final ImageLoader imageLoader;
  public final Context context;
  public final LayoutInflater inflater;

  public BaseImageAdapter(Context context, ImageLoader imageLoader) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.imageLoader = imageLoader;
  }
}
