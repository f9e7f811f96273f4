/*
 * Binds the create-brand dialog's view tree to typed final fields. bind searches the LinearLayout
 * root for ten ids in a fixed order and throws a NullPointerException naming the first one absent.
 * It then casts the found views by array position into the constructor. The last id,
 * layout_progressbar, is not cast but wrapped by ProgressBarMediaBinding.bind, so the progress
 * overlay is reached through that nested binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.BrandOptionItemView;

/**
 * Holds the views of dialog_create_brand: the title and subtitle, the brand name with its error, the
 * industry and team size options, the next and cancel buttons and the progress overlay.
 */
public final class DialogCreateBrandBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvTitleBrandNameDetails;
  public final EditText etBrandName;
  public final TextView tvErrorBrand;
  /**
   * The industry and team-size options share the BrandOptionItemView type. Swapping view_industry
   * and view_people in bind's id list would therefore pass both casts and silently exchange the
   * two fields.
   */
  public final BrandOptionItemView viewIndustry;
  public final BrandOptionItemView viewPeople;
  public final MaterialButton buttonNext;
  public final MaterialButton buttonCancel;
  public final ProgressBarMediaBinding layoutProgressbar;

  public DialogCreateBrandBinding(LinearLayout root, TextView tvTitle, TextView tvSubtitle, TextView tvTitleBrandNameDetails,
      EditText etBrandName, TextView tvErrorBrand, BrandOptionItemView viewIndustry, BrandOptionItemView viewPeople,
      MaterialButton buttonNext, MaterialButton buttonCancel, ProgressBarMediaBinding layoutProgressbar) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitleBrandNameDetails = tvTitleBrandNameDetails;
    this.etBrandName = etBrandName;
    this.tvErrorBrand = tvErrorBrand;
    this.viewIndustry = viewIndustry;
    this.viewPeople = viewPeople;
    this.buttonNext = buttonNext;
    this.buttonCancel = buttonCancel;
    this.layoutProgressbar = layoutProgressbar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogCreateBrandBinding bind(View root) {
    // Index 9 must stay layout_progressbar, because it is the only entry handed to
    // ProgressBarMediaBinding.bind instead of being cast.
    int[] ids = {R.id.tv_title, R.id.tv_subtitle, R.id.tv_title_brand_name_details, R.id.et_brand_name, R.id.tv_error_brand,
        R.id.view_industry, R.id.view_people, R.id.button_next, R.id.button_cancel, R.id.layout_progressbar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The same applies to buttonNext and buttonCancel at indices 7 and 8, which are both
    // MaterialButton casts. The root cast is evaluated first, after every lookup has succeeded.
    return new DialogCreateBrandBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1], (TextView) views[2],
        (EditText) views[3], (TextView) views[4], (BrandOptionItemView) views[5], (BrandOptionItemView) views[6],
        (MaterialButton) views[7], (MaterialButton) views[8], ProgressBarMediaBinding.bind(views[9]));
  }
}
