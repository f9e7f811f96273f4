/*
 * Resolves the six views of the generated caption page by ID, checking each in turn and throwing
 * on the first one that is absent. It keeps them with the LinearLayout root in final fields. The
 * shared id variable always holds the ID just tried, and that is the ID the exception reports.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_caption_page_generated_result: back, the tone, the editable caption, Adjust, Copy and Add to caption.
 */
public final class FragmentCaptionPageGeneratedResultBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvBack;

  public final TextView tvSelectedTone;

  public final EditText etResult;

  public final View layoutAdjust;

  public final View layoutCopy;

  public final TextView buttonAddToCaption;

  /**
   * Stores what it is given; unlike bind, it does not reject null views.
   */
  public FragmentCaptionPageGeneratedResultBinding(LinearLayout root, TextView tvBack, TextView tvSelectedTone, EditText etResult, View layoutAdjust, View layoutCopy, TextView buttonAddToCaption) {
    this.root = root;
    this.tvBack = tvBack;
    this.tvSelectedTone = tvSelectedTone;
    this.etResult = etResult;
    this.layoutAdjust = layoutAdjust;
    this.layoutCopy = layoutCopy;
    this.buttonAddToCaption = buttonAddToCaption;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentCaptionPageGeneratedResultBinding bind(View root) {
    int id = 0;
    id = R.id.tv_back;
    // The cast to TextView happens on assignment, so a view of another type with the tv_back ID
    // throws ClassCastException before the null check.
    TextView tvBack = ViewBindings.findChildViewById(root, id);
    if (tvBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tv_selected_tone;
    TextView tvSelectedTone = ViewBindings.findChildViewById(root, id);
    if (tvSelectedTone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.et_result;
    // The view must be an EditText, or this assignment throws ClassCastException.
    EditText etResult = ViewBindings.findChildViewById(root, id);
    if (etResult == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.layout_adjust;
    // layoutAdjust and layoutCopy are plain Views, so only their absence can fail.
    View layoutAdjust = ViewBindings.findChildViewById(root, id);
    if (layoutAdjust == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.layout_copy;
    View layoutCopy = ViewBindings.findChildViewById(root, id);
    if (layoutCopy == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.button_add_to_caption;
    TextView buttonAddToCaption = ViewBindings.findChildViewById(root, id);
    // This is the last check; if it passes, all six IDs have been resolved.
    if (buttonAddToCaption == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout. The argument order follows the constructor, and the two
    // TextViews tvBack and tvSelectedTone would still compile if swapped, but would bind to the
    // wrong fields.
    return new FragmentCaptionPageGeneratedResultBinding((LinearLayout) root, tvBack, tvSelectedTone, etResult, layoutAdjust, layoutCopy, buttonAddToCaption);
  }
}
