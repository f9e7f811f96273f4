package com.symero.planyourgramScheduler.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the view of fragment_week: the list of the week's seven days.
 */
public final class FragmentWeekBinding implements ViewBinding {
  public final RecyclerView recyclerView;

  public FragmentWeekBinding(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return recyclerView;
  }

  public static FragmentWeekBinding bind(View root) {
    return new FragmentWeekBinding((RecyclerView) root);
  }
}
