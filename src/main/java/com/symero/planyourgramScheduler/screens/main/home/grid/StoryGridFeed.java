package com.symero.planyourgramScheduler.screens.main.home.grid;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.DataSource;

/**
 * Grid view model for stories; account is checked for null only, never kept.
 */
public final class StoryGridFeed extends GridViewModel {
    public final ContainerType containerType;

    public StoryGridFeed(DataSource repository, Account account) {
        super(repository);
        io.sentry.util.a.p(repository, "repository");
        io.sentry.util.a.p(account, "account");
        this.containerType = ContainerType.STORY;
    }

    @Override
    public final ContainerType getContainerType() {
        return this.containerType;
    }
}
