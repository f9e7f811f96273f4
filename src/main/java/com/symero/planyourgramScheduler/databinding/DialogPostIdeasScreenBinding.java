/*
 * Binds the post-ideas dialog: the back icon, the remaining-credits text, the ideas list, and the
 * add-to-caption and generate buttons, the last two plain TextViews. bind looks up five ids in one
 * pass. Only when all are found does it cast each by its position and wrap them with the
 * LinearLayout root.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_post_ideas_screen: back, the credits left, the ideas, Add to caption and
 * Generate caption.
 */
public final class DialogPostIdeasScreenBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivBack;

  public final TextView tvCreditsRemaining;

  public final RecyclerView rvIdeas;

  public final TextView buttonAddToCaption;

  public final TextView buttonGenerate;

  public DialogPostIdeasScreenBinding(LinearLayout root, ImageView ivBack, TextView tvCreditsRemaining,
      RecyclerView rvIdeas, TextView buttonAddToCaption, TextView buttonGenerate) {
    this.root = root;
    this.ivBack = ivBack;
    this.tvCreditsRemaining = tvCreditsRemaining;
    this.rvIdeas = rvIdeas;
    this.buttonAddToCaption = buttonAddToCaption;
    this.buttonGenerate = buttonGenerate;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogPostIdeasScreenBinding bind(View root) {
    // Keep this order in step with the casts: 0 ImageView, 1 TextView, 2 RecyclerView, 3 and 4
    // TextViews. If rv_ideas is absent, the loop throws at i = 2, after iv_back and
    // tv_credits_remaining were found, and the message carries rv_ideas's resource name.
    int[] ids = {R.id.iv_back, R.id.tv_credits_remaining, R.id.rv_ideas, R.id.button_add_to_caption, R.id.button_generate};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogPostIdeasScreenBinding((LinearLayout) root, (ImageView) views[0], (TextView) views[1],
        (RecyclerView) views[2], (TextView) views[3], (TextView) views[4]);
  }
}
