/*
 * Holds a close button, an action button, a thumbnail image and a FrameLayout container as final
 * fields, each assigned once in constructor order. Null arguments are stored as given, because the
 * constructor does not check them.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

public final class MediaActionsBinding implements j5.a {
  public final AppCompatImageButton closeButton;

  public final MaterialButton actionButton;

  public final AppCompatImageView thumbnailView;

  public final FrameLayout containerLayout;

  public MediaActionsBinding(AppCompatImageButton closeButton, MaterialButton actionButton,
      AppCompatImageView thumbnailView, FrameLayout containerLayout) {
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.thumbnailView = thumbnailView;
    this.containerLayout = containerLayout;
  }
}
