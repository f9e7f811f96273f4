/*
 * Shows a three-page story tutorial overlay. A custom-duration pager holds three child tutorial
 * fragments made by the inner adapter, and a page indicator is bound to the same pager. Each page
 * change sets the visibility of a down arrow and an up arrow. The arrows sit in static fields so
 * other classes can reach them until the view is destroyed. Tapping the dummy feed or the root
 * layout removes this fragment through the shared DataHandler singleton.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rd.PageIndicatorView;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.views.ViewPager.ViewPagerCustomDuration;

public class StoryTutorialFragment extends Fragment{

    private DataHandler dataHandler;
    private ViewPagerCustomDuration story_tutorial_preview;
    private PageIndicatorView story_tutorial_pageIndicatorView;
    private StoryTutorialFragmentAdapter storyTutorialFragmentAdapter;
    private LinearLayout dummyStoryFeed;
    /**
     * These are static, so they point at the arrows of the most recently created view.
     * onDestroyView sets both to null, so any outside caller must check for null first.
     */
    public static ImageView storyDownArraow, storyUpArraow;
    private RelativeLayout rootViewStoryTutorial;
    private Fragment thisFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the anonymous click listeners below can pass this fragment to removeFragment.
        thisFragment = this;
        dataHandler=DataHandler.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_story_tutorial, container, false);
        rootViewStoryTutorial = (RelativeLayout) mainView.findViewById(R.id.rootViewStoryTutorial);
        story_tutorial_preview = (ViewPagerCustomDuration) mainView.findViewById(R.id.story_tutorial_preview);
        dummyStoryFeed = (LinearLayout) mainView.findViewById(R.id.dummyStoryFeed);
        storyDownArraow = (ImageView) mainView.findViewById(R.id.storyDownArraow);
        storyDownArraow.setVisibility(View.VISIBLE);
        storyUpArraow = (ImageView) mainView.findViewById(R.id.storyUpArraow);
        storyUpArraow.setVisibility(View.INVISIBLE);
        dummyStoryFeed = (LinearLayout) mainView.findViewById(R.id.dummyStoryFeed);
        story_tutorial_pageIndicatorView = (PageIndicatorView) mainView.findViewById(R.id.storyTutorialPageIndicatorView);
        // A tap on either the dummy feed or the background root dismisses the whole tutorial.
        dummyStoryFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataHandler.removeFragment(getActivity(), thisFragment);
            }
        });
        rootViewStoryTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataHandler.removeFragment(getActivity(), thisFragment);
            }
        });
        story_tutorial_pageIndicatorView.setUnselectedColor(getResources().getColor(R.color.graph_bg));
        story_tutorial_pageIndicatorView.setSelectedColor(getResources().getColor(R.color.dark_blue));
        story_tutorial_pageIndicatorView.setViewPager(story_tutorial_preview);

        // Uses the child fragment manager because the pages are fragments nested inside this one.
        storyTutorialFragmentAdapter = new StoryTutorialFragmentAdapter(getChildFragmentManager());
        story_tutorial_preview.setAdapter(storyTutorialFragmentAdapter);

        story_tutorial_preview.setCurrentItem(0,true);
        story_tutorial_preview.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Arrow rule: page 0 shows only the down arrow, page 1 only the up arrow, and page 2
            // neither. Any other position leaves them unchanged, though getCount limits positions
            // to 0–2.
            @Override
            public void onPageSelected(int position) {
                if (position == 0)
                {
                    storyDownArraow.setVisibility(View.VISIBLE);
                    storyUpArraow.setVisibility(View.INVISIBLE);
                }
                else if (position == 1)
                {
                    storyDownArraow.setVisibility(View.INVISIBLE);
                    storyUpArraow.setVisibility(View.VISIBLE);
                }
                else if (position == 2) {
                    storyDownArraow.setVisibility(View.INVISIBLE);
                    storyUpArraow.setVisibility(View.INVISIBLE);
                }
                story_tutorial_preview.setCurrentItem(position, true);
                // Because getItemPosition returns POSITION_NONE, this notify makes the adapter
                // drop and rebuild the page fragments it currently holds, each time a page is
                // selected.
                story_tutorial_preview.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return mainView;
    }

    @Override
    public void onDestroyView() {
        // Clears the static arrow references so they do not keep views of this destroyed layout
        // alive.
        super.onDestroyView();
        storyDownArraow = null;
        storyUpArraow = null;
    }

    /**
     * Inner adapter that builds a fresh page fragment for each position. FragmentStatePagerAdapter
     * saves and restores the state of pages it removes.
     */
    public class StoryTutorialFragmentAdapter extends FragmentStatePagerAdapter
    {

        public StoryTutorialFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position)
            {
                case 0:
                    return new StoryFirstTutorialFragment();
                case 1:
                    return new StorySecondTutorialFragment();
                case 2:
                    return new StoryThirdTutorialFragment();
                // The pager never asks for this position, since getCount reports 3 pages.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every existing page as stale on each notifyDataSetChanged, so pages are
            // rebuilt rather than reused.
            return POSITION_NONE;
        }
    }
}
