/*
 * Holds one root and six child views for several different layouts. The fields are typed as plain
 * View, and each constructor stores views of different kinds under the same names while layoutType
 * records which variant filled them. bind looks up six ids in a fixed order and builds the type-1
 * variant, throwing a NullPointerException that names the first id it cannot find. getRoot returns
 * the stored root as a ConstraintLayout whatever the variant.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewFinder;
import com.google.android.material.textview.MaterialTextView;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.TextViewWithDashedBorder;

// Binding shared by several layouts; layoutType tells which constructor filled it.
public final class FacebookCrossPostBinding implements j5.a {
  /**
   * Values set in this class: 1 from bind's typed constructor, 4 and 6 from two fixed
   * constructors, and any caller-chosen int from the other two.
   */
  public final int layoutType;

  @NonNull
  public final ViewGroup rootView;

  /**
   * Despite the name, the constructors store a SwitchCompat, a ConstraintLayout, an
   * AppCompatImageView or any View here, so callers must check layoutType before casting this or
   * any sibling field.
   */
  @NonNull
  public final View crossPostSwitch;

  @NonNull
  public final View groupFacebook;

  @NonNull
  public final View crossPostText;

  @NonNull
  public final View connectText;

  @NonNull
  public final View infoIcon;

  @NonNull
  public final View errorText;

  /**
   * layoutType comes from the caller. In this variant crossPostText and connectText arrive as
   * ImageView and infoIcon as TextView.
   */
  public FacebookCrossPostBinding(@NonNull final ViewGroup rootView,
      @NonNull final View crossPostSwitch, @NonNull final View groupFacebook,
      @NonNull final ImageView crossPostText, @NonNull final ImageView connectText,
      @NonNull final TextView infoIcon, @NonNull final View errorText, final int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.crossPostSwitch = crossPostSwitch;
    this.groupFacebook = groupFacebook;
    this.crossPostText = crossPostText;
    this.connectText = connectText;
    this.infoIcon = infoIcon;
    this.errorText = errorText;
  }

  @NonNull
  public static FacebookCrossPostBinding bind(@NonNull final View rootView) {
    // Same missingId pattern as elsewhere: it is set before each lookup, so if only the group and
    // info icon are found, the exception names switch_facebook_cross_post.
    int missingId = R.id.group_facebook_crosspost;
    Group groupFacebook = (Group) ViewFinder.findChildView(R.id.group_facebook_crosspost, rootView);
    if (groupFacebook != null) {
      missingId = R.id.iv_info_facebook_cross_post;
      AppCompatImageView infoIcon = (AppCompatImageView) ViewFinder.findChildView(R.id.iv_info_facebook_cross_post, rootView);
      if (infoIcon != null) {
        missingId = R.id.switch_facebook_cross_post;
        SwitchCompat crossPostSwitch = (SwitchCompat) ViewFinder.findChildView(R.id.switch_facebook_cross_post, rootView);
        if (crossPostSwitch != null) {
          missingId = R.id.tv_connect_facebook;
          TextViewWithDashedBorder connectText = (TextViewWithDashedBorder) ViewFinder.findChildView(R.id.tv_connect_facebook,
              rootView);
          if (connectText != null) {
            missingId = R.id.tv_facebook_cross_post;
            MaterialTextView crossPostText = (MaterialTextView) ViewFinder.findChildView(R.id.tv_facebook_cross_post, rootView);
            if (crossPostText != null) {
              missingId = R.id.tv_facebook_error_carousel;
              TextViewWithDashedBorder errorText = (TextViewWithDashedBorder) ViewFinder.findChildView(R.id.tv_facebook_error_carousel,
                  rootView);
              if (errorText != null) {
                // Arguments follow the type-1 constructor's order rather than field order. The
                // root is cast to ConstraintLayout, so any other root type throws
                // ClassCastException here.
                return new FacebookCrossPostBinding((ConstraintLayout) rootView, groupFacebook, infoIcon,
                    crossPostSwitch, connectText, crossPostText, errorText);
              }
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    // Every branch, including default for 3, 6 and any other value, casts the same rootView, so
    // the result does not depend on layoutType. A root passed to the first constructor must be a
    // ConstraintLayout for this to succeed.
    int layoutType = this.layoutType;
    ViewGroup rootView = this.rootView;
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      case 5:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Same fields as the first constructor, but with a ConstraintLayout root and with infoIcon,
   * connectText and errorText typed as TextView.
   */
  public FacebookCrossPostBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View crossPostSwitch, @NonNull final View groupFacebook,
      @NonNull final View crossPostText, @NonNull final TextView infoIcon,
      @NonNull final TextView connectText, @NonNull final TextView errorText, final int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.crossPostSwitch = crossPostSwitch;
    this.groupFacebook = groupFacebook;
    this.crossPostText = crossPostText;
    this.infoIcon = infoIcon;
    this.connectText = connectText;
    this.errorText = errorText;
  }

  /**
   * Fixes layoutType at 4; here crossPostSwitch holds a ConstraintLayout and groupFacebook a
   * TextView.
   */
  public FacebookCrossPostBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout crossPostSwitch, @NonNull final TextView infoIcon,
      @NonNull final TextView groupFacebook, @NonNull final TextView crossPostText,
      @NonNull final TextView connectText, @NonNull final View errorText) {
    this.layoutType = 4;
    this.rootView = rootView;
    this.crossPostSwitch = crossPostSwitch;
    this.infoIcon = infoIcon;
    this.groupFacebook = groupFacebook;
    this.crossPostText = crossPostText;
    this.connectText = connectText;
    this.errorText = errorText;
  }

  /**
   * Fixes layoutType at 6, which getRoot reaches through its default branch; groupFacebook holds a
   * RecyclerView here.
   */
  public FacebookCrossPostBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView crossPostSwitch, @NonNull final RecyclerView groupFacebook,
      @NonNull final TextView infoIcon, @NonNull final TextView crossPostText,
      @NonNull final View connectText, @NonNull final View errorText) {
    this.layoutType = 6;
    this.rootView = rootView;
    this.crossPostSwitch = crossPostSwitch;
    this.groupFacebook = groupFacebook;
    this.infoIcon = infoIcon;
    this.crossPostText = crossPostText;
    this.connectText = connectText;
    this.errorText = errorText;
  }

  /**
   * The one constructor taking the concrete widget types that bind finds; it fixes layoutType at
   * 1.
   */
  public FacebookCrossPostBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Group groupFacebook, @NonNull final AppCompatImageView infoIcon,
      @NonNull final SwitchCompat crossPostSwitch, @NonNull final TextViewWithDashedBorder connectText,
      @NonNull final MaterialTextView crossPostText, @NonNull final TextViewWithDashedBorder errorText) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.groupFacebook = groupFacebook;
    this.infoIcon = infoIcon;
    this.crossPostSwitch = crossPostSwitch;
    this.connectText = connectText;
    this.crossPostText = crossPostText;
    this.errorText = errorText;
  }
}
