package com.symero.planyourgramScheduler.screens.schedule.youtube.tags;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class TagsViewModel extends ViewModel {
   public TagsViewData viewData;
   public final q0_2<Boolean> mutableHasChanges;
   public final q0_2<Boolean> hasChanges;
   public final SingleLiveEvent<Unit> mutableNavigation;
   public final SingleLiveEvent<Unit> navigation;
   public final q0_2<List<String>> mutableSelected;
   public final q0_2<List<String>> selected;
   public final q0_2<Integer> mutableCount;
   public final q0_2<Integer> count;

   public TagsViewModel() {
      super();
      EmptyList emptyList = EmptyList.INSTANCE;
      this.viewData = new TagsViewData(emptyList, emptyList);
      this.mutableHasChanges = new q0_2<>();
      this.hasChanges = this.mutableHasChanges;
      this.mutableNavigation = new SingleLiveEvent<>();
      this.navigation = this.mutableNavigation;
      this.mutableSelected = new q0_2<>();
      this.selected = this.mutableSelected;
      this.mutableCount = new q0_2<>();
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
