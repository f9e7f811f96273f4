/*
 * Binds the two views of the unpaid-payment dialog. bind looks up the continue button and then the
 * subtitle, builds the binding only when both exist, and otherwise throws a NullPointerException.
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
 * Holds the views of dialog_stripe_is_unpaid: the subtitle (with the support e-mail) and the continue button.
 */
public final class DialogStripeIsUnpaidBinding implements ViewBinding {
  public final LinearLayout root;

  public final MaterialButton buttonContinue;

  public final TextView tvSubtitle;

  public DialogStripeIsUnpaidBinding(LinearLayout root, MaterialButton buttonContinue, TextView tvSubtitle) {
    this.root = root;
    this.buttonContinue = buttonContinue;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogStripeIsUnpaidBinding bind(View root) {
    // id is reassigned before each lookup so the shared throw at the end names the lookup that
    // failed. If the button is missing it stays R.id.button_continue, and if only the subtitle is
    // missing it is R.id.tv_subtitle; the subtitle is never searched when the button is absent.
    int id = R.id.button_continue;
    MaterialButton buttonContinue = ViewBindings.findChildViewById(root, id);
    if (buttonContinue != null) {
      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(root, id);
      if (tvSubtitle != null) {
        return new DialogStripeIsUnpaidBinding((LinearLayout) root, buttonContinue, tvSubtitle);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
