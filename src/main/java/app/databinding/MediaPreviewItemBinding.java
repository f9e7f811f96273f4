/*
 * Inflates the media preview item layout without attaching it and gathers its five required child
 * views into final fields. inflate() looks each view up in turn and, on the first miss, throws a
 * NullPointerException that names the missing resource. The root must be a ConstraintLayout, or
 * the final cast fails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.ViewFinder;
import com.symero.planyourgramScheduler.R;

public final class MediaPreviewItemBinding implements j5.a {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView previewImage;

  public final AppCompatImageView selectedIcon;

  public final AppCompatImageView unselectedIcon;

  public final TextView durationText;

  public final View clickArea;

  public MediaPreviewItemBinding(ConstraintLayout rootLayout, AppCompatImageView previewImage,
      AppCompatImageView selectedIcon, AppCompatImageView unselectedIcon, TextView durationText,
      View clickArea, int variant) {
    this.rootLayout = rootLayout;
    this.previewImage = previewImage;
    this.selectedIcon = selectedIcon;
    this.unselectedIcon = unselectedIcon;
    this.durationText = durationText;
    this.clickArea = clickArea;
  }

  public static MediaPreviewItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing false keeps the view out of parent; parent only supplies layout parameters, and the
    // caller must add the view itself.
    View root = inflater.inflate(R.layout.view_holder_media_preview, parent, false);

    // id is set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.iv_preview;
      AppCompatImageView previewImage = (AppCompatImageView) ViewFinder.findViewByIdRecursive(id, root);
      if (previewImage == null) {
        // Example: if iv_preview is found but iv_selected is not, the break leaves id as
        // R.id.iv_selected and skips the remaining three lookups, and the message ends with that
        // view's resource name.
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView selectedIcon = (AppCompatImageView) ViewFinder.findViewByIdRecursive(id, root);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.iv_unselected;
      AppCompatImageView unselectedIcon = (AppCompatImageView) ViewFinder.findViewByIdRecursive(id, root);
      if (unselectedIcon == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = (TextView) ViewFinder.findViewByIdRecursive(id, root);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.view_click;
      View clickArea = ViewFinder.findViewByIdRecursive(id, root);
      if (clickArea == null) {
        break missingId;
      }

      return new MediaPreviewItemBinding((ConstraintLayout) root, previewImage, selectedIcon,
          unselectedIcon, durationText, clickArea, 0);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
