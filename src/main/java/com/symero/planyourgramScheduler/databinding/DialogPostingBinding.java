/*
 * Binds the posting dialog's step-one subtitle, step-two title and subtitle, and its got-it and
 * don't-show-again buttons. bind nests one null check per view in field order, reusing a single id
 * variable. A build succeeds only when all five exist; otherwise it fails with the resource name
 * of the first one missing.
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
 * Holds the views of dialog_posting: the two posting steps' texts, got it and don't show again.
 */
public final class DialogPostingBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvStep1Subtitle;

  public final TextView tvStep2Title;

  public final TextView tvStep2Subtitle;

  public final MaterialButton buttonGotIt;

  public final MaterialButton buttonDontShowAgain;

  public DialogPostingBinding(LinearLayout root, TextView tvStep1Subtitle, TextView tvStep2Title,
      TextView tvStep2Subtitle, MaterialButton buttonGotIt, MaterialButton buttonDontShowAgain) {
    this.root = root;
    this.tvStep1Subtitle = tvStep1Subtitle;
    this.tvStep2Title = tvStep2Title;
    this.tvStep2Subtitle = tvStep2Subtitle;
    this.buttonGotIt = buttonGotIt;
    this.buttonDontShowAgain = buttonDontShowAgain;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogPostingBinding bind(View root) {
    // Each nested level reassigns id before its lookup, so when an inner check fails, control
    // drops out of every enclosing if to the one throw with that id still set. For instance, a
    // missing tv_step_2_subtitle leaves id equal to R.id.tv_step_2_subtitle, and the two buttons
    // are never looked up.
    int id = R.id.tv_step_1_subtitle;
    TextView tvStep1Subtitle = ViewBindings.findChildViewById(root, id);
    if (tvStep1Subtitle != null) {
      id = R.id.tv_step_2_title;
      TextView tvStep2Title = ViewBindings.findChildViewById(root, id);
      if (tvStep2Title != null) {
        id = R.id.tv_step_2_subtitle;
        TextView tvStep2Subtitle = ViewBindings.findChildViewById(root, id);
        if (tvStep2Subtitle != null) {
          id = R.id.button_got_it;
          MaterialButton buttonGotIt = ViewBindings.findChildViewById(root, id);
          if (buttonGotIt != null) {
            id = R.id.button_dont_show_again;
            MaterialButton buttonDontShowAgain = ViewBindings.findChildViewById(root, id);
            if (buttonDontShowAgain != null) {
              // Deepest point of the nest, reached only after five non-null lookups; the root cast
              // happens only here.
              return new DialogPostingBinding((LinearLayout) root, tvStep1Subtitle, tvStep2Title, tvStep2Subtitle,
                  buttonGotIt, buttonDontShowAgain);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
