/*
 * Wraps the move-to-grid dialog's title and its four buttons (to post, to stories, to reels,
 * cancel) in typed fields. bind resolves all five ids under the root in one pass and builds the
 * binding only when every one is present.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_move_to_grid: the title, the post, stories and reels buttons, and cancel.
 */
public final class DialogMoveToGridBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView titleText;

  public final MaterialButton buttonToPost;

  public final MaterialButton buttonToStories;

  public final MaterialButton buttonToReels;

  public final MaterialButton cancelButton;

  public DialogMoveToGridBinding(LinearLayout root, TextView titleText, MaterialButton buttonToPost,
      MaterialButton buttonToStories, MaterialButton buttonToReels, MaterialButton cancelButton) {
    this.root = root;
    this.titleText = titleText;
    this.buttonToPost = buttonToPost;
    this.buttonToStories = buttonToStories;
    this.buttonToReels = buttonToReels;
    this.cancelButton = cancelButton;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * ids and the casts below share positions: title_text at 0 is a TextView, and 1 to 4 are
   * MaterialButtons in the order post, stories, reels, cancel. For example, if button_to_reels is
   * missing, the loop finds indices 0 to 2, stops at i = 3 and throws with that id's resource
   * name.
   */
  public static DialogMoveToGridBinding bind(View root) {
    int[] ids = {R.id.title_text, R.id.button_to_post, R.id.button_to_stories, R.id.button_to_reels, R.id.cancel_button};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogMoveToGridBinding((LinearLayout) root, (TextView) views[0], (MaterialButton) views[1],
        (MaterialButton) views[2], (MaterialButton) views[3], (MaterialButton) views[4]);
  }
}
