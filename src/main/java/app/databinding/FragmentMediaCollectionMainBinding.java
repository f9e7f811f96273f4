/*
 * Wraps the media collection header layout in typed fields. Unlike the loop-based bindings beside
 * it, bind checks its six ids through nested ifs, each lookup running only after the previous one
 * succeeded. It builds the binding only in the innermost branch, wrapping the progress view with
 * ProgressBarMediaBinding.bind.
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
 * Holds the views of fragment_media_collection_main: the header with the account and the logo, and
 * the progress shown while the library's selection works.
 */
public final class FragmentMediaCollectionMainBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout containerHeader;

  public final FrameLayout frameLogo;

  public final ImageView imageViewPlatform;

  public final ImageView imageViewUser;

  public final ProgressBarMediaBinding progress;

  public final TextView textViewUser;

  public FragmentMediaCollectionMainBinding(LinearLayout root, LinearLayout containerHeader, FrameLayout frameLogo,
      ImageView imageViewPlatform, ImageView imageViewUser, ProgressBarMediaBinding progress, TextView textViewUser) {
    this.root = root;
    this.containerHeader = containerHeader;
    this.frameLogo = frameLogo;
    this.imageViewPlatform = imageViewPlatform;
    this.imageViewUser = imageViewUser;
    this.progress = progress;
    this.textViewUser = textViewUser;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentMediaCollectionMainBinding bind(View root) {
    // id always holds the last id tried, so when a lookup returns null and control falls out of
    // the ifs, the exception below names exactly that view. If frame_logo is missing, id is still
    // R.id.frame_logo and no later id is searched.
    int id = R.id.container_header;
    LinearLayout containerHeader = ViewBindings.findChildViewById(root, id);
    if (containerHeader != null) {
      id = R.id.frame_logo;
      FrameLayout frameLogo = ViewBindings.findChildViewById(root, id);
      if (frameLogo != null) {
        id = R.id.image_view_platform;
        ImageView imageViewPlatform = ViewBindings.findChildViewById(root, id);
        if (imageViewPlatform != null) {
          id = R.id.image_view_user;
          ImageView imageViewUser = ViewBindings.findChildViewById(root, id);
          if (imageViewUser != null) {
            id = R.id.progress;
            // Kept as a plain View because it is only handed on to ProgressBarMediaBinding.bind.
            View progress = ViewBindings.findChildViewById(root, id);
            if (progress != null) {
              id = R.id.text_view_user;
              TextView textViewUser = ViewBindings.findChildViewById(root, id);
              if (textViewUser != null) {
                return new FragmentMediaCollectionMainBinding((LinearLayout) root, containerHeader, frameLogo,
                    imageViewPlatform, imageViewUser, ProgressBarMediaBinding.bind(progress), textViewUser);
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; a complete layout returns from the innermost
    // branch above.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
