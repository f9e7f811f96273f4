/*
 * Wraps one grid cell's views so an adapter can fill the image, marks and counts through typed
 * fields. inflate creates the cell and hands it to bind. bind looks up all eight children in a
 * fixed order and throws naming the first missing ID.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;

/**
 * Binding of item_ig_photo, a cell of the reply grid: the post's image, its video, carousel and platform marks and its counts.
 */
public final class ItemIgPhotoBinding implements ViewBinding {
  public final FrameLayout root;
  public final ImageView imageView;
  public final ImageView imageViewVideo;
  public final ImageView imageViewCarousel;
  public final ImageView imageViewInstagram;
  public final LinearLayout linearCountContainer;
  public final TextView tvLikesCount;
  public final TextView tvCommentsCount;
  public final TextView tvRepostsCount;

  public ItemIgPhotoBinding(FrameLayout root, ImageView imageView, ImageView imageViewVideo, ImageView imageViewCarousel, ImageView imageViewInstagram, LinearLayout linearCountContainer, TextView tvLikesCount, TextView tvCommentsCount, TextView tvRepostsCount) {
    this.root = root;
    this.imageView = imageView;
    this.imageViewVideo = imageViewVideo;
    this.imageViewCarousel = imageViewCarousel;
    this.imageViewInstagram = imageViewInstagram;
    this.linearCountContainer = linearCountContainer;
    this.tvLikesCount = tvLikesCount;
    this.tvCommentsCount = tvCommentsCount;
    this.tvRepostsCount = tvRepostsCount;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ItemIgPhotoBinding bind(View root) {
    // Positions must match the casts on the return line: indices 0 to 3 are image views, 4 is the
    // count row, and 5 to 7 are text views.
    int[] ids = {R.id.image_view, R.id.image_view_video, R.id.image_view_carousel, R.id.image_view_instagram, R.id.linear_count_container, R.id.tv_likes_count, R.id.tv_comments_count, R.id.tv_reposts_count};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new ItemIgPhotoBinding((FrameLayout) root, (ImageView) views[0], (ImageView) views[1], (ImageView) views[2], (ImageView) views[3], (LinearLayout) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7]);
  }

  /**
   * Always inflates without attaching, so the returned root is the cell itself, then adds it by
   * hand when asked. With attachToParent false, a non-null parent still supplies layout parameters
   * for the root. With attachToParent true, parent must not be null or addView throws.
   */
  public static ItemIgPhotoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ig_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child surfaces as an exception with the cell
    // already added to the parent.
    return bind(root);
  }
}
