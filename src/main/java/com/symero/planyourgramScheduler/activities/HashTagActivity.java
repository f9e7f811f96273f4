/*
 * Lists hashtag categories read from the local database in a RecyclerView, and serves as the host
 * that hashtag fragments and adapters call back into. Both onCreate and refrsHashAdapter read the
 * categories through getHashTagListFromDB and set a fresh HashTagAdapter, so table changes appear
 * only after such a rebuild. Deleting a set goes either through PerformanceActivity to the backend
 * or straight to the local table, then rebuilds the list. Sharing, pull to refresh, tooltip
 * visibility and the post-purchase account choice are separate entry points, and the static pager
 * fields are shared with those other classes.
 */
package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.views.Adapters.UsersHashtagViewPagerAdapter;
import com.symero.planyourgramScheduler.views.ViewPager.GalleryViewPager;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.dataHolder.RefreshAdapter;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.views.Adapters.HashTagAdapter;

import java.util.ArrayList;

public class HashTagActivity extends AppCompatActivity implements RefreshAdapter{

    RecyclerView recyclerView;
    HashTagAdapter mAdapter;
    CustomFontTextView backBtn,doneBtn;
    LinearLayout addHashTag;
    DataHandler dataHandler;
    Bundle bundle;
    RefreshAdapter listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hash_tag);
        // This is a local DataHandler, not the field; the field is assigned only in
        // refrsHashAdapter.
        DataHandler dataHandler=new DataHandler();
        backBtn=(CustomFontTextView)findViewById(R.id.backHash);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doneBtn=(CustomFontTextView)findViewById(R.id.doneHash);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        dataHandler.hashTagItemList=getHashTagListFromDB();
        recyclerView=(RecyclerView)findViewById(R.id.recycler_view);
        // The third argument is the field's current value, which is null here on first creation.
        mAdapter = new HashTagAdapter(this,dataHandler.hashTagItemList,mAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Returns null when the cursor is null or any read or close step throws, and an empty list
     * when the table has no rows, so callers see null and empty as different cases. For example, a
     * row with CategoryId 7 and CategoryName Travel becomes an item with id "7" and name "Travel".
     */
    public ArrayList<HashtagItem> getHashTagListFromDB() {
        ArrayList<HashtagItem> hashTagItemList = new ArrayList<HashtagItem>();
        DataBaseOperations DBO = new DataBaseOperations(this.getBaseContext());
        try {
            // The DataBaseOperations instance is passed to its own query method as well as used as
            // the receiver.
            Cursor cursor = DBO.getAllHashTagCategoryInformation(DBO);
            if(cursor==null) {
                return null;
            }
            try {
                if (cursor.getCount() > 0 && cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            int hashTagCatId = cursor.getInt(cursor.getColumnIndex("CategoryId"));
                            // Concatenating with the empty string turns a null column into the
                            // text "null" rather than a null name.
                            String HashTagCatName = ""+cursor.getString(cursor.getColumnIndex("CategoryName"));
                            HashtagItem hashtagItem = new HashtagItem();
                            hashtagItem.hashTagCatId = String.valueOf(hashTagCatId);
                            hashtagItem.hashTagCategoryName = HashTagCatName;
                            hashTagItemList.add(hashtagItem);
                            Log.e("HashTag category -", hashTagCatId+" HashTag name :"+HashTagCatName);

                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // The cursor is closed here, before the outer finally closes the database, so it
                // is never read from a closed connection.
                cursor.close();
            }
            return hashTagItemList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally
        {
            DBO.close();
        }
    }

    @Override
    public void refrsHashAdapter() {
        dataHandler = new DataHandler();
        dataHandler.hashTagItemList = getHashTagListFromDB();
        mAdapter = new HashTagAdapter(this,dataHandler.hashTagItemList,mAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        recyclerView.setLayoutManager(mLayoutManager);
        // Scrolls to the index equal to the list size, which brings the end of the list into view.
        // This call expects a non-null list.
        recyclerView.scrollToPosition(dataHandler.hashTagItemList.size());
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    // The hashtag screen's members that its later fragments (AddHashTags, UsersHashtagsFragment, the
    // users' and sets' adapters) read; the pager of the accounts' sets and the screen's root.
    public static GalleryViewPager usersHashtagView;
    public static UsersHashtagViewPagerAdapter usersHashtagViewPagerAdapter;
    public static View hashtagActivityRootView;

    /** Shares the set's hashtags as text, through the apps that take it. */
    public void setShareScreen(String categoryId) {
        // The set's hashtags are joined with single spaces and trimmed, so #a and #b become "#a
        // #b". A null list from AppManager yields empty text rather than an exception.
        StringBuilder text = new StringBuilder();
        // The account whose sets are read is the Instagram id stored under the User_UserIGId
        // preference.
        ArrayList<HashtagItem> items = ((AppManager) getApplication()).getHashTagsFromHashTagTable(categoryId, DataHandler.getImageData_Pref(this, "User_UserIGId"));
        for (HashtagItem item : items == null ? new ArrayList<HashtagItem>() : items) {
            text.append(item.hashtagText).append(' ');
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        // The chooser lists every app that accepts plain text for ACTION_SEND.
        startActivity(Intent.createChooser(share, "Share hashtags"));
    }

    /** Sharing a set is for paid plans: an unpaid user is told so. */
    public void checkForPaidUserToShareHashtag(Context context) {
        // A null listener on OK makes the button only dismiss the dialog.
        new AlertDialog.Builder(context).setMessage("Sharing hashtag sets is part of the paid plans.").setPositiveButton("OK", null).show();
    }

    public void uploadSingleHashTagCategory(String userInstaId, String categoryId) {
        // Delegates to a static method of PerformanceActivity with this activity as the context.
        PerformanceActivity.uploadHashTagCategory(this, userInstaId, categoryId);
    }

    public void deleteHashtagFromServer(String categoryId, String userInstaId) {
        PerformanceActivity.deleteHashTagCategory(this, categoryId, userInstaId);
    }

    /** Removes the set from the local tables only (offline, or no plan that syncs). */
    public void deleteHashtagFromLocal(String categoryId, String userInstaId) {
        DataBaseOperations dop = new DataBaseOperations(this);
        // The id must be numeric, because Integer.parseInt throws on anything else. Ids built by
        // getHashTagListFromDB are numeric because they come from an integer column.
        dop.deleteHashtagCategory(dop, Integer.parseInt(categoryId));
        dop.close();
    }

    /** The set's cross: deletes it on the backend as well when the plan syncs, else locally. */
    public void deleteSingleHashtag(Context context, Activity activity, String categoryId, String userInstaId) {
        // shoulAPICall decides between the backend and the local table. Either way the list is
        // rebuilt from the local database afterward.
        if (DataHandler.getInstance().shoulAPICall(context, activity)) {
            deleteHashtagFromServer(categoryId, userInstaId);
        } else {
            deleteHashtagFromLocal(categoryId, userInstaId);
        }
        refrsHashAdapter();
    }

    /** Pull to refresh: the account's sets again from the backend, into the local table and the pager. */
    public void getHashTagFromServerOnPullToRefresh() {
        // The access token and the Instagram id both come from stored preferences.
        ApiCalls.HashTagRequests.getAccountHashtags(DataHandler.getImageData_Pref(this, "User_AccessToken"),
                DataHandler.getImageData_Pref(this, "User_UserIGId"), false, new ApiCalls.GetAllHTListner() {
                    @Override
                    public void onDataRecieved(String resp) {
                        // The response is parsed into the local tables first, then the pager is
                        // redrawn. The pager adapter is static and may not exist yet, which is why
                        // it is checked.
                        ApiCalls.HashTagRequests.parseAccountHashtagData(HashTagActivity.this, resp);
                        if (usersHashtagViewPagerAdapter != null) {
                            usersHashtagViewPagerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    // The screen's tooltips: each is a view of its layout, shown and hidden as the user goes.
    public void showFirstTooltip(Context context) {
        setTooltip(R.id.hashtagFirstTooltip, View.VISIBLE);
    }

    public void hideFirstTooltip(Context context) {
        setTooltip(R.id.hashtagFirstTooltip, View.GONE);
    }

    public void showSecondTooltip(Context context) {
        setTooltip(R.id.hashtagSecondTooltip, View.VISIBLE);
    }

    public void hideSecondTooltip(Context context) {
        setTooltip(R.id.hashtagSecondTooltip, View.GONE);
    }

    public void showPredictiveHashtagTooltips(Context context) {
        setTooltip(R.id.predictiveHashtagFirstTooltip, View.VISIBLE);
    }

    /**
     * Hiding the first predictive tooltip shows the second, so the two appear one after the other.
     */
    public void hidefirstPredictiveHashtagTooltips(Context context) {
        setTooltip(R.id.predictiveHashtagFirstTooltip, View.GONE);
        setTooltip(R.id.predictiveHashtagSecondTooltip, View.VISIBLE);
    }

    public void hideSecondPredictiveHashtagTooltips(Context context) {
        setTooltip(R.id.predictiveHashtagSecondTooltip, View.GONE);
    }

    /**
     * findViewById returns null when the id is not in the current layout, and then the call does
     * nothing.
     */
    private void setTooltip(int id, int visibility) {
        View tooltip = findViewById(id);
        if (tooltip != null) {
            tooltip.setVisibility(visibility);
        }
    }

    /** After a plan for fewer accounts: the store closes and the plan grid asks which account to keep. */
    public void setUserNametoChooseForOneAccount(String purchaseName) {
        if (com.symero.planyourgramScheduler.views.Fragments.Store.storeFragment != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity's state
            // has been saved. The store fragment is read from a static field on Store.
            getSupportFragmentManager().beginTransaction().remove(com.symero.planyourgramScheduler.views.Fragments.Store.storeFragment).commitAllowingStateLoss();
        }
        // With CLEAR_TOP and SINGLE_TOP, an existing PlanGridActivity in the task is brought to
        // the front and receives this intent instead of a new instance being created. The purchase
        // name travels as the ChooseAccountFor extra.
        startActivity(new Intent(this, PlanGridActivity.class).putExtra("ChooseAccountFor", purchaseName)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
