/*
 * Exposes the connect-account dialog's four child views and its LinearLayout root through final
 * fields. bind looks up the four ids in order and stops with a NullPointerException naming the
 * first absent one. It then passes the found views by position. Only the back arrow and the link
 * text are cast; the two login blocks stay plain Views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_connect_account: the back arrow, the two ways to connect an Instagram business account
 * (Facebook login, Instagram login) and the link on turning an account into a business one.
 */
public final class DialogConnectAccountBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView ivBack;
  /**
   * Both login blocks are kept as View, so any view type under block_login_with_fb or
   * block_login_with_instagram is accepted without a cast.
   */
  public final View blockLoginWithFb;
  public final View blockLoginWithInstagram;
  public final TextView tvHowToTurnIntoBusiness;

  public DialogConnectAccountBinding(LinearLayout root, ImageView ivBack, View blockLoginWithFb, View blockLoginWithInstagram,
      TextView tvHowToTurnIntoBusiness) {
    this.root = root;
    this.ivBack = ivBack;
    this.blockLoginWithFb = blockLoginWithFb;
    this.blockLoginWithInstagram = blockLoginWithInstagram;
    this.tvHowToTurnIntoBusiness = tvHowToTurnIntoBusiness;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogConnectAccountBinding bind(View root) {
    // The order must match the constructor call: index 0 is the ImageView cast, 1 and 2 pass
    // uncast, and 3 is the TextView cast.
    int[] ids = {R.id.iv_back, R.id.block_login_with_fb, R.id.block_login_with_instagram, R.id.tv_how_to_turn_into_business};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogConnectAccountBinding((LinearLayout) root, (ImageView) views[0], views[1], views[2], (TextView) views[3]);
  }
}
