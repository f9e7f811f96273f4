/*
 * Reuses the workspace view model for the brands settings page and, as soon as it is constructed,
 * starts an account-data coroutine in its view model scope.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands;

import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.screens.workspace.WorkspaceViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsBrandViewModel extends WorkspaceViewModel {
    /**
     * Keeps this class's own reference to the same repository that was passed to the superclass.
     */
    public final DataSource repository2;

    public SettingsBrandViewModel(DataSource repository) {
        super(repository);
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository2 = repository;
        // Runs after repository2 is assigned, so the coroutine can read it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsBrandViewModel$subscribeAccountData$1(this, null));
    }
}
