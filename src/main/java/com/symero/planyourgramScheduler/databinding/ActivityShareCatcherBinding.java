/*
 * Binds a FrameLayout root for the share screen to fifteen required child views. bind collects
 * them into an array in the order of its ids list, failing on the first one that is absent. The
 * private constructor then casts each index to its typed field. The radio group and the three
 * radio buttons are bound as separate fields.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_share_catcher: the sliding sheet with the shared media, the post type
 * choice, the accounts and the action buttons, and the progress and offline notes above it.
 */
public final class ActivityShareCatcherBinding implements ViewBinding {
  public final FrameLayout root;
  public final ConstraintLayout layoutContainer;
  public final LinearLayout layoutSheet;
  public final RecyclerView recyclerViewMedia;
  public final RadioGroup radioGroup;
  public final RadioButton radioButtonPost;
  public final RadioButton radioButtonStory;
  public final RadioButton radioButtonReel;
  public final RecyclerView recyclerViewAccounts;
  public final TextView buttonCancel;
  public final TextView buttonDraft;
  public final TextView buttonSchedule;
  public final TextView buttonCreate;
  public final ProgressBar progressBar;
  public final TextView textViewProcessing;
  public final TextView textViewOffline;

  /**
   * Index positions here must match the ids array in bind one to one; for example, index 12 is
   * progress_bar and is cast to ProgressBar. A reordered list would fail with ClassCastException,
   * or bind the wrong widget without error when the types happen to agree.
   */
  private ActivityShareCatcherBinding(FrameLayout root, View[] views) {
    this.root = root;
    this.layoutContainer = (ConstraintLayout) views[0];
    this.layoutSheet = (LinearLayout) views[1];
    this.recyclerViewMedia = (RecyclerView) views[2];
    this.radioGroup = (RadioGroup) views[3];
    this.radioButtonPost = (RadioButton) views[4];
    this.radioButtonStory = (RadioButton) views[5];
    this.radioButtonReel = (RadioButton) views[6];
    this.recyclerViewAccounts = (RecyclerView) views[7];
    this.buttonCancel = (TextView) views[8];
    this.buttonDraft = (TextView) views[9];
    this.buttonSchedule = (TextView) views[10];
    this.buttonCreate = (TextView) views[11];
    this.progressBar = (ProgressBar) views[12];
    this.textViewProcessing = (TextView) views[13];
    this.textViewOffline = (TextView) views[14];
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ActivityShareCatcherBinding bind(View root) {
    // There are fifteen ids, indices 0 to 14. The constructor casts the four buttons at indices 8
    // to 11 to TextView.
    int[] ids = {R.id.layout_container, R.id.layout_sheet, R.id.recycler_view_media, R.id.radio_group,
        R.id.radio_button_post, R.id.radio_button_story, R.id.radio_button_reel, R.id.recycler_view_accounts,
        R.id.button_cancel, R.id.button_draft, R.id.button_schedule, R.id.button_create, R.id.progress_bar,
        R.id.text_view_processing, R.id.text_view_offline};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // The loop throws at the first null, so later ids are not looked up and a partly filled
      // array never reaches the constructor.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new ActivityShareCatcherBinding((FrameLayout) root, views);
  }
}
