/*
 * Defines what the LinkedIn connect dialog can ask of its view model. It has actions that start
 * work, such as exchanging a code, attaching a page, subscribing to account data and fetching
 * pages. It also has the channels a screen observes: SingleLiveEvent channels carry one-shot
 * events, while MutableLiveData and MutableStateFlow channels hold current state.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class ConnectLinkedinViewModel extends ViewModel {

    /**
     * In ConnectLinkedinViewModelImpl, each action returns at once and does its work in a launched
     * coroutine.
     */
    public abstract void exchangeCode(String code);

    /**
     * The implementation null-checks only the source argument.
     */
    public abstract void attachLinkedinPage(int brandId, String pageId, String from);

    public abstract void subscribeAccountData(int accountId);

    /**
     * firstCall is handed unchanged to the work the implementation launches.
     */
    public abstract void fetchPages(boolean firstCall);

    public abstract MutableLiveData<Boolean> getPagesLoading();

    public abstract SingleLiveEvent<kotlin.Unit> getNavigationEvent();

    public abstract SingleLiveEvent<String> getToastEvent();

    public abstract MutableLiveData<Boolean> getAccountState();

    public abstract SingleLiveEvent<kotlin.Unit> getConnectEvent();

    /** Posted once, on the first LinkedIn page connected. */
    public abstract SingleLiveEvent<kotlin.Unit> getCelebrationEvent();

    public abstract LiveData<java.util.List<items.ConnectAccount>> getPages();

    public abstract MutableStateFlow<String> getStatusFlow();

    /**
     * A raw MutableLiveData, so this contract fixes no value type for the selected page.
     */
    public abstract MutableLiveData getSelectedPage();

    public abstract LiveData<String> getErrorMessage();
}
