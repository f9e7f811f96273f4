/*
 * Binds a LinearLayout dialog root to its required RecyclerView and cancel TextView.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_ai_adjust: the grid of adjustments and Cancel.
 */
public final class DialogAiAdjustBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView recyclerView;

  public final TextView buttonCancel;

  public DialogAiAdjustBinding(LinearLayout root, RecyclerView recyclerView, TextView buttonCancel) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.buttonCancel = buttonCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogAiAdjustBinding bind(View root) {
    int id = 0;
    id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
    // Each lookup has its own throw, so the first missing view ends bind at once. With
    // recycler_view absent, button_cancel is never looked up.
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.button_cancel;
    TextView buttonCancel = ViewBindings.findChildViewById(root, id);
    if (buttonCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // The root cast comes last, after both children are known to exist. A root that is not a
    // LinearLayout therefore gives ClassCastException rather than a missing-view error.
    return new DialogAiAdjustBinding((LinearLayout) root, recyclerView, buttonCancel);
  }
}
