/*
 * Inflates the preview tag item layout, detached from its parent, and binds its delete icon,
 * product image and product name. inflate() checks these three views in that order and stops at
 * the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.ViewFinder;
import com.symero.planyourgramScheduler.R;

public final class ProductTagBinding implements j5.a {
  public final ConstraintLayout rootView;

  public final AppCompatImageView deleteIcon;

  public final AppCompatImageView productImage;

  public final TextView productName;

  public ProductTagBinding(ConstraintLayout rootView, AppCompatImageView deleteIcon,
      AppCompatImageView productImage, TextView productName, int variant) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.productImage = productImage;
    this.productName = productName;
  }

  public static ProductTagBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.view_holder_preview_tag, parent, false);

    // Each lookup sets id first, so when a break leaves the labeled block, id names the missing
    // view, e.g. R.id.iv_product if only the delete icon was found.
    int id;
    missingId: {
      id = R.id.iv_delete_tag;
      AppCompatImageView deleteIcon = (AppCompatImageView) ViewFinder.findViewByIdRecursive(id, root);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView productImage = (AppCompatImageView) ViewFinder.findViewByIdRecursive(id, root);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView productName = (TextView) ViewFinder.findViewByIdRecursive(id, root);
      if (productName == null) {
        break missingId;
      }

      // Casting root to ConstraintLayout throws ClassCastException if the layout's top view is
      // another type.
      return new ProductTagBinding((ConstraintLayout) root, deleteIcon, productImage, productName, 0);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
