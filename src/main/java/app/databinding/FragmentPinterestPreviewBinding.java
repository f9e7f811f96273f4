/*
 * Wraps the pin preview layout in typed fields. bind tries five ids one after another in nested
 * ifs and builds the binding only when all are present. Otherwise it throws an exception naming
 * the id that was tried last.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_pinterest_preview: the Pinterest pin preview.
 */
public final class FragmentPinterestPreviewBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView buttonClose;
  public final AppCompatImageView imageView;
  public final TextView textViewTitle;
  public final TextView textViewDateTime;
  public final TextView textViewCaption;

  public FragmentPinterestPreviewBinding(LinearLayout root, TextView buttonClose, AppCompatImageView imageView, TextView textViewTitle, TextView textViewDateTime, TextView textViewCaption) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.imageView = imageView;
    this.textViewTitle = textViewTitle;
    this.textViewDateTime = textViewDateTime;
    this.textViewCaption = textViewCaption;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentPinterestPreviewBinding bind(View root) {
    // Declared without a value and set before each lookup, so at the throw it names the first
    // missing view. If image_view is absent, id is R.id.image_view and the three text ids are
    // never searched.
    int id;
    id = R.id.button_close;
    // findChildViewById is generic, so each assignment checks the found view against the
    // variable's type. A view of another type fails with ClassCastException, not with the
    // missing-view exception.
    TextView buttonClose = ViewBindings.findChildViewById(root, id);
    if (buttonClose != null) {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView != null) {
        id = R.id.text_view_title;
        TextView textViewTitle = ViewBindings.findChildViewById(root, id);
        if (textViewTitle != null) {
          id = R.id.text_view_date_time;
          TextView textViewDateTime = ViewBindings.findChildViewById(root, id);
          if (textViewDateTime != null) {
            id = R.id.text_view_caption;
            TextView textViewCaption = ViewBindings.findChildViewById(root, id);
            if (textViewCaption != null) {
              return new FragmentPinterestPreviewBinding((LinearLayout) root, buttonClose, imageView, textViewTitle, textViewDateTime, textViewCaption);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
