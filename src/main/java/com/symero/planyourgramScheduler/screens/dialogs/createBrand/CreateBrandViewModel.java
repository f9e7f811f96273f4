package com.symero.planyourgramScheduler.screens.dialogs.createBrand;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.source.DataSource;

public abstract class CreateBrandViewModel extends ViewModel {
    public final LiveData<User> userLiveData;

    public CreateBrandViewModel(DataSource repository) {
        io.sentry.util.a.p(repository, "repository");
        // Taken once at construction; later changes inside that LiveData still reach observers.
        this.userLiveData = repository.getUserLiveData();
    }
}
