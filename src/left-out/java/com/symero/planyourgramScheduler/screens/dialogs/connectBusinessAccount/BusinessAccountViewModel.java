package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount;

import android.os.Bundle;

import androidx.lifecycle.k0;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import com.facebook.AccessToken;
import com.facebook.HttpMethod;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import graph.GraphApiCallback;
import graph.GraphApiRequest;
import graph.TokenStore;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.t2_2;
import kotlinx.coroutines.flow.t_2;

/**
 * Subclasses supply the read-only accessors, while this class owns the mutable holders and
 * receives the Graph API callback.
 */
public abstract class BusinessAccountViewModel extends m1_2 implements GraphApiCallback {


    public final Account account;

    public final q0_2 accounts;
    public final q0_2 loading;
    public final q0_2 mutableAccounts;
    public final q0_2 mutableLoading;



    public final t2_2 selectedAccounts;

    public final t2_2 errorMessage;

    public BusinessAccountViewModel(Account account) {
        super();
        this.account = account;
        mutableAccounts = new q0_2();
        // The public field points to the same object as the mutable one, so both always show the
        // same state.
        accounts = mutableAccounts;
        mutableLoading = new q0_2();
        loading = mutableLoading;
        // Starts with no accounts selected and an empty error message.
        selectedAccounts = t_2.c(EmptyList.INSTANCE);
        errorMessage = t_2.c("");
    }

    // Requests the user's Facebook pages together with their linked Instagram accounts
    public final void fetchAccounts()
    {
        // Loading is set to true before the request is sent; clearing it is left to the callback.
        mutableLoading.i(Boolean.TRUE);
        Bundle bundle = new Bundle();
        // Requests each page's token and picture along with both linked Instagram account fields,
        // asking for up to 300 entries in the same value.
        bundle.putString("fields",
                "picture,name,access_token,connected_instagram_account{ig_id,name,profile_picture_url,username},instagram_business_account{ig_id,name,profile_picture_url,username},limit=300");
        AccessToken token = TokenStore.currentAccessToken();
        HttpMethod method = HttpMethod.GET;
        // Runs asynchronously and reports back to this view model as the GraphApiCallback.
        new GraphApiRequest(token, "me/accounts", bundle, method, this).executeAsync();
    }

    public abstract q0_2 getMutableAccounts();

    public abstract SingleLiveEvent getResource();

    public abstract k0 getLoading();

    public abstract k0 getAccounts();
}
