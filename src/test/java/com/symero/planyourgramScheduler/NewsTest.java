package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import app.news.NewsItem;
import backend.BackendStandIn;

import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.notifications.news.NewsViewModel;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 39, news: from the program's start, signed in, the news the CMS published reach the news
 * view model from the main screen's factory, newest first, dated and with their HTML excerpt as text.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private final BackendStandIn backend = AppStart.startBackend();

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void publishedNewsAreListedNewestFirst() throws Exception {
        backend.publishCmsPost("news", JsonParser.parseString("{\"id\":3,\"date\":\"2026-02-20T12:00:00\",\"link\":\"https://www.app.example/news/3\","
                + "\"title\":{\"rendered\":\"Older\"},\"excerpt\":{\"rendered\":\"<p>Old</p>\"}}").getAsJsonObject());
        backend.publishCmsPost("news", JsonParser.parseString("{\"id\":4,\"date\":\"2026-03-02T12:00:00\",\"link\":\"https://www.app.example/news/4\","
                + "\"title\":{\"rendered\":\"Reels are here\"},\"excerpt\":{\"rendered\":\"<p>Plan &amp; post reels</p>\"}}").getAsJsonObject());
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity screen = (MainActivity) AppStart.launch();
        NewsViewModel news = new ViewModelProvider(screen, screen.viewModelFactory).get(NewsViewModel.class);
        assertTrue(OnboardingTest.runUntil(() -> news.getLiveData().getValue() != null && news.getLiveData().getValue().size() == 2));
        List<NewsItem> items = news.getLiveData().getValue();
        assertEquals("Reels are here", items.get(0).title);
        assertEquals("Monday, Mar 02", items.get(0).date);
        assertEquals("Plan & post reels", items.get(0).details);
        assertEquals("Older", items.get(1).title);
    }
}
