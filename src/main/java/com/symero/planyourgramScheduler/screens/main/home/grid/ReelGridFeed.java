package com.symero.planyourgramScheduler.screens.main.home.grid;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.DataSource;

/**
 * Grid view model for reels; account is checked for null but never stored.
 */
public final class ReelGridFeed extends GridViewModel {
    public final ContainerType containerType;

    public ReelGridFeed(DataSource repository, Account account) {
        super(repository);
        io.sentry.util.a.p(repository, "repository");
        io.sentry.util.a.p(account, "account");
        this.containerType = ContainerType.REEL;
    }
    @Override
    public final ContainerType getContainerType() {
        return this.containerType;
    }
}
