/*
 * Shows one account's stories as a four-column drag-and-drop grid inside a page of a swipe view,
 * and handles selecting, reordering, deleting and adding story media. A business page
 * (isBusinessPage "1") loads its stories from the server through FBPageApi and sends every reorder
 * and delete there. Any other account reads its stories from the local database through AppManager
 * and saves the order to a per-user media file. The add and delete buttons, the delete-selection
 * lists, the delete-all counter and the progress views are static members of
 * PlannStroryGridFragment3, so every page shares them, along with the DataHandler singleton. Only
 * business pages register on the event bus, in onCreateView, and onDestroyView unregisters them.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symero.planyourgramScheduler.AWSMobileClientForUpload;
import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.activities.FbShopActivity;
import com.symero.planyourgramScheduler.activities.SingleImageActivity2;
import com.symero.planyourgramScheduler.activities.StoriesActivity;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FBTaskMgr;
import com.symero.planyourgramScheduler.dataHolder.FbPagePost;
import com.symero.planyourgramScheduler.dataHolder.FbPageStory;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.PlannAccountListener;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.dialogs.MemoryWarningAlertDialog;
import com.symero.planyourgramScheduler.model.FbPagePostNotUploaded;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.rest.ApiClient;
import com.symero.planyourgramScheduler.rest.FBPageApi;
import com.symero.planyourgramScheduler.views.Adapters.StoriesDynamicAskerovAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.askerov.dynamicgrid.DynamicGridView;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance exists per account page. onCreate has to run before onCreateView, because
 * onCreateView and its listeners use dataHandler and appManager.
 */
public class StoryAccountPagerFragment extends Fragment {

    /**
     * The drag-and-drop grid. onItemLongClick starts its edit mode and onActionDrop, onStop or a
     * drop on the delete button ends it.
     */
    private DynamicGridView mStoryDynView;
    /**
     * Built in onCreateView for local accounts and in getFbStoryPosts for business pages. For a
     * business page it stays null until the first server response arrives.
     */
    private StoriesDynamicAskerovAdapter mStoryDynAdapter;

    /**
     * Screen size in pixels, filled in onCreateView. width / 4 is the side of one grid cell.
     */
    private int height;
    private int width;

    public static final int REQUEST_PERMISSION_SETTING = 3;

    public static int STORY_CAMERA_REQUEST = 1;

    /**
     * Index where the current grid drag began, recorded by onDragStarted.
     */
    private int startPosition;

    private int LOC_PER = 1;

    /**
     * The next three values come from the fragment arguments. user_id is the key used for
     * userDetailsHashmap, the Room lookup, the storage folder and userStoryDataMap.
     */
    private String user_name;
    private String user_id;
    private String access_token;

    private AppManager appManager;
    private DataHandler dataHandler;
    private UserData userData;

    /**
     * The host story fragment, taken from dataHandler.plannStroryGridFragment3. onResume calls its
     * currentPos().
     */
    private PlannAccountListener aListener;

    private RelativeLayout storyPagerRoot;

    /**
     * Built in onCreateView. The delete-all timer posts it to the UI thread when its window ends.
     */
    private Runnable runnable;

    /**
     * Pull-to-refresh wrapper. Besides the refresh gesture, it is also turned off during a grid
     * drag and when shoulAPICall says no.
     */
    private SwipeRefreshLayout storySwipeToRefreshFeed;

    /**
     * True when this account's isBusinessPage flag is "1". This picks between the server-backed
     * path and the local-database path throughout the fragment.
     */
    boolean isBussinessPage = false;

    /**
     * Overlay asking the user to upgrade. It starts hidden and learnMoreBtn opens FbShopActivity.
     */
    RelativeLayout popupView;
    ProximaNovaRegular learnMoreBtn;

    boolean isFbPaidUser = false;
    /**
     * Set only for business pages. The click handler uses it to look up stored page stories.
     */
    FacebookApiDatabase fbdb;
    /**
     * First row that getFbPage returns for user_id, and only for business pages. It stays null
     * when there is no row, and the server calls and event handlers read it without checking.
     */
    UserDetails userDetails;

