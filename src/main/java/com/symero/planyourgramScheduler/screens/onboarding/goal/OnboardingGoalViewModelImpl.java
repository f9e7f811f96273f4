/*
 * Backs the goal-selection screen. The constructor creates empty LiveData holders and starts the
 * setInitData$1 coroutine on the main dispatcher. selectGoal records the chosen value and
 * republishes the goal list with the matching entry flagged. The list is rebuilt each time from
 * the shared OnboardingGoals list, so no earlier selection carries over.
 */
package com.symero.planyourgramScheduler.screens.onboarding.goal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;

import java.util.ArrayList;
import java.util.List;

import app.onboarding.model.NotificationItem;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingGoalViewModelImpl extends OnboardingGoalViewModel {
    public final MutableLiveData goalItems;
    public final DataSource dataSource;
    public final MutableLiveData selectedPosition;
    public final MutableLiveData continueEvent;

    public OnboardingGoalViewModelImpl(DataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.dataSource = repository;
        this.goalItems = new MutableLiveData();
        this.selectedPosition = new MutableLiveData();
        this.continueEvent = new MutableLiveData();
        // Launched in viewModelScope, so the coroutine is cancelled when this view model is
        // cleared. The holders are assigned before the launch, so they are non-null when the
        // coroutine runs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new OnboardingGoalViewModelImpl$setInitData$1(this, null));
    }

    @Override
    public final MutableLiveData<List<NotificationItem>> getGoalItems() {
        return this.goalItems;
    }

    @Override
    public final MutableLiveData<Integer> getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public final MutableLiveData getContinueEvent() {
        return this.continueEvent;
    }

    @Override
    public final void selectGoal(int i) {
        // LiveData.setValue must be called on the main thread.
        this.selectedPosition.setValue(Integer.valueOf(i));
        MutableLiveData mutableLiveData = this.goalItems;
        List list = OnboardingGoals.goalItems;
        // The capacity is the size of the source list, because that list is a collection.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object o : list) {
            NotificationItem notificationItem = (NotificationItem) o;
            // An item is marked selected when its id equals i, not when its list index does. If no
            // id matches, every item is published unselected.
            arrayList.add(NotificationItem.withSelected(notificationItem, notificationItem.id == i));
        }

        mutableLiveData.setValue(arrayList);
    }
}
