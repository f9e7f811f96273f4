/*
 * Holds a LinearLayout menu with add-to-grid and delete option rows and an add label. bind() looks
 * up the three children one at a time and builds the binding only when all are found. Otherwise it
 * throws an exception that names the missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

public final class OptionsMenuBinding implements j5.a {
  public final LinearLayout addToGridOption;

  public final TextView addText;

  public final LinearLayout deleteOption;

  public final LinearLayout root;

  public OptionsMenuBinding(LinearLayout root, LinearLayout addToGridOption, LinearLayout deleteOption,
      TextView addText) {
    this.root = root;
    this.addToGridOption = addToGridOption;
    this.deleteOption = deleteOption;
    this.addText = addText;
  }

  /**
   * Binds an existing menu view layout to this binding.
   * @param root the inflated menu view
   * @return a matching binding for the provided view
   */
  public static OptionsMenuBinding bind(View root) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-view message.
    LinearLayout rootMenu = (LinearLayout) root;
    // infColorId always holds the id being searched at that moment, so a null result leaves it
    // naming the missing view. For example, if option_delete is absent, the message ends with the
    // resource name of option_delete and tv_add is never searched.
    int infColorId = R.id.option_add_to_grid;
    LinearLayout addToGridOption = (LinearLayout) ViewBindings.findChildViewById(root, R.id.option_add_to_grid);
    if (addToGridOption != null) {
      infColorId = R.id.option_delete;
      LinearLayout deleteOption = (LinearLayout) ViewBindings.findChildViewById(root, R.id.option_delete);
      if (deleteOption != null) {
        infColorId = R.id.tv_add;
        TextView addText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_add);
        if (addText != null) {
          return new OptionsMenuBinding(rootMenu, addToGridOption, deleteOption, addText);
        }
      }
    }
    String missingId = root.getResources().getResourceName(infColorId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