    /**
     * Has no effect on non-business pages. For a business page it hides the popup for paid users
     * and shows it for everyone else. The add and delete buttons call it when an unpaid user taps
     * them.
     */
    public void showStoryUpgradePopUp(){
        if(isBussinessPage){
            if(DataHandler.isFbPaidUser){
                popupView.setVisibility(View.GONE);
            } else {
                popupView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reacts only to the two end values: 0 shows the shared progress bar and 100 hides it. Values
     * in between are ignored.
     */
    @Subscribe
    public void onPostUploadingToServer(EventClass.StoryPostAddingProgress storyPostAddingProgress){
        if(storyPostAddingProgress.getProgress() == 0){
            showProgressbar();
        }

        if(storyPostAddingProgress.getProgress() == 100){
            hideProgressbar();
        }
    }

    /**
     * Every page that is a business page receives this event, so the account id check keeps pages
     * other than the affected one from refetching. Clearing storyGridViewHashmap first makes the
     * grid rebuild its cells instead of reusing cached views for the old story list.
     */
    @Subscribe
    public void onStrategyAdded(EventClass.StrategyGridAddedToStory  strategyGridAddedToStory){
        Log.e("StoryPost","onStrategyAdded");
        if(isBussinessPage){
            if(userDetails.getFbPageServerId().equals(strategyGridAddedToStory.getAccountId())) {
                if(dataHandler.storyGridViewHashmap != null) {
                    dataHandler.storyGridViewHashmap.clear();
                }
                getFbStoryPosts();
                Log.e("StoryPost","onStrategyAdded: inside");
            }
        }
    }

    /**
     * Saves the swipe view's current page in dataHandler.storyCurrentPosition. The handlers below
     * use that index in usersLogedInn to find which account's UserData to edit.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHandler = DataHandler.getInstance();

        if(PlannStroryGridFragment3.storyAccountSwipeView!=null) {
            dataHandler.storyCurrentPosition = PlannStroryGridFragment3.storyAccountSwipeView.getCurrentItem();
        }

        appManager = new AppManager();
        appManager.getUsersNameInApp();

        aListener = dataHandler.plannStroryGridFragment3 ;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    /**
     * The pager can call this before onCreate, so it gets the singleton itself instead of relying
     * on the field. It also refreshes storyCurrentPosition each time the visibility of a page
     * changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dataHandler  = DataHandler.getInstance();
        if(PlannStroryGridFragment3.storyAccountSwipeView!=null) {
            dataHandler.storyCurrentPosition = PlannStroryGridFragment3.storyAccountSwipeView.getCurrentItem();
        }
    }

    /**
     * If aListener was never set, it is fetched again. A null host throws inside the try and is
     * only logged.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            if (aListener == null) {
                aListener = dataHandler.plannStroryGridFragment3 ;
                aListener.currentPos();
            } else {
                aListener.currentPos();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stops any refresh spinner left running from before the fragment was paused.
        try {
            storySwipeToRefreshFeed.setRefreshing(false);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ends grid edit mode so that a drag still in progress does not outlive the visible fragment.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(mStoryDynView.isEditMode()){
            mStoryDynView.stopEditMode();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Builds the page, installs every grid and button listener, loads the stories, and makes sure
     * this account's local media folder exists. The arguments must hold user_name, user_id and
     * access_token.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_story_account_pager,container,false);
        user_name = getArguments().getString("user_name");
        user_id = getArguments().getString("user_id");
        access_token = getArguments().getString("access_token");

        // user_id must be a key of userDetailsHashmap, because a missing entry throws here before
        // any view is set up.
        isBussinessPage = DataHandler.userDetailsHashmap.get(user_id).isBusinessPage.equals("1");

        if (isBussinessPage) {

            fbdb = FacebookApiDatabase.getRoomDatabase(getActivity());
            List<UserDetails> fbPageUser = fbdb.userDetailsDAO().getFbPage(user_id);
            if (fbPageUser.size() > 0) {
                userDetails = fbPageUser.get(0);
            }

            // Checks isRegistered first, because EventBus throws when the same subscriber is
            // registered twice, and this method can run more than once for one instance.
            if (!GlobalBus.getBus().isRegistered(this))
                GlobalBus.getBus().register(this);
        }

        popupView = v.findViewById(R.id.story_upgrade_popup);
        popupView.setVisibility(View.GONE);
        learnMoreBtn = v.findViewById(R.id.learn_more_btn);
        learnMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FbShopActivity.class);
                startActivity(intent);
            }
        });

        storyPagerRoot = v.findViewById(R.id.storyPagerRoot);

        mStoryDynView = (DynamicGridView) v.findViewById(R.id.story_dyn_grid);

        storySwipeToRefreshFeed = v.findViewById(R.id.storySwipeToRefreshFeed);
        storySwipeToRefreshFeed.setColorSchemeColors(getResources().getColor(R.color.dark_blue), getResources().getColor(R.color.dark_blue), getResources().getColor(R.color.dark_blue), getResources().getColor(R.color.dark_blue));
        // Pull-to-refresh is enabled only when dataHandler.shoulAPICall allows network calls.
        refreshViewEnabledOrNot();

        // The tutorial overlay is added only while the StoryTutorialShown preference is false, and
        // the flag is set right after the commit, so it appears once. The host activity must be a
        // StoriesActivity, and commitAllowingStateLoss lets the add go through even after the
        // activity has saved its state.
        if(!(DataHandler.getValue(getContext(), "StoryTutorialShown"))){
            FragmentManager manager = ((StoriesActivity) getActivity()).getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            StoryTutorialFragment mStoryTutorialFragment = new StoryTutorialFragment();
            transaction.add(R.id.storyTutorialContainer, mStoryTutorialFragment, "StoryTutorialFragment").show(mStoryTutorialFragment).commitAllowingStateLoss();
            DataHandler.setValue(true,getContext(), "StoryTutorialShown");
        }

        // Business pages refetch from the server, and getFbStoryPosts stops the spinner itself.
        // Local accounts pass the refresh to DataHandler, and a 5000 ms delayed task stops the
        // spinner, because nothing on this path stops it when the reload finishes.
        storySwipeToRefreshFeed.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(isBussinessPage) {
                    getFbStoryPosts();
                } else {
                    try {
                        dataHandler.getStoryDataAndUploadDataOnPTR("YES", getActivity(), getContext(), "" + DataHandler.currentPosition);
                    } catch (Exception e) {

                    }

                    try {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (storySwipeToRefreshFeed != null) {
                                    if (storySwipeToRefreshFeed.isRefreshing()) {
                                        storySwipeToRefreshFeed.setRefreshing(false);
                                    }
                                }
                            }
                        }, 5000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // A delete selection still active from another page is cancelled when this view is built.
        // The shades are cleared first, while storyDeleteList still holds the ids. Then both lists
        // are emptied and the add and delete buttons are reset.
        if (PlannStroryGridFragment3.storyDeleteBoolean) {
            PlannStroryGridFragment3.storyDeleteBoolean = false;
            cancelDeleteShade();
            PlannStroryGridFragment3.storyDeletedItemList.clear();
            PlannStroryGridFragment3.storyDeleteList.clear();
            PlannStroryGridFragment3.story_add.setEnabled(true);
            PlannStroryGridFragment3.story_add.setAlpha(1.0f);
            PlannStroryGridFragment3.storyDelete.setImageResource(R.drawable.delete);
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        userData = new UserData();

        // A business page fills the grid asynchronously. A local account loads synchronously: on a
        // 1080-pixel-wide screen each of the 4 columns gets a 270-pixel cell. toBePostedArraySize
        // tells the grid how many story ids there are.
        if(isBussinessPage) {
            getFbStoryPosts();
        } else {
            userData = appManager.getAllStoryDataFromDB(getContext(), user_id);

            mStoryDynAdapter = new StoriesDynamicAskerovAdapter(getActivity(), userData, userData.storyIds, user_id, 4, width / 4);
            mStoryDynView.toBePostedArraySize = userData.storyIds.size();
            mStoryDynView.setVerticalSpacing(4);
            mStoryDynView.setHorizontalSpacing(4);
            mStoryDynView.setAdapter(mStoryDynAdapter);
        }

        // A tap does nothing while delete-all is armed (storyCount 1). Outside delete mode it
        // opens the item. In delete mode it toggles the item in the selection.
        mStoryDynView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PlannStroryGridFragment3.storyCount == 0) {

                    if (!PlannStroryGridFragment3.storyDeleteBoolean) {
                        try {
                            // tempStoryImageItemList maps a story id to its ImageItem. The id is
                            // taken from userData.storyIds at the tapped grid position.
                            ImageItem item = dataHandler.tempStoryImageItemList.get(userData.storyIds.get(position));

                            // An isStrategy value of "0" marks ordinary media, which opens in the
                            // viewer unless its position is listed in
                            // corruptedImgIdsForPlanGallery. Any other value is a strategy
                            // placeholder and goes to the branch further down.
                            if (item != null && item.isStrategy.equalsIgnoreCase("0")) {
                                if (!dataHandler.corruptedImgIdsForPlanGallery.contains(position)) {

                                    // For a business page, the grid position is replaced by the
                                    // item's index in the previewable story list after it is
                                    // reversed. For example, stored [a, b, c] becomes [c, b, a],
                                    // and tapping b sends pos 1. If no id matches, the index ends
                                    // equal to the list size.
                                    if(isBussinessPage){
                                        List<FbPageStory> storyList =  fbdb.fbPageStoryDAO().getPreviewableFbPageStory();
                                        Collections.reverse(storyList);

                                        int index = 0;
                                        for (FbPageStory item2:storyList) {
                                            if((item2.id+"").equals(item.imageId)){
                                                Log.e("StoryItem",storyList.size()+" :match: pos: "+index);
                                                break;
                                            }

                                            index = index + 1;
                                        }

                                        Log.e("StoryItem",storyList.size()+" :Clicked: pos: "+index);
                                        position = index;
                                    }

                                    // The viewer gets the index, the account, story and business
                                    // flags, and a one-element list holding the full-size JPG
                                    // path. storyCurrentIndex keeps the same index for other
                                    // screens.
                                    Intent singleImageIntent = new Intent(getActivity(), SingleImageActivity2.class);
                                    String path = DataHandler.saveFullFileNameInJPGInServer(getActivity(), item.imageId, "jpg");
                                    singleImageIntent.putExtra("pos", position);
                                    singleImageIntent.putExtra("user_id", user_id);
                                    singleImageIntent.putExtra("is_story", "YES");
                                    singleImageIntent.putExtra("is_bussiness_page", isBussinessPage ? "1" : "0");
                                    singleImageIntent.putExtra("id", item.imageId);
                                    singleImageIntent.putExtra("image_path", path);
                                    singleImageIntent.putExtra("items", new ArrayList<>(Collections.singletonList(path)));
                                    PlannStroryGridFragment3.storyCurrentIndex = position;
                                    startActivity(singleImageIntent);
                                }
                            } else {
                                // A strategy placeholder saves its id in strategyImageName so that
                                // the next media chosen fills that container instead of creating a
                                // new story. For business pages, the matching stored story is also
                                // converted to a post for uploadImagesToFbServerForStory.
                                if (dataHandler != null) {
                                    DataHandler.strategyImageName = item.imageId;

                                    if(isBussinessPage){
                                        List<FbPageStory> storyList =  fbdb.fbPageStoryDAO().getFbPageStory(item.imageId);
                                        if(storyList.size() > 0){
                                            DataHandler.strategyFbPagePost = storyList.get(0).convertToPost();
                                        }
                                    }

                                    dataHandler.addMediaFragment(getActivity(), false, "YES", "YES");
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Delete mode: the tapped id is added to or removed from both
                        // storyDeleteList (ordered, used for the actual deletes) and
                        // storyDeletedItemList (used as a membership test). The cell's shade
                        // overlay shows whether it is selected. The two collections must change
                        // together.
                        ImageView shadeImage = view.findViewById(R.id.story_overlay_shade);

                        AppManager application = (AppManager) getActivity().getApplication();
                        application.getUsersNameInApp();
                        HashMap<String, UserData> userDataMap = dataHandler.userStoryDataMap;
                        ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> users = dataHandler.usersLogedInn;
                        // The local userData here shadows the field. It is the map entry for the
                        // account at storyCurrentPosition, not necessarily this page's account.
                        UserData userData = userDataMap.get(users.get(dataHandler.storyCurrentPosition).userIGId);

                        if(!PlannStroryGridFragment3.storyDeletedItemList.containsKey(userData.storyIds.get(position))) {
                            try {
                                PlannStroryGridFragment3.storyDeleteList.add(userData.storyIds.get(position));
                                PlannStroryGridFragment3.storyDeletedItemList.put(userData.storyIds.get(position), "exists");
                                shadeImage.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                PlannStroryGridFragment3.storyDeleteList.remove(userData.storyIds.get(position));
                                PlannStroryGridFragment3.storyDeletedItemList.remove(userData.storyIds.get(position));
                                shadeImage.setVisibility(View.INVISIBLE);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        // story_add is a shared static button, so each page that builds its view replaces the
        // listener, and the most recently built page's isBussinessPage decides what a tap does.
        // Both branches install the same handler. Local accounts and paid business users get the
        // media picker, and everyone else gets the upgrade popup.
        try {
            if (PlannStroryGridFragment3.story_add == null) {
                PlannStroryGridFragment3.story_add = getView().findViewById(R.id.story_add_images);

                PlannStroryGridFragment3.story_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isBussinessPage || DataHandler.isFbPaidUser) {
                            try {
                                // Saves the account id from the User_UserIGId preference into
                                // currentUserID before opening the picker. The import path later
                                // reads currentUserID.
                                DataHandler.currentUserID = DataHandler.getImageData_Pref(getContext(), "User_UserIGId");
                                if (dataHandler != null) {
                                    dataHandler.addMediaFragment(getActivity(), false, "YES", "NO");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showStoryUpgradePopUp();
                        }
                    }
                });
            } else {
                PlannStroryGridFragment3.story_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isBussinessPage || DataHandler.isFbPaidUser) {
                            try {
                                DataHandler.currentUserID = DataHandler.getImageData_Pref(getContext(), "User_UserIGId");
                                if (dataHandler != null) {
                                    dataHandler.addMediaFragment(getActivity(), false, "YES", "NO");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showStoryUpgradePopUp();
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Restores the add and delete buttons once the "delete all" window has expired
        runnable = new Runnable() {
            @Override
            public void run() {
                PlannStroryGridFragment3.storyDelete.setImageResource(R.drawable.delete);
                PlannStroryGridFragment3.story_add.setEnabled(true);
                PlannStroryGridFragment3.story_add.setAlpha(1.0f);
            }
        };

        // Tapping the shared delete button first checks whether delete-all was armed by a long
        // press (storyCount 1) and shows the confirm dialog if so. Otherwise it switches
        // delete-selection mode: entering dims the add button and shows the instruction toast, and
        // leaving commits any selected deletes.
        try {
            if (PlannStroryGridFragment3.storyDelete == null) {
                PlannStroryGridFragment3.storyDelete = getView().findViewById(R.id.story_delete_images);
            }

            PlannStroryGridFragment3.storyDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isBussinessPage || DataHandler.isFbPaidUser) {
                        if (PlannStroryGridFragment3.storyCount == 1) {
                            if(getContext() != null) {
                                ConfirmDeleteAllAlert mConfirmDeleteAllAlert = new ConfirmDeleteAllAlert();
                                mConfirmDeleteAllAlert.showDialog(getActivity(), "Are you sure", "you want to delete your gallery and start again?");
                            }
                        } else {

                            if (PlannStroryGridFragment3.storyDeleteBoolean) {
                                try {
                                    PlannStroryGridFragment3.storyDeleteBoolean = false;

                                    PlannStroryGridFragment3.story_add.setEnabled(true);
                                    PlannStroryGridFragment3.story_add.setAlpha(1.0f);

                                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    PlannStroryGridFragment3.storyDelete.setImageResource(R.drawable.delete);

                                    if (PlannStroryGridFragment3.storyDeleteList.size() > 0) {
                                        AppManager application = (AppManager) getActivity().getApplication();

                                        HashMap<String, UserData> userDataMap = dataHandler.userStoryDataMap;
                                        ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> users = dataHandler.usersLogedInn;
                                        UserData userData = userDataMap.get(users.get(dataHandler.storyCurrentPosition).userIGId);

                                        // Business pages delete on the server one id at a time.
                                        // The shared storyDeleteList itself is passed in, and the
                                        // chain empties it as each request finishes.
                                        if(application.isBusinessPage(user_id)){
                                            DataHandler.showStoryProgressBar(getActivity());
                                            deleteFbStoryPostFromGridAndServer(PlannStroryGridFragment3.storyDeleteList);

                                        } else {

                                            application.getUsersNameInApp();

                                            // Local accounts first send the whole selection to the
                                            // server as one formatted name string, then remove
                                            // each id locally: stored files and database row, the
                                            // item cache, its storyIds entry, and the rewritten
                                            // media file.
                                            String namesFromPhoneLoop = dataHandler.getImagesNameFromArrayInFormat(PlannStroryGridFragment3.storyDeleteList);
                                            dataHandler.deleteSelectedDataFromServer(dataHandler.usersLogedInn.get(dataHandler.storyCurrentPosition).userIGId, namesFromPhoneLoop);

                                            // The loop only reads storyDeleteList, so its indices
                                            // stay fixed while userData.storyIds shrinks. The
                                            // media file is rewritten after every removal.
                                            for (int i = 0; i < PlannStroryGridFragment3.storyDeleteList.size(); i++) {
                                                String storyToDeIds = PlannStroryGridFragment3.storyDeleteList.get(i);

                                                ImageItem imageItem = dataHandler.tempStoryImageItemList.get(PlannStroryGridFragment3.storyDeleteList.get(i));
                                                DataHandler.deleteSigleDataByImageName(getContext(), imageItem, storyToDeIds, dataHandler.tempStoryImageItemList.get(PlannStroryGridFragment3.storyDeleteList.get(i)).isVideo);
                                                dataHandler.tempStoryImageItemList.remove(storyToDeIds);
                                                int deletedIndex = userData.storyIds.indexOf(storyToDeIds);
                                                userData.storyIds.remove(storyToDeIds);
                                                dataHandler.writeToUserStoryMediaFile(dataHandler.getCommonSeperatedString(userData.storyIds), getContext(), dataHandler.usersLogedInn.get(dataHandler.storyCurrentPosition).userIGId);
                                                // storyIsVideoContent runs parallel to storyIds, so
                                                // the flag goes at the id's former index.
                                                if (deletedIndex >= 0)
                                                    userData.storyIsVideoContent.remove(deletedIndex);
                                                mStoryDynView.toBePostedArraySize = userData.storyIds.size();
                                            }

                                            // The shades have to be cleared before the lists,
                                            // because cancelDeleteShade finds the cells through
                                            // the ids in storyDeleteList. The Picasso cache is
                                            // then emptied so that remaining cells reload their
                                            // thumbnails, and the pager and any open viewer are
                                            // refreshed.
                                            cancelDeleteShade();
                                            PlannStroryGridFragment3.storyDeleteList.clear();
                                            PlannStroryGridFragment3.storyDeletedItemList.clear();
                                            userData.storyPicassoLruCache.clear();
                                            dataHandler.refreshAccountSwipeViewAdapter("YES", PlannStroryGridFragment3.storyAccountSwipeView);
                                            if (mStoryDynAdapter != null)
                                                mStoryDynAdapter.notifyDataSetChanged();

                                            if (SingleImageActivity2.imagePagerAdapter != null)
                                                SingleImageActivity2.imagePagerAdapter.notifyDataSetChanged();

                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Entering selection mode: the add button is disabled and dimmed
                                // to 0.3 alpha and the delete icon turns red until the next tap
                                // commits or ends the selection.
                                PlannStroryGridFragment3.storyDeleteBoolean = true;
                                PlannStroryGridFragment3.story_add.setEnabled(false);
                                PlannStroryGridFragment3.story_add.setAlpha(0.3f);

                                PlannStroryGridFragment3.storyDelete.setImageResource(R.drawable.ic_delete_red);

                                try {
                                    Toast toast = Toast.makeText((getContext() != null ? getContext() : getActivity()), "Highlight to delete, press X to confirm.\nHold X to delete all", Toast.LENGTH_LONG);
                                    TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
                                    if (v != null) v.setGravity(Gravity.CENTER);
                                    toast.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        showStoryUpgradePopUp();
                    }
                }
            });
        } catch (Exception e) {
            Log.d("Error : ", "Delete button null refrence");
        }

        try {
            // Returning true for every event keeps the button receiving the rest of a drag,
            // because Android stops sending drag events to a view that returns false at the start.
            // A drop on it only ends grid edit mode.
            PlannStroryGridFragment3.storyDelete.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {

                    final int action = event.getAction();

                    // Handles each of the expected events
                    switch (action) {

                        case DragEvent.ACTION_DROP:
                            try {
                                Toast.makeText(getContext(), "Item Dropeed on", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            mStoryDynView.stopEditMode();
                            break;
                        default:
                            break;

                    }
                    return true;

                }
            });
        } catch (Exception e) {
            Log.d("Error : ", "Delete button null refrence");
        }

        // Ends a grid drag. It turns paging and pull-to-refresh back on, which were turned off at
        // long press, and then saves the new order. Business pages send the whole id order as
        // container_ids and refetch when a response arrives, while failures are ignored. Local
        // accounts save the order to the media file and upload a "reorder" text file.
        mStoryDynView.setOnDropListener(new DynamicGridView.OnDropListener() {
            @Override
            public void onActionDrop(Rect pos, int position_of_drop, int whichcontainer, int whichpager) {
                try {
                    mStoryDynView.stopEditMode();

                    if (PlannStroryGridFragment3.storyAccountSwipeView != null) {
                        PlannStroryGridFragment3.storyAccountSwipeView.setPagingEnabled(true);
                    }

                    enablePullToRefresh();

                    AppManager application = (AppManager) getActivity().getApplication();

                    application.getUsersNameInApp();
                    HashMap<String, UserData> userDataMap = dataHandler.userStoryDataMap;
                    ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> users = dataHandler.usersLogedInn;
                    UserData userData = userDataMap.get(users.get(dataHandler.storyCurrentPosition).userIGId);

                    if(application.isBusinessPage(user_id)){
                        JSONObject object = new JSONObject();
                        JSONArray gridSequence = new JSONArray();

                        for (String postId:userData.storyIds             ) {
                            gridSequence.put(postId);
                        }

                        object.put("container_ids",gridSequence);

                        Log.e("gridSequence",""+gridSequence);

                        // The bearer token comes from the logged-in user at
                        // PlanGridFragment3.currentPos, and the page id comes from the first page
                        // record found for user_id.
                        ApiClient.
                                getWebProductionUserClient().create(FBPageApi.class)
                                .updateStoryGridOrder("Bearer "+dataHandler.usersLogedInn.get(PlanGridFragment3.currentPos).accessToken,""+application.getFbPageWithUsingUserId(getActivity(),user_id).get(0).getFbPageServerId(),RequestBody.create(MediaType.parse("application/json"),object.toString()))
                                .enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        try {
                                            Log.e("successResp","data: "+response.body().string());

                                            getFbStoryPosts();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                                    }
                                });
                    }else {

                        dataHandler.writeToUserStoryMediaFile(dataHandler.getCommonSeperatedString(userData.storyIds), getContext(), dataHandler.usersLogedInn.get(dataHandler.storyCurrentPosition).userIGId);
                        Log.e("Sequence", "" +
                                dataHandler.getCommonSeperatedString(userData.storyIds));

                        dataHandler.uploadStoryTextFile(getActivity(), dataHandler.usersLogedInn.get(dataHandler.storyCurrentPosition).userIGId, "reorder", null);

                        PlannStroryGridFragment3.storyDelete.setImageResource(R.drawable.delete);
                        // pos is relative to the grid, so it is shifted by the grid's window
                        // position before it is compared with the delete button's window
                        // rectangle. Example: button at (900, 100), 80×80, gives (900, 100, 980,
                        // 180). A grid at (0, 300) with pos (880, -150, 980, -50) gives (880, 150,
                        // 980, 250), which intersects, so the item is deleted.
                        if (pos != null) {
                            int[] location = new int[2];
                            PlannStroryGridFragment3.storyDelete.getLocationInWindow(location);

                            int height = PlannStroryGridFragment3.storyDelete.getHeight();
                            int width = PlannStroryGridFragment3.storyDelete.getWidth();

                            int[] locationList = new int[2];
                            mStoryDynView.getLocationInWindow(locationList);

                            Rect delete_rect = new Rect(location[0], location[1], location[0] + width, location[1] + height);
                            Rect newPos = new Rect(pos.left + locationList[0], pos.top + locationList[1], pos.right + locationList[0], pos.bottom + locationList[1]);

                            if (Rect.intersects(delete_rect, newPos)) {
                                HashMap<String, UserData> userDataMap1 = dataHandler.userStoryDataMap;
                                ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> users1 = dataHandler.usersLogedInn;
                                UserData userData1 = userDataMap1.get(users1.get(dataHandler.storyCurrentPosition).userIGId);
                                // whichpager is used as the index of the dropped item in storyIds.
                                // Every read of that index has to happen before
                                // storyIds.remove(whichpager), and storyIsVideoContent loses the
                                // same index so the two lists stay aligned.
                                String nameFromString = dataHandler.getImagesNameFromStringInFormat(userData1.storyIds.get(whichpager));
                                dataHandler.deleteSelectedDataFromServer(dataHandler.usersLogedInn.get(dataHandler.storyCurrentPosition).userIGId, nameFromString);

                                DataHandler.deleteSigleDataByImageName(getContext(), dataHandler.tempStoryImageItemList.get(userData1.storyIds.get(whichpager)), userData1.storyIds.get(whichpager), dataHandler.tempStoryImageItemList.get(userData1.storyIds.get(whichpager)).isVideo);
                                dataHandler.tempStoryImageItemList.remove(userData1.storyIds.get(whichpager));
                                List<String> storyToDeIds = new ArrayList<>();
                                storyToDeIds.add(userData1.storyIds.get(whichpager));
                                // Uploads a "delete" text file naming the one removed id. It runs
                                // after the server deletion call and before the local lists
                                // change.
                                dataHandler.uploadTextFile(getActivity(), dataHandler.usersLogedInn.get(dataHandler.storyCurrentPosition).userIGId, "delete", storyToDeIds);
                                userData1.storyIds.remove(whichpager);
                                dataHandler.writeToUserStoryMediaFile(dataHandler.getCommonSeperatedString(userData1.storyIds), getContext(), dataHandler.usersLogedInn.get(dataHandler.storyCurrentPosition).userIGId);
                                userData1.storyIsVideoContent.remove(whichpager);
                                mStoryDynView.toBePostedArraySize = userData1.storyIds.size();

                                mStoryDynAdapter.notifyDataSetChanged();

                                userData1.storyPicassoLruCache.clear();
                                dataHandler.refreshAccountSwipeViewAdapter("YES", PlannStroryGridFragment3.storyAccountSwipeView);

                                if (SingleImageActivity2.imagePagerAdapter != null)
                                    SingleImageActivity2.imagePagerAdapter.notifyDataSetChanged();

                                if ((getContext() != null)) {
                                    try {
                                        Toast.makeText(getContext(), "Image Deleted!", Toast.LENGTH_LONG).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            // The first long press arms delete-all for 3000 ms. It sets storyCount to 1, turns the
            // icon red and disables add. When the window ends, the timer resets the count and
            // posts runnable. A second long press within the window cancels the timer before it
            // runs and re-enables add. Long presses are ignored while selection mode is active.
            PlannStroryGridFragment3.storyDelete.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (!PlannStroryGridFragment3.storyDeleteBoolean) {
                        if (PlannStroryGridFragment3.storyCount == 0) {
                            Timer t = new Timer();

                            PlannStroryGridFragment3.storyTt = new TimerTask() {
                                @Override
                                public void run() {
                                    // Cancelling the Timer from inside its only task ends the
                                    // Timer's background thread after this single run.
                                    t.cancel();
                                    PlannStroryGridFragment3.storyCount = 0;
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(runnable);
                                    }
                                }

                                @Override
                                public boolean cancel() {
                                    t.cancel();
                                    return super.cancel();
                                }
                            };
                            PlannStroryGridFragment3.storyCount = 1;

                            try {
                                Toast.makeText(getContext(), "Press again to delete all images.", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            PlannStroryGridFragment3.storyDelete.setImageResource(R.drawable.ic_delete_red);
                            t.schedule(PlannStroryGridFragment3.storyTt, 3000);
                            PlannStroryGridFragment3.story_add.setEnabled(false);
                            PlannStroryGridFragment3.story_add.setAlpha(0.3f);
                        } else {
                            PlannStroryGridFragment3.storyTt.cancel();
                            PlannStroryGridFragment3.story_add.setEnabled(true);
                            PlannStroryGridFragment3.story_add.setAlpha(1.0f);
                        }
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            Log.d("Error : ", "Delete button null refrence");
        }

        // Grid drag callbacks. Reordering happens live in storyIds, and the order is saved only in
        // onActionDrop.
        mStoryDynView.setOnDragListener(new DynamicGridView.OnDragListener() {

            @Override
            public void onDragStarted(int position) {
                startPosition = position;
            }

            @Override
            public void onDragPositionsChanged(int oldPosition, int newPosition) {
                AppManager application = (AppManager) getActivity().getApplication();

                application.getUsersNameInApp();
                HashMap<String, UserData> userDataMap = dataHandler.userStoryDataMap;
                ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> users = dataHandler.usersLogedInn;
                UserData userData = userDataMap.get(users.get(dataHandler.storyCurrentPosition).userIGId);

                // Moves the id from oldPosition to newPosition. For example, [a, b, c, d] with 0 →
                // 2 becomes [b, c, d] and then [b, c, a, d]. A target at or past the end is
                // ignored, but the adapter is still notified.
                if (newPosition < userData.storyIds.size()) {
                    String text = userData.storyIds.get(oldPosition);
                    userData.storyIds.remove(oldPosition);
                    userData.storyIds.add(newPosition, text);
                    mStoryDynView.toBePostedArraySize = userData.storyIds.size();
                    mStoryDynView.stopEditMode();
                }

                mStoryDynAdapter.notifyDataSetChanged();
            }

            // Uses the same window-coordinate intersection as onActionDrop to preview a delete.
            // While the dragged cell overlaps the delete button, the icon turns red and the cell's
            // drawable is tinted with an OVERLAY color filter. Otherwise both go back to normal.
            @Override
            public void onHoverStarted(Rect pos, int position_of_drop, int whichcontainer, ImageView imageView) {
                try {
                    if (pos != null) {

                        int[] location = new int[2];
                        PlannStroryGridFragment3.storyDelete.getLocationInWindow(location);

                        int height = PlannStroryGridFragment3.storyDelete.getHeight();
                        int width = PlannStroryGridFragment3.storyDelete.getWidth();

                        int[] locationList = new int[2];
                        mStoryDynView.getLocationInWindow(locationList);

                        Rect delete_rect = new Rect(location[0], location[1], location[0] + width, location[1] + height);

                        Rect newPos = new Rect(pos.left + locationList[0], pos.top + locationList[1], pos.right + locationList[0], pos.bottom + locationList[1]);

                        if (Rect.intersects(delete_rect, newPos)) {

                            PlannStroryGridFragment3.storyDelete.setImageResource(R.drawable.ic_delete_red);
                            imageView.getDrawable().setColorFilter(Color.parseColor("#eb6c6c"), PorterDuff.Mode.OVERLAY);
                        } else {
                            PlannStroryGridFragment3.storyDelete.setImageResource(R.drawable.delete);
                            imageView.getDrawable().setColorFilter(null);
                        }
                    }
                }catch (Exception e){
                    Log.d("Error : ","Delete button null refrence");
                }
            }
        });

        // A long press turns off page swiping and pull-to-refresh so the drag gesture is not taken
        // by the pager or refresh layout, and onActionDrop turns them back on. In delete-selection
        // mode no drag starts. Otherwise the story id is stored in ClipData on the cell's tag,
        // edit mode starts at that position, and the original cell is hidden.
        mStoryDynView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (PlannStroryGridFragment3.storyAccountSwipeView != null) {
                    PlannStroryGridFragment3.storyAccountSwipeView.setPagingEnabled(false);
                }

                desablePullToRefresh();

                if (!PlannStroryGridFragment3.storyDeleteBoolean) {
                    try {
                        AppManager application = (AppManager) getActivity().getApplication();

                        application.getUsersNameInApp();
                        HashMap<String, UserData> userDataMap = dataHandler.userStoryDataMap;
                        ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> users = dataHandler.usersLogedInn;
                        UserData userData = userDataMap.get(users.get(dataHandler.storyCurrentPosition).userIGId);

                        ClipData.Item item = new ClipData.Item(userData.storyIds.get(position));

                        String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_PLAIN};
                        ClipData dragData = new ClipData(userData.storyIds.get(position), clipDescription, item);

                        new View.DragShadowBuilder(view);

                        parent.setPressed(false);
                        view.setTag(dragData);

                        mStoryDynView.startEditMode(position);

                        view.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning false does not mark the long press as consumed.
                return false;
            }
        });

        // Makes sure the per-account folder Android/data/<package>/.Plann_That/<user_id> exists on
        // external storage, and saves its path in preferences under the user_id key.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + getContext().getPackageName() + "/" + ".Plann_That" + "/" + user_id;

        File direct = new File(path);

        if (!direct.exists() && !direct.isDirectory()) {
            direct.mkdirs();
        }

        DataHandler.setImageData_Pref(getContext(), user_id, "" + path);
        v.invalidate();
        return v;
    }

    /**
     * Fetches the page's stories, parses them through FBTaskMgr into dataHandler.userStoryDataMap,
     * and rebuilds the adapter from that map. If no entry exists, an empty UserData is used. A
     * failure only stops the spinner and hides the shared progress bar.
     */
    private void getFbStoryPosts(){
        ApiClient.
                getWebProductionUserClient().create(FBPageApi.class)
                .getPageStoryPosts("Bearer "+userDetails.getAccessToken(),userDetails.getFbPageServerId())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            String responseData = "";
                            try {
                                responseData = DataHandler.handleRetrofitResponse(response);
                            } catch (NullPointerException ex) {
                                ex.printStackTrace();
                            }

                            Log.e("Story media"," data: "+responseData);

                            // The JSON must hold a "data" array. If it is missing, or the body
                            // does not parse, the exception is logged and the grid and spinner are
                            // left unchanged.
                            JSONObject jObject = new JSONObject(responseData);
                            FBTaskMgr fbMgr = new FBTaskMgr(getActivity());
                            fbMgr.parseFbPageStoryMediaJSON(jObject.getJSONArray("data"));

                            // A new adapter is created on every fetch instead of notifying the old
                            // one, because the map entry can be a different UserData object from
                            // before.
                            userData = dataHandler.userStoryDataMap.get(user_id);
                            if(userData == null){
                                userData = new UserData();
                            }

                            // Dropping cached cell views makes the new adapter inflate fresh cells
                            // for the new id list.
                            if(dataHandler.storyGridViewHashmap != null) {
                                dataHandler.storyGridViewHashmap.clear();
                            }

                            mStoryDynAdapter = new StoriesDynamicAskerovAdapter(getActivity(), userData, userData.storyIds, user_id, 4, width / 4);
                            mStoryDynView.toBePostedArraySize = userData.storyIds.size();
                            mStoryDynView.setVerticalSpacing(4);
                            mStoryDynView.setHorizontalSpacing(4);
                            mStoryDynView.setAdapter(mStoryDynAdapter);

                            // Also hides the progress bar that a business delete shows before it
                            // starts.
                            DataHandler.hideStoryProgressBar(getActivity());
                            mStoryDynAdapter.notifyDataSetChanged();

                            storySwipeToRefreshFeed.setRefreshing(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        DataHandler.hideStoryProgressBar(getActivity());
                        if (storySwipeToRefreshFeed != null)
                            storySwipeToRefreshFeed.setRefreshing(false);
                    }
                });
    }

    /**
     * Deletes items one request at a time, always removing the head of the list once a response
     * arrives, until the list is empty. Then it clears both shared selection lists and refetches.
     * items is changed in place. An empty list throws at get(0). On failure the chain stops, and
     * the selection is cleared and the stories refetched as at the end.
     */
    private void deleteFbStoryPostFromGridAndServer(List<String> items){
        ApiClient.
                getWebProductionUserClient().create(FBPageApi.class)
                .deleteStoryPost("Bearer "+dataHandler.usersLogedInn.get(PlanGridFragment3.currentPos).accessToken,""+items.get(0))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // onResponse fires for any HTTP status, so the head is removed even when
                        // the server rejects the delete. For [x, y, z], three sequential requests
                        // go out and after z the list is empty. When called from the confirm
                        // dialog, the list is the grid's own storyIds, which empties along with
                        // it.
                        items.remove(0);

                        if(items.size() > 0){
                            deleteFbStoryPostFromGridAndServer(items);
                        } else {
                            PlannStroryGridFragment3.storyDeleteList.clear();
                            PlannStroryGridFragment3.storyDeletedItemList.clear();
                            Log.e("delete item","done: ");
                            DataHandler.hideStoryProgressBar(getActivity());
                            getFbStoryPosts();
                        }


                        Log.e("delete item","deleting: "+items.size());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        PlannStroryGridFragment3.storyDeleteList.clear();
                        PlannStroryGridFragment3.storyDeletedItemList.clear();
                        DataHandler.hideStoryProgressBar(getActivity());
                        getFbStoryPosts();
                    }
                });
    }

    /**
     * Called when a grid drag starts so that a downward drag does not trigger a refresh.
     */
    public void desablePullToRefresh() {
        if (storySwipeToRefreshFeed != null) {
            storySwipeToRefreshFeed.setEnabled(false);
        }
    }

    public void enablePullToRefresh() {
        if (storySwipeToRefreshFeed != null) {
            storySwipeToRefreshFeed.setEnabled(true);
        }
    }

    /**
     * Stops only the spinner. Whether refresh is enabled stays as it was.
     */
    public void removePullToRefreshhCallFromStory() {
        if (storySwipeToRefreshFeed != null) {
            storySwipeToRefreshFeed.setRefreshing(false);
        }
    }


    /**
     * Local accounts only. On the UI thread it reloads this user's story data from the database,
     * empties its Picasso cache, finds the first id matching imageItem.imageId while ignoring
     * case, and refreshes just that cell. An id that is not found changes nothing. The spinner
     * stop below runs at once, without waiting for the posted runnable.
     */
    public void onUpdateStorySingleView(AppManager appManager, ImageItem imageItem){
        if ( mStoryDynAdapter!= null && !isBussinessPage) {
            Log.d("adapter object :", " Test : "+mStoryDynAdapter+" User id"+imageItem.userId);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UserData userObject = appManager.getAllStoryDataFromDB(getContext(), imageItem.userId);

                    if(userObject.storyPicassoLruCache != null ){
                        userObject.storyPicassoLruCache.clear();
                    }

                    Log.d("picassoLruCache object "," Test : "+userObject.storyPicassoLruCache+" User id : "+imageItem.userId);
                    Log.d("UserData object "," Test : "+userObject+" user id : "+user_id);

                    int i = 0;
                    for (String attr : userObject.storyIds) {
                        if (imageItem.imageId.equalsIgnoreCase(attr)) {
                            mStoryDynAdapter.refreshAnItem(userObject, i, imageItem);
                            break;
                        }
                        i++;
                    }
                }
            });
        }

        try {
            if (storySwipeToRefreshFeed != null) {
                storySwipeToRefreshFeed.setRefreshing(false);
            }
        }catch (Exception e){

        }
    }

    /**
     * Unregisters from the bus so that events no longer reach this page after its views are gone,
     * then lets DataHandler free the memory held under the root layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (GlobalBus.getBus().isRegistered(this))
            GlobalBus.getBus().unregister(this);

        dataHandler.freeMomoryUsed(storyPagerRoot);
    }

    /**
     * Same flow as onStrategyAdded: only the page whose server id matches the event's account
     * refetches, after clearing cached cell views.
     */
    @Subscribe
    public void onNewStoryCreated(EventClass.StoryNewPostUploaded storyNewPostUploaded){
        Log.e("StoryPost","onNewStoryCreated");
        if(isBussinessPage) {
            if(userDetails.getFbPageServerId().equals(storyNewPostUploaded.getAccountId())) {
                if(dataHandler.storyGridViewHashmap != null) {
                    dataHandler.storyGridViewHashmap.clear();
                }
                Log.e("StoryPost","onNewStoryCreated: inside");
                getFbStoryPosts();
            }
        }
    }

    /**
     * Runs on the UI thread. A local account with a built adapter reloads from the database and
     * notifies the adapter. Every other case, including a business page, refetches from the
     * server. The spinner is stopped right away on the calling thread.
     */
    public void onUpdateStoryView(Activity activity, AppManager appManager, String user_id) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (mStoryDynAdapter != null && !isBussinessPage) {
                        appManager.getAllStoryDataFromDB(activity, user_id);
                        mStoryDynAdapter.notifyDataSetChanged();
                    } else {
                        // fetch data from backend
                        getFbStoryPosts();
                    }
                }
            });

        try {
            if (storySwipeToRefreshFeed != null) {
                storySwipeToRefreshFeed.setRefreshing(false);
            }
        }catch (Exception e){

        }
    }

    /**
     * The shoulAPICall result decides whether pull-to-refresh can be used. onCreateView calls this
     * before any refresh listener is set.
     */
    public void refreshViewEnabledOrNot() {
        if (dataHandler.shoulAPICall(getContext(), getActivity())) {
            storySwipeToRefreshFeed.setEnabled(true);
        } else {
            storySwipeToRefreshFeed.setEnabled(false);
        }
    }

    /**
     * Finds each selected cell by looking for a view whose tag equals its story id, and hides its
     * shade. A cell that cannot be found throws inside the loop, which logs it and goes on with
     * the next id.
     */
    public void cancelDeleteShade() {
        for (int i = 0; i < PlannStroryGridFragment3.storyDeleteList.size(); i++) {
            try {
                View view = mStoryDynView.findViewWithTag(PlannStroryGridFragment3.storyDeleteList.get(i));
                ImageView shadeImage = view.findViewById(R.id.story_overlay_shade);
                shadeImage.setVisibility(View.GONE);
            } catch (NullPointerException e){
                e.printStackTrace();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows and animates the progress views that PlannStroryGridFragment3 shares. It has to run on
     * the UI thread because the bus event that calls it may arrive on another thread.
     */
    public void showProgressbar() {
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlannStroryGridFragment3.story_progressbar.setVisibility(View.VISIBLE);
                PlannStroryGridFragment3.story_mProgress.setVisibility(View.VISIBLE);
                PlannStroryGridFragment3.story_mProgress.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.progressbar));
            }
        });
    }

    /**
     * Undoes showProgressbar. A detached fragment with no activity throws, which is caught and
     * logged.
     */
    public void hideProgressbar() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PlannStroryGridFragment3.story_mProgress.clearAnimation();
                    PlannStroryGridFragment3.story_mProgress.setVisibility(View.GONE);
                    PlannStroryGridFragment3.story_progressbar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs delete-all for a local account in the background. strings[0] is the account's user id,
     * and the local data is removed before the server call. onPostExecute resets the icon and
     * progress views, refreshes the grid, pager and viewer, and sets storyCount back to 0 so
     * delete-all is no longer armed.
     */
    public class AsyncTaskForDeletingASingleUserDetails extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar is shown only when the device is online.
            if (DataHandler.isDeviceOnline(getActivity())) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PlannStroryGridFragment3.story_progressbar.setVisibility(View.VISIBLE);
                        PlannStroryGridFragment3.story_mProgress.setVisibility(View.VISIBLE);
                        PlannStroryGridFragment3.story_mProgress.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.progressbar));
                    }
                });
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                deleteAllData(getContext(), strings[0]);
                dataHandler.deleteAllDataFromServer(strings[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PlannStroryGridFragment3.storyDelete.setImageResource(R.drawable.delete);
                        PlannStroryGridFragment3.story_mProgress.clearAnimation();
                        PlannStroryGridFragment3.story_mProgress.setVisibility(View.GONE);
                        PlannStroryGridFragment3.story_progressbar.setVisibility(View.GONE);
                    }
                });
                mStoryDynAdapter.notifyDataSetChanged();

                userData.storyPicassoLruCache.clear();
                dataHandler.refreshAccountSwipeViewAdapter("YES", PlannStroryGridFragment3.storyAccountSwipeView);
                if (SingleImageActivity2.imagePagerAdapter != null) {
                    SingleImageActivity2.imagePagerAdapter.notifyDataSetChanged();
                }


                PlannStroryGridFragment3.storyCount = 0;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For each id, in order, it deletes the database row, the cached item, and the thumbnail and
     * full-size JPGs. When storyIsVideoContent at the same index is "yes", it also deletes the
     * MP4. A failure for one id is logged and the loop goes on. Afterwards the media file for
     * userIGId is emptied and the id, video-flag, placeholder and cache lists are cleared.
     */
    public void deleteAllData(Context context, String userIGId) {
        UserData userData = null;
        try {
            AppManager application = (AppManager) getActivity().getApplication();

            application.getUsersNameInApp();
            HashMap<String, UserData> userDataMap = dataHandler.userStoryDataMap;
            ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> users = dataHandler.usersLogedInn;
            userData = userDataMap.get(users.get(dataHandler.storyCurrentPosition).userIGId);

            DataBaseOperations db = DataBaseOperations.getInstance(getContext());

            for (int i = 0; i < userData.storyIds.size(); i++) {
                try {
                    db.deleteSingleRow(db, userData.storyIds.get(i));

                    ImageItem imageItem = dataHandler.tempStoryImageItemList.get(userData.storyIds.get(i));
                    dataHandler.tempStoryImageItemList.remove(userData.storyIds.get(i));

                    String filePath = dataHandler.saveThumbFileNameInJPG(context, userData.storyIds.get(i), "jpg");
                    File file1 = new File(filePath);

                    filePath = dataHandler.saveFullFileNameInJPG(context, userData.storyIds.get(i), "jpg");
                    File file2 = new File(filePath);

                    file2.delete();
                    file1.delete();

                    if (userData.storyIsVideoContent.get(i).equalsIgnoreCase("yes")) {
                        filePath = dataHandler.saveFullFileNameInMp4(context, userData.storyIds.get(i), "mp4");
                        file2 = new File(filePath);
                        file2.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dataHandler.writeToUserStoryMediaFile("", context, userIGId);

        userData.storyIds.clear();
        userData.storyIsVideoContent.clear();

        userData.noItemsList.clear();
        userData.storyPicassoLruCache.clear();
    }

    /**
     * A two-button dialog that cannot be dismissed by tapping outside it. OK starts delete-all and
     * then closes it; the other button only closes it. Business pages delete every id in the
     * fragment's userData.storyIds through the server chain. Local accounts run the background
     * task for the account at storyCurrentPosition in getAllUsersInApp.
     */
    public class ConfirmDeleteAllAlert {
        public void showDialog(Context mCon, String title, String message) {
            final Dialog dialog = new Dialog(mCon);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.two_btn_popus);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            ProximaNovaBold textViewTitle = dialog.findViewById(R.id.twoBtnPopupTitle);
            CustomFontTextView textViewMsg = dialog.findViewById(R.id.twoBtnPopupMessage);
            ProximaNovaRegular okButton = dialog.findViewById(R.id.okButtonTwoBtnPopup);
            ProximaNovaRegular noButton = dialog.findViewById(R.id.cancelButtonTwoBtnPopup);


            textViewTitle.setText(title);
            textViewMsg.setText(message);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if(isBussinessPage){
                            DataHandler.showStoryProgressBar(getActivity());
                            deleteFbStoryPostFromGridAndServer(userData.storyIds);
                        } else {
                            AsyncTaskForDeletingASingleUserDetails mAsync =
                                    new AsyncTaskForDeletingASingleUserDetails();
                            mAsync.execute(appManager.getAllUsersInApp().get(dataHandler.storyCurrentPosition).userIGId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });

            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Imports a camera photo given by its path in strings[0]. It first deletes earlier story data
     * when storyItemsToDelete is above 0 and then sets that count to 0. It builds an ImageItem
     * whose id is a timestamp and whose flags describe an unposted, non-video story. Business
     * pages upload it, and local accounts save it to the account folder and database.
     */
    class AsynchSaveImageToPlannFolderStory extends AsyncTask<String, Integer, String> {

        int index = 0, max;
        /**
         * Set in doInBackground when the save result contains "No space left on device".
         * onPostExecute then shows the memory dialog instead of hiding the progress views.
         */
        boolean memoryWarning = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(PlannStroryGridFragment3.story_mProgress != null) {
                PlannStroryGridFragment3.story_mProgress.setVisibility(View.VISIBLE);
                PlannStroryGridFragment3.story_mProgress.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.progressbar));
            }

            if(PlannStroryGridFragment3.story_progressbar != null) {
                PlannStroryGridFragment3.story_progressbar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... strings) {

            if (dataHandler.storyItemsToDelete > 0) {
                dataHandler.deletePreviousStoryData(getActivity(), DataHandler.currentUserID);
            }

            dataHandler.storyItemsToDelete = 0;

            String path = strings[0];

            String prefixId = dataHandler.getTimeStamp();
            ImageItem item = new ImageItem();

            item.imageId = prefixId;

            Log.d("impoorted image id "," TEST : "+prefixId);

            item.imagePath = path;
            item.caption = "";
            item.postDate = "";
            item.posted = "0";
            item.timeMil = 0;
            item.reminder = "";
            item.isVideo = "no";
            item.isOnServer = "no";
            item.isStory = "1";
            item.isStrategy = "0";
            item.userId = DataHandler.getImageData_Pref(getContext(), "User_UserIGId");

            // With no strategy container pending (strategyImageName empty), a new story container
            // is created. Otherwise the photo is uploaded into the existing container named by
            // strategyImageName.
            if(isBussinessPage){
                if(DataHandler.strategyImageName.equals("")) {
                    uploadImagesToFbServerForStory(userDetails.getAccessToken(), userDetails.getFbPageServerId(), path);
                } else {
                    ApiCalls.StoryRequests.uploadImageFileOnContainer(userDetails.getAccessToken(),userDetails.getFbPageServerId(),DataHandler.strategyImageName,path,null);
                }
            } else {
                String filePath = appManager.saveMediaToPlannFolderAndUpdatedDataBase(getContext(), item); //Saving To the path.

                if (filePath.contains("No space left on device")) {
                    memoryWarning = true;
                } else if (filePath.equalsIgnoreCase("OK")) {

                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if (memoryWarning) {
                MemoryWarningAlertDialog mMem = new MemoryWarningAlertDialog();
                mMem.showDialog(getActivity(), memoryWarning, "Memory Warning", "You might need to free up some space.");

            } else {
                if(PlannStroryGridFragment3.story_mProgress != null) {
                    PlannStroryGridFragment3.story_mProgress.clearAnimation();
                    PlannStroryGridFragment3.story_mProgress.setVisibility(View.GONE);
                }

                if(PlannStroryGridFragment3.story_progressbar != null) {
                    PlannStroryGridFragment3.story_progressbar.setVisibility(View.GONE);
                }

                if(!isBussinessPage) {
                    // Only local accounts refresh the pager and start an upload afterwards.
                    // Business pages update through the server and bus events instead.
                    dataHandler.refreshAccountSwipeViewAdapter("YES", dataHandler.getDesiredViewPager("YES"));

                    try {
                        dataHandler.getDataAndUploadDataRetrofit("YES", getActivity(), getContext());
                    } catch (Exception e) {
                    }
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 22222 is the camera request code this method responds to, and only a RESULT_OK result is
        // handled. pictureImagePath must already hold the capture's path. The file is added to the
        // gallery, and then the import task saves or uploads it.
        if (requestCode == 22222 && resultCode == Activity.RESULT_OK) {
            dataHandler.isDataLoadingFromCamera = true;
            dataHandler.sendBroadCastToGallery(getContext(), new File(dataHandler.pictureImagePath));

            try {
                AsynchSaveImageToPlannFolderStory mStory = new AsynchSaveImageToPlannFolderStory();
                mStory.execute(dataHandler.pictureImagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the one photo in a list for the upload client. When strategyImageName is empty, it
     * creates a new story container and uploads into it. Otherwise it fills a
     * FbPagePostNotUploaded record from strategyFbPagePost, but only its containerId and
     * url_of_next_media are passed to uploadSingleStoryPosts.
     */
    public void uploadImagesToFbServerForStory(String accessToken, String accountId, String photo){
        ArrayList<String> lists = new ArrayList<>();
        lists.add(photo);

        if(lists.size() == 0){
            return;
        }

        if(DataHandler.strategyImageName.equals("")) {
            new ArrayList<String>().addAll(lists);

            AWSMobileClientForUpload mAWSMobileClient = new AWSMobileClientForUpload(getActivity(), accountId);
            mAWSMobileClient.createStoryContainerAndUploadImages(getActivity(), accessToken, accountId, lists);
        } else {
            // strategyFbPagePost has to be set by the strategy-click path first, because its
            // fields are read without a null check.
            FbPagePost post = DataHandler.strategyFbPagePost;
            FbPagePostNotUploaded fbPagePostNotUploaded = new FbPagePostNotUploaded();
            fbPagePostNotUploaded.containerId = (""+DataHandler.strategyImageName);
            fbPagePostNotUploaded.previewUrl = (""+post.previewUrl);
            fbPagePostNotUploaded.thumbUrl = (""+post.thumbUrl);
            fbPagePostNotUploaded.accountId = (""+post.accountId);
            fbPagePostNotUploaded.fromStrategy = true;
            fbPagePostNotUploaded.caption = post.caption;
            fbPagePostNotUploaded.url_of_next_media = post.urlOfNextMedia;

            AWSMobileClientForUpload mAWSMobileClient = new AWSMobileClientForUpload(getActivity(), accountId);
            mAWSMobileClient.uploadSingleStoryPosts(getActivity(), fbPagePostNotUploaded.url_of_next_media, accountId, fbPagePostNotUploaded.containerId, lists);
        }
    }

}
