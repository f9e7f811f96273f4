/*
 * Holds a ConstraintLayout row with two image views and title and subtitle TextViews, and exposes
 * the row through getRoot().
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconTextItemBinding implements j5.a {
  public final AppCompatImageView actionIconView;

  public final AppCompatImageView iconView;

  public final ConstraintLayout root;

  public final TextView subtitleText;

  public final TextView titleText;

  public IconTextItemBinding(ConstraintLayout root, AppCompatImageView iconView,
      AppCompatImageView actionIconView, TextView titleText, TextView subtitleText, int variant) {
    this.root = root;
    this.iconView = iconView;
    this.actionIconView = actionIconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the root passed to the constructor rather than looking it up, so the result is null
   * only if the caller passed null.
   */
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return root;
  }
}
