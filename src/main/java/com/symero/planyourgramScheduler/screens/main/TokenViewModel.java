/*
 * Holds a data source and two LiveData holders, one a SingleLiveEvent of UserTokenModel and one of
 * Boolean, and starts a background coroutine when checkTokenValidity is called.
 */
package com.symero.planyourgramScheduler.screens.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.model.user.token.UserTokenModel;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class TokenViewModel extends ViewModel {
    public final DataSource repository;
    public final SingleLiveEvent<UserTokenModel> tokenHelper = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> tokenState = new MutableLiveData<>();

    public TokenViewModel(DataSource repository) {
        this.repository = repository;
        Intrinsics.checkNotNullParameter(repository, "repository");
    }

    /**
     * Launches on the IO dispatcher in viewModelScope, so the work is cancelled when the view
     * model is cleared. Each call starts a new job, and jobs already running are left as they are.
     */
    public final void checkTokenValidity() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TokenViewModel$checkTokenValidity$1(this, null));
    }
}
