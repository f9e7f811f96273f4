/*
 * Wraps one strategy row so a list adapter can reach its five child views through typed fields.
 * bind looks them up one by one, nesting each lookup inside the previous success. It either
 * returns the full binding or throws a NullPointerException naming the ID that failed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of list_item_strategy, a row of the strategies' top sheet: the colour swatch, the
 * name, the edit and delete buttons and the row's add area.
 */
public final class ListItemStrategyBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final View viewColorRect;

  public final TextView textViewName;

  public final ImageView imageViewEdit;

  public final ImageView imageViewDelete;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  public final View layoutAddContainer;

  public ListItemStrategyBinding(ConstraintLayout rootLayout, View viewColorRect, TextView textViewName,
      ImageView imageViewEdit, ImageView imageViewDelete, View layoutAddContainer) {
    this.rootLayout = rootLayout;
    this.viewColorRect = viewColorRect;
    this.textViewName = textViewName;
    this.imageViewEdit = imageViewEdit;
    this.imageViewDelete = imageViewDelete;
    this.layoutAddContainer = layoutAddContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Before each lookup the local id is set to that view's ID, so when a lookup returns null the
   * throw below reports exactly that ID and later views are not searched. Example: if
   * text_view_name is missing, id stays text_view_name and image_view_edit is never looked up.
   */
  public static ListItemStrategyBinding bind(View root) {
    int id = R.id.view_color_rect;
    View viewColorRect = ViewBindings.findChildViewById(root, id);
    if (viewColorRect != null) {
      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(root, id);
      if (textViewName != null) {
        id = R.id.image_view_edit;
        ImageView imageViewEdit = ViewBindings.findChildViewById(root, id);
        if (imageViewEdit != null) {
          id = R.id.image_view_delete;
          ImageView imageViewDelete = ViewBindings.findChildViewById(root, id);
          if (imageViewDelete != null) {
            id = R.id.layout_add_container;
            View layoutAddContainer = ViewBindings.findChildViewById(root, id);
            if (layoutAddContainer != null) {
              // The root is cast to ConstraintLayout, so a row inflated with another root class
              // fails here with ClassCastException.
              return new ListItemStrategyBinding((ConstraintLayout) root, viewColorRect, textViewName,
                  imageViewEdit, imageViewDelete, layoutAddContainer);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
