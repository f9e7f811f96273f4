/*
 * Contract for the goal-selection screen's view model. The goal list, the chosen position and a
 * continue event are all exposed as LiveData, and selectGoal updates the selection.
 */
package com.symero.planyourgramScheduler.screens.onboarding.goal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.onboarding.model.NotificationItem;

import java.util.List;

public abstract class OnboardingGoalViewModel extends ViewModel {
    public abstract MutableLiveData getContinueEvent();

    public abstract MutableLiveData<List<NotificationItem>> getGoalItems();

    public abstract MutableLiveData<Integer> getSelectedPosition();

    public abstract void selectGoal(int i);
}
