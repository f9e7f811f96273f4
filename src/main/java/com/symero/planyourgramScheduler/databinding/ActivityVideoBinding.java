/*
 * Binds a FrameLayout root to three required children, looked up in this order: the ExoPlayer
 * PlayerView, a ProgressBar and a back image.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_video: the player, its buffering spinner and the back button.
 */
public final class ActivityVideoBinding implements ViewBinding {
  public final FrameLayout root;

  public final PlayerView exoplayerviewActivityVideo;

  public final ProgressBar progress;

  public final AppCompatImageView imageViewBack;

  public ActivityVideoBinding(FrameLayout root, PlayerView exoplayerviewActivityVideo, ProgressBar progress,
      AppCompatImageView imageViewBack) {
    this.root = root;
    this.exoplayerviewActivityVideo = exoplayerviewActivityVideo;
    this.progress = progress;
    this.imageViewBack = imageViewBack;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ActivityVideoBinding bind(View root) {
    // id tracks the lookup in progress, and a failing lookup skips the rest. So only one missing
    // id is reported even when several are absent: with no player view, the message names
    // exoplayerview_activity_video and progress is never checked.
    int id = R.id.exoplayerview_activity_video;
    PlayerView exoplayerviewActivityVideo = ViewBindings.findChildViewById(root, id);
    if (exoplayerviewActivityVideo != null) {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(root, id);
      if (progress != null) {
        id = R.id.image_view_back;
        AppCompatImageView imageViewBack = ViewBindings.findChildViewById(root, id);
        if (imageViewBack != null) {
          // The root cast happens only once all three children have been found.
          return new ActivityVideoBinding((FrameLayout) root, exoplayerviewActivityVideo, progress, imageViewBack);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
