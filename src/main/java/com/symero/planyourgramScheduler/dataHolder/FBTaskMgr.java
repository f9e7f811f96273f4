/*
 * Links a Facebook login to the user's pages and their Instagram business accounts, and turns
 * backend JSON into post and story rows. loginFB registers a callback and starts the login; the
 * hosting activity must pass its results to onActivityResult, or the callback never runs. A
 * successful login requests the user's pages, fills one UserDetails per page in pageDetails and
 * hands the list to the parse listener. getFbPageDetails refreshes one page the same way and
 * passes it to the auth listener. The parse methods map snake_case keys onto entity fields with
 * one shared Gson; all but the DontSave and static variants also insert the results into the Room
 * database.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.model.UserDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The old generation's Facebook side (absent from the tree; written from its callers): the Facebook login that
 * lists the user's pages with their Instagram business accounts, a page's account details, and the post and
 * story containers of the app's backend, read from its JSON (snake-case keys, the columns of their tables) and
 * kept in the Room database.
 */
public class FBTaskMgr {
    /**
     * Receives the page list built after login. The list is empty when the response has no JSON
     * body or no data array.
     */
    public interface FbDataParseListner {
        void onFageListCreated(List<UserDetails> userDetailsList);
    }

    /**
     * Receives a page after its details are read again. It is called even when the Graph response
     * has no JSON, and then gets the page unchanged.
     */
    public interface FbPageAuthListner {
        void authenticateFbPageOnServer(UserDetails userDetails);
    }

    /**
     * With this policy, a key such as instagram_media_id fills a field named instagramMediaId;
     * keys with no matching field are skipped.
     */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    /**
     * Graph field expansion that asks for the page's linked Instagram business account with these
     * four subfields, which are the ones pageDetails reads.
     */
    private static final String IG_FIELDS = "instagram_business_account{id,username,name,profile_picture_url}";

    private final Activity act;
    /**
     * The login callback runs only when activity results reach this same CallbackManager through
     * onActivityResult.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Null until set; each call site skips a null listener, so results then go nowhere.
     */
    private FbDataParseListner fbDataParseListner;
    private FbPageAuthListner fbPageAuthListner;

    public FBTaskMgr(Activity act) {
        this.act = act;
    }

    public void setFbDataParseListner(FbDataParseListner listener) {
        fbDataParseListner = listener;
    }

    public void setFbPageAuthListner(FbPageAuthListner listener) {
        fbPageAuthListner = listener;
    }

    /** Logs in with Facebook; on success the user's pages are listed to the parse listener. */
    public void loginFB() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                getFbPages(result.getAccessToken());
            }

            @Override
            public void onCancel() {
                // Cancel and error only log, so neither listener hears of them.
                Log.d("FBTaskMgr", "login cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("FBTaskMgr", "login failed: " + error);
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(act,
                Arrays.asList("pages_show_list", "instagram_basic", "instagram_content_publish", "business_management"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void getFbPages(AccessToken token) {
        // Runs when the request completes. A null body or a missing data array gives an empty list
        // rather than an error.
        GraphRequest request = GraphRequest.newGraphPathRequest(token, "me/accounts", response -> {
            List<UserDetails> pages = new ArrayList<>();
            JSONObject json = response.getJSONObject();
            JSONArray data = json == null ? null : json.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                // Each page starts as a fresh UserDetails built from three empty strings.
                // pageDetails then keeps that object's id and token wherever the JSON lacks them.
                pages.add(pageDetails(new UserDetails("", "", ""), data.optJSONObject(i)));
            }
            if (fbDataParseListner != null) fbDataParseListner.onFageListCreated(pages);
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,access_token," + IG_FIELDS);
        request.setParameters(parameters);
        request.executeAsync();
    }

    /** Reads the page's Instagram business account again, then hands the page on to the auth listener. */
    public void getFbPageDetails(final UserDetails page) {
        // Uses the current login token rather than the page's own token, and the page's stored id
        // as the Graph path.
        GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), page.getPageId(), response -> {
            if (response.getJSONObject() != null) pageDetails(page, response.getJSONObject());
            if (fbPageAuthListner != null) fbPageAuthListner.authenticateFbPageOnServer(page);
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,access_token," + IG_FIELDS);
        request.setParameters(parameters);
        request.executeAsync();
    }

    private static UserDetails pageDetails(UserDetails page, JSONObject json) {
        // optString falls back to the value already on the page, so a response that omits id or
        // access_token leaves them as they were.
        page.setPageId(json.optString("id", page.getPageId()));
        page.setAccessToken(json.optString("access_token", page.getAccessToken()));
        JSONObject ig = json.optJSONObject("instagram_business_account");
        // Stores the flag as the string "1" or "0".
        page.setIsBusinessPage(ig == null ? "0" : "1");
        if (ig != null) {
            page.setUserIGId(ig.optString("id"));
            page.setUserName(ig.optString("username"));
            // Falls back to the Facebook page name. For example, a page named Shop whose Instagram
            // account has no name gets the full name Shop.
            page.setFull_name(ig.optString("name", json.optString("name")));
            page.setProfilePicUrl(ig.optString("profile_picture_url"));
        } else {
            // A page with no linked Instagram account keeps whatever Instagram id it had and takes
            // the page name as its user name.
            page.setUserName(json.optString("name"));
        }
        return page;
    }

    /** The backend's post containers of a page, kept in the database. */
    public List<FbPagePost> parseFbPageMediaJSON(Context context, JSONArray containers) throws JSONException {
        List<FbPagePost> posts = new ArrayList<>();
        // Each container is turned back into a string for Gson. getJSONObject throws JSONException
        // on a non-object element, and then nothing is inserted.
        for (int i = 0; i < containers.length(); i++) posts.add(parseAndUpdateFBSinglePagePost(containers.getJSONObject(i).toString()));
        // All posts go in one insertAll call after parsing, through the context passed in rather
        // than the constructor's activity.
        FacebookApiDatabase.getRoomDatabase(context).fbPagePostDAO().insertAll(posts);
        return posts;
    }

    /** One post container, kept in the database. */
    public FbPagePost parseFbPageMediaJSON(JSONObject container) {
        FbPagePost post = parseFbPageMediaJSONDontSave(container);
        FacebookApiDatabase.getRoomDatabase(act).fbPagePostDAO().insert(post);
        return post;
    }

    public FbPagePost parseFbPageMediaJSONDontSave(JSONObject container) {
        return parseAndUpdateFBSinglePagePost(container.toString());
    }

    /** The backend's story containers of a page, kept in the database. */
    public List<FbPageStory> parseFbPageStoryMediaJSON(JSONArray containers) throws JSONException {
        List<FbPageStory> stories = new ArrayList<>();
        // Stories are parsed straight into FbPageStory, whereas parseAndUpdateFBSingleStory reads
        // a story as FbPagePost.
        for (int i = 0; i < containers.length(); i++) stories.add(GSON.fromJson(containers.getJSONObject(i).toString(), FbPageStory.class));
        FacebookApiDatabase.getRoomDatabase(act).fbPageStoryDAO().insertAll(stories);
        return stories;
    }

    public static FbPagePost parseAndUpdateFBSinglePagePost(String containerJson) {
        // Gson returns null for an empty string, and that null is passed on to the caller.
        return GSON.fromJson(containerJson, FbPagePost.class);
    }

    /** A story container read as the post it is shown as. */
    public static FbPagePost parseAndUpdateFBSingleStory(String containerJson) {
        return GSON.fromJson(containerJson, FbPagePost.class);
    }
}
