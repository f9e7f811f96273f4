/*
 * Holds the four views of an action row: a MaterialButton, an icon, and a primary and a secondary
 * TextView. The constructor sets each one once, and none is reassigned afterwards.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

public final class ActionRowBinding implements j5.a {
  public final MaterialButton actionButton;

  public final AppCompatImageView iconView;

  public final TextView primaryText;

  public final TextView secondaryText;

  public ActionRowBinding(MaterialButton actionButton, AppCompatImageView iconView, TextView primaryText,
      TextView secondaryText) {
      super();
      this.actionButton = actionButton;
      this.iconView = iconView;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
  }
}
