/*
 * Gives typed access to a dialog whose root is a LinearLayout holding one required title view;
 * bind looks up that view and builds the binding.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_ai_ideas_progress: the spinner's title.
 */
public final class DialogAiIdeasProgressBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvTitle;

  public DialogAiIdeasProgressBinding(LinearLayout root, TextView tvTitle) {
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException naming tv_title when the view is missing, and ClassCastException
   * if root is not a LinearLayout.
   */
  public static DialogAiIdeasProgressBinding bind(View root) {
    TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_title)));
    }
    return new DialogAiIdeasProgressBinding((LinearLayout) root, tvTitle);
  }
}
