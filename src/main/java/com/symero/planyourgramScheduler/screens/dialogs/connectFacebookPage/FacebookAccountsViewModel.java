/*
 * Receives a Facebook Graph API response and turns it into state for the connect-page dialog, on
 * top of the account flow of BusinessAccountViewModel. onCompleted parses a successful response
 * into the inherited selectedAccounts list, raises errorEvent for two specific error codes, and in
 * every case clears the inherited loading flag. The getters hand the parent this class's LiveData
 * fields, and currentUser reads the local user through the repository.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.FacebookRequestError;
import com.google.gson.Gson;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.model.fbAuthResp.fbAccount.FbAccountsResp;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountViewModel;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import com.facebook.GraphResponse;

import kotlin.Unit;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookAccountsViewModel extends BusinessAccountViewModel {
    public final MutableLiveData<java.util.List<FacebookPageItem>> fbAccountItems;
    public final MutableLiveData<java.util.List<FacebookPageItem>> selectedAccountsLive;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<String> accountAlreadyConnected;
    public final MutableLiveData<String> accountConnected;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<String> accountsState;
    public final SingleLiveEvent<Unit> showConnectedDialog;
    public final SingleLiveEvent<Unit> errorEvent;

    /**
     * Passes account to the parent as well as keeping it here; both arguments are null-checked
     * only after super runs, so the parent receives account before the check.
     */
    public FacebookAccountsViewModel(DataSource repository, Account account) {
        super(account);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(account, "account");
        this.repository = repository;
        this.account = account;
        this.fbAccountItems = new MutableLiveData<>();
        // Assigned the same object as fbAccountItems, so a value set on either field is seen
        // through both.
        this.selectedAccountsLive = this.fbAccountItems;
        this.isLoading = new MutableLiveData<>();
        this.accountAlreadyConnected = new MutableLiveData<>();
        this.accountConnected = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.accountsState = new MutableLiveData<>();
        this.showConnectedDialog = new SingleLiveEvent<>();
        this.errorEvent = new SingleLiveEvent<>();
    }

    @Override
    public void onCompleted(GraphResponse response) {
        // A null error means success, and only then is the body read.
        FacebookRequestError error = response.getError();
        if (error == null) {
            JSONObject json = response.getJsonObject();
            // The JSON object is turned back into text so Gson can map it onto FbAccountsResp.
            String body = json != null ? json.toString() : null;
            FbAccountsResp fbAccountsResp = new Gson().fromJson(body, FbAccountsResp.class);
            // setValue, unlike the postValue calls in this method, delivers synchronously and must
            // run on the main thread.
            selectedAccounts.setValue(fbAccountsResp.getData());
        } else if (error.getErrorCode() == 2500 || error.getErrorCode() == 190) {
            // Only error codes 2500 and 190 raise the one-shot error event; any other error just
            // ends loading with no event.
            errorEvent.postValue(Unit.INSTANCE);
        }
        // Runs after both branches, so loading is cleared on success, on the listed errors and on
        // any other error.
        mutableLoading.postValue(Boolean.FALSE);
    }

    /**
     * Each getter below hands the parent one of this class's fields: getMutableAccounts returns
     * isLoading, getLoading returns loadingState, getAccounts returns accountsState and
     * getResource returns errorEvent.
     */
    @Override
    public MutableLiveData<Boolean> getMutableAccounts() {
        return this.isLoading;
    }

    @Override
    public LiveData<Boolean> getLoading() {
        return this.loadingState;
    }

    @Override
    public LiveData<String> getAccounts() {
        return this.accountsState;
    }

    @Override
    public SingleLiveEvent<Unit> getResource() {
        return this.errorEvent;
    }

    public final DataSource repository;
    public final Account account;

    /**
     * A suspending lookup of the stored user, delegated to the repository; as with any
     * continuation-passing call, it returns either the user or the coroutine suspension marker.
     */
    @Override
    protected Object currentUser(kotlin.coroutines.Continuation<? super com.symero.planyourgramScheduler.data.model.user.User> continuation) {
        return repository.getLocalUser(continuation);
    }
}
