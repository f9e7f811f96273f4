/*
 * Grid view model for story containers: it passes the repository to GridViewModel and always
 * reports ContainerType.STORY from getContainerType.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.DataSource;
import kotlin.jvm.internal.Intrinsics;

public final class StoryGridFeed extends GridViewModel {
    public final ContainerType containerType;

    /**
     * The null checks run after the superclass is built, so a null repository first reaches
     * GridViewModel; a null account throws here.
     */
    public StoryGridFeed(DataSource repository, Account account) {
        super(repository);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(account, "account");
        this.containerType = ContainerType.STORY;
    }

    @Override
    public final ContainerType getContainerType() {
        return this.containerType;
    }
}
