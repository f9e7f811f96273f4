/*
 * Binds a LinearLayout dialog root to three required children: the options list and two TextViews,
 * continue and cancel.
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
 * Holds the views of dialog_ai_caption_assistant: the options, Continue and Cancel.
 */
public final class DialogAiCaptionAssistantBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView rvOptions;

  public final TextView buttonContinue;

  public final TextView buttonCancel;

  public DialogAiCaptionAssistantBinding(LinearLayout root, RecyclerView rvOptions, TextView buttonContinue,
      TextView buttonCancel) {
    this.root = root;
    this.rvOptions = rvOptions;
    this.buttonContinue = buttonContinue;
    this.buttonCancel = buttonCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogAiCaptionAssistantBinding bind(View root) {
    int id = 0;
    // Lookups run in the order rv_options, button_continue, button_cancel, each followed by its
    // own check. The exception therefore names the earliest missing view; for example, with both
    // buttons absent it reports button_continue.
    id = R.id.rv_options;
    RecyclerView rvOptions = ViewBindings.findChildViewById(root, id);
    if (rvOptions == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.button_continue;
    TextView buttonContinue = ViewBindings.findChildViewById(root, id);
    if (buttonContinue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.button_cancel;
    TextView buttonCancel = ViewBindings.findChildViewById(root, id);
    // getResourceName gives the full resource name for the message, such as
    // package:id/button_cancel.
    if (buttonCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // Reached only when all three views are non-null. The root is cast here, so a root of another
    // type fails with ClassCastException.
    return new DialogAiCaptionAssistantBinding((LinearLayout) root, rvOptions, buttonContinue, buttonCancel);
  }
}
