/*
 * Base view model for the create-brand dialog; it reads the repository's user LiveData once in the
 * constructor, so subclasses and observers share that one object.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.source.DataSource;
import kotlin.jvm.internal.Intrinsics;

public abstract class CreateBrandViewModel extends ViewModel {
    public final LiveData<User> userLiveData;

    public CreateBrandViewModel(DataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.userLiveData = repository.getUserLiveData();
    }
}
