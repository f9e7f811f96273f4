/*
 * Finds the dialog's four required TextViews under its root by id, in a fixed order, and stops at
 * the first missing one with its resource name. The root and the views are then kept together for
 * the dialog code.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_bottom_ai_post_ideas: the credits left, Generate, "don't show again" and Cancel.
 */
public final class DialogBottomAiPostIdeasBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvCreditsRemaining;

  public final TextView buttonGenerate;

  public final TextView buttonDontShowAgain;

  public final TextView buttonCancel;

  public DialogBottomAiPostIdeasBinding(LinearLayout root, TextView tvCreditsRemaining, TextView buttonGenerate,
      TextView buttonDontShowAgain, TextView buttonCancel) {
    this.root = root;
    this.tvCreditsRemaining = tvCreditsRemaining;
    this.buttonGenerate = buttonGenerate;
    this.buttonDontShowAgain = buttonDontShowAgain;
    this.buttonCancel = buttonCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogBottomAiPostIdeasBinding bind(View root) {
    // Order matters: the views are passed to the constructor by position, so this list must follow
    // the constructor's parameter order.
    int[] ids = {R.id.tv_credits_remaining, R.id.button_generate, R.id.button_dont_show_again, R.id.button_cancel};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // A null here means the inflated layout has no view with that id.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // getResourceName turns the numeric id into its readable name, so the message says which
        // view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The cast expects the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new DialogBottomAiPostIdeasBinding((LinearLayout) root, views[0], views[1], views[2], views[3]);
  }
}
