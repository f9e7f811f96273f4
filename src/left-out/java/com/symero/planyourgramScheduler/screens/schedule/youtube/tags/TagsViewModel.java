package com.symero.planyourgramScheduler.screens.schedule.youtube.tags;

import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.collections.EmptyList;

public final class TagsViewModel extends m1_2 {
   public TagsViewData viewData;
   public final q0_2 mutableHasChanges;
   public final q0_2 hasChanges;
   public final SingleLiveEvent mutableNavigation;
   public final SingleLiveEvent navigation;
   public final q0_2 mutableSelected;
   public final q0_2 selected;
   public final q0_2 mutableCount;
   public final q0_2 count;

   public TagsViewModel() {
      super();
      EmptyList emptyList = EmptyList.INSTANCE;
      this.viewData = new TagsViewData(emptyList, emptyList);
      this.mutableHasChanges = new q0_2();
      this.hasChanges = this.mutableHasChanges;
      this.mutableNavigation = new SingleLiveEvent();
      this.navigation = this.mutableNavigation;
      this.mutableSelected = new q0_2();
      this.selected = this.mutableSelected;
      this.mutableCount = new q0_2();
      this.count = this.mutableCount;
   }

   /**
    * Sets hasChanges to true when the edited tags differ from the initial ones, then stores the
    * new data.
    */
   public final void updateViewData(TagsViewData set) {
      this.mutableHasChanges.i(!io.sentry.util.a.j(set.initTags, set.tags));
      this.viewData = set;
   }
}
