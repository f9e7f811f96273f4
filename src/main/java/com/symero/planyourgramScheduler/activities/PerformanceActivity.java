/*
 * Hosts the analytics fragment and publishes a few of its views through static fields so other
 * code can reach them. Two static helpers sync one hashtag category with the backend. Each first
 * looks up the account's page row to get the access token and server ids.
 */
package com.symero.planyourgramScheduler.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.views.Fragments.ManageAnalyticsFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The analytics screen (opened by DataHandler.goToPerformanceActivity): holds ManageAnalyticsFragment, the
 * chosen account's picture and the upgrade and sneak-peek overlays its fragments show. Its hashtag sets
 * are sent to the backend as the hashtag screen's are.
 */
public class PerformanceActivity extends AppCompatActivity {

    /**
     * These static fields point at the views of the most recently created instance, because each
     * onCreate reassigns them.
     */
    public static ImageView currentUserPic;
    public static View sneakyPeekTooltips, upgradePopupInBestPerformingData, user_Names_View_Analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);
        currentUserPic = (ImageView) findViewById(R.id.currentUserPic);
        sneakyPeekTooltips = findViewById(R.id.sneakyPeekTooltips);
        upgradePopupInBestPerformingData = findViewById(R.id.upgradePopupInBestPerformingData);
        user_Names_View_Analytics = findViewById(R.id.user_Names_View_Analytics);
        // After recreation the fragment manager restores the fragment it already had, so replacing
        // it again here would discard that restored instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.performanceContainer, new ManageAnalyticsFragment()).commit();
        }
    }

    /**
     * The parameter order differs between these wrappers: upload takes the account first, delete
     * takes the category first.
     */
    public void uploadSingleHashTagCategory(String userInstaId, String categoryId) {
        uploadHashTagCategory(this, userInstaId, categoryId);
    }

    public void deleteHashtagFromServer(String categoryId, String userInstaId) {
        deleteHashTagCategory(this, categoryId, userInstaId);
    }

    /**
     * Sends the category's hashtags, as the local table holds them, to the backend under the account's
     * page; an account without a page stays local.
     */
    public static void uploadHashTagCategory(Context context, String userInstaId, String categoryId) {
        // Only the first page row is used; the others are ignored.
        List<UserDetails> pages = FacebookApiDatabase.getRoomDatabase(context).userDetailsDAO().getFbPage(userInstaId);
        if (pages.isEmpty()) {
            return;
        }
        UserDetails page = pages.get(0);
        JSONArray tags = new JSONArray();
        ArrayList<HashtagItem> items = ((AppManager) context.getApplicationContext()).getHashTagsFromHashTagTable(categoryId, userInstaId);
        try {
            // A null list from the app is treated as empty, so the request is still sent with an
            // empty tags array.
            for (HashtagItem item : items == null ? new ArrayList<HashtagItem>() : items) {
                tags.put(new JSONObject().put("content", item.hashtagText));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> data = new HashMap<>();
        data.put("id", categoryId);
        // The user and account ids come from the page row, not from the arguments.
        data.put("user_id", page.getUserIdOnServer());
        data.put("account_id", page.getFbPageServerId());
        data.put("tags", tags);
        ApiCalls.HashTagRequests.updateHashTagCategory(page.getAccessToken(), categoryId, data);
    }

    /** Deletes the category on the backend (for an account with a page) and from the local tables. */
    public static void deleteHashTagCategory(Context context, String categoryId, String userInstaId) {
        List<UserDetails> pages = FacebookApiDatabase.getRoomDatabase(context).userDetailsDAO().getFbPage(userInstaId);
        // The backend delete needs a page for its token; the local delete below runs whether or
        // not one exists.
        if (!pages.isEmpty()) {
            ApiCalls.HashTagRequests.deleteHashtagCategory(pages.get(0).getAccessToken(), categoryId, null);
        }
        DataBaseOperations dop = new DataBaseOperations(context);
        try {
            // A non-numeric categoryId skips only the local delete; the connection is still closed
            // below.
            dop.deleteHashtagCategory(dop, Integer.parseInt(categoryId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        dop.close();
    }
}
