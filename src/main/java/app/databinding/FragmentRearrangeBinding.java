/*
 * Wraps the rearrange screen layout in typed fields. bind looks up eight ids under the root and
 * throws, naming the first one missing. It then casts seven of them to their field types and
 * passes the last, layout_progressbar, to ProgressBarMediaBinding.bind to get a nested binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_rearrange: back and save, the shown media with its video and scale
 * marks, the row of media to drag, and the progress shown while the order is saved.
 */
public final class FragmentRearrangeBinding implements ViewBinding {
  public final FrameLayout root;
  public final LinearLayout layout;
  public final ImageView imageViewBack;
  public final TextView textViewSave;
  public final ImageView containerImage;
  public final ImageView imageViewVideo;
  public final ImageView imageViewExpand;
  public final RecyclerView recyclerViewImages;
  /**
   * A nested binding rather than a view, made in bind from the layout_progressbar view.
   */
  public final ProgressBarMediaBinding layoutProgressbar;

  public FragmentRearrangeBinding(FrameLayout root, LinearLayout layout, ImageView imageViewBack, TextView textViewSave,
      ImageView containerImage, ImageView imageViewVideo, ImageView imageViewExpand, RecyclerView recyclerViewImages,
      ProgressBarMediaBinding layoutProgressbar) {
    this.root = root;
    this.layout = layout;
    this.imageViewBack = imageViewBack;
    this.textViewSave = textViewSave;
    this.containerImage = containerImage;
    this.imageViewVideo = imageViewVideo;
    this.imageViewExpand = imageViewExpand;
    this.recyclerViewImages = recyclerViewImages;
    this.layoutProgressbar = layoutProgressbar;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentRearrangeBinding bind(View root) {
    // Order matters twice: it decides which missing id is reported, and it fixes the indices
    // below. Indices 3, 4 and 5 are all ImageView, so reordering container_image, image_view_video
    // and image_view_expand here would rewire those fields without any cast error.
    int[] ids = {R.id.layout, R.id.image_view_back, R.id.text_view_save, R.id.container_image, R.id.image_view_video,
        R.id.image_view_expand, R.id.recycler_view_images, R.id.layout_progressbar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentRearrangeBinding((FrameLayout) root, (LinearLayout) views[0], (ImageView) views[1],
        (TextView) views[2], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (RecyclerView) views[6],
        ProgressBarMediaBinding.bind(views[7]));
  }
}
