/*
 * Keeps a ConstraintLayout root, an icon and a label, all set once by the constructor. getRoot
 * returns the stored root typed as ConstraintLayout, so callers get the concrete layout without
 * casting.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding2 implements j5.a {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelText;

  public ImageTextBinding2(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView iconView, @NonNull final TextView labelText,
      final int variant) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }
}
