/*
 * Keeps a FrameLayout root, an icon and a label, all set once by the constructor. getRoot returns
 * that same root typed as FrameLayout, so callers need no cast.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class IconTextBinding implements j5.a {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelText;

  public IconTextBinding(@NonNull final FrameLayout rootFrame, @NonNull final AppCompatImageView iconView,
      @NonNull final TextView labelText, final int variant) {
    this.rootFrame = rootFrame;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @NonNull
  public final FrameLayout getRoot() {
    return rootFrame;
  }
}
