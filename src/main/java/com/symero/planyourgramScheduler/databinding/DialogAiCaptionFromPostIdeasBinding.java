/*
 * Wraps an inflated dialog view tree so callers reach its child views through typed final fields
 * instead of repeated lookups. bind finds each child by id under the given root and stops with a
 * NullPointerException naming the first id it cannot find. It then passes the views to the
 * constructor, with the progress child wrapped in its own ProgressBarMediaBinding rather than
 * stored as a view.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ProgressBarMediaBinding;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_ai_caption_from_post_ideas: the content under the system bars (back, the
 * credits, the caption, Adjust, Copy, Add to caption) and the progress over it.
 */
public final class DialogAiCaptionFromPostIdeasBinding implements ViewBinding {
  public final FrameLayout root;

  public final LinearLayout layoutContainer;

  public final ImageView imageViewBack;

  public final TextView tvCaptionCredits;

  public final AppCompatEditText etResult;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  public final View layoutAdjust;

  public final View layoutCopy;

  public final TextView buttonAddToCaption;

  /**
   * A nested binding that bind builds from the child with id progress; it is not the view itself.
   */
  public final ProgressBarMediaBinding progress;

  public DialogAiCaptionFromPostIdeasBinding(FrameLayout root, LinearLayout layoutContainer, ImageView imageViewBack,
      TextView tvCaptionCredits, AppCompatEditText etResult, View layoutAdjust, View layoutCopy,
      TextView buttonAddToCaption, ProgressBarMediaBinding progress) {
    this.root = root;
    this.layoutContainer = layoutContainer;
    this.imageViewBack = imageViewBack;
    this.tvCaptionCredits = tvCaptionCredits;
    this.etResult = etResult;
    this.layoutAdjust = layoutAdjust;
    this.layoutCopy = layoutCopy;
    this.buttonAddToCaption = buttonAddToCaption;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static DialogAiCaptionFromPostIdeasBinding bind(View root) {
    // The order here must match the indexes read below: views[0] is the container and views[7] the
    // progress, so reordering one list without the other assigns the wrong views or makes the
    // casts fail.
    int[] ids = {R.id.layout_container, R.id.image_view_back, R.id.tv_caption_credits, R.id.et_result,
        R.id.layout_adjust, R.id.layout_copy, R.id.button_add_to_caption, R.id.progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogAiCaptionFromPostIdeasBinding((FrameLayout) root, (LinearLayout) views[0], (ImageView) views[1],
        (TextView) views[2], (AppCompatEditText) views[3], views[4], views[5], (TextView) views[6],
        ProgressBarMediaBinding.bind(views[7]));
  }
}
