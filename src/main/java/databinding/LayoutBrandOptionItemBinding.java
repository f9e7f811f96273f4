/*
 * Binds the brand option row's layout. inflate inflates it and hands the result to bind, which
 * finds the four required TextViews by id and wraps them with the root. A missing view stops
 * binding with a NullPointerException instead of leaving a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of layout_brand_option_item: a title, a subtitle, the value field and its error
 * line (BrandOptionItemView).
 */
public final class LayoutBrandOptionItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final TextView tvValue;

  public final TextView tvError;

  public LayoutBrandOptionItemBinding(ConstraintLayout root, TextView tvTitle, TextView tvSubtitle,
      TextView tvValue, TextView tvError) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvValue = tvValue;
    this.tvError = tvError;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static LayoutBrandOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_brand_option_item, parent, attachToParent);
    return bind(root);
  }

  public static LayoutBrandOptionItemBinding bind(View root) {
    // The order of ids fixes the order of views: indexes 0 to 3 must match the constructor's
    // title, subtitle, value and error parameters.
    int[] ids = {R.id.tv_title, R.id.tv_subtitle, R.id.tv_value, R.id.tv_error};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root is cast, so the layout's top view must be a ConstraintLayout or this throws
    // ClassCastException.
    return new LayoutBrandOptionItemBinding((ConstraintLayout) root, views[0], views[1], views[2], views[3]);
  }
}
