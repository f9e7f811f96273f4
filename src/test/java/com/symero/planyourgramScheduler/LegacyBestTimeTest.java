package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symero.planyourgramScheduler.activities.PerformanceActivity;
import com.symero.planyourgramScheduler.activities.PlanGridActivity;
import com.symero.planyourgramScheduler.activities.SpyActivity;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.views.Fragments.BestTimeToPostFragment;
import com.symero.planyourgramScheduler.views.Fragments.GridBottomBarFragment;
import com.symero.planyourgramScheduler.views.Fragments.ManageAnalyticsFragment;
import com.symero.planyourgramScheduler.views.Fragments.PerformanceAnalyticsFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The old generation's analytics (reached by no route): a business page's plan grid's performance section opens the
 * analytics on its four tabs, whose competitors button opens the spy screen; the best times to post, one a day of the
 * month's posts, for a plan that has analytics; the Little plan a fresh install is on sees the upgrade panel instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LegacyAccountsTest.NewInstall.class)
public class LegacyBestTimeTest {
    private PerformanceActivity analytics;

    /** The analytics screen the grid's performance section opens, for a business page as the Facebook login stores it. */
    private PerformanceActivity openAnalytics() throws Exception {
        UserDetails page = new UserDetails("page.planner", "8008", "https://pics.example/page.jpg");
        page.setPageId("808");
        page.setFbPageServerId("88");
        page.setAccessToken("page-token");
        page.setIsBusinessPage("1");
        DataBaseOperations dop = DataBaseOperations.getInstance(RuntimeEnvironment.getApplication());
        dop.getTableInfo("User_Table").close();
        dop.saveUserformation(dop, page);
        page.saveToRoomDb(RuntimeEnvironment.getApplication());
        DataHandler.getInstance().setPreviousDataBackedUp(RuntimeEnvironment.getApplication());
        PlanGridActivity grid = LegacyAccountsTest.openGrid(LegacyAccountsTest.splash());
        LegacyAccountsTest.fragment(grid, GridBottomBarFragment.class).getView().findViewById(R.id.performenceSection)
                .performClick();
        analytics = Robolectric.buildActivity(PerformanceActivity.class,
                LegacyAccountsTest.started(grid, PerformanceActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return analytics;
    }

    private static long seconds(int day, int hour) {
        Calendar at = Calendar.getInstance(TimeZone.getDefault());
        at.set(2024, Calendar.MAY, day, hour, 0, 0);
        return at.getTimeInMillis() / 1000;
    }

    /**
     * The best-time section with the month's posts, on the analytics screen (the account analytics that open it,
     * PerformanceAnalyticsFragment, are opened by an account list that is in no file).
     */
    private View section(long... times) {
        PerformanceAnalyticsFragment._best_time_to_post_imageLoader = new ImageView(analytics);
        ArrayList<PostDetails> posts = new ArrayList<>();
        for (long time : times) {
            PostDetails post = new PostDetails();
            post.createdTimeInLong = time;
            posts.add(post);
        }
        HashMap<String, Object> month = new HashMap<>();
        month.put("ArrayList", posts);
        Bundle args = new Bundle();
        args.putSerializable("hashmap", month);
        BestTimeToPostFragment section = new BestTimeToPostFragment();
        section.setArguments(args);
        analytics.getSupportFragmentManager().beginTransaction().add(R.id.performanceContainer, section).commitNow();
        return section.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theGridsPerformanceSectionOpensTheAnalyticsTabsWhoseCompetitorsOpenTheSpy() throws Exception {
        ManageAnalyticsFragment manage = LegacyAccountsTest.fragment(openAnalytics(), ManageAnalyticsFragment.class);
        assertEquals(4, ((ViewPager) manage.getView().findViewById(R.id.mp_container)).getAdapter().getCount());
        manage.getView().findViewById(R.id.mng_competitors).performClick();
        assertNotNull(LegacyAccountsTest.started(analytics, SpyActivity.class));
    }

    @Test
    public void theBestTimesAreOneADayAndWaitBehindAPlanWithAnalytics() throws Exception {
        openAnalytics();
        // a fresh install is on the Little plan, which has no analytics
        assertEquals(View.VISIBLE, section(seconds(6, 9)).findViewById(R.id.upgradePopupInBestTimeToPostSection).getVisibility());

        DataHandler.setValue(true, analytics, "IsPremiumForeverUser");
        View section = section(seconds(6, 9), seconds(6, 9), seconds(7, 18));
        // 6 May 2024 was a Monday
        assertEquals("Monday at 9am", text(section, R.id.bestTime1));
        assertEquals("Tue 6pm", text(section, R.id.bestTime2));
        assertEquals(View.GONE, section.findViewById(R.id.bestTime3).getVisibility());
        assertEquals(View.GONE, section.findViewById(R.id.upgradePopupInBestTimeToPostSection).getVisibility());
    }

    @Test
    public void aPostKeepsItsFieldsThroughAParcel() {
        PostDetails post = new PostDetails();
        post.caption = "Spring launch";
        post.likesCount = 12;
        post.createdTimeInLong = seconds(6, 9);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(post, 0);
        parcel.setDataPosition(0);
        PostDetails back = parcel.readParcelable(PostDetails.class.getClassLoader());
        parcel.recycle();
        assertEquals("Spring launch", back.caption);
        assertEquals(12, back.likesCount);
        assertEquals(seconds(6, 9), back.createdTimeInLong);
        assertEquals("no", back.repostFromUser);
    }
}
