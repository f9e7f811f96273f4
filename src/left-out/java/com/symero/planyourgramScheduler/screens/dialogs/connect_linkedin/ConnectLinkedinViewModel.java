package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlinx.coroutines.flow.t2_2;

/**
 * Contract for the LinkedIn connect dialog; the implementation runs each action as a coroutine in
 * the ViewModel scope.
 */
public abstract class ConnectLinkedinViewModel extends ViewModel {

    public abstract void exchangeCode(String code);

    /**
     * The implementation null-checks only the type argument, so a page name may be null.
     */
    public abstract void attachLinkedinPage(int pageId, String pageName, String type);

    public abstract void subscribeAccountData(int accountId);

    /**
     * The firstCall flag is passed to the fetch coroutine unchanged.
     */
    public abstract void fetchPages(boolean firstCall);

    public abstract MutableLiveData getPagesLoading();

    public abstract SingleLiveEvent getNavigationEvent();

    public abstract SingleLiveEvent getToastEvent();

    public abstract MutableLiveData getAccountState();

    public abstract SingleLiveEvent getConnectEvent();

    public abstract LiveData getPages();

    public abstract t2_2 getStatusFlow();

    public abstract MutableLiveData getSelectedPage();

    public abstract LiveData getErrorMessage();
}
