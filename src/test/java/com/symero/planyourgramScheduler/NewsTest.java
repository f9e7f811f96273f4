/*
 * Checks the news screen against a backend started for each test. Two CMS posts are published and
 * a registered user's token is stored before launch, then the news activity is built from an
 * intent off the main screen. Once both rows are bound, the test checks the first row's title,
 * date and excerpt, and that clicking it starts an activity whose data is that post's link.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.notifications.news.NewsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * News: from the program's start, signed in, the news the CMS published are listed on the
 * news screen (opened as the notification centre's news button opens it), newest first, dated and
 * with their HTML excerpt as text; a tap on one opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Each test instance starts its own backend as the field initializes, before the test method
     * runs.
     */
    private final BackendStandIn backend = AppStart.startBackend();

    @After
    public void stopBackend() {
        // Runs after every test, whether it passed or failed.
        AppStart.stopBackend(backend);
    }

    @Test
    public void publishedNewsAreListedNewestFirst() throws Exception {
        // The older post is published first, so the expected order (id 4 on top) can only come
        // from sorting by date, not from publish order.
        backend.publishCmsPost("news", JsonParser.parseString("{\"id\":3,\"date\":\"2026-02-20T12:00:00\",\"link\":\"https://www.app.example/news/3\","
                + "\"title\":{\"rendered\":\"Older\"},\"excerpt\":{\"rendered\":\"<p>Old</p>\"}}").getAsJsonObject());
        backend.publishCmsPost("news", JsonParser.parseString("{\"id\":4,\"date\":\"2026-03-02T12:00:00\",\"link\":\"https://www.app.example/news/4\","
                + "\"title\":{\"rendered\":\"Reels are here\"},\"excerpt\":{\"rendered\":\"<p>Plan &amp; post reels</p>\"}}").getAsJsonObject());
        // The token is stored before launch so the app starts signed in.
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity screen = (MainActivity) AppStart.launch();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, new Intent(screen, NewsActivity.class)).setup().get();
        RecyclerView list = news.findViewById(R.id.recycler_view_news);
        // Polls because the list fills only after a round trip to the backend; two children means
        // both posts are bound.
        assertTrue(OnboardingTest.runUntil(() -> list.getChildCount() == 2));
        assertEquals("Reels are here", text(list, 0, R.id.text_view_title));
        assertEquals("Monday, Mar 02", text(list, 0, R.id.text_view_date));
        // The excerpt is shown with its paragraph tags dropped and its entity decoded.
        assertEquals("Plan & post reels", text(list, 0, R.id.text_view_description));
        assertEquals("Older", text(list, 1, R.id.text_view_title));
        list.getChildAt(0).performClick();
        assertEquals("https://www.app.example/news/4", shadowOf(news).getNextStartedActivity().getDataString());
    }

    /**
     * The row index counts laid-out children, so this holds only while the wanted rows are on
     * screen.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
