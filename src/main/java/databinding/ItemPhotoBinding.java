package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of item_photo, one cell of a strategies grid: the post's image, the strategy's
 * label, the cover over a cell and the selection mark. variant records which layout built it.
 */
public final class ItemPhotoBinding implements ViewBinding {
  public final FrameLayout root;
  public final ImageView imageView;
  public final ImageView imageViewSelect;
  public final TextView textViewStrategy;
  public final View viewHider;
  public final int variant;

  public ItemPhotoBinding(FrameLayout root, ImageView imageView, ImageView imageViewSelect, TextView textViewStrategy, View viewHider, int variant) {
    this.root = root;
    this.imageView = imageView;
    this.imageViewSelect = imageViewSelect;
    this.textViewStrategy = textViewStrategy;
    this.viewHider = viewHider;
    this.variant = variant;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
