/*
 * Keeps the tag editor's current TagsViewData and exposes each LiveData twice, as a mutable field
 * and as a second name for the same object. updateViewData is the only method here that changes
 * state, and it derives hasChanges from the data it receives.
 */
package com.symero.planyourgramScheduler.screens.schedule.youtube.tags;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TagsViewModel extends ViewModel {
   public TagsViewData viewData;
   public final MutableLiveData<Boolean> mutableHasChanges;
   public final MutableLiveData<Boolean> hasChanges;
   public final SingleLiveEvent<Unit> mutableNavigation;
   public final SingleLiveEvent<Unit> navigation;
   public final MutableLiveData<List<String>> mutableSelected;
   public final MutableLiveData<List<String>> selected;
   public final MutableLiveData<Integer> mutableCount;
   public final MutableLiveData<Integer> count;

   public TagsViewModel() {
      super();
      EmptyList emptyList = EmptyList.INSTANCE;
      // Both lists start empty, and hasChanges holds no value until updateViewData posts one.
      this.viewData = new TagsViewData(emptyList, emptyList);
      this.mutableHasChanges = new MutableLiveData<>();
      this.hasChanges = this.mutableHasChanges;
      this.mutableNavigation = new SingleLiveEvent<>();
      this.navigation = this.mutableNavigation;
      this.mutableSelected = new MutableLiveData<>();
      this.selected = this.mutableSelected;
      this.mutableCount = new MutableLiveData<>();
      this.count = this.mutableCount;
   }

   public final void updateViewData(TagsViewData set) {
      // Posts true when the two lists differ by value: initTags [a] with tags [a, b] posts true,
      // and equal lists post false; a null set throws here before viewData is replaced.
      this.mutableHasChanges.postValue(!Intrinsics.areEqual(set.initTags, set.tags));
      this.viewData = set;
   }
}
