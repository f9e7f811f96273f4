package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PostPreviewBinding;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.model.result.Period;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.results.ResultFragment;
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.SortItemViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 18 (results), from the main screen's bottom navigation: a business account's insights of the week, as
 * its platform reported them, show on the results' cards, and a longer period beyond the plan's analytics
 * offers the plans; an account whose platform gives no insights gets the limit view.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    private final BackendStandIn backend = AppStart.startBackend();

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theResultsShowTheBusinessAccountsReachOfTheWeekAndThePlanBoundsThePeriod() throws Exception {
        String token = MainScreenTest.register(backend, "rae@example.com");
        backend.connectAccount("rae@example.com", "IG_BUSINESS", JsonParser.parseString("{\"token_is_valid\":true}").getAsJsonObject());
        backend.reportInsights("rae@example.com", "posts", "week", reach(800, 25));
        ResultFragment results = openResults(token);

        TextView reach = (TextView) results.getBinding().seventhSection.evriNiaLayout;
        TextView change = (TextView) results.getBinding().seventhSection.selectedStateView;
        assertTrue(HomeGridTest.waitFor(() -> "800".equals(reach.getText().toString())));
        assertEquals("25%", change.getText().toString());
        assertEquals(View.VISIBLE, results.getBinding().scrollView.getVisibility());

        // The free plan's analytics cover the week only: the month's tab is labelled, and offers the plans.
        assertTrue(HomeGridTest.waitFor(() -> results.getBinding().priceView.getVisibility() == View.VISIBLE));
        results.getBinding().secondLinkView.performClick();
        assertEquals(Boolean.TRUE, results.getMainViewModel().getSubscriptionPlanState().getValue());
        assertEquals(Period.WEEK, results.getPeriod());
    }

    @Test
    public void anAccountWithoutInsightsGetsTheLimitView() throws Exception {
        ResultFragment results = openResults(MainScreenTest.register(backend, "lou@example.com"));
        assertTrue(HomeGridTest.waitFor(() -> results.getUserAccount() != null));
        assertEquals(View.VISIBLE, results.getBinding().selectorSection.scrollRoot.getVisibility());
        assertEquals(View.GONE, results.getBinding().scrollView.getVisibility());
    }

    @Test
    public void theSortedPostsCardOrdersThePeriodsPostsByTheChosenFigure() throws Exception {
        String token = MainScreenTest.register(backend, "sid@example.com");
        backend.connectAccount("sid@example.com", "IG_BUSINESS", JsonParser.parseString("{\"token_is_valid\":true}").getAsJsonObject());
        backend.reportPosts("sid@example.com", JsonParser.parseString("[" + post(1, 40, 2) + "," + post(2, 90, 1) + "," + post(3, 10, 7)
                + "]").getAsJsonArray());
        ResultFragment results = openResults(token);

        RecyclerView list = (RecyclerView) results.getBinding().fifteenthSection.tvMessagesUnread;
        assertTrue(HomeGridTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        // Most liked first, then most commented as the card's choice.
        assertEquals(Arrays.asList("90", "40", "10"), figures(list));
        Spinner choice = (Spinner) results.getBinding().fifteenthSection.tvEvriNia;
        choice.getOnItemSelectedListener().onItemSelected(choice, null, 2, 2);
        assertEquals(Arrays.asList("7", "2", "1"), figures(list));
        // A tapped post shows its details.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PostPreviewBinding details = (PostPreviewBinding) results.getBinding().fifteenthSection.tvApprovedPosts;
        assertEquals(View.VISIBLE, details.containerDetails.getVisibility());
        assertEquals("Post 3", details.textCaption.getText().toString());
    }

    /** The figure each row of the list shows, in order. */
    private static List<String> figures(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> figures = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            figures.add(((TextView) ((SortItemViewHolder) list.findViewHolderForAdapterPosition(i)).binding.textViewCount).getText().toString());
        }
        return figures;
    }

    /** A post the platform reports, published [day] days ago, with its likes and comments. */
    private static String post(int day, int likes, int comments) {
        String published = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() - day * 86_400_000L));
        return "{\"id\":\"" + day + "\",\"media_id\":\"" + day + "\",\"caption\":\"Post " + day + "\",\"like_count\":" + likes
                + ",\"comments_count\":" + comments + ",\"timestamp\":\"" + published + "\"}";
    }

    /** From the app's start, signed in: the bottom navigation's Results. */
    private static ResultFragment openResults(String token) throws Exception {
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        MainActivity screen = (MainActivity) AppStart.launch();
        screen.getBinding().navigationContent.evriNiaLayout.performClick();
        assertTrue(HomeGridTest.waitFor(() -> screen.getCurrentFragment() instanceof ResultFragment && screen.getCurrentFragment().getView() != null));
        return (ResultFragment) screen.getCurrentFragment();
    }

    /** The reach of the account's posts over a range, with its change, and the days it came from. */
    private static JsonObject reach(int value, int changePercent) {
        return JsonParser.parseString("{\"range_data\":[{\"name\":\"reach\",\"value\":" + value + ",\"change_percent\":" + changePercent
                + ",\"change_difference\":" + changePercent + "}],\"graph_data\":{\"reach\":[{\"date\":\"2026-12-07\",\"value\":"
                + value / 2 + "},{\"date\":\"2026-12-08\",\"value\":" + value / 2 + "}]}}").getAsJsonObject();
    }
}
