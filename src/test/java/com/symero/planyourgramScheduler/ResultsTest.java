package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.model.result.Period;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.results.ResultFragment;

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
