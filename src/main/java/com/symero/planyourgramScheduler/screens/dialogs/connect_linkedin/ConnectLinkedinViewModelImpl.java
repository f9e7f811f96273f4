/*
 * Carries out the LinkedIn connect dialog's actions by launching coroutines in viewModelScope, so
 * running work is cancelled when the view model is cleared. exchangeCode, attachLinkedinPage and
 * fetchPages run on Dispatchers.IO. Each public action returns without waiting for its work. The
 * LiveData, SingleLiveEvent and StateFlow fields created in the constructor are what the dialog
 * observes, and the getters return them as they are.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectLinkedinViewModelImpl extends ConnectLinkedinViewModel {
    /**
     * Every observable field is final, so observers attached once keep seeing the same objects for
     * the view model's lifetime.
     */
    public final SingleLiveEvent<String> toastEvent;
    public final MutableLiveData<java.util.List<items.ConnectAccount>> pages;
    public final SingleLiveEvent<kotlin.Unit> connectEvent;
    public final MutableLiveData<Boolean> accountState;
    public final SingleLiveEvent<String> errorMessage;
    public final SingleLiveEvent<kotlin.Unit> navigationEvent;
    /**
     * A raw MutableLiveData with no value type; getSelectedPage hands it out unchanged.
     */
    public final MutableLiveData selectedPage;
    public final MutableLiveData<Boolean> pagesLoading;
    /**
     * Its first value is Kotlin's empty list, not null.
     */
    public final MutableStateFlow<java.util.List<com.symero.planyourgramScheduler.data.model.linkedin.GetLinkedInPageResponse>> pagesFlow;
    /**
     * Its first value is an empty string.
     */
    public final MutableStateFlow<String> statusFlow;
    /** Posted when the first LinkedIn page is connected. */
    public final SingleLiveEvent<kotlin.Unit> celebrationEvent = new SingleLiveEvent<>();

    /**
     * Both arguments are null-checked before they are stored; every observable field is created
     * here except celebrationEvent, which is initialised where it is declared.
     */
    public ConnectLinkedinViewModelImpl(DataSource repository, Account account) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(account, "account");
        this.repository = repository;
        this.account = account;
        this.toastEvent = new SingleLiveEvent<>();
        this.pages = new MutableLiveData<>();
        this.connectEvent = new SingleLiveEvent<>();
        this.accountState = new MutableLiveData<>();
        this.errorMessage = new SingleLiveEvent<>();
        this.navigationEvent = new SingleLiveEvent<>();
        this.selectedPage = new MutableLiveData<>();
        this.pagesLoading = new MutableLiveData<>();
        // The cast lets the shared empty-list singleton serve as the typed list this flow holds.
        this.pagesFlow = StateFlowKt.MutableStateFlow((java.util.List) EmptyList.INSTANCE);
        this.statusFlow = StateFlowKt.MutableStateFlow("");
    }

    @Override
    public void exchangeCode(String code) {
        // A null code throws here, before any coroutine is launched.
        Intrinsics.checkNotNullParameter(code, "code");
        // Runs on the IO dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConnectLinkedinViewModelImpl$exchangeCode$1(this, code, null));
    }

    @Override
    public void attachLinkedinPage(int brandId, String pageId, String from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // The brand, page id and source are captured in the coroutine; only the source is
        // null-checked here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConnectLinkedinViewModelImpl$attachLinkedinPage$1(this, brandId, pageId, from, null));
    }

    @Override
    public void subscribeAccountData(int accountId) {
        // Unlike the other actions, no dispatcher is given, so it runs on the scope's default
        // context.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectLinkedinViewModelImpl$subscribeAccountData$1(this, accountId, null));
    }

    @Override
    public void fetchPages(boolean firstCall) {
        // firstCall is captured in the coroutine; the method returns before the fetch has run.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConnectLinkedinViewModelImpl$fetchPages$1(this, firstCall, null));
    }

    /**
     * Loading, account state and selected page are handed out as mutable objects, so callers can
     * write them too; pages and errorMessage are handed out read-only as LiveData.
     */
    @Override
    public MutableLiveData<Boolean> getPagesLoading() {
        return this.pagesLoading;
    }

    @Override
    public SingleLiveEvent<kotlin.Unit> getNavigationEvent() {
        return this.navigationEvent;
    }

    @Override
    public SingleLiveEvent<String> getToastEvent() {
        return this.toastEvent;
    }

    @Override
    public MutableLiveData<Boolean> getAccountState() {
        return this.accountState;
    }

    @Override
    public SingleLiveEvent<kotlin.Unit> getConnectEvent() {
        return this.connectEvent;
    }

    @Override
    public SingleLiveEvent<kotlin.Unit> getCelebrationEvent() {
        return this.celebrationEvent;
    }

    @Override
    public LiveData<java.util.List<items.ConnectAccount>> getPages() {
        return this.pages;
    }

    @Override
    public MutableStateFlow<String> getStatusFlow() {
        return this.statusFlow;
    }

    @Override
    public MutableLiveData getSelectedPage() {
        return this.selectedPage;
    }

    /**
     * errorMessage is a SingleLiveEvent, returned through the LiveData type.
     */
    @Override
    public LiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Kept on the instance, which each launched coroutine receives as this.
     */
    public final DataSource repository;
    public final Account account;

}
