/*
 * Binds the video disclosure dialog's seven child views and its LinearLayout root to typed final
 * fields. bind looks up each id under the root in a fixed order and throws a NullPointerException
 * naming the first one absent. It then casts the views by index: two to AppCompatCheckBox and five
 * to TextView. Cancel and apply are typed as TextView, so their ids must point at a TextView or a
 * subclass such as Button.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_disclose_video_content: the brand-organic and branded-content boxes with
 * their info lines, the policies line, cancel and apply.
 */
public final class DialogDiscloseVideoContentBinding implements ViewBinding {
  public final LinearLayout root;
  public final AppCompatCheckBox cbBrandOrganic;
  public final TextView tvInfoBrandOrganic;
  public final AppCompatCheckBox cbBrandedContent;
  public final TextView tvInfoBrandContent;
  public final TextView tvPolicies;
  public final TextView buttonCancel;
  public final TextView buttonApply;

  public DialogDiscloseVideoContentBinding(LinearLayout root, AppCompatCheckBox cbBrandOrganic,
      TextView tvInfoBrandOrganic, AppCompatCheckBox cbBrandedContent, TextView tvInfoBrandContent,
      TextView tvPolicies, TextView buttonCancel, TextView buttonApply) {
    this.root = root;
    this.cbBrandOrganic = cbBrandOrganic;
    this.tvInfoBrandOrganic = tvInfoBrandOrganic;
    this.cbBrandedContent = cbBrandedContent;
    this.tvInfoBrandContent = tvInfoBrandContent;
    this.tvPolicies = tvPolicies;
    this.buttonCancel = buttonCancel;
    this.buttonApply = buttonApply;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogDiscloseVideoContentBinding bind(View root) {
    // The checkboxes sit at indices 0 and 2, with their info lines at 1 and 3. Indices 4 to 6 are
    // all TextView casts, so swapping button_cancel and button_apply here would pass every cast
    // and exchange the two buttons' fields.
    int[] ids = {R.id.cb_brand_organic, R.id.tv_info_brand_organic, R.id.cb_branded_content,
        R.id.tv_info_brand_content, R.id.tv_policies, R.id.button_cancel, R.id.button_apply};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogDiscloseVideoContentBinding((LinearLayout) root, (AppCompatCheckBox) views[0], (TextView) views[1],
        (AppCompatCheckBox) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
  }
}
