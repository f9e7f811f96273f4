/*
 * Gives the create-strategy dialog typed access to its ten child views and its ConstraintLayout
 * root. bind walks the ids in a fixed order and throws a NullPointerException naming the first one
 * it cannot find under the root. It then casts each found view by index into the constructor. The
 * colour picker is cast to ColorPickerView from the top.defaults colorpicker library. The progress
 * entry is wrapped by ProgressBarMediaBinding.bind rather than cast.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

import top.defaults.colorpicker.ColorPickerView;

/**
 * Holds the views of dialog_create_strategy: the title, back and save, the name with its length
 * counter, the colour's hex field with its error, swatch and picker, and the progress overlay.
 */
public final class DialogCreateStrategyBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView textViewTitle;

  public final TextView textViewBack;

  public final TextView textViewSave;

  public final EditText editTextName;

  public final TextView textViewLengthCounter;

  public final EditText editTextHexValue;

  public final TextView textViewError;

  /**
   * Kept as a plain View and passed uncast as views[7], so any view type under view_color_rect is
   * accepted.
   */
  public final View viewColorRect;

  public final ColorPickerView colorPicker;

  public final ProgressBarMediaBinding progress;

  public DialogCreateStrategyBinding(ConstraintLayout root, TextView textViewTitle, TextView textViewBack,
      TextView textViewSave, EditText editTextName, TextView textViewLengthCounter, EditText editTextHexValue,
      TextView textViewError, View viewColorRect, ColorPickerView colorPicker, ProgressBarMediaBinding progress) {
    this.root = root;
    this.textViewTitle = textViewTitle;
    this.textViewBack = textViewBack;
    this.textViewSave = textViewSave;
    this.editTextName = editTextName;
    this.textViewLengthCounter = textViewLengthCounter;
    this.editTextHexValue = editTextHexValue;
    this.textViewError = textViewError;
    this.viewColorRect = viewColorRect;
    this.colorPicker = colorPicker;
    this.progress = progress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogCreateStrategyBinding bind(View root) {
    // Several neighbours share a type: indices 0 to 2 are all TextView casts, and 3 and 5 are both
    // EditText. Swapping edit_text_name and edit_text_hex_value here would not fail, but it would
    // put the hex field into editTextName.
    int[] ids = {R.id.text_view_title, R.id.text_view_back, R.id.text_view_save, R.id.edit_text_name,
        R.id.text_view_length_counter, R.id.edit_text_hex_value, R.id.text_view_error, R.id.view_color_rect,
        R.id.color_picker, R.id.progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root cast is the first argument and runs only after all ten lookups have succeeded.
    return new DialogCreateStrategyBinding((ConstraintLayout) root, (TextView) views[0], (TextView) views[1],
        (TextView) views[2], (EditText) views[3], (TextView) views[4], (EditText) views[5], (TextView) views[6],
        views[7], (ColorPickerView) views[8], ProgressBarMediaBinding.bind(views[9]));
  }
}
