package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands;

import androidx.lifecycle.l_2;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.screens.workspace.WorkspaceViewModel;

import kotlinx.coroutines.d0_2;

public final class SettingsBrandViewModel extends WorkspaceViewModel {
    public final DataSource repository2;

    public SettingsBrandViewModel(DataSource repository) {
        io.sentry.util.a.p(repository, "repository");
        // The null check runs before the superclass constructor receives the repository.
        super(repository);
        this.repository2 = repository;
        // Collection runs in the view model scope and stops when the view model is cleared.
        d0_2.D(l_2.l(this), null, null, new SettingsBrandViewModel$subscribeAccountData$1(this, null), 3);
    }
}
