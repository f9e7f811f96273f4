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

import graph.GraphResponse;

import kotlin.Unit;

import org.json.JSONObject;

public final class FacebookAccountsViewModel extends BusinessAccountViewModel {
    public final MutableLiveData mutableSelectedAccounts;
    public final MutableLiveData selectedAccountsLive;
    public final MutableLiveData mutableAccounts;
    public final MutableLiveData mutableErrors;
    public final MutableLiveData mutableResults;
    public final MutableLiveData loadingState;
    public final MutableLiveData accountsState;
    public final MutableLiveData resourceState;
    public final SingleLiveEvent errorEvent;

    public FacebookAccountsViewModel(DataSource repository, Account account) {
        super(account);
        io.sentry.util.a.p(repository, "repository");
        io.sentry.util.a.p(account, "account");
        this.repository = repository;
        this.account = account;
        this.mutableSelectedAccounts = new MutableLiveData();
        this.selectedAccountsLive = this.mutableSelectedAccounts;
        this.mutableAccounts = new MutableLiveData();
        this.mutableErrors = new MutableLiveData();
        this.mutableResults = new MutableLiveData();
        this.loadingState = new MutableLiveData();
        this.accountsState = new MutableLiveData();
        this.resourceState = new MutableLiveData();
        this.errorEvent = new SingleLiveEvent();
    }

    /**
     * Runs when the Graph request finishes; the loading flag is cleared on every path, success or
     * error.
     */
    @Override
    public void onCompleted(GraphResponse response) {
        FacebookRequestError error = response.c;
        if (error == null) {
            JSONObject json = response.d;
            // A missing JSON body becomes a null string for Gson.
            String body = json != null ? json.toString() : null;
            FbAccountsResp fbAccountsResp = new Gson().fromJson(body, FbAccountsResp.class);
            // Posts the parsed data list through selectedAccounts from the parent class rather
            // than the fields declared here.
            selectedAccounts.j(fbAccountsResp.getData());
        } else if (error.getErrorCode() == 2500 || error.getErrorCode() == 190) {
            errorEvent.i(Unit.INSTANCE);
        }
        mutableLoading.i(Boolean.FALSE);
    }

    @Override
    public MutableLiveData getMutableAccounts() {
        return this.mutableAccounts;
    }

    @Override
    public LiveData getLoading() {
        return this.loadingState;
    }

    @Override
    public LiveData getAccounts() {
        return this.accountsState;
    }

    /**
     * Returns errorEvent, not resourceState, so observers of getResource see the Graph token
     * errors.
     */
    @Override
    public SingleLiveEvent getResource() {
        return this.errorEvent;
    }

    public final DataSource repository;
    public final Account account;
}
