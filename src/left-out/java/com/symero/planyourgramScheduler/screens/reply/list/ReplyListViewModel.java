package com.symero.planyourgramScheduler.screens.reply.list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.d0_2;

/**
 * Both subscriptions are started in the constructor, but userData is set afterwards. Collectors
 * that emit before that assignment would copy from null.
 */
public final class ReplyListViewModel extends ViewModel {

    public final q0_2 mutableAccountSummary;
    public final q0_2 accountSummary;
    public final DataSource repository;
    public UserData userData;

    public ReplyListViewModel(DataSource repository) {
        super();
        io.sentry.util.a.p(repository, "repository");
        this.repository = repository;
        ReplyListViewModel$subscribeAccountData$1 replyListViewModel$subscribeAccountData$1 = new ReplyListViewModel$subscribeAccountData$1(this, null);
        int i = 3;
        d0_2.D(l_2.l(this), null, null, replyListViewModel$subscribeAccountData$1, i);
        ReplyListViewModel$subscribeWorkspaces$1 replyListViewModel$subscribeWorkspaces$1 = new ReplyListViewModel$subscribeWorkspaces$1(this, null);
        d0_2.D(l_2.l(this), null, null, replyListViewModel$subscribeWorkspaces$1, i);
        // Placeholder data used until the collectors emit: the ids are -1 and the business list is
        // empty.
        this.userData = new UserData(null, "Nude", true, false, -1, -1, -1, EmptyList.INSTANCE);
        this.mutableAccountSummary = new q0_2();
        // Observers get the same object that the collector writes to.
        this.accountSummary = this.mutableAccountSummary;
    }
}
