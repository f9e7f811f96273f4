/*
 * Loads the onboarding goal screen's data in one coroutine: it first publishes the stored user's
 * first name and then the fixed list of goal items.
 */
package com.symero.planyourgramScheduler.screens.onboarding.goal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.source.DataSource
import goalmodel.GoalItem
import kotlinx.coroutines.launch

class OnboardingGoalViewModelImpl(
    private val dataSource: DataSource
) : OnboardingGoalViewModel() {

    override val goalItems = MutableLiveData<List<GoalItem>>()

    // The user's first name, shown in the screen title.
    override val continueEvent = MutableLiveData<String>()

    fun setInitData() {
        viewModelScope.launch {
            // A missing local user and a missing first name both end up as an empty string.
            continueEvent.value = dataSource.getLocalUser()?.firstName.orEmpty()
            goalItems.value = OnboardingGoals.goalItems
        }
    }
}
