package com.symero.planyourgramScheduler.screens.main.home.grid;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.DataSource;

/**
 * Grid view model for posts; account is checked for null but not stored.
 */
public final class PostGridFeed extends GridViewModel {
    public final ContainerType containerType;

    public PostGridFeed(DataSource repository, Account account) {
        io.sentry.util.a.p(repository, "repository");
        io.sentry.util.a.p(account, "account");
        // Argument checks run before super, which needs a Java version that allows statements
        // before super().
        super(repository);
        this.containerType = ContainerType.POST;
    }

    @Override
    public final ContainerType getContainerType() {
        return this.containerType;
    }
}
