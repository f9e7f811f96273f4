/*
 * Grid view model for post containers: it hands the repository to GridViewModel and always reports
 * ContainerType.POST from getContainerType.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.DataSource;
import kotlin.jvm.internal.Intrinsics;

public final class PostGridFeed extends GridViewModel {
    public final ContainerType containerType;

    /**
     * The superclass is built before the null checks, so a null repository reaches GridViewModel
     * first; a null account throws here.
     */
    public PostGridFeed(DataSource repository, Account account) {
        super(repository);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(account, "account");
        this.containerType = ContainerType.POST;
    }

    @Override
    public final ContainerType getContainerType() {
        return this.containerType;
    }
}
