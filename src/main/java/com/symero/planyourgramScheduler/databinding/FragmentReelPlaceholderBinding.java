/*
 * Binds the reel placeholder screen, whose root is a FrameLayout rather than a LinearLayout. bind
 * looks up four child views in nested order. It either builds the holder or throws a
 * NullPointerException naming the ID whose lookup came back null.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_reel_placeholder: the close button, the reel's image, the unpublish button and the
 * progress overlay.
 */
public final class FragmentReelPlaceholderBinding implements ViewBinding {
  public final FrameLayout root;

  public final TextView buttonClose;

  public final MaterialButton buttonUnpublish;

  public final ImageView imageView;

  /**
   * A plain FrameLayout, not wrapped in a ProgressBarMediaBinding as on other screens, so callers
   * work with the container view itself.
   */
  public final FrameLayout progressLayout;

  public FragmentReelPlaceholderBinding(FrameLayout root, TextView buttonClose, MaterialButton buttonUnpublish,
      ImageView imageView, FrameLayout progressLayout) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.buttonUnpublish = buttonUnpublish;
    this.imageView = imageView;
    this.progressLayout = progressLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentReelPlaceholderBinding bind(View root) {
    // id tracks the lookup in progress; a missing image_view, for example, leaves id at
    // R.id.image_view and skips progress_layout.
    int id = R.id.button_close;
    TextView buttonClose = ViewBindings.findChildViewById(root, id);
    if (buttonClose != null) {
      id = R.id.button_unpublish;
      MaterialButton buttonUnpublish = ViewBindings.findChildViewById(root, id);
      if (buttonUnpublish != null) {
        id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
          id = R.id.progress_layout;
          FrameLayout progressLayout = ViewBindings.findChildViewById(root, id);
          if (progressLayout != null) {
            // The FrameLayout cast of root throws ClassCastException if the layout's top view has
            // another type.
            return new FragmentReelPlaceholderBinding((FrameLayout) root, buttonClose, buttonUnpublish, imageView, progressLayout);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
