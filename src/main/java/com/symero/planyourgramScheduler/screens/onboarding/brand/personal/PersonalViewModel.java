/*
 * Abstract base for personal-form view models. It rejects a null repository and keeps the user
 * LiveData the repository returns at construction, exposing it to subclasses and observers.
 */
package com.symero.planyourgramScheduler.screens.onboarding.brand.personal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.source.DataSource;
import kotlin.jvm.internal.Intrinsics;

public abstract class PersonalViewModel extends ViewModel {
    public final LiveData<User> userLiveData;

    public PersonalViewModel(DataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.userLiveData = repository.getUserLiveData();
    }
}
