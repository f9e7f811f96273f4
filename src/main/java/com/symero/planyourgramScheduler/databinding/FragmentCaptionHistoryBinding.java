/*
 * Finds eight required child views of the caption history layout by ID and wraps the progress view
 * in its own nested binding. It returns them with the FrameLayout root. The lookup loop runs
 * first, so the nested bind runs only after every ID has been found.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ProgressBarMediaBinding;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_caption_history: the brand's AI captions, their count, the empty label, the
 * progress, and the add-to-caption button shown while one is selected.
 */
public final class FragmentCaptionHistoryBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final View layoutContainer;
  public final View ivBack;
  public final TextView tvCounter;
  public final RecyclerView rvCaptionHistory;
  public final TextView tvEmpty;
  public final ProgressBarMediaBinding progress;
  public final View containerSelected;
  public final TextView btnAddToCaption;

  /**
   * Public and unchecked: bind is where views are verified, so direct callers must supply non-null
   * views themselves.
   */
  public FragmentCaptionHistoryBinding(FrameLayout rootView, View layoutContainer, View ivBack, TextView tvCounter,
      RecyclerView rvCaptionHistory, TextView tvEmpty, ProgressBarMediaBinding progress, View containerSelected,
      TextView btnAddToCaption) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.ivBack = ivBack;
    this.tvCounter = tvCounter;
    this.rvCaptionHistory = rvCaptionHistory;
    this.tvEmpty = tvEmpty;
    this.progress = progress;
    this.containerSelected = containerSelected;
    this.btnAddToCaption = btnAddToCaption;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCaptionHistoryBinding bind(View root) {
    // Array order fixes the slots used in the return. For example, progress is index 5 and goes to
    // ProgressBarMediaBinding.bind, and btn_add_to_caption is index 7 and is cast to TextView.
    int[] ids = {R.id.layout_container, R.id.iv_back, R.id.tv_counter, R.id.rv_caption_history, R.id.tv_empty,
        R.id.progress, R.id.container_selected, R.id.btn_add_to_caption};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Throws on the first missing ID and names it by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // layoutContainer, ivBack and containerSelected stay untyped Views, so only slots 2, 3, 4 and
    // 7 can fail a cast.
    return new FragmentCaptionHistoryBinding((FrameLayout) root, views[0], views[1], (TextView) views[2],
        (RecyclerView) views[3], (TextView) views[4], ProgressBarMediaBinding.bind(views[5]), views[6], (TextView) views[7]);
  }
}
