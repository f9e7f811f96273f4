package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.ServerSetting;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Subclasses supply the read-only accessors, while this class owns the mutable holders and
 * receives the Graph API callback.
 */
public abstract class BusinessAccountViewModel extends AccountsViewModel implements GraphRequest.Callback {


    public final Account account;

    public final MutableLiveData accounts;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData mutableAccounts;
    public final MutableLiveData<Boolean> mutableLoading;



    public final MutableStateFlow<java.util.List<com.symero.planyourgramScheduler.data.model.fbAuthResp.fbAccount.Data>> selectedAccounts;

    public final MutableStateFlow<String> errorMessage;

    public BusinessAccountViewModel(Account account) {
        super();
        this.account = account;
        mutableAccounts = new MutableLiveData();
        // The public field points to the same object as the mutable one, so both always show the
        // same state.
        accounts = mutableAccounts;
        mutableLoading = new MutableLiveData<>();
        loading = mutableLoading;
        // Starts with no accounts selected and an empty error message.
        selectedAccounts = StateFlowKt.MutableStateFlow((java.util.List) EmptyList.INSTANCE);
        errorMessage = StateFlowKt.MutableStateFlow("");
    }

    // Requests the user's Facebook pages together with their linked Instagram accounts
    public final void fetchAccounts()
    {
        // Loading is set to true before the request is sent; clearing it is left to the callback.
        mutableLoading.postValue(Boolean.TRUE);
        Bundle bundle = new Bundle();
        // Requests each page's token and picture along with both linked Instagram account fields,
        // asking for up to 300 entries in the same value.
        bundle.putString("fields",
                "picture,name,access_token,connected_instagram_account{ig_id,name,profile_picture_url,username},instagram_business_account{ig_id,name,profile_picture_url,username},limit=300");
        AccessToken token = AccessToken.getCurrentAccessToken();
        HttpMethod method = HttpMethod.GET;
        // Runs asynchronously and reports back to this view model as the GraphRequest.Callback. The Graph API's
        // address goes through ServerSetting.url, as the app's other servers do: the request goes out on a
        // connection to that address, which carries its fields and token.
        GraphRequest request = new GraphRequest(token, "me/accounts", bundle, method, this);
        try {
            GraphRequest.executeConnectionAsync((java.net.HttpURLConnection) graphUrl("me/accounts", bundle, token).openConnection(),
                    new GraphRequestBatch(request));
        } catch (java.io.IOException e) {
            onCompleted(new GraphResponse(request, null, new FacebookRequestError(null, e)));
        }
    }

    public static java.net.URL graphUrl(String path, Bundle bundle, AccessToken token) {
        android.net.Uri.Builder uri = android.net.Uri.parse(ServerSetting.url("https://graph.facebook.com/" + path)).buildUpon();
        for (String key : bundle.keySet()) {
            uri.appendQueryParameter(key, bundle.getString(key));
        }
        uri.appendQueryParameter("access_token", token == null ? "" : token.getToken());
        try {
            return new java.net.URL(uri.build().toString());
        } catch (java.net.MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract MutableLiveData<Boolean> getMutableAccounts();

    public abstract SingleLiveEvent<kotlin.Unit> getResource();

    public abstract LiveData<Boolean> getLoading();

    public abstract LiveData<String> getAccounts();
}
