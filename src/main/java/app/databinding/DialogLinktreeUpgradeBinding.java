/*
 * Binds the upgrade dialog's seven child views and its LinearLayout root to typed final fields.
 * bind nests one null check per id instead of looping over an array. findChildViewById's generic
 * result is assigned straight to a typed local, so each type check happens at that assignment. The
 * int id is overwritten before every lookup. When a check fails, id still holds the id that was
 * just not found, and the single throw at the end names it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_linktree_upgrade: the close icon, the title and subtitle, the plan to unlock,
 * the buy button and the continue-with-current-plan link.
 */
public final class DialogLinktreeUpgradeBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivClose;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final TextView tvUnlockPlann;

  public final TextView tvPlan;

  public final MaterialButton buttonBuy;

  public final TextView tvContinueCurrentPlan;

  public DialogLinktreeUpgradeBinding(LinearLayout root, ImageView ivClose, TextView tvTitle, TextView tvSubtitle,
      TextView tvUnlockPlann, TextView tvPlan, MaterialButton buttonBuy, TextView tvContinueCurrentPlan) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvUnlockPlann = tvUnlockPlann;
    this.tvPlan = tvPlan;
    this.buttonBuy = buttonBuy;
    this.tvContinueCurrentPlan = tvContinueCurrentPlan;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogLinktreeUpgradeBinding bind(View root) {
    // Example: if tv_subtitle is absent, id is R.id.tv_subtitle when control falls out of the
    // nest. The message then names tv_subtitle, not tv_title or any later id.
    int id = R.id.iv_close;
    ImageView ivClose = ViewBindings.findChildViewById(root, id);
    if (ivClose != null) {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle != null) {
        id = R.id.tv_subtitle;
        TextView tvSubtitle = ViewBindings.findChildViewById(root, id);
        if (tvSubtitle != null) {
          id = R.id.tv_unlock_plann;
          TextView tvUnlockPlann = ViewBindings.findChildViewById(root, id);
          if (tvUnlockPlann != null) {
            id = R.id.tv_plan;
            TextView tvPlan = ViewBindings.findChildViewById(root, id);
            if (tvPlan != null) {
              id = R.id.button_buy;
              MaterialButton buttonBuy = ViewBindings.findChildViewById(root, id);
              if (buttonBuy != null) {
                id = R.id.tv_continue_current_plan;
                TextView tvContinueCurrentPlan = ViewBindings.findChildViewById(root, id);
                if (tvContinueCurrentPlan != null) {
                  // Reached only when all seven lookups returned non-null; this return is the only
                  // normal exit.
                  return new DialogLinktreeUpgradeBinding((LinearLayout) root, ivClose, tvTitle, tvSubtitle,
                      tvUnlockPlann, tvPlan, buttonBuy, tvContinueCurrentPlan);
                }
              }
            }
          }
        }
      }
    }
    // Any null along the nest ends here, and the later ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
