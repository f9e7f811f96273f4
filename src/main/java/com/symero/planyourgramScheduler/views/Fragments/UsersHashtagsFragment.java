/*
 * Shows a user's hashtag categories in a grid that can be reordered by dragging, and saves the new
 * order when an item is dropped. onCreateView reads user_name, user_id and access_token from the
 * arguments and checks whether the account is a business page. It then loads the data either from
 * the local database through AppManager or asynchronously through getFbPageHashtags; both paths
 * end in refrsHashAdapter, which rebuilds the adapter from usersHashtagsData. During a drag,
 * pull-to-refresh and paging of HashTagActivity.usersHashtagView are disabled, and the drop turns
 * them back on. Tapping an item opens AddHashTags for that category.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.UsersHashtagsData;
import com.symero.planyourgramScheduler.activities.HashTagActivity;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.dataHolder.RefreshAdapter;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.views.Adapters.DynamicHashTagAdapter;

import java.io.Serializable;
import java.util.List;

import org.askerov.dynamicgrid.DynamicGridView;

public class UsersHashtagsFragment extends Fragment implements RefreshAdapter, Serializable{

    private DynamicGridView dynamicGridViewHashtags;
    private DynamicHashTagAdapter mAdapter;
    /**
     * Holds the category names and the item list, which the click and drag callbacks both index by
     * grid position, so the two lists have to stay in the same order.
     */
    private UsersHashtagsData usersHashtagsData;
    /**
     * Grid position where the current drag began, set in onDragStarted.
     */
    private int startPosition = 0;
    private ImageView hashtagCrossButton;
    /**
     * Grid captured on the last long press; onDragPositionsChanged uses it to find the cells whose
     * cross buttons it toggles, so it is null until the first long press.
     */
    private AdapterView<?> selectedView;
    private RelativeLayout hashtagCrossButtonContainer;
    /**
     * Static so that code outside this instance can reach the refresh layout; onDestroyView clears
     * it only while it still points at this fragment's own layout.
     */
    public static  SwipeRefreshLayout swipeRefreshLayoutHashtag;
    private DataHandler dataHandler;
    private String user_id;
    /**
     * True when appManager reports user_id as a business page; it picks the remote loading path
     * over the local database.
     */
    public boolean isBussinessPage=false;
    private AppManager appManager;
    private String access_token,user_name;
    /**
     * Screen size in pixels, captured in onCreateView and used by refrsHashAdapter to choose the
     * column count and cell width.
     */
    private int height,width;

    public UsersHashtagsFragment()
    {
        // An empty Bundle is set here so that getArguments() is non-null in onCreateView even when
        // the creator adds nothing; the getString calls then return null for missing keys.
        setArguments(new Bundle());
    }

    @Override
    public void onDestroyView() {
        // A newer instance may already have replaced the static field, so it is cleared only if it
        // still holds this view's swiperefresh layout.
        if (getView() != null && swipeRefreshLayoutHashtag == getView().findViewById(R.id.swiperefresh)) {
            swipeRefreshLayoutHashtag = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHandler=DataHandler.getInstance();
        appManager= new AppManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_users_hashtags, container, false);
        dynamicGridViewHashtags = rootView.findViewById(R.id.dynamic_view_hashtags);
        swipeRefreshLayoutHashtag = rootView.findViewById(R.id.swiperefresh);
        // All four colours are the same dark blue, so the spinner keeps one colour.
        swipeRefreshLayoutHashtag.setColorSchemeColors(
                getResources().getColor(R.color.dark_blue),
                getResources().getColor(R.color.dark_blue),
                getResources().getColor(R.color.dark_blue),
                getResources().getColor(R.color.dark_blue));
        // Runs before the arguments are read; pull-to-refresh is enabled only when shoulAPICall
        // returns true.
        refreshViewEnabledOrNot();
        user_name=  getArguments().getString("user_name");
        user_id = getArguments().getString("user_id");
        access_token= getArguments().getString("access_token");

        isBussinessPage=appManager.isBusinessPage(user_id);


        swipeRefreshLayoutHashtag.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        try{
                            // Business pages reload from the remote API, while other accounts ask
                            // the hosting activity, cast to HashTagActivity, to fetch again.
                            if(isBussinessPage){
                                getFbPageHashtags();
                            }else{
                                ((HashTagActivity)getActivity()).getHashTagFromServerOnPullToRefresh();
                            }
                        } catch (Exception e){

                        }

                    }
                }
        );

        // These metrics drive the column count, e.g. width 1440 gives one full-width column and
        // width 1600 gives two columns of 800.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        Log.d("width "," TEST : "+width);
        Log.d("height "," TEST : "+height);


        // Starts with a fresh holder so that refrsHashAdapter has an object to read before the
        // remote response replaces it.
        usersHashtagsData=new UsersHashtagsData();

        if(isBussinessPage){
            getFbPageHashtags();
        }else{
            // Local path: the database result replaces the holder, and the first tooltip is
            // swapped for the second as soon as at least one category exists.
            usersHashtagsData = appManager.getAllHashTagsFromUpdatedDB(getActivity(), user_id);
            ((HashTagActivity)getActivity()).showFirstTooltip(getContext());
            if(usersHashtagsData.hashTagCategoriesListData.size()>0){
                ((HashTagActivity)getActivity()).hideFirstTooltip(getContext());
                ((HashTagActivity)getActivity()).showSecondTooltip(getContext());

            }
        }
        // For business pages this renders the initial holder, and getFbPageHashtags calls this
        // again once the response arrives.
        refrsHashAdapter();

        if(HashTagActivity.hashtagActivityRootView != null)
        {
            HashTagActivity.hashtagActivityRootView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Tapping the activity's root view only redraws the grid; mAdapter is already
                    // set at this point, because refrsHashAdapter ran above.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

        dynamicGridViewHashtags.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
             goToNextFragment(position);
            }
        });
        dynamicGridViewHashtags.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Paging is frozen so that horizontal movement during the drag does not switch the
                // activity's pager.
                if(HashTagActivity.usersHashtagView != null)
                {
                    HashTagActivity.usersHashtagView.setEnabled(false);
                    HashTagActivity.usersHashtagView.setPagingEnabled(false);
                }

                selectedView = parent;
                // Uses the child at the adapter position, offset by the first visible position.
                showCancelButton(selectedView.getChildAt(position - selectedView.getFirstVisiblePosition()), position);
                // Drag setup runs only when there is at least one category; the cross-button
                // lookup above uses the offset child, e.g. position 7 with first visible position
                // 5 gives child 2.
                if(usersHashtagsData.hashTagCategoriesListData.size()>0){

                    if(swipeRefreshLayoutHashtag != null)
                        swipeRefreshLayoutHashtag.setEnabled(false);

                    // The category name at the pressed position becomes both the clip item and the
                    // clip label; the ClipData is stored on the cell's tag before the cell is
                    // hidden and the grid enters edit mode at that position.
                    ClipData.Item item = new ClipData.Item(""+usersHashtagsData.hashTagCategoriesListData.get(position));
                    String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_PLAIN};
                    ClipData dragData = new ClipData(""+usersHashtagsData.hashTagCategoriesListData.get(position), clipDescription, item);
                    view.setTag(dragData);
                    parent.setPressed(false);
                    view.setVisibility(View.GONE);
                    dynamicGridViewHashtags.startEditMode(position);
                }

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        dynamicGridViewHashtags.setOnDragListener(new DynamicGridView.OnDragListener() {
            @Override
            public void onDragStarted(int position)
            {
                startPosition = position;
                // Besides disabling refresh through the grid's parent, which is cast to
                // SwipeRefreshLayout, the drag start also freezes the activity's pager.
                dynamicGridViewHashtags.startEditMode();
                ((SwipeRefreshLayout) dynamicGridViewHashtags.getParent()).setEnabled(false);

                if(HashTagActivity.usersHashtagView != null)
                {
                    HashTagActivity.usersHashtagView.setEnabled(false);
                    HashTagActivity.usersHashtagView.setPagingEnabled(false);
                }
            }

            @Override
            public void onDragPositionsChanged(int oldPosition, int newPosition)
            {
                try{
                    // Both indexes are checked against the category list, then the same move is
                    // applied to both lists so they stay aligned; e.g. [A,B,C] moving 0 to 2
                    // becomes [B,C] after the remove and [B,C,A] after the insert.
                    if(newPosition < usersHashtagsData.hashTagCategoriesListData.size() && oldPosition < usersHashtagsData.hashTagCategoriesListData.size())
                    {
                        String movedObject = usersHashtagsData.hashTagCategoriesListData.get(oldPosition);
                        usersHashtagsData.hashTagCategoriesListData.remove(oldPosition);
                        usersHashtagsData.hashTagCategoriesListData.add(newPosition, movedObject);

                        HashtagItem movedHashtagItem = usersHashtagsData.hashTagItemList.get(oldPosition);
                        usersHashtagsData.hashTagItemList.remove(oldPosition);
                        usersHashtagsData.hashTagItemList.add(newPosition, movedHashtagItem);

                        // Edit mode is stopped after each move, and the cross button shifts from
                        // the old cell to the new one through the grid saved on the long press.
                        dynamicGridViewHashtags.stopEditMode();
                        hideCancelButton(selectedView.getChildAt(oldPosition - selectedView.getFirstVisiblePosition()), oldPosition);
                        showCancelButton(selectedView.getChildAt(newPosition - selectedView.getFirstVisiblePosition()), newPosition);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onHoverStarted(Rect currentHoverBounds, int x, int y, ImageView ivDraggedItem)
            {
                if (currentHoverBounds != null)
                {
                    int[] qbSwipeCoords = new int[2];
                    dynamicGridViewHashtags.getLocationInWindow(qbSwipeCoords);
                    // Removing the colour filter shows the dragged item's image with its original
                    // colours while it hovers.
                    ivDraggedItem.getDrawable().setColorFilter(null);
                }
            }
        });

        dynamicGridViewHashtags.setOnDropListener(new DynamicGridView.OnDropListener() {
            @Override
            public void onActionDrop(Rect dropBounds, int x, int y, int dropPosition)
            {
                try
                {
                    ((SwipeRefreshLayout) dynamicGridViewHashtags.getParent()).setEnabled(true);

                    if(HashTagActivity.usersHashtagView != null)
                    {
                        HashTagActivity.usersHashtagView.setEnabled(true);
                        HashTagActivity.usersHashtagView.setPagingEnabled(true);
                    }
                    // Only the category names are persisted, joined into one string by
                    // getCommonSeperatedString and written under user_id.
                    String categoryName=dataHandler.getCommonSeperatedString(usersHashtagsData.hashTagCategoriesListData);
                    dataHandler.writeToHashtagFile(categoryName,getActivity(),user_id);

                    dynamicGridViewHashtags.stopEditMode();
                    dynamicGridViewHashtags.setSelected(false);

                    if(swipeRefreshLayoutHashtag != null)
                        swipeRefreshLayoutHashtag.setEnabled(true);
                    if (dropBounds != null)
                    {
                        int[] qbSwipeCoords = new int[2];
                        dynamicGridViewHashtags.getLocationInWindow(qbSwipeCoords);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        return rootView;
    }

        public void getFbPageHashtags(){
         // Only the first UserDetails for user_id is used, so the list needs at least one entry;
         // its access token and page server id drive the request.
         List<UserDetails> userDetailsList= appManager.getFbPageWithUsingUserId(getActivity(),user_id);
            ApiCalls.HashTagRequests.getAccountHashtags(userDetailsList.get(0).getAccessToken(),
                    userDetailsList.get(0).getFbPageServerId(), true, new ApiCalls.GetAllHTListner() {
                        @Override
                        public void onDataRecieved(String responseObject) {
                            // The response can arrive after the fragment is detached;
                            // getActivity() is null then, and the callback returns without
                            // touching any views.
                            if (getActivity() == null) {
                                return;
                            }
                            usersHashtagsData=    ApiCalls.HashTagRequests.parseAccountHashtagData(getActivity(),responseObject);
                            ((HashTagActivity)getActivity()).showFirstTooltip(getContext());
                            if(usersHashtagsData.hashTagCategoriesListData.size()>0){
                                ((HashTagActivity)getActivity()).hideFirstTooltip(getContext());
                                ((HashTagActivity)getActivity()).showSecondTooltip(getContext());
                            }
                            refrsHashAdapter();
                            // Stops the spinner whether this fetch started from pull-to-refresh or
                            // from onCreateView.
                            if (swipeRefreshLayoutHashtag != null)
                                swipeRefreshLayoutHashtag.setRefreshing(false);
                        }
                    });
        }


        /**
         * Sends the tapped item's category id and name to AddHashTags, which is added over
         * activity_hash_tag and put on the back stack so Back removes it; any exception, such as a
         * position out of range, is printed and the tap is ignored.
         */
        public void goToNextFragment(int position){
            try{
                Bundle bundle = new Bundle();
                bundle.putString("UserInstaId", user_id);
                bundle.putString("CategoryID", usersHashtagsData.hashTagItemList.get(position).hashTagCatId);
                bundle.putString("CategoryName", ""+usersHashtagsData.hashTagItemList.get(position).hashTagCategoryName);

                AddHashTags addHashTags = new AddHashTags();
                addHashTags.setArguments(bundle);
                 FragmentManager fragmentManager=getActivity().getSupportFragmentManager();
                 fragmentManager.beginTransaction().addToBackStack(null).add(R.id.activity_hash_tag, addHashTags, "AddHashTags").show(addHashTags).commit();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    /**
     * Finds the cross button and its container inside the given grid cell and makes both visible;
     * if the cell is null, for example scrolled out of view, the exception is caught and nothing
     * is shown.
     */
    public void showCancelButton(View view, int position)
    {
        try
        {
            hashtagCrossButton = view.findViewById(R.id.hashtagCrossButton);
            hashtagCrossButtonContainer = view.findViewById(R.id.hashtagCrossButtonContainer);

            hashtagCrossButton.setVisibility(View.VISIBLE);
            hashtagCrossButtonContainer.setVisibility(View.VISIBLE);

            Log.d("Cross button is visible"," TEST : "+position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the same lookup as showCancelButton but sets INVISIBLE, which keeps the button's space
     * in the layout, unlike GONE.
     */
    public void hideCancelButton(View view, int position)
    {
        try{
            hashtagCrossButton = view.findViewById(R.id.hashtagCrossButton);
            hashtagCrossButtonContainer = view.findViewById(R.id.hashtagCrossButtonContainer);

            hashtagCrossButton.setVisibility(View.INVISIBLE);
            hashtagCrossButtonContainer.setVisibility(View.INVISIBLE);

            Log.d("Cross button is hidden"," TEST : "+position);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Must run after swipeRefreshLayoutHashtag is assigned; refresh is enabled exactly when
     * shoulAPICall returns true.
     */
    public void refreshViewEnabledOrNot() {

        if(dataHandler.shoulAPICall(getContext(),getActivity())) {
            swipeRefreshLayoutHashtag.setEnabled(true);
        } else {
            swipeRefreshLayoutHashtag.setEnabled(false);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Looks up the DataHandler singleton again each time the fragment resumes.
        dataHandler=DataHandler.getInstance();
    }



    @Override
    public void refrsHashAdapter() {

        // Below 1500 px the grid has one column as wide as the screen; from 1500 up it has two
        // columns of half the width each.
        if(width<1500){
            mAdapter = new DynamicHashTagAdapter(getActivity(), user_id, usersHashtagsData.hashTagItemList,1,width,height);
            dynamicGridViewHashtags.setNumColumns(1);
        }else{
            mAdapter = new DynamicHashTagAdapter(getActivity(), user_id, usersHashtagsData.hashTagItemList,2,width/2,height);
            dynamicGridViewHashtags.setNumColumns(2);
        }

        dynamicGridViewHashtags.setVerticalSpacing((int) getActivity().getResources().getDimension(R.dimen.hashtag_row_vertical_spacing));
        dynamicGridViewHashtags.setHorizontalSpacing((int) getActivity().getResources().getDimension(R.dimen.hashtag_row_horizonatl_spacing));
        // The previous adapter is detached before the new one is set.
        dynamicGridViewHashtags.setAdapter(null);
        dynamicGridViewHashtags.setAdapter(mAdapter);
    }
}
