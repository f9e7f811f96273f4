/*
 * Fills the best-time-to-post panel of the analytics screen from a list of posts passed in through
 * the fragment arguments. onCreateView reads that list and asks DataHandler whether this user may
 * see analytics. If so, it keeps one post timestamp per day string from
 * DataHandler.getDayFromDate, and setBestTimeToPost writes each kept timestamp into one of seven
 * text slots. Each branch of the main block hides the loading image held in the static
 * PerformanceAnalyticsFragment._best_time_to_post_imageLoader, which is shared with that other
 * fragment. When the check fails, an upgrade panel appears, and its button adds a Store fragment.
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

public class BestTimeToPostFragment extends Fragment {

    /**
     * Button inside the upgrade panel; clicking it adds a Store fragment to the activity's
     * container.
     */
    private LinearLayout upgradeNowBestTimeToPost;
    /**
     * Shown in place of the times: the upgrade panel when the analytics check fails, the no-data
     * panel when the post list is null or empty.
     */
    private RelativeLayout upgradePopupInBestTimeToPostSection, noDataInBestTimeToPostSection;
    /**
     * Seven slots that setBestTimeToPost fills, one for each index 0 to 6; a slot becomes visible
     * only once it gets text.
     */
    private CustomFontTextView best_Time1, best_Time2, best_Time3, best_Time4, best_Time5, best_Time6, best_Time7, noBestTimeToPostText;
    private DataHandler dataHandler;

    /**
     * Copy of the incoming posts in the same order, used as the fixed reference list while
     * bestTimeToPostArray is pruned.
     */
    private ArrayList<PostDetails> arrayListToFindBestTimeToPost = new ArrayList<>();
    /**
     * Creation timestamps of the posts as decimal strings; after pruning it holds only the first
     * post's timestamp for each distinct day string, in list order.
     */
    private ArrayList<String> bestTimeToPostArray = new ArrayList<>();

    /**
     * Post list read from the arguments; null when they carry no "hashmap" entry or the map has no
     * "ArrayList" key.
     */
    private ArrayList<PostDetails> postDetailsArrayListMonthly;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_best_time_to_post, container, false);

        dataHandler = DataHandler.getInstance();

        // Must run before the listener and visibility calls below, since they use the view fields
        // that initViews sets.
        initViews(view);

        postDetailsArrayListMonthly = new ArrayList<>();

        HashMap<String, Object> data = new HashMap<>();
        Bundle bundle = this.getArguments();
        // Falls back to an empty map when no "hashmap" was passed, so the get below yields null
        // and the no-data panel is shown.
        HashMap<String, Object> argument = bundle.getSerializable("hashmap") != null ? (HashMap<String, Object>) bundle.getSerializable("hashmap") : data;
        postDetailsArrayListMonthly = (ArrayList<PostDetails>) argument.get("ArrayList");
        // The map is removed once read, so a later onCreateView with these same arguments, for
        // example when the view is rebuilt, finds no map and gets a null list.
        getArguments().remove("hashmap");

        upgradeNowBestTimeToPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager manager = getActivity().getSupportFragmentManager();
                // A new Store fragment is added only when none is already in the container.
                manager.executePendingTransactions();
                // executePendingTransactions above flushes queued adds first, so a second tap made
                // before the first commit ran still finds the tagged fragment and returns.
                if (manager.findFragmentByTag("Store") != null) {
                    return;
                }
                FragmentTransaction transaction = manager.beginTransaction();
                Store storeRepository = new Store();
                // commitAllowingStateLoss commits even after the activity has saved its state,
                // where commit would throw IllegalStateException; the add can then be lost if the
                // activity is restored.
                transaction.add(R.id.bestFragmentMediaCatStoreFragmentContainer, storeRepository, "Store").show(storeRepository).commitAllowingStateLoss();
            }
        });

        // Any exception in this block is logged and stops the spinner, which leaves whatever
        // panels were already visible on screen.
        try {
            // Three outcomes: no access shows the upgrade panel, a null or empty list shows the
            // no-data panel, and otherwise the times are computed and shown.
            if (dataHandler.shouldUserCanViewAnalytics(getActivity())) {
                if (postDetailsArrayListMonthly != null) {
                    if (postDetailsArrayListMonthly.size() > 0) {
                        noDataInBestTimeToPostSection.setVisibility(View.GONE);

                        // Copies each post and records its creation time as a string; posts with
                        // times A, B and C give ["A", "B", "C"].
                        for (int i = 0; i < postDetailsArrayListMonthly.size(); i++) {
                            PostDetails postDetails = new PostDetails();
                            postDetails = postDetailsArrayListMonthly.get(i);
                            arrayListToFindBestTimeToPost.add(postDetails);
                            bestTimeToPostArray.add(postDetails.createdTimeInLong + "");
                        }

                        // Pairwise pass: for each post i, every later post j with the same day
                        // string has its timestamp string removed. Example: A on Monday, B on
                        // Tuesday, C on Monday; the pair (A, C) matches, so C is removed and [A,
                        // B] is left. Comparisons run over the unpruned copy, so the first post of
                        // each day in list order survives.
                        for (int i = 0; i < arrayListToFindBestTimeToPost.size(); i++) {

                            PostDetails postDetails = new PostDetails();
                            postDetails = arrayListToFindBestTimeToPost.get(i);
                            for (int j = i + 1; j < arrayListToFindBestTimeToPost.size(); j++) {
                                PostDetails postDetails1 = new PostDetails();
                                postDetails1 = arrayListToFindBestTimeToPost.get(j);
                                if (dataHandler.getDayFromDate(postDetails.createdTimeInLong + "").equalsIgnoreCase(dataHandler.getDayFromDate(postDetails1.createdTimeInLong + ""))) {
                                    if (bestTimeToPostArray.contains(postDetails1.createdTimeInLong + "")) {
                                        bestTimeToPostArray.remove(postDetails1.createdTimeInLong + "");
                                    }
                                }
                            }
                        }

                        // Index i fills slot i + 1; with the [A, B] example, A goes to the first
                        // slot and B to the second.
                        for (int i = 0; i < bestTimeToPostArray.size(); i++) {
                            setBestTimeToPost(bestTimeToPostArray, i);
                        }
                    } else {
                        // Empty list: stop and hide the shared loader, then show the no-data
                        // panel.
                        PerformanceAnalyticsFragment._best_time_to_post_imageLoader.clearAnimation();
                        PerformanceAnalyticsFragment._best_time_to_post_imageLoader.setVisibility(View.GONE);
                        noDataInBestTimeToPostSection.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Null list is handled the same way as an empty one.
                    PerformanceAnalyticsFragment._best_time_to_post_imageLoader.clearAnimation();
                    PerformanceAnalyticsFragment._best_time_to_post_imageLoader.setVisibility(View.GONE);
                    noDataInBestTimeToPostSection.setVisibility(View.VISIBLE);
                }
            } else {
                // Analytics not allowed: hide the loader and show the upgrade panel instead of any
                // times.
                PerformanceAnalyticsFragment._best_time_to_post_imageLoader.clearAnimation();
                PerformanceAnalyticsFragment._best_time_to_post_imageLoader.setVisibility(View.GONE);
                upgradePopupInBestTimeToPostSection.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The shared loader is null-checked here so that handling the failure cannot throw
            // again.
            if (PerformanceAnalyticsFragment._best_time_to_post_imageLoader != null) {
                PerformanceAnalyticsFragment._best_time_to_post_imageLoader.clearAnimation();
                PerformanceAnalyticsFragment._best_time_to_post_imageLoader.setVisibility(View.GONE);
            }
        }


        return view;
    }

    /**
     * Binds the panels and the seven slot views from the inflated layout; onCreateView calls it
     * before touching any of them.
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
     * Writes the timestamp at position length into slot length + 1. Slot 1 uses the full
     * day-and-time text from getFullDayAndTimeFromDate, and slots 2 to 7 use the short form. Each
     * call also stops and hides the shared loader. In most cases a failure is printed and that
     * slot stays hidden. Case 3 has no try, so its failure reaches the catch in onCreateView.
     * Indexes past 6 match no case.
     */
    private void setBestTimeToPost(ArrayList<String> sortedArrayListOfBestTimeToPost, int length) {
        PerformanceAnalyticsFragment._best_time_to_post_imageLoader.clearAnimation();
        PerformanceAnalyticsFragment._best_time_to_post_imageLoader.setVisibility(View.GONE);
        switch (length) {
            case 0:
                try {
                    String date = sortedArrayListOfBestTimeToPost.get(0);
                    String dayOfTheWeek = dataHandler.getFullDayAndTimeFromDate(date);
                    best_Time1.setText(dayOfTheWeek);
                    best_Time1.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    String date = sortedArrayListOfBestTimeToPost.get(1);
                    String dayOfTheWeek = dataHandler.getShortDayAndTimeFromDate(date);
                    best_Time2.setText(dayOfTheWeek);
                    best_Time2.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    String date = sortedArrayListOfBestTimeToPost.get(2);
                    String dayOfTheWeek = dataHandler.getShortDayAndTimeFromDate(date);
                    best_Time3.setText(dayOfTheWeek);
                    best_Time3.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                String date1 = sortedArrayListOfBestTimeToPost.get(3);
                String dayOfTheWeek1 = dataHandler.getShortDayAndTimeFromDate(date1);
                best_Time4.setText(dayOfTheWeek1);
                best_Time4.setVisibility(View.VISIBLE);
                break;
            case 4:
                try {
                    String date = sortedArrayListOfBestTimeToPost.get(4);
                    String dayOfTheWeek = dataHandler.getShortDayAndTimeFromDate(date);
                    best_Time5.setText(dayOfTheWeek);
                    best_Time5.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    String date = sortedArrayListOfBestTimeToPost.get(5);
                    String dayOfTheWeek = dataHandler.getShortDayAndTimeFromDate(date);
                    best_Time6.setText(dayOfTheWeek);
                    best_Time6.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    String date = sortedArrayListOfBestTimeToPost.get(6);
                    String dayOfTheWeek = dataHandler.getShortDayAndTimeFromDate(date);
                    best_Time7.setText(dayOfTheWeek);
                    best_Time7.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
