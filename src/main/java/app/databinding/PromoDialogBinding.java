/*
 * Binds the views of an already inflated promo dialog: two buttons, a main image, a subtitle and a
 * title. bind() looks them up under the given root in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root view itself is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.ViewFinder;
import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

public final class PromoDialogBinding implements j5.a {
  public final MaterialButton accentButton;

  public final MaterialButton grayButton;

  public final AppCompatImageView mainImage;

  public final TextView subtitleView;

  public final TextView titleView;

  public PromoDialogBinding(MaterialButton accentButton, MaterialButton grayButton,
      AppCompatImageView mainImage, TextView subtitleView, TextView titleView) {
    this.accentButton = accentButton;
    this.grayButton = grayButton;
    this.mainImage = mainImage;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public static PromoDialogBinding bind(View rootView) {
    // id is updated before every lookup, so after a break it holds the failing id. For example, a
    // missing tv_subtitle leaves id at R.id.tv_subtitle, and tv_title is never searched.
    int id;
    missingId: {
      id = R.id.button_accent;
      MaterialButton accentButton = (MaterialButton) ViewFinder.findViewByIdRecursive(id, rootView);
      if (accentButton == null) {
        break missingId;
      }

      id = R.id.button_gray;
      MaterialButton grayButton = (MaterialButton) ViewFinder.findViewByIdRecursive(id, rootView);
      if (grayButton == null) {
        break missingId;
      }

      id = R.id.iv_main;
      AppCompatImageView mainImage = (AppCompatImageView) ViewFinder.findViewByIdRecursive(id, rootView);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleView = (TextView) ViewFinder.findViewByIdRecursive(id, rootView);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = (TextView) ViewFinder.findViewByIdRecursive(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      ConstraintLayout promoDialog = (ConstraintLayout) rootView;

      // The views are passed in the same order they were looked up, which is also the
      // constructor's parameter order.
      return new PromoDialogBinding(accentButton, grayButton, mainImage,
          subtitleView, titleView);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
