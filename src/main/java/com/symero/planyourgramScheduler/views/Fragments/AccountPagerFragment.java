/*
 * Shows one account's planning grid as a page of a swipeable pager and keeps that grid in step
 * with local storage and remote servers. onCreateView reads the "user_name", "user_id" and
 * "access_token" arguments. It then chooses one of two adapters, depending on whether AppManager
 * reports the account as a business page, and installs the listeners for clicks, long clicks,
 * drags and drops, plus the add and delete buttons. Those listeners change the UserData ids list
 * kept in DataHandler.userDataMap. Business pages load in a chain: getFbPageMediaFromServer, then
 * getFbPageMediaFromFb, then migration status and getFbPageDetails; other accounts fetch recent
 * posts through one Retrofit call. Delete mode, the selection and the add/delete buttons live in
 * static fields of PlanGridFragment3, so every page of the pager shares them.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.symero.planyourgramScheduler.AWSMobileClientForUpload;
import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.activities.PlanGridActivity;
import com.symero.planyourgramScheduler.activities.SingleImageActivity2;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FBTaskMgr;
import com.symero.planyourgramScheduler.dataHolder.FbPagePost;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.PlannAccountListener;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.dialogs.MemoryWarningAlertDialog;
import com.symero.planyourgramScheduler.dialogs.ShowPopupForGettingErrorInJson;
import com.symero.planyourgramScheduler.model.FbPagePostNotUploaded;
import com.symero.planyourgramScheduler.model.FollowerAndMediaData;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.model.UserPostDetails;
import com.symero.planyourgramScheduler.model.UserPostDetailsResponse;
import com.symero.planyourgramScheduler.rest.ApiClient;
import com.symero.planyourgramScheduler.rest.ApiInterface;
import com.symero.planyourgramScheduler.rest.FBPageApi;
import com.symero.planyourgramScheduler.util.PermissionUtil;
import com.symero.planyourgramScheduler.views.Adapters.DynamicAskerovAdapter;
import com.symero.planyourgramScheduler.views.Adapters.DynamicAskerovFBPageAdapter;
import com.symero.planyourgramScheduler.views.custom_tooltips.AmarTooltips;
import com.symero.planyourgramScheduler.views.custom_tooltips.TooltipsEventManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.RejectedExecutionException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.askerov.dynamicgrid.DynamicGridView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountPagerFragment extends Fragment implements Serializable, ApiCalls.AddPostListner {

    /**
     * Request code that onActivityResult compares against to recognise a camera capture. It is
     * static and not final, so a change made anywhere changes which result is accepted.
     */
    public static int CAMERA_REQUEST = 1;
    public HashMap<String, View> postedViews;
    boolean isSelectedMediaDeleted = false;
    /**
     * Filled from the fragment arguments in onCreateView. user_id is the key for every DataHandler
     * map this class reads or writes.
     */
    private String user_name, user_id, access_token;
    /**
     * UserData for this account. onCreateView reassigns it from the cache or the database, and the
     * Instagram response reassigns it again. The adapters are built over it, so its ids list gives
     * the order of the grid cells.
     */
    private UserData ud;
    private AppManager appManager;
    /**
     * Taken from dataHandler.planGridFragment3. currentPos() is called on it in onResume and after
     * each server load of business posts.
     */
    private PlannAccountListener aListener;
    private DataHandler dataHandler;
    /**
     * Grid with drag support. Its toBePostedArraySize is set to the id count after every reorder,
     * delete or reload.
     */
    public DynamicGridView mDynView;
    /**
     * Static, so the page created last overwrites the holder that earlier pages stored here.
     */
    public static RelativeLayout plannTutorialsHolder;
    private DynamicAskerovAdapter mDynAdapter;
    private DynamicAskerovFBPageAdapter mDynFbAdapter;
    /**
     * Screen size in pixels, read in onCreateView. width / 3 is the cell size handed to both
     * adapters for a three-column grid; for example, 1080 px gives 360 px cells.
     */
    private int height, width;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Grid position where the current drag began, set in onDragStarted.
     */
    private int startPosition;
    private CoordinatorLayout _pagerRoot;
    /**
     * Restores the delete icon and re-enables the add button. The delete-all timer posts it to the
     * UI thread when the three-second arming window runs out.
     */
    private Runnable runnable;
    /**
     * Request code used when asking for the storage, calendar and media permissions in
     * requestPermissionInApp.
     */
    private int LOC_PER = 1;
    /**
     * Request code for the app-settings screen opened by setRequestPermissionSetting.
     */
    public static final int REQUEST_PERMISSION_SETTING = 3;
    /**
     * Once a migration-status reply sets this to true, getFbPageMediaFromFb stops querying the
     * migration server for this fragment instance.
     */
    boolean migrationStatus = false;

    /**
     * Listens for the "RefreshGrid" action. onCreateView registers it and onDestroyView
     * unregisters it. Every page's fragment receives the broadcast, but only the one whose user_id
     * equals DataHandler.currentUserID and is a business page reloads its posts, so the other
     * pages ignore it.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("BroadCast", "Recieved");
            // The catch covers a broadcast that arrives while user_id or DataHandler.currentUserID
            // is still null, because registration happens before the arguments are read.
            try {

                if (user_id.equals(DataHandler.currentUserID)
                        && appManager.isBusinessPage(DataHandler.currentUserID)) {
                    getFbPageMediaFromServer(DataHandler.currentUserID);
                    Log.e("BroadCast", "inside account check");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Public no-argument constructor that the framework uses to re-create the fragment. All
     * per-account data comes from getArguments.
     */
    public AccountPagerFragment() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Records the visible pager index in DataHandler.currentPosition, which many handlers
        // below use to index usersLogedInn. getArguments must carry "user_id", otherwise the last
        // line throws.
        super.onCreate(savedInstanceState);
        dataHandler = DataHandler.getInstance();
        postedViews = new HashMap<>();
        if (PlanGridFragment3.accountSwipeView != null) {

            dataHandler.currentPosition = PlanGridFragment3.accountSwipeView.getCurrentItem();
        }
        // The cast requires the application object to be an AppManager.
        appManager = (AppManager) (getActivity()).getApplication();
        try {

            aListener = dataHandler.planGridFragment3;
        } catch (Exception e) {

            e.printStackTrace();
        }
        ArrayList<String> postedList = new ArrayList<>();
        // Seeds an empty posted list for this account, so lookups find an entry before
        // getFbPageMediaFromFb replaces it with real media URLs.
        dataHandler.postedImagesMap.put(getArguments().getString("user_id"), postedList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dataHandler = DataHandler.getInstance();
        if (PlanGridFragment3.accountSwipeView != null) {

            dataHandler.currentPosition = PlanGridFragment3.accountSwipeView.getCurrentItem();
        }
    }

    /**
     * Runs only for business pages. It reads the stored page record for user_id from the Room
     * database, shows the grid progress bar and starts uploading pending files for the page's
     * server id. It does nothing when the account is not a business page or no record exists.
     */
    public void checkForPendingUploads() {

        if (appManager.isBusinessPage(user_id)) {
            List<UserDetails> userDetailsList = getFbPageWithUsingUserId(getActivity(), user_id);
            if (userDetailsList.size() > 0) {
                DataHandler.showPlannGridProgreshBar(getActivity());
                UserDetails userDetails = userDetailsList.get(0);
                new AWSMobileClientForUpload(getActivity(), userDetails.getFbPageServerId()).uploadPendingFiles(getActivity());
            }
        }
    }

    /**
     * Same steps as the no-argument version, but for an explicit id. The delete callbacks use it
     * with the id at PlanGridFragment3.currentPos rather than this fragment's user_id.
     */
    public void checkForPendingUploads(String userId) {

        if (appManager.isBusinessPage(userId)) {
            List<UserDetails> userDetailsList = getFbPageWithUsingUserId(getActivity(), userId);
            if (userDetailsList.size() > 0) {
                DataHandler.showPlannGridProgreshBar(getActivity());
                UserDetails userDetails = userDetailsList.get(0);
                new AWSMobileClientForUpload(getActivity(), userDetails.getFbPageServerId()).uploadPendingFiles(getActivity());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {

            if (aListener == null) {

                aListener = dataHandler.planGridFragment3;
                aListener.currentPos();
            } else {

                aListener.currentPos();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            appManager.getUsersNameInApp();
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            if (mDynFbAdapter != null && appManager.isBusinessPage(user_id)) {
                mDynFbAdapter.refreshViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hides the shared progress bar only when no page file upload is flagged as running, so a
        // running upload keeps it on screen.
        if (!DataHandler.isFbFileUploading) {
            hideProgressBar();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDynView.isEditMode()) {

            mDynView.stopEditMode();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup mContainer, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_account_pager_adapter, mContainer, false);
        _pagerRoot = rootView.findViewById(R.id.pagerRoot);
        plannTutorialsHolder = rootView.findViewById(R.id.plannTutorialsHolder);
        mDynView = (DynamicGridView) rootView.findViewById(R.id.dyn_grid);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeToRefreshFeed);
        // All four refresh colours are the same, so the spinner keeps one colour while it cycles.
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.dark_blue), getResources().getColor(R.color.dark_blue),
                getResources().getColor(R.color.dark_blue), getResources().getColor(R.color.dark_blue));
        try {
            // Registered on every view creation and paired with unregisterReceiver in
            // onDestroyView.
            getActivity().registerReceiver(broadcastReceiver, new IntentFilter("RefreshGrid"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        user_name = getArguments().getString("user_name");
        user_id = getArguments().getString("user_id");
        access_token = getArguments().getString("access_token");
        // This local is decided once for choosing the adapter and the loading path. The listeners
        // ask appManager again each time they run.
        boolean isBusinessPage = false;
        // Reuses the cached UserData when this account was loaded before; otherwise starts from an
        // empty one.
        if (dataHandler.userDataMap.containsKey(user_id)) {
            ud = dataHandler.userDataMap.get(user_id);
        } else {

            ud = new UserData();
        }

        try {

            isBusinessPage = appManager.isBusinessPage(user_id);
            // If isBusinessPage throws a NullPointerException, the fallback treats the account as
            // a business page when the database holds any page record for it. In that case the
            // AllUserPost entry is not written.
            dataHandler.AllUserPost.put(user_id, ud.currentUserPosts);
        } catch (NullPointerException e) {
            try {
                List<UserDetails> userDetailsList = appManager.getFbPageWithUsingUserId(getActivity(), user_id);
                Log.e("accoupntPager", "inside catch for checking business user: " + userDetailsList.size());
                if (userDetailsList.size() > 0) {
                    isBusinessPage = true;
                }
            } catch (Exception e1) {

            }
            e.printStackTrace();
        }


        // The flag is saved before anything is shown, so the tutorial is not offered again even if
        // showing it fails. commitAllowingStateLoss lets the transaction go through after state is
        // saved. The cast requires the host to be PlanGridActivity.
        if (!DataHandler.getValue(getActivity(), "PlannTutorialShown")) {

            try {

                DataHandler.setValue(true, getActivity(), "PlannTutorialShown");

                DataHandler.showTutorialView();
                FragmentTransaction transaction = ((PlanGridActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                PlannTutorialFragment plannTutorialFragment = new PlannTutorialFragment();
                transaction.add(R.id.plannTutorialsHolder, plannTutorialFragment, "PlannTutorialFragment").show(plannTutorialFragment).commitAllowingStateLoss();
                // The "add lots of media" tooltip appears two seconds after the tutorial fragment
                // is added.
                showAddLotsOfMediaPopup(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Business pages refresh through checkForPendingUploads. Other accounts start a
        // DataHandler reload, then 5000 ms later stop the spinner and refresh the pager adapter,
        // whether or not that reload has finished.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (appManager.isBusinessPage(user_id)) {

                    checkForPendingUploads();
                } else {

                    try {
                        // The pager position is passed as a string, for example "2" for the third
                        // page.
                        dataHandler.getDataAndUploadDataAndHashtagsOnPTRByRetrofit("NO", getActivity(), getContext(), ""+dataHandler.currentPosition);
                        try {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (null != swipeRefreshLayout) {
                                        if (swipeRefreshLayout.isRefreshing()) {
                                            swipeRefreshLayout.setRefreshing(false);
                                        }
                                    }
                                    dataHandler.refreshAccountSwipeViewAdapter("NO", PlanGridFragment3.accountSwipeView);
                                }
                            }, 5000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }


        });
        // deleteBoolean is static. A page that is built while delete mode is on leaves that mode:
        // it clears the shading and both selection collections, re-enables the add button and
        // restores the delete icon.
        if (PlanGridFragment3.deleteBoolean) {

            PlanGridFragment3.deleteBoolean = false;
            cancelDeleteShade();
            PlanGridFragment3.deletedItemList.clear();
            PlanGridFragment3.deleteList.clear();
            PlanGridFragment3.add.setEnabled(true);
            PlanGridFragment3.add.setAlpha(1.0f);
            PlanGridFragment3.delete.setImageResource(R.drawable.delete);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the full display size; only the width is used afterwards, for the cell size.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        // Leaves four pixels between cells in both directions.
        mDynView.setVerticalSpacing(4);
        mDynView.setHorizontalSpacing(4);

        if (isBusinessPage) {
            // When ids is empty but posts exist, ids is rebuilt from the post ids in list order.
            // This keeps grid position n pointing at fb_page_postList entry n, which the click and
            // drag handlers rely on.
            if (ud.ids.size() == 0) {
                if (ud.currentUserPosts.fb_page_postList.size() > 0) {
                    for (FbPagePost fbPagePost : ud.currentUserPosts.fb_page_postList) {
                        ud.ids.add(fbPagePost.getPostId());
                    }

                }
            }
            mDynFbAdapter = new DynamicAskerovFBPageAdapter(getActivity(), ud, user_id, 3, (width / 3));
            mDynView.setAdapter(mDynFbAdapter);
        } else {

            // Regular accounts always reload from the database here, replacing the cached ud, so
            // the adapter starts from stored data.
            ud = appManager.getAllDataFromDB(getContext(), user_id);
            dataHandler.AllUserPost.put(user_id, ud.currentUserPosts);
            mDynView.toBePostedArraySize = ud.ids.size();
            mDynAdapter = new DynamicAskerovAdapter(getActivity(), ud, ud.ids, user_id, 3, (width / 3));
            mDynView.setAdapter(mDynAdapter);
        }

        // Clicks are ignored until the tutorial has ended. count being 0 means delete-all is not
        // armed. Outside delete mode a click opens a preview or the add-media flow; in delete mode
        // it toggles the cell's selection.
        mDynView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (!DataHandler.checkForTutorialScreenEnd(getContext(), appManager, dataHandler, getActivity())) {

                    return;
                }


                try {
                    appManager.getUsersNameInApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (PlanGridFragment3.count == 0) {
                    if (!PlanGridFragment3.deleteBoolean) {

                        try {

                            if (appManager.isBusinessPage(user_id)) {

                                // Loads the previewable posts, reverses them and searches for the
                                // tapped grid id. i becomes that post's index, which is sent as
                                // "pos"; for example, a match at the third reversed entry gives i
                                // = 2. If nothing matches, i ends equal to the list size and found
                                // stays false.
                                List<FbPagePost> list = FacebookApiDatabase.getRoomDatabase(getActivity()).fbPagePostDAO().getPreviewableFbPagePost();

                                Collections.reverse(list);
                                Log.e("ItemClick", "listsize: " + list.size());
                                UserData data = dataHandler.userDataMap.get(user_id);

                                int i = 0;
                                boolean found = false;
                                for (FbPagePost p : list) {
                                    if (data.ids.get(position).equals(p.getPostId())) {
                                        found = true;
                                        break;
                                    }
                                    i++;
                                }

                                Log.e("preview", "Index: " + i);

                                if (found) {

                                    Intent intent = new Intent(getActivity(), SingleImageActivity2.class);
                                    intent.setAction("" + list.get(i).containerId);
                                    intent.putExtra("pos", i);
                                    intent.putExtra("user_id", user_id);
                                    intent.putExtra("is_story", "NO");
                                    intent.putExtra("is_bussiness_page", "1");
                                    PlanGridFragment3.currentIndex = position;
                                    startActivity(intent);
                                } else {

                                    // Registers this fragment as ApiCalls.apl, the AddPostListner
                                    // that this class implements through onPostUploaded.
                                    ApiCalls.apl = AccountPagerFragment.this;
                                    // An unmatched cell is opened in the add-media fragment. The
                                    // strategy name and post are taken from fb_page_postList at
                                    // the same grid position, which depends on ids and that list
                                    // sharing one order.
                                    String containerId = "" + dataHandler.userDataMap.get(user_id).currentUserPosts.fb_page_postList.get(position).id;
                                    Log.e("Strategy", "ContainerId: " + containerId);
                                    DataHandler.strategyImageName = containerId;
                                    DataHandler.strategyFbPagePost = dataHandler.userDataMap.get(user_id).currentUserPosts.fb_page_postList.get(position);
                                    dataHandler.addMediaFragment(getActivity(), false, "NO", "YES");
                                }
                                return;
                            }
                            // Items whose isStrategy is "0" open in the single-image viewer unless
                            // their position is listed as corrupted. Every other item goes to the
                            // add-media fragment with strategyImageName set to its id.
                            ImageItem imageItem = dataHandler.tempImageItemList.get(ud.ids.get(position));
                            if (imageItem != null && imageItem.isStrategy.equalsIgnoreCase("0")) {

                                if (!dataHandler.corruptedImgIdsForPlanGallery.contains(position)) {

                                    Intent intent = new Intent(getActivity(), SingleImageActivity2.class);
                                    String path = DataHandler.saveFullFileNameInJPGInServer(getActivity(), imageItem.imageId, "jpg");
                                    intent.putExtra("pos", position);
                                    intent.putExtra("user_id", user_id);
                                    intent.putExtra("is_story", "NO");
                                    intent.putExtra("is_bussiness_page", "0");
                                    intent.putExtra("id", imageItem.imageId);
                                    intent.putExtra("image_path", path);
                                    // The viewer receives a one-element "items" list holding only
                                    // this image's path.
                                    intent.putExtra("items", new ArrayList<>(Collections.singletonList(path)));
                                    PlanGridFragment3.currentIndex = position;
                                    startActivity(intent);
                                }
                            } else {

                                if (dataHandler != null) {

                                    DataHandler.strategyImageName = imageItem.imageId;
                                    dataHandler.addMediaFragment(getActivity(), false, "NO", "YES");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        // Selection works on the UserData of the account at currentPosition.
                        // deletedItemList acts as a set for membership tests, deleteList keeps the
                        // order in which items were selected, and the overlay marks the cell.
                        // Tapping a selected cell removes it from both and hides the overlay.
                        ImageView overLayImageView = view.findViewById(R.id.overlay_shade);
                        ((AppManager) getActivity().getApplication()).getUsersNameInApp();
                        HashMap<String, UserData> UserDataToDelete = dataHandler.userDataMap;
                        ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> usersLogedIn = dataHandler.usersLogedInn;
                        UserData ud = UserDataToDelete.get(usersLogedIn.get(dataHandler.currentPosition).userIGId);
                        if (!PlanGridFragment3.deletedItemList.containsKey(ud.ids.get(position))) {
                            PlanGridFragment3.deleteList.add(ud.ids.get(position));
                            PlanGridFragment3.deletedItemList.put(ud.ids.get(position), "exists");

                            overLayImageView.setVisibility(View.VISIBLE);



                        } else {
                            PlanGridFragment3.deleteList.remove(ud.ids.get(position));
                            PlanGridFragment3.deletedItemList.remove(ud.ids.get(position));
                            overLayImageView.setVisibility(View.INVISIBLE);
                        }


                    }
                }

            }
        });

        // The add button is static and shared by all pages. Whichever page runs this last owns its
        // click handler. Both handlers clear the strategy name, read the current user from the
        // "User_UserIGId" preference, cancel the activity's running AsyncTask and open add-media
        // with strategy set to "NO". Only the second handler waits for the tutorial to end first.
        try {

            if (PlanGridFragment3.add == null) {

                PlanGridFragment3.add = ((ImageView) getView().findViewById(R.id.add_images));

                PlanGridFragment3.add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DataHandler.strategyImageName = "";
                        try {

                            dataHandler.currentUserID = DataHandler.getImageData_Pref(getContext(), "User_UserIGId");

                            if (PlanGridActivity.aSyncTask != null) {
                                PlanGridActivity.aSyncTask.cancel(true);
                            }

                            if (dataHandler != null) {

                                ApiCalls.apl = AccountPagerFragment.this;
                                dataHandler.addMediaFragment(getActivity(), false, "NO", "NO");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {

                PlanGridFragment3.add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DataHandler.checkForTutorialScreenEnd(getContext(), appManager, dataHandler, getActivity())) {

                            return;
                        }

                        try {
                            DataHandler.strategyImageName = "";
                            dataHandler.currentUserID = DataHandler.getImageData_Pref(getContext(), "User_UserIGId");

                            if (PlanGridActivity.aSyncTask != null) {
                                PlanGridActivity.aSyncTask.cancel(true);
                            }

                            if (dataHandler != null) {

                                ApiCalls.apl = AccountPagerFragment.this;
                                dataHandler.addMediaFragment(getActivity(), false, "NO", "NO");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Posted by the delete-all timer, so it must touch views only from the UI thread;
        // runOnUiThread is used for that.
        runnable = new Runnable() {
            @Override
            public void run() {

                PlanGridFragment3.delete.setImageResource(R.drawable.delete);
                PlanGridFragment3.add.setEnabled(true);
                PlanGridFragment3.add.setAlpha((float) 1.0);
            }
        };
        try {
            if (PlanGridFragment3.delete == null) {

                PlanGridFragment3.delete = ((ImageView) getView().findViewById(R.id.delete_images));
            }

            // The delete button has three states. When count is 1 (armed by a long press), a click
            // asks to delete the whole gallery. When delete mode is on, a click deletes the
            // selected items. Otherwise a click enters delete mode.
            PlanGridFragment3.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DataHandler.checkForTutorialScreenEnd(getContext(), appManager, dataHandler, getActivity())) {

                        return;
                    }
                    if (PlanGridFragment3.count == 1) {

                        if (getContext() != null) {

                            if (appManager.isBusinessPage(user_id)) {
                                new ConfirmDeleteAllFbPostsAlert().showDialog(getActivity(), "Are you sure", "you want to delete your gallery and start again?");
                            } else {
                                new ConfirmDeleteAllAlert().showDialog(getActivity(), "Are you sure", "you want to delete your gallery and start again?");
                            }

                            // Resets the arming right after the dialog opens, so closing the
                            // dialog with cancel leaves delete-all disarmed.
                            PlanGridFragment3.count = 0;
                        }
                    } else {
                        if (PlanGridFragment3.deleteBoolean) {

                            try {

                                PlanGridFragment3.deleteBoolean = false;
                                PlanGridFragment3.add.setEnabled(true);
                                PlanGridFragment3.add.setAlpha((float) 1.0);
                                if (PlanGridFragment3.delete == null) {

                                    PlanGridFragment3.delete = ((ImageView) getView().findViewById(R.id.delete_images));
                                }
                                PlanGridFragment3.delete.setImageResource(R.drawable.delete);

                                // Business pages collect the selected posts, show progress and
                                // delete them one by one on the server; their selection is cleared
                                // in those callbacks. Other accounts delete on the server first,
                                // then remove each item locally and clear the selection here.
                                if (PlanGridFragment3.deleteList.size() > 0) {

                                    AppManager appManager = (AppManager) getActivity().getApplication();
                                    ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> usersLogedIn = dataHandler.usersLogedInn;
                                    if (appManager.isBusinessPage(usersLogedIn.get(dataHandler.currentPosition).userIGId)) {

                                        List<FbPagePost> itemsTobeDeleted = new ArrayList<>();
                                        for (FbPagePost fbPagePost : dataHandler.AllUserPost.get(dataHandler.usersLogedInn.get(dataHandler.currentPosition).userIGId).fb_page_postList) {

                                            if (PlanGridFragment3.deleteList.contains(fbPagePost.getPostId())) {

                                                itemsTobeDeleted.add(fbPagePost);
                                            }
                                        }

                                        DataHandler.showPlannGridProgreshBar(getActivity());
                                        deleteFbPostFromGridAndServer(itemsTobeDeleted);
                                    } else {

                                        appManager.getUsersNameInApp();

                                        String deleteStr = dataHandler.getImagesNameFromArrayInFormat(PlanGridFragment3.deleteList);
                                        dataHandler.deleteSelectedDataFromServer(dataHandler.usersLogedInn.get(dataHandler.currentPosition).userIGId, deleteStr);
                                        UserData ud = null;
                                        for (int i = 0; i < PlanGridFragment3.deleteList.size(); i++) {

                                            String deletedImgId = PlanGridFragment3.deleteList.get(i);

                                            ImageItem imageItem = dataHandler.tempImageItemList.get(PlanGridFragment3.deleteList.get(i));
                                            ud = dataHandler.userDataMap.get(dataHandler.usersLogedInn.get(dataHandler.currentPosition).userIGId);
                                            DataHandler.deleteSigleDataByImageName(getContext(), imageItem, deletedImgId, dataHandler.tempImageItemList.get(PlanGridFragment3.deleteList.get(i)).isVideo);
                                            dataHandler.tempImageItemList.remove(deletedImgId);
                                            // The index is read before the id is removed, so the
                                            // matching isVideoContent entry can be dropped and
                                            // both lists stay aligned. For example, ids [a,b,c]
                                            // with flags [no,yes,no]: deleting b finds index 1 and
                                            // leaves [a,c] with [no,no].
                                            int deletedIndex = ud.ids.indexOf(deletedImgId);
                                            ud.ids.remove(deletedImgId);
                                            // The media file is rewritten after every single
                                            // removal, so the stored order reflects each deletion
                                            // as it happens.
                                            dataHandler.writeToUserMediaFile(dataHandler.getCommonSeperatedString(ud.ids), getContext(), dataHandler.usersLogedInn.get(dataHandler.currentPosition).userIGId);
                                            if (deletedIndex >= 0)
                                                ud.isVideoContent.remove(deletedIndex);
                                            mDynView.toBePostedArraySize = ud.ids.size();
                                        }

                                        // Must run before deleteList is cleared, because it walks
                                        // deleteList to find the shaded cells.
                                        cancelDeleteShade();
                                        PlanGridFragment3.deleteList.clear();
                                        PlanGridFragment3.deletedItemList.clear();
                                        if (ud != null)
                                            ud.picassoLruCache.clear();
                                        dataHandler.refreshAccountSwipeViewAdapter("NO", PlanGridFragment3.accountSwipeView);
                                        if (mDynAdapter != null)
                                            mDynAdapter.notifyDataSetChanged();
                                        // Static adapter of the single-image screen; it is
                                        // refreshed only when that screen has created one.
                                        if (SingleImageActivity2.imagePagerAdapter != null) {
                                            SingleImageActivity2.imagePagerAdapter.notifyDataSetChanged();
                                        }

                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Enters delete mode: the add button is dimmed to 0.3 alpha and
                            // disabled while items are picked.
                            PlanGridFragment3.deleteBoolean = true;

                            try {
                                if (PlanGridFragment3.add == null) {

                                    PlanGridFragment3.add = ((ImageView) getView().findViewById(R.id.add_images));
                                }

                                if (PlanGridFragment3.delete == null) {

                                    PlanGridFragment3.delete = ((ImageView) getView().findViewById(R.id.delete_images));
                                }

                                PlanGridFragment3.add.setEnabled(false);
                                PlanGridFragment3.add.setAlpha((float) 0.3);
                                PlanGridFragment3.delete.setImageResource(R.drawable.ic_delete_red);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                Toast toast;
                                // Falls back to the activity when the fragment has no context.
                                Context context = getContext() != null ? getContext() : getActivity();
                                toast = Toast.makeText(context, "Highlight to delete, press X to confirm.\nHold X to delete all", Toast.LENGTH_LONG);

                                // The toast text is centred when the toast exposes its message
                                // view; the surrounding catch covers failures while building or
                                // showing it.
                                TextView message = (TextView) toast.getView().findViewById(android.R.id.message);
                                if (message != null) message.setGravity(Gravity.CENTER);

                                toast.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.d("Error : ", "Delete button null refrence");
        }

        try {
            // Listens for platform drag events over the delete button. Returning true accepts the
            // drag from its start, which is what lets ACTION_DROP arrive; a drop shows a toast and
            // ends grid edit mode.
            PlanGridFragment3.delete.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    final int action = event.getAction();
                    // Handles each of the expected events
                    switch (action) {
                        case DragEvent.ACTION_DRAG_STARTED:
                            break;

                        case DragEvent.ACTION_DRAG_ENTERED:
                            break;

                        case DragEvent.ACTION_DRAG_EXITED:
                            break;

                        case DragEvent.ACTION_DROP:
                            try {
                                Toast.makeText(getContext(), "Item Dropeed on", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mDynView.stopEditMode();
                            break;

                        case DragEvent.ACTION_DRAG_ENDED:
                        default:
                            break;
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            Log.d("Error : ", "Delete button null refrence");
        }

        // Called when a grid drag ends. It leaves edit mode, turns paging and pull-to-refresh back
        // on and saves the new order. Then it checks whether the dragged cell was released over
        // the delete button.
        mDynView.setOnDropListener(new DynamicGridView.OnDropListener() {
            @Override
            public void onActionDrop(final Rect hoverViewRect, int X, int Y, int position) {

                mDynView.stopEditMode();
                if (appManager.isBusinessPage(user_id)) {

                    mDynFbAdapter.setEditMode(false);
                } else {

                    mDynAdapter.setEditMode(false);
                }

                if (PlanGridFragment3.accountSwipeView != null) {

                    PlanGridFragment3.accountSwipeView.setPagingEnabled(true);
                }

                enablePullToRefresh();
                final AppManager appManager = (AppManager) getActivity().getApplication();
                appManager.getUsersNameInApp();
                HashMap<String, UserData> UserDataToDelete = dataHandler.userDataMap;
                ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> usersLogedIn = dataHandler.usersLogedInn;
                UserData ud = UserDataToDelete.get(usersLogedIn.get(dataHandler.currentPosition).userIGId);

                try {
                    if (appManager.isBusinessPage(user_id)) {

                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray = new JSONArray();

                        for (String s : ud.ids) {

                            // Each id's third underscore-separated part is sent as a container id;
                            // for example, "x_y_123" sends "123". An id with fewer than three
                            // parts throws, and the outer catch then skips the save and the
                            // delete-button check.
                            jsonArray.put(s.split("_")[2]);
                        }

                        jsonObject.put("container_ids", jsonArray);
                        Log.e("gridSequence", "" + jsonArray);

                        FBPageApi api = ApiClient.getWebProductionUserClient().create(FBPageApi.class);
                        // Uses the access token of the account at PlanGridFragment3.currentPos and
                        // the server id of the first stored page record for user_id. A failed
                        // request is only logged.
                        api.updateGridOrder("Bearer " + dataHandler.usersLogedInn.get(PlanGridFragment3.currentPos).accessToken, "" + appManager.getFbPageWithUsingUserId(getActivity(), user_id).get(0).getFbPageServerId(), RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                if (response.isSuccessful()) {

                                    Log.e("FBPageGrid", "Order update: Successful");
                                } else {

                                    Log.e("FBPageGrid", "Order update: Failed");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {

                            }
                        });
                    } else {

                        // Regular accounts persist the order to the local media file first, then
                        // upload it marked as "reorder".
                        dataHandler.writeToUserMediaFile(dataHandler.getCommonSeperatedString(ud.ids), getContext(), dataHandler.usersLogedInn.get(dataHandler.currentPosition).userIGId);
                        dataHandler.uploadTextFile(getActivity(), dataHandler.usersLogedInn.get(dataHandler.currentPosition).userIGId, "reorder", null);
                    }
                    PlanGridFragment3.delete.setImageResource(R.drawable.delete);
                    // hoverViewRect is relative to the grid, so it is shifted by the grid's window
                    // position before being compared with the delete button's window rectangle.
                    // For example, grid at (0,200) and hover (10,20,110,120) give
                    // (10,220,110,320), which intersects a button at (0,250,80,330).
                    if (hoverViewRect != null) {
                        try {
                            int itemLeft = hoverViewRect.left;
                            int itemRight = hoverViewRect.right;
                            int itemTop = hoverViewRect.top;
                            int itemBottom = hoverViewRect.bottom;

                            int[] anyViewOnScreenLocation = new int[2];
                            PlanGridFragment3.delete.getLocationInWindow(anyViewOnScreenLocation);

                            int height = PlanGridFragment3.delete.getHeight();
                            int width = PlanGridFragment3.delete.getWidth();


                            Rect rectanyViewOnScreen = new Rect(
                                    anyViewOnScreenLocation[0],
                                    anyViewOnScreenLocation[1],
                                    anyViewOnScreenLocation[0] + width,
                                    anyViewOnScreenLocation[1] + height);


                            int[] otherViewOnScreenLocation = new int[2];
                            mDynView.getLocationInWindow(otherViewOnScreenLocation);
                            Rect rectOtherViewOnScreen = new Rect(
                                    otherViewOnScreenLocation[0] + itemLeft,
                                    otherViewOnScreenLocation[1] + itemTop,
                                    otherViewOnScreenLocation[0] + itemRight,
                                    otherViewOnScreenLocation[1] + itemBottom);

                            if (Rect.intersects(rectanyViewOnScreen, rectOtherViewOnScreen)) {
                                UserData ud1 = UserDataToDelete.get(usersLogedIn.get(dataHandler.currentPosition).userIGId);
                                // Business pages remove the item only from local lists and temp
                                // items, then redraw. Regular accounts also delete on the server,
                                // upload a "delete" record, rewrite the media file and drop the
                                // video flag at the same index. Each id is read before the list
                                // entry is removed.
                                if (appManager.isBusinessPage(user_id)) {

                                    DataHandler.deleteSigleDataByImageName(getContext(), dataHandler.tempImageItemList.get(ud1.ids.get(position)), ud1.ids.get(position), dataHandler.tempImageItemList.get(ud1.ids.get(position)).isVideo);
                                    dataHandler.tempImageItemList.remove(ud1.ids.get(position));
                                    ud1.ids.remove(position);
                                    ud1.isVideoContent.remove(position);
                                    mDynView.toBePostedArraySize = ud1.ids.size();
                                    mDynFbAdapter.refreshViews();
                                } else {

                                    String imageIdStr = dataHandler.getImagesNameFromStringInFormat(ud1.ids.get(position));
                                    dataHandler.deleteSelectedDataFromServer(dataHandler.usersLogedInn.get(dataHandler.currentPosition).userIGId, imageIdStr);
                                    DataHandler.deleteSigleDataByImageName(getContext(), dataHandler.tempImageItemList.get(ud1.ids.get(position)), ud1.ids.get(position), dataHandler.tempImageItemList.get(ud1.ids.get(position)).isVideo);
                                    dataHandler.tempImageItemList.remove(ud1.ids.get(position));
                                    ArrayList<String> list = new ArrayList<>();
                                    list.add(ud1.ids.get(position));
                                    dataHandler.uploadTextFile(getActivity(), dataHandler.usersLogedInn.get(dataHandler.currentPosition).userIGId, "delete", list);
                                    ud1.ids.remove(position);
                                    dataHandler.writeToUserMediaFile(dataHandler.getCommonSeperatedString(ud1.ids), getContext(), dataHandler.usersLogedInn.get(dataHandler.currentPosition).userIGId);
                                    ud1.isVideoContent.remove(position);
                                    mDynView.toBePostedArraySize = ud1.ids.size();
                                    mDynAdapter.notifyDataSetChanged();
                                    mDynAdapter.clearViews();
                                }
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            // A long press outside delete mode arms delete-all: count becomes 1, the icon turns to
            // ic_delete_red, add is disabled, and a 3000 ms timer restores everything. A second
            // long press cancels the timer and re-enables add, but count stays 1, so the next tap
            // still opens the confirmation.
            PlanGridFragment3.delete.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!PlanGridFragment3.deleteBoolean) {
                        if (PlanGridFragment3.count == 0) {
                            final Timer timer = new Timer();
                            // The task is kept in a static field so a second long press can reach
                            // it. Its cancel override also stops the Timer thread, so both expiry
                            // and cancellation end the timer.
                            PlanGridFragment3.tt = new TimerTask() {
                                @Override
                                public void run() {

                                    timer.cancel();
                                    PlanGridFragment3.count = 0;
                                    if (getActivity() != null) {

                                        getActivity().runOnUiThread(runnable);
                                    }
                                }

                                @Override
                                public boolean cancel() {
                                    timer.cancel();
                                    return super.cancel();
                                }
                            };
                            PlanGridFragment3.count = 1;
                            try {
                                Toast.makeText(getContext(), "Press again to delete all images.", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            PlanGridFragment3.delete.setImageResource(R.drawable.ic_delete_red);
                            timer.schedule(PlanGridFragment3.tt, 3000);
                            PlanGridFragment3.add.setEnabled(false);
                            PlanGridFragment3.add.setAlpha((float) 0.3);
                        } else {
                            PlanGridFragment3.tt.cancel();
                            PlanGridFragment3.add.setEnabled(true);
                            PlanGridFragment3.add.setAlpha((float) 1.0);
                        }
                    }
                    return true;

                }
            });
        } catch (Exception e) {
            Log.d("Error : ", "Delete button null refrence");
        }

        // Keeps udLocal between callbacks of one drag. It is set in onDragStarted from the account
        // at currentPosition and used to move ids as the drag goes on.
        mDynView.setOnDragListener(new DynamicGridView.OnDragListener() {
            UserData udLocal;

            @Override
            public void onDragStarted(int position) {


                // Pull-to-refresh is turned off during the drag so a downward drag does not
                // trigger a refresh.
                desablePullToRefresh();
                AppManager appManager = (AppManager) (getActivity()).getApplication();
                HashMap<String, UserData> UserDataToDelete = dataHandler.userDataMap;
                ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> usersLogedIn = dataHandler.usersLogedInn;
                udLocal = UserDataToDelete.get(usersLogedIn.get(dataHandler.currentPosition).userIGId);
                appManager.getUsersNameInApp();
                startPosition = position;


            }

            @Override
            public void onDragPositionsChanged(int oldPosition, int newPosition) {


                desablePullToRefresh();
                // Moves an id from oldPosition to newPosition. For example, [a,b,c,d] with old 0
                // and new 2 becomes [b,c,a,d]. Moves to a position at or past the end are ignored.
                if (newPosition < udLocal.ids.size()) {

                    String item = udLocal.ids.get(oldPosition);
                    udLocal.ids.remove(oldPosition);
                    udLocal.ids.add(newPosition, item);

                    if(appManager.isBusinessPage(user_id)){

                        // Business pages repeat the move in fb_page_postList, so index-based
                        // lookups in the click handlers keep matching the grid.
                        FbPagePost fbPagePost = dataHandler.userDataMap.get(user_id).currentUserPosts.fb_page_postList.get(oldPosition);
                        dataHandler.userDataMap.get(user_id).currentUserPosts.fb_page_postList.remove(oldPosition);
                        dataHandler.userDataMap.get(user_id).currentUserPosts.fb_page_postList.add(newPosition,fbPagePost);
                    }

                    mDynView.toBePostedArraySize = udLocal.ids.size();

                    // "DragAndDrpCount" is parsed as an integer, so a preference holding anything
                    // other than a number throws here. Above 0 the do-it-again tooltip appears,
                    // and above 4 the draft tooltip appears. Each is shown once, because its flag
                    // is saved after showing.
                    if (Integer.parseInt(DataHandler.getImageData_Pref(getContext(), "DragAndDrpCount")) > 0 && !DataHandler.getValue(getContext(), "SecondDragAndDropTooltipShown")) {

                        //show doitagain tooltip
                        TooltipsEventManager.MainGridEvents.showDoItAgainTooltip(getActivity(), new AmarTooltips.SwipeListner() {
                            @Override
                            public void onClicked() {

                                dataHandler.goToNextFragment(getActivity(), "https://www.scheduler.example/drag-n-drop?NoHeader=true");
                            }

                            @Override
                            public void swipeLeft() {

                            }

                            @Override
                            public void swipeRight() {

                            }
                        });
                        DataHandler.setValue(true, getContext(), "SecondDragAndDropTooltipShown");
                    }


                    if (Integer.parseInt(DataHandler.getImageData_Pref(getContext(), "DragAndDrpCount")) > 4 && !DataHandler.getValue(getContext(), "DraftAndScheduleTooltipShown")) {

                        //show save to draft tooltip
                        TooltipsEventManager.MainGridEvents.showDraftPostTooltip(getActivity(), new AmarTooltips.SwipeListner() {
                            @Override
                            public void onClicked() {

                            }

                            @Override
                            public void swipeLeft() {

                            }

                            @Override
                            public void swipeRight() {

                            }
                        });
                        DataHandler.setValue(true, getContext(), "DraftAndScheduleTooltipShown");
                    }
                }
            }

            // Runs while a cell hovers. It uses the same rectangle test as the drop: over the
            // delete button, the icon switches and the dragged image is tinted with the fixed
            // colour; elsewhere both are reset. A null rectangle changes nothing.
            @Override
            public void onHoverStarted(Rect hoverViewRect, int X, int Y, ImageView view) {

                desablePullToRefresh();
                if (hoverViewRect != null)

                    try {
                        int itemLeft = hoverViewRect.left;
                        int itemRight = hoverViewRect.right;
                        int itemTop = hoverViewRect.top;
                        int itemBottom = hoverViewRect.bottom;

                        int[] anyViewOnScreenLocation = new int[2];
                        PlanGridFragment3.delete.getLocationInWindow(anyViewOnScreenLocation);

                        int height = PlanGridFragment3.delete.getHeight();
                        int width = PlanGridFragment3.delete.getWidth();


                        Rect rectanyViewOnScreen = new Rect(
                                anyViewOnScreenLocation[0],
                                anyViewOnScreenLocation[1],
                                anyViewOnScreenLocation[0] + width,
                                anyViewOnScreenLocation[1] + height);


                        int[] otherViewOnScreenLocation = new int[2];
                        mDynView.getLocationInWindow(otherViewOnScreenLocation);
                        Rect rectOtherViewOnScreen = new Rect(
                                otherViewOnScreenLocation[0] + itemLeft,
                                otherViewOnScreenLocation[1] + itemTop,
                                otherViewOnScreenLocation[0] + itemRight,
                                otherViewOnScreenLocation[1] + itemBottom);

                        if (Rect.intersects(rectanyViewOnScreen, rectOtherViewOnScreen)) {

                            PlanGridFragment3.delete.setImageResource(R.drawable.ic_delete_red);
                            int color = Color.parseColor("#eb6c6c");

                            view.getDrawable().setColorFilter(color, PorterDuff.Mode.OVERLAY);

                        } else {

                            PlanGridFragment3.delete.setImageResource(R.drawable.delete);
                            view.getDrawable().setColorFilter(null);
                        }
                    } catch (Exception e) {
                        Log.d("Error : ", "Delete button null refrence");
                    }


            }
        });

        // Blocked until the tutorial ends. It disables paging and pull-to-refresh so the gesture
        // is not taken as a page swipe or a refresh. Outside delete mode it starts edit mode at
        // the pressed position, switches the adapter to edit mode and hides the pressed cell. It
        // returns false in every path.
        mDynView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (!DataHandler.checkForTutorialScreenEnd(getContext(), appManager, dataHandler, getActivity())) {

                    return false;
                }
                if (PlanGridFragment3.accountSwipeView != null) {

                    PlanGridFragment3.accountSwipeView.setPagingEnabled(false);
                }
                final AppManager appManager = (AppManager) (getActivity()).getApplication();
                desablePullToRefresh();
                appManager.getUsersNameInApp();
                if (!PlanGridFragment3.deleteBoolean) {
                    try {
                        HashMap<String, UserData> UserDataToDelete = dataHandler.userDataMap;
                        ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> usersLogedIn = dataHandler.usersLogedInn;
                        UserData ud = UserDataToDelete.get(usersLogedIn.get(dataHandler.currentPosition).userIGId);
                        mDynView.toBePostedArraySize = ud.ids.size();
                        // Builds ClipData carrying the item id as plain text and stores it as the
                        // view's tag.
                        ClipData.Item item = new ClipData.Item(ud.ids.get(position));
                        String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_PLAIN};
                        ClipData dragData = new ClipData(ud.ids.get(position), clipDescription, item);
                        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
                        parent.setPressed(false);
                        view.setTag(dragData);
                        mDynView.startEditMode(position);

                        if (appManager.isBusinessPage(user_id)) {

                            mDynFbAdapter.setEditMode(true);
                        } else {

                            mDynAdapter.setEditMode(true);
                        }

                        view.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

// Get sdcard path
        File path = Environment
                .getExternalStorageDirectory();

        // Create folder and file for Orignal Image
        String fullPath = path
                .getAbsolutePath()
                + File.separator
                + "Android/data/"
                + getContext().getPackageName()
                + "/" + ".Plann_That"
                + "/" + user_id;

        // The per-account folder is ".../Android/data/<package>/.Plann_That/<user_id>" on external
        // storage. It is created when missing, and its path is saved under the user_id preference.
        // The Instagram callback reads that preference back to build each post's local file path.
        File file = new File(fullPath);

// Check the folder exists or not
        if (!file.exists()
                && !file.isDirectory()) {


            // Create New Folder
            file.mkdirs();
        }

        DataHandler.setImageData_Pref(getContext(), user_id, "" + fullPath);

        // Business pages show progress and run the pending-upload check. Other accounts fetch
        // recent posts when online; offline, one alert is shown, and it is not repeated while the
        // static isNoDataFoundAlertShown flag stays set.
        if (isBusinessPage) {

            showProgressBar();
            checkForPendingUploads();
        } else {
            try {
                if (DataHandler.isDeviceOnline(getActivity())) {

                    ApiInterface apiInterface = ApiClient.getInstagramUserClient().create(ApiInterface.class);
                    final Call<UserPostDetailsResponse> call = apiInterface.getUserPostDetails(access_token);
                    Log.d("request url : ", " TEST :" + call.request().url());
                    call.enqueue(new Callback<UserPostDetailsResponse>() {
                        @Override
                        public void onResponse(Call<UserPostDetailsResponse> call, Response<UserPostDetailsResponse> response) {

                            if (response.isSuccessful()) {

                                ud = dataHandler.userDataMap.get(user_id);
                                ud.currentUserPosts.current_User_POSTs.clear();
                                int statusCode = response.code();
                                Log.d("statusCode : ", " TEST :" + statusCode);
                                List<UserPostDetails> userPostDetails = response.body().getData();
                                Log.d("response : ", " TEST :" + userPostDetails);
                                // At most 18 posts are kept: 25 returned posts give 18, and 5 give
                                // 5.
                                int count = userPostDetails.size() < 18 ? userPostDetails.size() : 18;
                                for (int i = 0; i < count; i++) {
                                    UserPostDetails ui = userPostDetails.get(i);
                                    // The local path is the folder preference plus "/" plus the
                                    // post id. The low-resolution image is downloaded on a
                                    // background executor only when that file is missing, so
                                    // images already saved are reused.
                                    String postLocalPath = DataHandler.getImageData_Pref(getActivity(), user_id) + "/" + ui.getPostId();
                                    ui.setInstaImage(true);
                                    ui.setPostLocalPath(postLocalPath);
                                    ui.setPostUrl(ui.getImages().getLow_resolution().getUrl());
                                    ud.currentUserPosts.current_User_POSTs.add(ui);

                                    final File f = new File(ui.getPostLocalPath());
                                    if (!f.exists()) {
                                        AsyncTask.execute(new Runnable() {
                                            @Override
                                            public void run() {

                                                try {
                                                    Bitmap bm = dataHandler.getBitmapFromUrl(ui.getPostUrl());
                                                    if (bm != null) {

                                                        try {
                                                            dataHandler.saveBitmapToUsersFolder(f, bm);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                                // Stores the refreshed post list, then tells the adapter its data
                                // changed.
                                dataHandler.AllUserPost.put(user_id, ud.currentUserPosts);
                                mDynAdapter.notifyDataSetChanged();
                                try {

                                    // A successful call means the token works, so the account is
                                    // taken out of the expired set and its id is cut out of the
                                    // "TokenExpiredUsers" preference string.
                                    dataHandler.tokenExpireUsers.remove(user_id);
                                    if (DataHandler.getImageData_Pref(getActivity(), "TokenExpiredUsers").contains(user_id)) {

                                        String s = DataHandler.getImageData_Pref(getActivity(), "TokenExpiredUsers").replaceAll(user_id, "");
                                        DataHandler.setImageData_Pref(getActivity(), "TokenExpiredUsers", "" + s);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UserPostDetailsResponse> call, Throwable t) {

                            // Connection, timeout and unknown-host failures show the connectivity
                            // dialog. Any other failure marks the token as expired: the id joins
                            // tokenExpireUsers and is written as the preference value when not
                            // already contained in it.
                            if (t instanceof ConnectException || t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                                Log.e("Exception", "No internet found");
                                t.printStackTrace();
                                ShowPopupForGettingErrorInJson popupForGettingErrorInJson = new ShowPopupForGettingErrorInJson();
                                popupForGettingErrorInJson.showDialog(getActivity(), "eeep", "Due to low internet connectivity we are unable to display your recent posts from Instagram.\nPlease check your connection and try again.");
                            } else {
                                try {
                                    dataHandler.tokenExpireUsers.add(user_id);
                                    if (!(DataHandler.getImageData_Pref(getActivity(), "TokenExpiredUsers")).contains(user_id)) {

                                        DataHandler.setImageData_Pref(getActivity(), "TokenExpiredUsers", "" + user_id);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } else {

                    if (!PlanGridFragment3.isNoDataFoundAlertShown) {
                        PlanGridFragment3.isNoDataFoundAlertShown = true;
                        ShowPopupForGettingErrorInJson popupForGettingErrorInJson = new ShowPopupForGettingErrorInJson();
                        popupForGettingErrorInJson.showDialog(getActivity(), "eeep", "Due to low internet connectivity we are unable to display your recent posts from Instagram.\nPlease check your connection and try again.");
                    }
                }
            } catch (RejectedExecutionException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        rootView.invalidate();
        return rootView;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, such as the UI thread. Clicking the tooltip saves the "AddLotsOfMediaTooltip"
     * flag.
     */
    public void showAddLotsOfMediaPopup(Context ctx) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TooltipsEventManager.MainGridEvents.showAddLotsOfMediaPopup(ctx, new AmarTooltips.SwipeListner() {
                    @Override
                    public void onClicked() {
                        DataHandler.setValue(true, ctx, "AddLotsOfMediaTooltip");
                        Log.e("Popup", "Add Lots of media popup clicked");
                    }

                    @Override
                    public void swipeLeft() {

                    }

                    @Override
                    public void swipeRight() {

                    }
                });
            }
        }, 2000);
    }

    /**
     * Runs on the UI thread. When an adapter exists it reloads data from the database and notifies
     * it. It then builds a new adapter over the current ud and width / 3, resets the spacing and
     * attaches the new adapter.
     */
    public void onUpdateViewAfterStrategy(final Activity activity, final AppManager appManager, final String userId) {

        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (mDynAdapter != null) {
                        appManager.getAllDataFromDB(activity, userId);
                        mDynAdapter.notifyDataSetChanged();
                    }

                    mDynAdapter = null;
                    mDynAdapter = new DynamicAskerovAdapter(getActivity(), ud, ud.ids, user_id, 3, (width / 3));
                    mDynView.setVerticalSpacing(4);
                    mDynView.setHorizontalSpacing(4);
                    mDynView.setAdapter(mDynAdapter);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Starts the DataHandler upload, passing the account details known to AppManager.
     */
    public void startUploadProcedureForStrategy() {

        dataHandler.getDataAndUploadDataAndHashtagsRetrofit("NO", getActivity(), getContext(), appManager.getUsersDetailsInApp());
    }

    /**
     * Deletes the posts one request at a time, in list order: each reply, successful or not,
     * removes the first entry and recurses until the list is empty. The list is changed in place
     * and must not be empty when called. A network failure stops the chain, clears the selection
     * and reloads through checkForPendingUploads.
     */
    private void deleteFbPostFromGridAndServer(List<FbPagePost> tobeDeleteList) {

        FBPageApi api = ApiClient.getWebProductionUserClient().create(FBPageApi.class);
        api.deletePost("Bearer " + dataHandler.usersLogedInn.get(PlanGridFragment3.currentPos).accessToken, "" + tobeDeleteList.get(0).id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        tobeDeleteList.remove(0);
                        if (tobeDeleteList.size() > 0) {

                            Log.e("delete item", "deleting: " + tobeDeleteList.size());
                            deleteFbPostFromGridAndServer(tobeDeleteList);
                        } else {
                            // Selection state is cleared and the grid reloaded only once the last
                            // delete has answered or a delete has failed.
                            PlanGridFragment3.deleteList.clear();
                            PlanGridFragment3.deletedItemList.clear();
                            checkForPendingUploads(dataHandler.usersLogedInn.get(PlanGridFragment3.currentPos).userIGId);
                            Log.e("delete item", "done: ");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        PlanGridFragment3.deleteList.clear();
                        PlanGridFragment3.deletedItemList.clear();
                        checkForPendingUploads(dataHandler.usersLogedInn.get(PlanGridFragment3.currentPos).userIGId);
                    }
                });

        if (isSelectedMediaDeleted) {

            isSelectedMediaDeleted = false;
        }
    }

    /**
     * The user_id parameter hides the field, so inside this method and its callbacks user_id means
     * the argument; the broadcast passes currentUserID. Without a stored page record it builds
     * UserDetails from the logged-in user at currentPosition.
     */
    public void getFbPageMediaFromServer(final String user_id) {
        List<UserDetails> userDetailsList = getFbPageWithUsingUserId(getActivity(), user_id);
        UserDetails userDetails;
        if (userDetailsList.size() > 0) {

            userDetails = userDetailsList.get(0);
        } else {

            com.symero.planyourgramScheduler.dataHolder.UserDetails usd = dataHandler.usersLogedInn.get(dataHandler.currentPosition);
            userDetails = new UserDetails(usd.fullName, usd.userIGId, usd.profilePicUrl);
        }
        Log.e("fb page media", " data: igID :" + userDetails.getUserIGId() + ": userID :" + userDetails.getUserId());
        UserDetails finalUserDetails = userDetails;
        FBPageApi api = ApiClient.getWebProductionUserClient().create(FBPageApi.class);
        api.getPagePosts("Bearer " + userDetails.getAccessToken(), userDetails.getFbPageServerId())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            // Builds a fresh UserData whose posts and ids are added in the same
                            // order, then replaces this account's entries in userDataMap and
                            // AllUserPost.
                            UserData userData = new UserData();
                            String finalData = "";
                            try {
                                // If reading the body throws a NullPointerException, finalData
                                // stays "" and the JSON parse below throws. That skips the map
                                // update, but the spinner, count and follow-up steps below still
                                // run.
                                finalData = DataHandler.handleRetrofitResponse(response);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            Log.e("fb page media", " data: " + finalData);
                            JSONObject jsonObject = new JSONObject(finalData);
                            FBTaskMgr fbTaskMgr = new FBTaskMgr(getActivity());
                            List<FbPagePost> pagePostList = fbTaskMgr.parseFbPageMediaJSON(getActivity(), jsonObject.getJSONArray("data"));

                            userData.currentUserPosts.fb_page_postList.addAll(pagePostList);

                            try {
                                for (FbPagePost p : pagePostList) {

                                    userData.ids.add(p.getPostId());
                                    if (dataHandler == null) {

                                        dataHandler = DataHandler.getInstance();
                                    }

                                    // Each post is also stored as an ImageItem under its id, which
                                    // is what the grid's temp-item lookups read.
                                    if (dataHandler.tempImageItemList != null)

                                        dataHandler.tempImageItemList.put(p.getPostId(), p.convertToImageItem());
                                }

                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                            dataHandler.userDataMap.put(user_id, userData);

                            mDynFbAdapter.add(userData.ids);

                            if (dataHandler.AllUserPost.containsKey(user_id))
                                dataHandler.AllUserPost.remove(user_id);

                            dataHandler.AllUserPost.put(user_id, userData.currentUserPosts);
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                        try {
                            if (aListener == null) {

                                aListener = dataHandler.planGridFragment3;
                                aListener.currentPos();
                            } else {

                                aListener.currentPos();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);

                        // The count is read from whatever userDataMap holds for this id, so after
                        // a parse failure it reflects the previous load.
                        mDynView.toBePostedArraySize = dataHandler.userDataMap.get(user_id).currentUserPosts.fb_page_postList.size();
                        // Continues the loading chain with the page's user id, which fetches
                        // posted media, migration status and page details.
                        getFbPageMediaFromFb(finalUserDetails.getUserId());
                        if (!DataHandler.isFbFileUploading) {

                            DataHandler.hidePlannGridProgreshBar();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        t.printStackTrace();
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);
                        if (!DataHandler.isFbFileUploading) {

                            DataHandler.hidePlannGridProgreshBar();
                        }
                    }
                });
    }

    /**
     * Requests the listed media fields. For the first 18 items it keeps thumbnail_url when present
     * and media_url otherwise, then stores the URLs under the field user_id and redraws. The
     * migration check and getFbPageDetails start right after the request is sent, so all three run
     * at the same time.
     */
    public void getFbPageMediaFromFb(String fb_page_id) {
        GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/" + fb_page_id + "/media", new GraphRequest.Callback() {

            @Override
            public void onCompleted(GraphResponse response) {

                try {
                    JSONArray dataArray = response.getJSONObject().getJSONArray("data");
                    List<String> mediaUrls = new ArrayList<>();
                    for (int i = 0; i < dataArray.length(); i++) {

                        if (i < 18) {

                            JSONObject jsonObject = dataArray.getJSONObject(i);
                            if (jsonObject.has("thumbnail_url")) {

                                mediaUrls.add(jsonObject.getString("thumbnail_url"));
                            } else {

                                mediaUrls.add(jsonObject.getString("media_url"));
                            }
                        }
                    }

                    swipeRefreshLayout.setRefreshing(false);
                    dataHandler.postedImagesMap.put(user_id, mediaUrls);
                    mDynFbAdapter.refreshViews();
                } catch (JSONException e) {

                    swipeRefreshLayout.setRefreshing(false);
                    e.printStackTrace();
                }
                if (!DataHandler.isFbFileUploading) {

                    hideProgressBar();
                }
            }
        });
        Bundle params = new Bundle();
        params.putString("fields", "caption,comments_count,id,media_url,thumbnail_url");
        request.setParameters(params);
        request.executeAsync();

        Log.e("Migration status", "checked: ");
        if (!migrationStatus) {

            ApiClient.getMigrationClient().create(FBPageApi.class).getMigrationStatus(user_id, "android").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Expects a body like {"dataPacket":{"status":true}}. If parsing fails,
                    // migrationStatus stays false and migration is requested.
                    String msg = DataHandler.handleRetrofitResponse(response);
                    Log.e("Migration status", "response: " + msg);
                    try {
                        JSONObject jsonObject = new JSONObject(msg).getJSONObject("dataPacket");
                        migrationStatus = jsonObject.getBoolean("status");
                        dataHandler.setMigrationChecked(getActivity(), migrationStatus);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (!migrationStatus) {

                        // When migration is still needed, it stops the spinner, posts
                        // StartMigrationListner, and requests migration using the stored page
                        // record or a fallback built from the current user. Success and failure
                        // both re-enable refresh and call setMigrationStatus.
                        swipeRefreshLayout.setRefreshing(false);
                        GlobalBus.getBus().post(new EventClass.StartMigrationListner());
                        List<UserDetails> userDetailsList = getFbPageWithUsingUserId(getActivity(), user_id);
                        UserDetails userDetails;
                        if (userDetailsList.size() > 0) {

                            userDetails = userDetailsList.get(0);
                        } else {

                            com.symero.planyourgramScheduler.dataHolder.UserDetails usd = dataHandler.usersLogedInn.get(dataHandler.currentPosition);
                            userDetails = new UserDetails(usd.fullName, usd.userIGId, usd.profilePicUrl);
                        }
                        ApiCalls.requestForMigration(userDetails, new ApiCalls.MigrationListner() {
                            @Override
                            public void onMigrationStarted() {

                                dataHandler.setMigrationChecked(getActivity());
                                swipeRefreshLayout.setEnabled(true);
                                setMigrationStatus();
                            }

                            @Override
                            public void onMigrationFailed() {

                                swipeRefreshLayout.setEnabled(true);
                                setMigrationStatus();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    t.printStackTrace();
                    Log.e("Migration status", "response: failed ");
                }
            });
        }
        getFbPageDetails();
    }

    /**
     * Reports the migration to the server for this fragment's user_id. Any reply, whatever its
     * status, marks migration as checked locally; a network failure is ignored.
     */
    public void setMigrationStatus() {

        ApiClient.getMigrationClient().create(FBPageApi.class).setMigrationStatus(user_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                dataHandler.setMigrationChecked(getActivity());
                Log.e("Migration", "status: " + DataHandler.handleRetrofitResponse(response));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Uses the stored page record, or a fallback from the current user, to request profile fields.
     * followers, follows and media counts default to "0" when missing. It saves the counts with
     * the current time in milliseconds, stores the profile picture, reruns onResume and then
     * fetches the page subscriptions.
     */
    public void getFbPageDetails() {

        List<UserDetails> userDetailsList = getFbPageWithUsingUserId(getActivity(), user_id);
        UserDetails userDetails;
        if (userDetailsList.size() > 0) {

            userDetails = userDetailsList.get(0);
        } else {

            com.symero.planyourgramScheduler.dataHolder.UserDetails usd = dataHandler.usersLogedInn.get(dataHandler.currentPosition);
            userDetails = new UserDetails(usd.fullName, usd.userIGId, usd.profilePicUrl);
        }

        UserDetails finalUserDetails = userDetails;
        GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/" + userDetails.getUserId(), new GraphRequest.Callback() {

            @Override
            public void onCompleted(GraphResponse response) {

                try {
                    JSONObject responseObject = response.getJSONObject();
                    Log.e("FbPageDEtails", "response:" + response.getRawResponse());
                    FollowerAndMediaData fd = new FollowerAndMediaData();
                    if (responseObject.has("profile_picture_url"))
                        finalUserDetails.setProfilePicUrl(responseObject.getString("profile_picture_url"));

                    if (responseObject.has("followers_count")) {
                        fd.setFollowedBy(responseObject.getString("followers_count"));
                    } else {

                        fd.setFollowedBy("0");
                    }

                    if (responseObject.has("follows_count")) {
                        fd.setFollowings(responseObject.getString("follows_count"));
                    } else {

                        fd.setFollowings("0");
                    }

                    if (responseObject.has("media_count")) {
                        fd.setMedia(responseObject.getString("media_count"));
                    } else {

                        fd.setMedia("0");
                    }

                    finalUserDetails.setCounts(fd);
                    finalUserDetails.setDate("" + System.currentTimeMillis());
                    DataBaseOperations dataBaseOperations = DataBaseOperations.getInstance(getActivity());
                    dataBaseOperations.saveUsersFollowersCountPerDay(dataBaseOperations, finalUserDetails);

                    dataHandler.saveUserProfilePic(getActivity(), finalUserDetails);
                    onResume();

                    ApiCalls.FbStorePurchase.getFbPageSubscriptions(getActivity(), finalUserDetails.getUserIGId(), finalUserDetails.getUserId(), finalUserDetails.getAccessToken());

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });
        Bundle params = new Bundle();
        params.putString("fields", "ig_id,username,name,profile_picture_url,followers_count,follows_count,media_count");
        request.setParameters(params);
        request.executeAsync();
    }

    /**
     * Room lookup of page records by account id; callers take the first match.
     */
    public List<UserDetails> getFbPageWithUsingAccountId(Context context, String accountId) {

        FacebookApiDatabase facebookApiDatabase = FacebookApiDatabase.getRoomDatabase(context);
        return facebookApiDatabase.userDetailsDAO().getFbPageUsingAccountId(accountId);
    }

    /**
     * Room lookup of page records by user id. Callers use get(0) and treat an empty list as "not a
     * business page" or fall back to the logged-in user.
     */
    public List<UserDetails> getFbPageWithUsingUserId(Context context, String userId) {

        FacebookApiDatabase facebookApiDatabase = FacebookApiDatabase.getRoomDatabase(context);
        return facebookApiDatabase.userDetailsDAO().getFbPage(userId);
    }

    /**
     * Regular accounts only. On the UI thread it reloads the item owner's data from the database,
     * clears that account's image cache and finds the first id equal, ignoring case, to
     * imageItem.imageId. Only that cell is redrawn; no match redraws nothing. The spinner is
     * stopped in every case.
     */
    public void onUpdateSingleView(final AppManager appManager, final ImageItem imageItem) {
        if (!appManager.isBusinessPage(user_id)) {

            if (mDynAdapter != null) {
                Log.d("adapter object :", " Test : " + mDynAdapter + " User id" + imageItem.userId);


                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        UserData ud = appManager.getAllDataFromDB(getContext(), imageItem.userId);
                        if (ud.picassoLruCache != null)
                            ud.picassoLruCache.clear();
                        Log.d("picassoLruCache object ", " Test : " + ud.picassoLruCache + " User id : " + imageItem.userId);
                        Log.d("UserData object ", " Test : " + AccountPagerFragment.this.ud + " user id : " + user_id);

                        int i = 0;
                        for (String key : ud.ids) {
                            if (imageItem.imageId.equalsIgnoreCase(key)) {
                                //Notify single item change
                                mDynAdapter.refreshAnItem(ud, i, imageItem);
                                break;
                            }
                            i++;
                        }
                    }
                });
            }
        }
        try {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView registers the receiver, so each onDestroyView must unregister it
        // before the root is handed to freeMomoryUsed.
        getActivity().unregisterReceiver(broadcastReceiver);
        dataHandler.freeMomoryUsed(_pagerRoot);
    }

    /**
     * For regular accounts it reloads from the database, notifies the adapter on the UI thread and
     * hides progress. The pull-to-refresh spinner is stopped for every account.
     */
    public void onUpdateView(final Activity activity, final AppManager appManager, final String userId) {

        if (!appManager.isBusinessPage(userId)) {

            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (mDynAdapter != null) {
                            appManager.getAllDataFromDB(activity, userId);
                            mDynAdapter.notifyDataSetChanged();
                        }
                    }
                });
            } catch (Exception e) {

            }

            hideProgressBar();
        }

        try {
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
        }
    }

    /**
     * Stops the spinner when the layout exists; calling it before onCreateView does nothing.
     */
    public void removePullToRefreshhCall() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Relies on DataHandler.pictureImagePath holding the captured file. The file is announced to
     * the gallery and then imported by AsynchSaveImageToPlannFolder on the thread pool, so it does
     * not queue behind other serial tasks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

            dataHandler.isDataLoadingFromCamera = true;
            dataHandler.sendBroadCastToGallery(getContext(), new File(dataHandler.pictureImagePath));
            AsynchSaveImageToPlannFolder asynchSaveImageToPlannFolder = new AsynchSaveImageToPlannFolder();
            try {

                asynchSaveImageToPlannFolder.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, dataHandler.pictureImagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called through ApiCalls.AddPostListner. Business pages drop the cached grid views and rerun
     * the pending-upload check, which reloads their posts.
     */
    @Override
    public void onPostUploaded() {

        if (appManager.isBusinessPage(user_id)) {
            dataHandler.gridViewHashmap.clear();
            checkForPendingUploads();
        }
    }

    /**
     * Imports one media path into the account. onPreExecute shows progress. The background step
     * builds an ImageItem with a timestamp id, creates a server container for business pages or
     * saves to the folder and database for other accounts. onPostExecute shows a memory warning or
     * refreshes and uploads.
     */
    class AsynchSaveImageToPlannFolder extends AsyncTask<String, Integer, String> {


        int index = 0, max;
        /**
         * Set in the background step when saving reports "No space left on device", then read in
         * onPostExecute.
         */
        boolean memoryWarning = false;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            PlanGridFragment3.mProgress.setVisibility(View.VISIBLE);
            PlanGridFragment3.mProgress.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.progressbar));
            PlanGridFragment3.progressbar.setVisibility(View.VISIBLE);
            DataHandler.isDataLoadingFromCamera = true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... s) {

            // Stored items flagged for removal are deleted first, for regular accounts only. The
            // counter is then reset to 0 for every account type.
            if (dataHandler.itemsToDelete > 0 && !appManager.isBusinessPage(user_id)) {
                dataHandler.deletePreviousData(getActivity(), user_id);
            }
            dataHandler.itemsToDelete = 0;
            String imagePath = s[0];
            String imageId = dataHandler.getTimeStamp();
            ImageItem tobeAdded = new ImageItem();
            tobeAdded.imageId = imageId;
            Log.d("impoorted image id ", " TEST : " + imageId);
            tobeAdded.imagePath = imagePath;
            tobeAdded.caption = "";
            tobeAdded.postDate = "";
            tobeAdded.posted = "0";
            tobeAdded.timeMil = 0;
            tobeAdded.reminder = "";
            tobeAdded.isVideo = "no";
            tobeAdded.isOnServer = "no";
            // The item's owner comes from the "User_UserIGId" preference, not from this fragment's
            // user_id.
            tobeAdded.userId = DataHandler.getImageData_Pref(getContext(), "User_UserIGId");

            if (appManager.isBusinessPage(user_id)) {

                FbPagePostNotUploaded fbPagePostNotUploaded = new FbPagePostNotUploaded();
                // get(0) requires a stored page record for this account.
                UserDetails userDetails = appManager.getFbPageWithUsingUserId(getActivity(), user_id).get(0);
                fbPagePostNotUploaded.accountId = userDetails.getFbPageServerId();
                fbPagePostNotUploaded.userId = userDetails.getUserIdOnServer();
                fbPagePostNotUploaded.id = imageId;
                fbPagePostNotUploaded.caption = "";
                fbPagePostNotUploaded.thumbUrl = imagePath;
                fbPagePostNotUploaded.previewUrl = imagePath;
                fbPagePostNotUploaded.isCarousel = false;
                fbPagePostNotUploaded.hasVideo = false;
                fbPagePostNotUploaded.fromStrategy = false;
                ApiCalls.PostRequests.requestCreateContainer(userDetails.getAccessToken(), imagePath, userDetails.getFbPageServerId(), new ApiCalls.CreateContainerListner() {
                    @Override
                    public void onContainerCreated(FbPagePostNotUploaded createdPost) {

                        // The database row inserted is the returned post, with its preview and
                        // thumbnail pointed at the local file. The StrategyGridAddedToGallery
                        // event it posts is handled in onFbStrategyGridAddedToGallery, which
                        // reruns checkForPendingUploads.
                        fbPagePostNotUploaded.containerId = createdPost.containerId;
                        String path = imagePath;
                        createdPost.previewUrl = path;
                        createdPost.thumbUrl = path;
                        Log.e("AccountPager", "onContainer path: " + path);
                        FacebookApiDatabase.getRoomDatabase(getContext()).fbPagePostNotUploadedDAO().insertAll(createdPost);
                        GlobalBus.getBus().post(new EventClass.StrategyGridAddedToGallery());
                    }
                });
            }

            if (!appManager.isBusinessPage(user_id)) {

                String savedStatus = appManager.saveMediaToPlannFolderAndUpdatedDataBase(getContext(), tobeAdded);

                if (savedStatus.contains("No space left on device")) {
                    memoryWarning = true;
                } else {

                    if (savedStatus.equalsIgnoreCase("OK")) {

                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String status) {
            super.onPostExecute(status);

            dataHandler.strategyImageName = "";
            // A memory warning hides both progress views and shows the dialog without refreshing.
            // Otherwise the pager refreshes, progress hides, and regular accounts start a data
            // upload.
            if (memoryWarning) {

                if (PlanGridFragment3.mProgress != null) {
                    PlanGridFragment3.mProgress.clearAnimation();
                    PlanGridFragment3.mProgress.setVisibility(View.GONE);
                }

                if (PlanGridFragment3.progressbar != null) {

                    PlanGridFragment3.progressbar.setVisibility(View.GONE);
                }

                MemoryWarningAlertDialog memoryWarningAlertDialog = new MemoryWarningAlertDialog();
                memoryWarningAlertDialog.showDialog(getActivity(), memoryWarning, "Memory Warning", "You might need to free up some space.");
            } else {

                dataHandler.refreshAccountSwipeViewAdapter("NO", PlanGridFragment3.accountSwipeView);

                if (PlanGridFragment3.mProgress != null) {
                    PlanGridFragment3.mProgress.clearAnimation();
                    PlanGridFragment3.mProgress.setVisibility(View.GONE);
                }

                if (PlanGridFragment3.progressbar != null) {

                    PlanGridFragment3.progressbar.setVisibility(View.GONE);
                }
                try {

                    if (!appManager.isBusinessPage(user_id)) {
                        dataHandler.getDataAndUploadDataRetrofit("NO", getActivity(), getContext());
                    }
                } catch (Exception e) {

                }
            }
        }

        /**
         * Loads the ids to delete, then removes the first itemsToDelete entries of idsToDelete
         * locally and on the server in one request. idsToDelete must hold at least itemsToDelete
         * items.
         */
        public void deletePreviousData(String userId) {

            appManager.getIdsToDelete(getContext(), userId);
            ArrayList<String> deleteList = new ArrayList<>();
            for (int i = 0; i < dataHandler.itemsToDelete; i++) {

                ImageItem item = dataHandler.userDataMap.get(userId).idsToDelete.get(i);
                deleteList.add(item.imageId);
                DataHandler.deleteSigleDataByImageName(getContext(), item, item.imageId, item.isVideo);
            }

            String deleteStr = dataHandler.getImagesNameFromArrayInFormat(deleteList);
            dataHandler.deleteSelectedDataFromServer(DataHandler.getImageData_Pref(getContext(), "User_UserIGId"), deleteStr);
        }
    }

    /**
     * Checks write-storage access. When asking, it requests four permissions under LOC_PER; a
     * previous denial or a disabled prompt sends the user to the app settings.
     */
    public void requestPermissionInApp() {

        PermissionUtil.checkPermission(getActivity(), getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionAskListener() {
            @Override
            public void onPermissionAsk() {

                ActivityCompat.requestPermissions(
                        getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_CALENDAR, Manifest.permission.MEDIA_CONTENT_CONTROL}, LOC_PER
                );
            }


            @Override
            public void onPermissionPreviouslyDenied() {

                setRequestPermissionSetting();
            }

            @Override
            public void onPermissionDisabled() {

                setRequestPermissionSetting();
            }

            @Override
            public void onPermissionGranted() {

            }
        });
    }

    /**
     * Shows a short toast with centred text. Any failure while building or showing it is only
     * logged.
     */
    public void display(String s) {


        try {
            Toast toast = Toast.makeText(getContext(), "" + s, Toast.LENGTH_SHORT);

            TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
            if (v != null) v.setGravity(Gravity.CENTER);

            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one post delete and ignores both the reply and any failure.
     */
    public void deleteSingleFbPostFromServer(String accessToken, String postId) {

        FBPageApi api = ApiClient.getWebProductionUserClient().create(FBPageApi.class);
        api.deletePost("Bearer " + accessToken, "" + postId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Shows a hint, then opens this app's details screen in system settings, expecting a result
     * with REQUEST_PERMISSION_SETTING.
     */
    public void setRequestPermissionSetting() {
        display("Please Grant Storage permission in app setting.");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);

    }

    /**
     * Downloads the page at strings[0] in the background, then parses the body on the UI thread.
     */
    public class AsyncTaskForGettingPostedMedia extends AsyncTask<String, Void, String> {
        String requestType = "";
        Activity activity;

        public AsyncTaskForGettingPostedMedia(Activity activity) {
            this.activity = activity;

        }

        @Override
        protected String doInBackground(String... strings) {
            return GETUrlConnection(strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            parseData(s);
        }

        /**
         * Accepts a user object under either "graphql" or "data"; if neither parses, or the
         * account is private, it returns early. For up to 18 timeline edges it builds PostDetails
         * records, taking likes from edge_liked_by or, when that is absent,
         * edge_media_preview_like. Caption and user name stay empty.
         */
        public void parseData(String response) {


            try {
                JSONObject graphql = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    graphql = jsonObject.getJSONObject("graphql");
                    graphql = graphql.getJSONObject("user");
                } catch (Exception e) {

                    try {
                        e.printStackTrace();
                        JSONObject jsonObject = new JSONObject(response);
                        graphql = jsonObject.getJSONObject("data");
                        graphql = graphql.getJSONObject("user");
                    } catch (Exception e1) {

                        e1.printStackTrace();
                        return;
                    }
                }

                if (graphql.has("is_private") && graphql.getString("is_private").equalsIgnoreCase("true")) {

                    return;
                }


                JSONArray edgest = graphql.getJSONObject("edge_owner_to_timeline_media").getJSONArray("edges");
                List<PostDetails> arr = new ArrayList<>();


                // Caps the edges at 18: 30 edges give 18, and 7 give 7.
                int count = edgest.length() > 18 ? 18 : edgest.length();
                for (int i = 0; i < count; i++) {

                    PostDetails postDetails = new PostDetails();
                    JSONObject ele = edgest.getJSONObject(i);
                    ele = ele.getJSONObject("node");

                    String is_video = ele.getString("is_video");
                    String postId = ele.getString("id");
                    String thumbUrl = ele.getString("thumbnail_src");
                    String postUrl = ele.getString("display_url");
                    int likesCount;
                    if (ele.has("edge_liked_by")) {
                        JSONObject edgeLiked = ele.getJSONObject("edge_liked_by");
                        likesCount = edgeLiked.getInt("count");
                    } else {
                        JSONObject edgeLiked = ele.getJSONObject("edge_media_preview_like");
                        likesCount = edgeLiked.getInt("count");
                    }

                    int commentsCount;
                    JSONObject edgeComments = ele.getJSONObject("edge_media_to_comment");
                    commentsCount = edgeComments.getInt("count");

                    String caption = "";

                    String userId = ele.getJSONObject("owner").getString("id");
                    String userName = "";
                    String ownerId = userId;
                    String repostFromUser = "no";
                    String repostFromHashtag = "no";


                    postDetails.userId = userId;
                    postDetails.userName = userName;
                    postDetails.ownerId = ownerId;
                    postDetails.postId = postId;
                    postDetails.isVideo = is_video;
                    postDetails.thumbUrl = thumbUrl;
                    postDetails.postUrl = postUrl;
                    postDetails.caption = caption;
                    postDetails.repostFromUser = repostFromUser;
                    postDetails.repostFromHashtag = repostFromHashtag;
                    postDetails.likesCount = likesCount;
                    postDetails.commentsCount = commentsCount;
                    arr.add(postDetails);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Issues a GET and joins the response lines without line separators, so "ab" and "cd"
         * become "abcd". Any exception returns "". The finally block closes the reader and
         * disconnects in both cases.
         */
        public String GETUrlConnection(String urlString) {
            URL url = null;
            try {

                url = new URL(urlString);
            } catch (Exception e) {


            }
            int responseCode = 0;
            HttpURLConnection connection = null;
            BufferedReader in = null;
            try {

                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");

                responseCode = connection.getResponseCode();

                System.out.println("\nSending 'GET' request to URL : " + urlString);
                System.out.println("Response Code : " + responseCode);
                in = new BufferedReader(
                        new InputStreamReader(connection.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                return response.toString();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return "";
        }
    }

    /**
     * Deletes the current regular account's whole gallery. The background step deletes local data,
     * then server data, for the given id; afterwards it restores the delete icon, hides progress,
     * refreshes the grid, pager and viewer, and resets count to 0.
     */
    public class AsyncTaskForDeletingASingleUserDetails extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    PlanGridFragment3.progressbar.setVisibility(View.VISIBLE);
                    PlanGridFragment3.mProgress.setVisibility(View.VISIBLE);
                    PlanGridFragment3.mProgress.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.progressbar));

                }
            });
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... userIGID) {

            try {

                deleteAllData(getContext(), userIGID[0]);
                dataHandler.deleteAllDataFromServer(userIGID[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String status) {
            super.onPostExecute(status);
            try {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        PlanGridFragment3.delete.setImageResource(R.drawable.delete);
                        PlanGridFragment3.mProgress.clearAnimation();
                        PlanGridFragment3.mProgress.setVisibility(View.GONE);
                        PlanGridFragment3.progressbar.setVisibility(View.GONE);
                    }
                });

                mDynAdapter.notifyDataSetChanged();
                ud.picassoLruCache.clear();
                dataHandler.refreshAccountSwipeViewAdapter("NO", PlanGridFragment3.accountSwipeView);
                if (SingleImageActivity2.imagePagerAdapter != null) {
                    SingleImageActivity2.imagePagerAdapter.notifyDataSetChanged();
                }
                PlanGridFragment3.count = 0;
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Works on the UserData of the account at currentPosition. For each id it deletes the database
     * row, the temp item, the thumbnail and full JPGs, and the MP4 when the flag at the same index
     * is "yes". Each id has its own try, so one failure does not stop the rest. Finally it empties
     * the media file and clears all lists and the cache.
     */
    public void deleteAllData(Context context, String userId) {

        AppManager appManager = (AppManager) (getActivity()).getApplication();
        appManager.getUsersNameInApp();
        HashMap<String, UserData> UserDataToDelete = dataHandler.userDataMap;
        ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> usersLogedIn = dataHandler.usersLogedInn;
        UserData ud = UserDataToDelete.get(usersLogedIn.get(dataHandler.currentPosition).userIGId);

        try {

            DataBaseOperations dataBaseOperations = DataBaseOperations.getInstance(getContext());
            for (int i = 0; i < ud.ids.size(); i++) {

                try {

                    dataBaseOperations.deleteSingleRow(dataBaseOperations, ud.ids.get(i));
                    ImageItem imageItem = dataHandler.tempImageItemList.get(ud.ids.get(i));
                    dataHandler.tempImageItemList.remove(ud.ids.get(i));
                    String tobeDeleted = dataHandler.saveThumbFileNameInJPG(context, ud.ids.get(i), "jpg");
                    File fdelete = new File(tobeDeleted);

                    String tobeDeleted1 = dataHandler.saveFullFileNameInJPG(context, ud.ids.get(i), "jpg");
                    File fdelete1 = new File(tobeDeleted1);

                    fdelete1.delete();
                    fdelete.delete();

                    if (ud.isVideoContent.get(i).equalsIgnoreCase("yes")) {
                        String tobeDeleted2 = dataHandler.saveFullFileNameInMp4(context, ud.ids.get(i), "mp4");
                        File fdelete2 = new File(tobeDeleted2);
                        fdelete2.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        dataHandler.writeToUserMediaFile("", context, userId);
        ud.ids.clear();
        ud.isVideoContent.clear();
        ud.noItemsList.clear();
        ud.picassoLruCache.clear();
    }

    /**
     * Turns pull-to-refresh off and stops any running spinner. enablePullToRefresh only turns it
     * back on.
     */
    public void desablePullToRefresh() {

        if (swipeRefreshLayout != null) {

            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void enablePullToRefresh() {

        if (swipeRefreshLayout != null) {

            swipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Starts the animated progress views of PlanGridFragment3. The catch covers those static views
     * not being bound yet.
     */
    public void showProgressBar() {
        try {

            PlanGridFragment3.mProgress.setVisibility(View.VISIBLE);
            PlanGridFragment3.mProgress.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.progressbar));
            PlanGridFragment3.progressbar.setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides both progress views and stops the animation; as in showProgressBar, unbound views are
     * caught.
     */
    public void hideProgressBar() {
        try {

            PlanGridFragment3.mProgress.setVisibility(View.GONE);
            PlanGridFragment3.mProgress.clearAnimation();
            PlanGridFragment3.progressbar.setVisibility(View.GONE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Enables pull-to-refresh only when DataHandler says an API call is allowed.
     */
    public void refreshViewEnabledOrNot() {

        if (dataHandler.shoulAPICall(getContext(), getActivity())) {

            swipeRefreshLayout.setEnabled(true);
        } else {

            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Finds each selected cell by the tag equal to its id and hides its overlay. Cells that
     * currently have no view give null, and that exception is caught so the loop continues.
     */
    public void cancelDeleteShade() {

        for (int i = 0; i < PlanGridFragment3.deleteList.size(); i++) {
            try {
                ImageView im = (ImageView) mDynView.findViewWithTag(PlanGridFragment3.deleteList.get(i)).findViewById(R.id.overlay_shade);
                im.setVisibility(View.GONE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends one delete request per post of this account, pausing 100 ms between sends. Because
     * each call is enqueued, onPostExecute runs once all requests are sent, not once they are
     * answered; it then leaves delete mode, clears the selection and reloads.
     */
    public class DeleteAllFbPost extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                getActivity().runOnUiThread(AccountPagerFragment.this::showProgressBar);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... strings) {

            appManager.getUsersNameInApp();
            for (FbPagePost fbPagePost : dataHandler.AllUserPost.get(user_id).fb_page_postList) {

                deleteSingleFbPostFromServer(dataHandler.usersLogedInn.get(PlanGridFragment3.currentPos).accessToken, "" + fbPagePost.id);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                cancelDeleteShade();
                PlanGridFragment3.deleteBoolean = false;
                PlanGridFragment3.progressbar.setVisibility(View.GONE);
                PlanGridFragment3.mProgress.setVisibility(View.GONE);
                PlanGridFragment3.mProgress.clearAnimation();
                PlanGridFragment3.deleteList.clear();
                PlanGridFragment3.deletedItemList.clear();
                hideProgressBar();
                checkForPendingUploads();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-button dialog that cannot be dismissed by the back key. OK starts DeleteAllFbPost on the
     * default serial executor and closes the dialog; cancel just closes it.
     */
    public class ConfirmDeleteAllFbPostsAlert {
        public void showDialog(Context context, String title, String message) {
            final Dialog dialog = new Dialog(context);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.two_btn_popus);
            dialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            ProximaNovaBold titleText = (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
            CustomFontTextView messsageText = (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
            ProximaNovaRegular okButton = (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);
            ProximaNovaRegular cancelButton = (ProximaNovaRegular) dialog.findViewById(R.id.cancelButtonTwoBtnPopup);
            // set text
            titleText.setText(title);
            messsageText.setText(message);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        DeleteAllFbPost asyncTaskForDeletingASingleUserDetails = new DeleteAllFbPost();
                        asyncTaskForDeletingASingleUserDetails.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Same dialog layout. OK runs the gallery deletion on the thread pool for the account at
     * currentPosition, as listed by getAllUsersInApp.
     */
    public class ConfirmDeleteAllAlert {
        public void showDialog(Context context, String title, String message) {
            final Dialog dialog = new Dialog(context);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.two_btn_popus);
            dialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            ProximaNovaBold titleText = (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
            CustomFontTextView messsageText = (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
            ProximaNovaRegular okButton = (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);
            ProximaNovaRegular cancelButton = (ProximaNovaRegular) dialog.findViewById(R.id.cancelButtonTwoBtnPopup);
            // set text
            titleText.setText(title);
            messsageText.setText(message);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        AsyncTaskForDeletingASingleUserDetails asyncTaskForDeletingASingleUserDetails = new AsyncTaskForDeletingASingleUserDetails();
                        asyncTaskForDeletingASingleUserDetails.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, appManager.getAllUsersInApp().get(dataHandler.currentPosition).userIGId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Reloads business posts for the user id carried by the event, which may differ from this
     * fragment's own account.
     */
    public void onPostUploadingFinished(EventClass.AccountPagerPostUpdated accountPagerPostUpdated) {

        getFbPageMediaFromServer(accountPagerPostUpdated.getUser_id());
    }

    /**
     * Any grid-change event reruns the pending-upload check for this fragment's account.
     */
    public void onGridDataChanged(EventClass.AccountPagerGridRefresh accountPagerGridRefresh) {
        checkForPendingUploads();
    }

    /**
     * A strategy item added to the gallery triggers the same pending-upload check, which reloads
     * the page's posts.
     */
    public void onFbStrategyGridAddedToGallery(EventClass.StrategyGridAddedToGallery fbStrategyGridAddedToGallery) {

        checkForPendingUploads();
    }

}
