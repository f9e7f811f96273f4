/*
 * Resolves four required views of the caption generator screen by ID, in a fixed sequence, and
 * packs them with the LinearLayout root into one immutable binding. Each lookup reuses a single id
 * variable, so the exception raised for a missing view carries exactly the ID last tried.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_caption_generator: the credits left, the history button with its count and the pager of the prompt and result pages.
 */
public final class FragmentCaptionGeneratorBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvCaptionCredits;

  public final View layoutCaptionHistory;

  public final TextView tvCounter;

  public final ViewPager2 viewPagerGenerator;

  /**
   * Stores the given views without checks; only bind guarantees they are non-null.
   */
  public FragmentCaptionGeneratorBinding(LinearLayout root, TextView tvCaptionCredits, View layoutCaptionHistory, TextView tvCounter, ViewPager2 viewPagerGenerator) {
    this.root = root;
    this.tvCaptionCredits = tvCaptionCredits;
    this.layoutCaptionHistory = layoutCaptionHistory;
    this.tvCounter = tvCounter;
    this.viewPagerGenerator = viewPagerGenerator;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentCaptionGeneratorBinding bind(View root) {
    int id = 0;
    // id is set before each lookup so that, if this view is not found, the message below reports
    // this very ID.
    id = R.id.tv_caption_credits;
    TextView tvCaptionCredits = ViewBindings.findChildViewById(root, id);
    if (tvCaptionCredits == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.layout_caption_history;
    // Kept as a plain View, so any widget type with this ID binds here without a cast failure.
    View layoutCaptionHistory = ViewBindings.findChildViewById(root, id);
    if (layoutCaptionHistory == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tv_counter;
    TextView tvCounter = ViewBindings.findChildViewById(root, id);
    if (tvCounter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.view_pager_generator;
    // The assignment casts to ViewPager2, so a different widget with this ID throws
    // ClassCastException instead of reaching the null check's message.
    ViewPager2 viewPagerGenerator = ViewBindings.findChildViewById(root, id);
    if (viewPagerGenerator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout for this cast to succeed.
    return new FragmentCaptionGeneratorBinding((LinearLayout) root, tvCaptionCredits, layoutCaptionHistory, tvCounter, viewPagerGenerator);
  }
}
