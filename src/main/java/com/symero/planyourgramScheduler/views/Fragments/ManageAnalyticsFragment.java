/*
 * Hosts four analytics tabs (posts, stories, comments, mentions) in a ViewPager, with a button row
 * and an indicator image that slides under the active tab, plus a button that opens SpyActivity.
 * On view creation it picks the current user's Facebook page entry and stores it in the static
 * userDetails, which the tabs read. It then asks the Graph API for the page's counts, and the
 * callback writes them back onto that same object. Button clicks and swipes both move the
 * indicator through moveIndicator. Stored Facebook media rows are wiped each time the fragment
 * stops.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.PerformanceActivity;
import com.symero.planyourgramScheduler.activities.SpyActivity;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.model.FollowerAndMediaData;
import com.symero.planyourgramScheduler.model.MediaData;
import com.symero.planyourgramScheduler.model.UserDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageAnalyticsFragment extends Fragment {

    LinearLayout postBtn, storiesBtn, commentBtn, mentionBtn, comBtn;
    ViewPager manageTabsViewPager;
    AppManager appManager;
    ImageView indicator;
    List<UserDetails> userList;
    /**
     * Static so that tab fragments such as MentionTab can read the selected page's access token
     * and user id. It is not reset here, so with no page entry it keeps any earlier value.
     */
    public static UserDetails userDetails;
    List<MediaData> fbMedia;
    List<Fragment> tabFragments;
    TabsAdapter tabsAdapter;
    /**
     * Set by moveIndicator. Once any move has happened, the global layout listener stops forcing
     * the pager back to the first tab.
     */
    boolean isTabClicked = false;

    public static class CountryStats{
        String name;
        Double values;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Deletes every fbMediaDataDAO row on each stop. Any exception from the database is
        // printed and not rethrown.
        try {
            FacebookApiDatabase.getRoomDatabase(getActivity()).fbMediaDataDAO().deleteAll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appManager = new AppManager();
        // Created before the pager adapter exists because TabsAdapter caches its fragments in this
        // list.
        tabFragments = new ArrayList<>();
        return inflater.inflate(R.layout.fragment_manage_analytic, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        postBtn = (LinearLayout) view.findViewById(R.id.mng_post);
        storiesBtn = (LinearLayout) view.findViewById(R.id.mng_stories);
        commentBtn = (LinearLayout) view.findViewById(R.id.mng_comments);
        mentionBtn = (LinearLayout) view.findViewById(R.id.mng_mentions);
        comBtn = (LinearLayout) view.findViewById(R.id.mng_competitors);
        // Only the first page found for the current user is used. With an empty list no count
        // request is made.
        userList = appManager.getFbPageWithUsingUserId(getActivity(), DataHandler.currentUserID);
        fbMedia = new ArrayList<>();
        if(userList.size()>0) {
            userDetails = userList.get(0);
            fbMedia.clear();
            getFbPageDetails(userDetails);
        }

        manageTabsViewPager = (ViewPager) view.findViewById(R.id.mp_container);
        // The child fragment manager makes the tab fragments belong to this fragment, so they are
        // torn down with it.
        tabsAdapter = new TabsAdapter(getChildFragmentManager());
        manageTabsViewPager.setAdapter(tabsAdapter);
        // Move the indicator under the tab of the selected page
        manageTabsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        // Each case centres the indicator under its button: the button's x plus
                        // half its width, minus half the indicator width. For example, a button at
                        // x 200 that is 100 wide, with a 40-wide indicator, gives 200 + 50 − 20 =
                        // 230. The first tab uses only its width, and every case takes y from the
                        // stories button.
                        moveIndicator(postBtn.getWidth()/2 - indicator.getWidth()/2, storiesBtn.getY());
                        break;
                    case 1:
                        moveIndicator(storiesBtn.getX() + storiesBtn.getWidth()/2 - indicator.getWidth()/2, storiesBtn.getY());
                        // getItem returns the cached instance, and instantiateItem keeps that
                        // equal to the fragment on screen, so updateLocks reaches the visible
                        // stories tab. The cast relies on position 1 always being built as a
                        // StoriesTab.
                        StoriesTab storiesTab = (StoriesTab)tabsAdapter.getItem(1);
                        storiesTab.updateLocks();
                        break;
                    case 2:
                        moveIndicator(commentBtn.getX() + commentBtn.getWidth()/2 - indicator.getWidth()/2, storiesBtn.getY());
                        break;
                    case 3:
                        moveIndicator(mentionBtn.getX() + mentionBtn.getWidth()/2 - indicator.getWidth()/2, storiesBtn.getY());
                        break;
                }

            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        postBtn.setOnClickListener(view1 -> {
            // Buttons animate the indicator themselves before changing page. When the page
            // actually changes, onPageSelected animates to the same target again.
            moveIndicator(postBtn.getWidth()/2 - indicator.getWidth()/2, storiesBtn.getY());
            manageTabsViewPager.setCurrentItem(0);
            Log.e("tab", "post");
        });

        storiesBtn.setOnClickListener(view1 -> {
            moveIndicator(storiesBtn.getX() + storiesBtn.getWidth()/2 - indicator.getWidth()/2, storiesBtn.getY());
            manageTabsViewPager.setCurrentItem(1);
            Log.e("tab", "story");
        });

        commentBtn.setOnClickListener(view1 -> {
            // An IndexOutOfBoundsException during the switch is printed instead of crashing the
            // click.
            try {
                moveIndicator(commentBtn.getX() + commentBtn.getWidth()/2 - indicator.getWidth()/2, storiesBtn.getY());
                manageTabsViewPager.setCurrentItem(2);
                Log.e("tab", "comment");
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        });

        mentionBtn.setOnClickListener(view1 -> {
            try {
                moveIndicator(mentionBtn.getX() + mentionBtn.getWidth()/2 - indicator.getWidth()/2, storiesBtn.getY());
                Log.e("Coordinates", "x:"+ view1.getX()+" pivot:"+ view1.getPivotX()
                        +" 5th part:"+AppManager.screenWidth/5+" left "+ view1.getLeft());
                manageTabsViewPager.setCurrentItem(3);
                Log.e("tab", "mention");
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        });

        comBtn.setOnClickListener(view1 ->  {
            // Unlike the other buttons, this one changes no page: it hides the sneaky-peek tooltip
            // of PerformanceActivity and opens SpyActivity.
            DataHandler.hideSneakyPeekToolTip(getActivity(), PerformanceActivity.sneakyPeekTooltips);
            Intent intent = new Intent(getContext(), SpyActivity.class);
            startActivity(intent);
        });

        indicator = (ImageView) view.findViewById(R.id.indicator);
        // The listener runs on every layout pass, but moveIndicator sets isTabClicked at once. So
        // only a pass before any indicator move places it under the first tab and selects page 0.
        indicator.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if(!isTabClicked) {
                    //initially move indicator to first tab
                    moveIndicator(postBtn.getWidth() / 2 - indicator.getWidth() / 2, storiesBtn.getY());
                    manageTabsViewPager.setCurrentItem(0);
                }
        });

    }

    /**
     * Serves the four tabs, handing back the fragments kept in tabFragments instead of building
     * new ones each time.
     */
    public class TabsAdapter extends FragmentPagerAdapter{

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Fragments are cached by position, so each tab is created only once per view. The
            // list is padded with nulls up to index i, so requests may arrive in any order.
            if(tabFragments.size() > i && tabFragments.get(i) != null) {
                Log.e("manage", "previous used: "+i);
                return tabFragments.get(i);
            }
            else {
                Log.e("manage", "new frag created: "+i);
                Fragment fragment;
                switch (i){
                    case 0:
                        fragment = new PostTab();
                        break;
                    case 1:
                        fragment = new StoriesTab();
                        break;
                    case 2:
                        fragment = new CommentsTab();
                        break;
                    case 3:
                        fragment = new MentionTab();
                        break;
                    // Only reached for positions past 3, which the count of 4 keeps the pager from
                    // requesting; it falls back to a PostTab.
                    default:
                        fragment = new PostTab();
                        break;
                }
                while(tabFragments.size() <= i) tabFragments.add(null);
                tabFragments.set(i,fragment);
                return fragment;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Keep the cache pointing at the instance actually shown, including restored ones.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            while(tabFragments.size() <= position) tabFragments.add(null);
            tabFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    //this method is for animating indicator
    public void moveIndicator(final float x, float y) {
        isTabClicked = true;
        indicator.post(new Runnable() {
            @Override
            public void run() {
                indicator.animate()
                        .translationX(x)
                        .translationY(y)
                        .setDuration(200)
                        .setInterpolator(new LinearInterpolator())
                        .start();
            }
        });
    }


    /**
     * Sends an asynchronous Graph API request for the page id with the listed fields. The callback
     * writes onto the static userDetails rather than the argument; from onViewCreated these are
     * the same object.
     */
    public void getFbPageDetails(UserDetails userDetails) {
        //get followers/followed_by count of user
        GraphRequest request = GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + userDetails.getUserId(),
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        try {
                            JSONObject jsonObject = response.getJSONObject();
                            Log.e("FbPageDEtails", "response:" + response.getRawResponse());
                            // When the response carries no JSON object, the stored counts are left
                            // unchanged.
                            if (jsonObject == null)
                                return;
                            // Each missing count defaults to the string "0". For example, a
                            // response with only followers_count stores that value and "0" for
                            // both follows and media.
                            FollowerAndMediaData details = new FollowerAndMediaData();
                            if (jsonObject.has("followers_count"))
                                details.setFollowedBy(jsonObject.getString("followers_count"));
                            else
                                details.setFollowedBy("0");
                            if (jsonObject.has("follows_count"))
                                details.setFollowings(jsonObject.getString("follows_count"));
                            else
                                details.setFollowings("0");
                            if (jsonObject.has("media_count"))
                                details.setMedia(jsonObject.getString("media_count"));
                            else
                                details.setMedia("0");
                            ManageAnalyticsFragment.userDetails.setCounts(details);
                            // The fetch time is stored as epoch milliseconds in string form.
                            ManageAnalyticsFragment.userDetails.setDate("" + System.currentTimeMillis());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        Bundle bundle = new Bundle();
        // The fields parameter limits the response to these keys; only the three counts are read
        // back.
        bundle.putString("fields", "ig_id,username,name,profile_picture_url,followers_count,follows_count,media_count");
        request.setParameters(bundle);
        request.executeAsync();
    }



}
