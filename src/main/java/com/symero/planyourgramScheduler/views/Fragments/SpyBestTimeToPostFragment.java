/*
 * Shows suggested posting times from a post list passed in the fragment arguments, and offers an
 * upgrade button that opens the Store fragment. onCreateView reads the list and copies each post's
 * createdTimeInLong as a string. It then removes the timestamps of later posts that
 * DataHandler.getDayFromDate places on the same day as an earlier one, and hands each remaining
 * index to setBestTimeToPost. That method fills one of seven text slots: the first with the full
 * day-and-time format and the rest with the short one. Both the data and the no-data paths hide a
 * static loader view held by SpyFeaturePerformanceAnalyticsFragment.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;

import java.util.ArrayList;
import java.util.HashMap;

public class SpyBestTimeToPostFragment extends Fragment {

    private LinearLayout upgradeNowBestTimeToPost;
    private RelativeLayout upgradePopupInBestTimeToPostSection, noDataInBestTimeToPostSection;

    private DataHandler dataHandler;
    private ArrayList<PostDetails> postDetailsArrayListMonthly;
    /**
     * Posts in list order, filled in onCreateView and never cleared by this class.
     */
    private ArrayList<PostDetails> arrayListToFindBestTimeToPost = new ArrayList<>();
    /**
     * Timestamps as decimal strings. Removal and lookup compare them by string equality, and
     * position in this list decides which slot a time fills.
     */
    private ArrayList<String> bestTimeToPostArray = new ArrayList<>();

    /**
     * Slots for up to seven times, picked by index 0 to 6 in setBestTimeToPost.
     */
    private CustomFontTextView best_Time1, best_Time2, best_Time3, best_Time4, best_Time5, best_Time6, best_Time7, noBestTimeToPostText;



    /**
     * Fragments are re-created through this constructor, so input arrives only through
     * getArguments.
     */
    public SpyBestTimeToPostFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_spy_best_time_to_post, container, false);

        dataHandler = DataHandler.getInstance();


        // Views are bound before the click listener and the slot setters use them.
        initViews(view);

        postDetailsArrayListMonthly = new ArrayList<>();

        HashMap<String, ArrayList<PostDetails>> hashMap = new HashMap<>();
        Bundle args = getArguments();
        // A null arguments Bundle throws here. A missing entry keeps the empty map, whose get
        // returns null and selects the no-data branch.
        if (args.getSerializable("hashmap") != null)
            hashMap = (HashMap<String, ArrayList<PostDetails>>) args.getSerializable("hashmap");
        else
            hashMap = hashMap;

        postDetailsArrayListMonthly = hashMap.get("ArrayList");

        // Unlike SpyBestPerformingMediaFragment, this class removes the entry once it is read, so
        // a later onCreateView on this instance finds no map and shows the no-data panel.
        getArguments().remove("hashmap");

        upgradeNowBestTimeToPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending transactions are applied before the lookup so that findFragmentByTag
                // sees a Store added by an earlier tap; without this, two quick taps could each
                // add a Store.
                FragmentManager manager = getActivity().getSupportFragmentManager();
                // A new Store fragment is added only when none is already in the container.
                manager.executePendingTransactions();
                if (manager.findFragmentByTag("Store") != null) {
                    return;
                }
                Store storeFragment = new Store();
                FragmentTransaction transaction = manager.beginTransaction();
                // The manager belongs to the activity, so the container id is resolved in the
                // activity's view hierarchy.
                transaction.add(R.id.bestFragmentMediaCatStoreFragmentContainer, storeFragment, "Store");
                transaction.show(storeFragment);
                // commitAllowingStateLoss does not throw if the activity has already saved its
                // state, but the add may then be lost when the state is restored.
                transaction.commitAllowingStateLoss();
            }
        });

        // Any exception thrown while computing or showing times is logged and stops the loader.
        // The section can then stay partly filled.
        try {

            if (postDetailsArrayListMonthly != null && postDetailsArrayListMonthly.size() > 0) {
                noDataInBestTimeToPostSection.setVisibility(View.GONE);
                // Both lists grow in the same order, so bestTimeToPostArray starts with exactly
                // one timestamp string per post.
                for (int i = 0; i < postDetailsArrayListMonthly.size(); i++) {
                    PostDetails postDetails = new PostDetails();
                    postDetails = postDetailsArrayListMonthly.get(i);
                    arrayListToFindBestTimeToPost.add(postDetails);
                    bestTimeToPostArray.add("" + postDetails.createdTimeInLong);
                }
                // Keep only the first post for each day
                for (int i = 0; i < arrayListToFindBestTimeToPost.size(); i++) {
                    PostDetails postDetails = new PostDetails();
                    postDetails = arrayListToFindBestTimeToPost.get(i);
                    // For posts A (day X), B (day Y) and C (day X) in that order, comparing A with
                    // C removes C's string, leaving A then B. Every later post is checked against
                    // each earlier one, so list order decides which post of a day is kept.
                    for (int j = i + 1; j < arrayListToFindBestTimeToPost.size(); j++) {
                        PostDetails postDetails1 = new PostDetails();
                        postDetails1 = arrayListToFindBestTimeToPost.get(j);
                        // Days are compared ignoring case. getDayFromDate runs twice per pair, so
                        // n posts give n(n-1)/2 comparisons.
                        if (dataHandler.getDayFromDate("" + postDetails.createdTimeInLong).equalsIgnoreCase(dataHandler.getDayFromDate("" + postDetails1.createdTimeInLong))) {
                            if (bestTimeToPostArray.contains("" + postDetails1.createdTimeInLong)) {
                                bestTimeToPostArray.remove("" + postDetails1.createdTimeInLong);
                            }
                        }


                    }
                }



                // setBestTimeToPost reads the list by index, and indexes above 6 match no case, so
                // at most seven times are shown.
                for(int i=0; i < bestTimeToPostArray.size(); i++){
                    setBestTimeToPost(bestTimeToPostArray, i);
                }

            } else {
                // With no posts, the loader is hidden and the no-data panel shown, while the seven
                // slots stay as laid out.
                SpyFeaturePerformanceAnalyticsFragment._spy_best_time_to_post_imageLoader.clearAnimation();
                SpyFeaturePerformanceAnalyticsFragment._spy_best_time_to_post_imageLoader.setVisibility(View.GONE);
                noDataInBestTimeToPostSection.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The null check keeps this handler from throwing a second exception when the static
            // loader field is null.
            if (SpyFeaturePerformanceAnalyticsFragment._spy_best_time_to_post_imageLoader != null) {
                SpyFeaturePerformanceAnalyticsFragment._spy_best_time_to_post_imageLoader.clearAnimation();
                SpyFeaturePerformanceAnalyticsFragment._spy_best_time_to_post_imageLoader.setVisibility(View.GONE);
            }
        }


        return view;
    }


    /**
     * Binds the upgrade button, the two panels and the seven time slots by id. The casts must
     * match the view types in fragment_spy_best_time_to_post.
     */
    public void initViews(View view) {
        upgradeNowBestTimeToPost = (LinearLayout) view.findViewById(R.id.upgradeNowBestTimeToPost);
        upgradePopupInBestTimeToPostSection = (RelativeLayout) view.findViewById(R.id.upgradePopupInBestTimeToPostSection);
        noDataInBestTimeToPostSection = (RelativeLayout) view.findViewById(R.id.noDataInBestTimeToPostSection);
        best_Time1 = (CustomFontTextView) view.findViewById(R.id.bestTime1);
        best_Time2 = (CustomFontTextView) view.findViewById(R.id.bestTime2);
        best_Time3 = (CustomFontTextView) view.findViewById(R.id.bestTime3);
        best_Time4 = (CustomFontTextView) view.findViewById(R.id.bestTime4);
        best_Time5 = (CustomFontTextView) view.findViewById(R.id.bestTime5);
        best_Time6 = (CustomFontTextView) view.findViewById(R.id.bestTime6);
        best_Time7 = (CustomFontTextView) view.findViewById(R.id.bestTime7);

    }

    /**
     * Fills the slot at position count from bestTimeToPostArray.get(count) and hides the shared
     * loader on every call. Slot 0 uses getFullDayAndTimeFromDate and slots 1 to 6 use
     * getShortDayAndTimeFromDate. Each case except 3 catches its own exception, so one bad entry
     * just skips its slot.
     */
    private void setBestTimeToPost(ArrayList<String> bestTimeToPostArray, int count){
        SpyFeaturePerformanceAnalyticsFragment._spy_best_time_to_post_imageLoader.clearAnimation();
        SpyFeaturePerformanceAnalyticsFragment._spy_best_time_to_post_imageLoader.setVisibility(View.GONE);
        switch (count){
            case 0:
                try {
                    String bestTime = "";
                    bestTime = dataHandler.getFullDayAndTimeFromDate(bestTimeToPostArray.get(0));
                    best_Time1.setText(bestTime);
                    best_Time1.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try{
                    String bestTime = "";
                    bestTime = dataHandler.getShortDayAndTimeFromDate(bestTimeToPostArray.get(1));
                    best_Time2.setText(bestTime);
                    best_Time2.setVisibility(View.VISIBLE);

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 2:
                try{
                    String bestTime = "";
                    bestTime = dataHandler.getShortDayAndTimeFromDate(bestTimeToPostArray.get(2));
                    best_Time3.setText(bestTime);
                    best_Time3.setVisibility(View.VISIBLE);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // This case has no try block, so an exception here reaches the catch in onCreateView.
            // That ends the calling loop and leaves best_Time5 to best_Time7 unfilled.
            case 3: {
                String bestTime = "";
                bestTime = dataHandler.getShortDayAndTimeFromDate(bestTimeToPostArray.get(3));
                best_Time4.setText(bestTime);
                best_Time4.setVisibility(View.VISIBLE);
                break;
            }
            case 4:
                try{
                    String bestTime = "";
                    bestTime = dataHandler.getShortDayAndTimeFromDate(bestTimeToPostArray.get(4));
                    best_Time5.setText(bestTime);
                    best_Time5.setVisibility(View.VISIBLE);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 5:
                try{
                    String bestTime = "";
                    bestTime = dataHandler.getShortDayAndTimeFromDate(bestTimeToPostArray.get(5));
                    best_Time6.setText(bestTime);
                    best_Time6.setVisibility(View.VISIBLE);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 6:
                try{
                    String bestTime = "";
                    bestTime = dataHandler.getShortDayAndTimeFromDate(bestTimeToPostArray.get(6));
                    best_Time7.setText(bestTime);
                    best_Time7.setVisibility(View.VISIBLE);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

}
