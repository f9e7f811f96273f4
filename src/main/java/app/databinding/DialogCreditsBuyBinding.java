/*
 * Exposes the credits purchase dialog's five child views and its FrameLayout root as final fields.
 * bind finds the ids under the root in array order and throws a NullPointerException naming the
 * first absent one. Found views are cast by position, except the last, which becomes a nested
 * ProgressBarMediaBinding.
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
 * Holds the views of dialog_credits_buy: close, buy with its price, cancel and the progress overlay.
 */
public final class DialogCreditsBuyBinding implements ViewBinding {
  public final FrameLayout root;
  public final ImageView buttonClose;
  /**
   * The buy control is bound as a LinearLayout, not a button, so bind throws ClassCastException if
   * button_buy has any other type.
   */
  public final LinearLayout buttonBuy;
  public final TextView tvPrice;
  public final TextView buttonCancel;
  public final ProgressBarMediaBinding progress;

  public DialogCreditsBuyBinding(FrameLayout root, ImageView buttonClose, LinearLayout buttonBuy, TextView tvPrice,
      TextView buttonCancel, ProgressBarMediaBinding progress) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.buttonBuy = buttonBuy;
    this.tvPrice = tvPrice;
    this.buttonCancel = buttonCancel;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static DialogCreditsBuyBinding bind(View root) {
    // The order is close, buy, price, cancel, progress, matching views[0] to views[4] in the
    // constructor call below.
    int[] ids = {R.id.button_close, R.id.button_buy, R.id.tv_price, R.id.button_cancel, R.id.progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogCreditsBuyBinding((FrameLayout) root, (ImageView) views[0], (LinearLayout) views[1],
        (TextView) views[2], (TextView) views[3], ProgressBarMediaBinding.bind(views[4]));
  }
}
