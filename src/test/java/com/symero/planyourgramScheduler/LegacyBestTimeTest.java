package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.views.Fragments.BestTimeToPostFragment;
import com.symero.planyourgramScheduler.views.Fragments.PerformanceAnalyticsFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The old generation's analytics (job 54, reached by no route): the best times to post, one a day of the month's
 * posts, for a plan that has analytics; the Little plan a fresh install is on sees the upgrade panel instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppManager.class)
public class LegacyBestTimeTest {
    private FragmentActivity host;

    private static long seconds(int day, int hour) {
        Calendar at = Calendar.getInstance(TimeZone.getDefault());
        at.set(2024, Calendar.MAY, day, hour, 0, 0);
        return at.getTimeInMillis() / 1000;
    }

    private View open(long... times) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PerformanceAnalyticsFragment._best_time_to_post_imageLoader = new ImageView(host);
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
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, section).commitNow();
        return section.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theBestTimesAreOneADayAndWaitBehindAPlanWithAnalytics() {
        // a fresh install is on the Little plan, which has no analytics
        assertEquals(View.VISIBLE, open(seconds(6, 9)).findViewById(R.id.upgradePopupInBestTimeToPostSection).getVisibility());

        DataHandler.setValue(true, host, "IsPremiumForeverUser");
        View section = open(seconds(6, 9), seconds(6, 9), seconds(7, 18));
        // 6 May 2024 was a Monday
        assertEquals("Monday at 9am", text(section, R.id.bestTime1));
        assertEquals("Tue 6pm", text(section, R.id.bestTime2));
        assertEquals(View.GONE, section.findViewById(R.id.bestTime3).getVisibility());
        assertEquals(View.GONE, section.findViewById(R.id.upgradePopupInBestTimeToPostSection).getVisibility());
    }
}
