package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.l_2;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.flow.t2_2;
import kotlinx.coroutines.flow.t_2;
import kotlinx.coroutines.l0;

public final class ConnectLinkedinViewModelImpl extends ConnectLinkedinViewModel {
    public final SingleLiveEvent toastEvent;
    public final MutableLiveData pages;
    public final SingleLiveEvent connectEvent;
    public final MutableLiveData accountState;
    public final SingleLiveEvent errorMessage;
    public final SingleLiveEvent navigationEvent;
    public final MutableLiveData selectedPage;
    public final MutableLiveData pagesLoading;
    public final t2_2 pagesFlow;
    public final t2_2 statusFlow;

    public ConnectLinkedinViewModelImpl(DataSource repository, Account account) {
        super();
        io.sentry.util.a.p(repository, "repository");
        io.sentry.util.a.p(account, "account");
        this.repository = repository;
        this.account = account;
        this.toastEvent = new SingleLiveEvent();
        this.pages = new MutableLiveData();
        this.connectEvent = new SingleLiveEvent();
        this.accountState = new MutableLiveData();
        this.errorMessage = new SingleLiveEvent();
        this.navigationEvent = new SingleLiveEvent();
        this.selectedPage = new MutableLiveData();
        this.pagesLoading = new MutableLiveData();
        // The pages flow starts as an empty list and the status flow as an empty string, so
        // collectors always get a value first.
        this.pagesFlow = t_2.c(EmptyList.INSTANCE);
        this.statusFlow = t_2.c("");
    }

    @Override
    public void exchangeCode(String code) {
        io.sentry.util.a.p(code, "code");
        // Runs on the l0.c dispatcher; the trailing 2 tells the launcher to use the default start
        // for the omitted argument.
        d0_2.D(l_2.l(this), l0.c, null, new ConnectLinkedinViewModelImpl$exchangeCode$1(this, code, null), 2);
    }

    @Override
    public void attachLinkedinPage(int pageId, String name, String from) {
        io.sentry.util.a.p(from, "from");
        // The page id, name and source are captured in the coroutine; only the source is
        // null-checked here.
        d0_2.D(l_2.l(this), l0.c, null, new ConnectLinkedinViewModelImpl$attachLinkedinPage$1(this, pageId, name, from, null), 2);
    }

    @Override
    public void subscribeAccountData(int accountId) {
        // Unlike the other actions, no dispatcher is given (mask 3), so it runs on the scope's
        // default context.
        d0_2.D(l_2.l(this), null, null, new ConnectLinkedinViewModelImpl$subscribeAccountData$1(this, accountId, null), 3);
    }

    @Override
    public void fetchPages(boolean firstCall) {
        d0_2.D(l_2.l(this), l0.c, null, new ConnectLinkedinViewModelImpl$fetchPages$1(this, firstCall, null), 2);
    }

    @Override
    public MutableLiveData getPagesLoading() {
        return this.pagesLoading;
    }

    @Override
    public SingleLiveEvent getNavigationEvent() {
        return this.navigationEvent;
    }

    @Override
    public SingleLiveEvent getToastEvent() {
        return this.toastEvent;
    }

    @Override
    public MutableLiveData getAccountState() {
        return this.accountState;
    }

    @Override
    public SingleLiveEvent getConnectEvent() {
        return this.connectEvent;
    }

    @Override
    public LiveData getPages() {
        return this.pages;
    }

    @Override
    public t2_2 getStatusFlow() {
        return this.statusFlow;
    }

    @Override
    public MutableLiveData getSelectedPage() {
        return this.selectedPage;
    }

    @Override
    public LiveData getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Set once in the constructor and shared by every launched coroutine.
     */
    public final DataSource repository;
    public final Account account;

}
