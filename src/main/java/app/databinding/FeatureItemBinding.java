/*
 * Holds an item's icon, title view and description view as final fields, set once by the
 * constructor and stored without checks.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class FeatureItemBinding implements j5.a {
  public final AppCompatImageView icon;

  public final TextView titleView;

  public final TextView descriptionView;

  public FeatureItemBinding(AppCompatImageView icon, TextView titleView, TextView descriptionView) {
    this.icon = icon;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }
}
