/*
 * Grid view model for reel containers: the repository goes to GridViewModel and getContainerType
 * always answers ContainerType.REEL.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.DataSource;
import kotlin.jvm.internal.Intrinsics;

public final class ReelGridFeed extends GridViewModel {
    public final ContainerType containerType;

    /**
     * GridViewModel is constructed before these checks run, so a null repository is seen there
     * first; a null account fails here.
     */
    public ReelGridFeed(DataSource repository, Account account) {
        super(repository);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(account, "account");
        this.containerType = ContainerType.REEL;
    }
    @Override
    public final ContainerType getContainerType() {
        return this.containerType;
    }
}
