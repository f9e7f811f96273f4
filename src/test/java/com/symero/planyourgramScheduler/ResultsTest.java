/*
 * Opens the main screen's Results page against a local backend that reports insights, posts,
 * stories, audience data and post metrics for an account. Each test registers an account,
 * optionally connects a business account, feeds the backend its figures and then calls
 * openResults. openResults stores the token, launches the app and taps the navigation entry. The
 * cards are read through the fragment's binding, and HomeGridTest.waitFor polls for asynchronous
 * loads. post, story and reach build the JSON the backend returns. figures and colour lay out a
 * RecyclerView so that its view holders exist before they are read.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PostPreviewBinding;
import app.databinding.PostSortBinding;
import app.databinding.StoryDetailBinding;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.model.result.Period;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.results.ResultFragment;
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.PaletteViewHolder;
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.PostHistoryViewHolder;
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.SortItemViewHolder;
import com.symero.planyourgramScheduler.utils.AppUtils;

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

import ui.results.SortStoriesAdapter;

/**
 * Results, from the main screen's bottom navigation: a business account's insights of the week, as
 * its platform reported them, show on the results' cards, and a longer period beyond the plan's analytics
 * offers the plans; an account whose platform gives no insights gets the limit view; the posts', stories' and
 * followers' cards show what the platform reported; reels tell their results are unavailable.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    private final BackendStandIn backend = AppStart.startBackend();

    @After
    public void stopBackend() {
        // Runs even after a failure, so no backend is left running into the next test.
        AppStart.stopBackend(backend);
    }

    @Test
    public void theResultsShowTheBusinessAccountsReachOfTheWeekAndThePlanBoundsThePeriod() throws Exception {
        // register returns the token that openResults stores before launching.
        String token = MainScreenTest.register(backend, "rae@example.com");
        // A business account whose token is marked valid, so the results can load.
        backend.connectAccount("rae@example.com", "IG_BUSINESS", JsonParser.parseString("{\"token_is_valid\":true}").getAsJsonObject());
        // Reports a week reach of 800 with a 25 percent change, which the card below must show as
        // 800 and 25%.
        backend.reportInsights("rae@example.com", "posts", "week", reach(800, 25));
        ResultFragment results = openResults(token);

        // The seventh section's views are cast to TextView, since the binding does not type them
        // that way.
        TextView reach = (TextView) results.getBinding().seventhSection.evriNiaLayout;
        TextView change = (TextView) results.getBinding().seventhSection.selectedStateView;
        assertTrue(HomeGridTest.waitFor(() -> "800".equals(reach.getText().toString())));
        assertEquals("25%", change.getText().toString());
        assertEquals(View.VISIBLE, results.getBinding().scrollView.getVisibility());

        // The free plan's analytics cover the week only: the month's tab is labelled, and offers the plans.
        assertTrue(HomeGridTest.waitFor(() -> results.getBinding().priceView.getVisibility() == View.VISIBLE));
        // Tapping the month's tab opens the plans instead of switching, so the period stays WEEK.
        results.getBinding().secondLinkView.performClick();
        assertTrue(MainScreenTest.opensThePlans((MainActivity) results.requireActivity()));
        assertEquals(Period.WEEK, results.getPeriod());
    }

    @Test
    public void aFigureKeepsOneDecimalAndTakesTheNextUnitWhenItRoundsToAThousand() {
        // 1500 becomes 1.5k with one decimal. 999_500 would round to 1000k, so the next unit is
        // taken, giving 1m.
        assertEquals("1.5k", AppUtils.INSTANCE.formatCompactNumber(1500));
        assertEquals("1m", AppUtils.INSTANCE.formatCompactNumber(999_500));
    }

    @Test
    public void theReelsOptionTellsItsResultsAreUnavailable() throws Exception {
        String token = MainScreenTest.register(backend, "kit@example.com");
        backend.connectAccount("kit@example.com", "IG_BUSINESS", JsonParser.parseString("{\"token_is_valid\":true}").getAsJsonObject());
        ResultFragment results = openResults(token);
        // A tap on Reels shows that their results are unavailable; the posts stay chosen.
        View reels = results.getBinding().optionTwo;
        // Reels gets a touch sequence, a down followed by an up at (1,1) with both event times 0,
        // rather than performClick.
        reels.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        reels.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // Waits until a RegularBottomOneButtonDialog is attached to the fragment's child manager
        // and its view exists.
        assertTrue(HomeGridTest.waitFor(() -> results.getChildFragmentManager().findFragmentByTag("") instanceof RegularBottomOneButtonDialog
                && results.getChildFragmentManager().findFragmentByTag("").getView() != null));
        // The posts option stays checked and Reels stays unchecked after the dialog.
        assertTrue(results.getBinding().optionOne.isChecked());
        assertEquals(false, results.getBinding().optionTwo.isChecked());
    }

    @Test
    public void anAccountWithoutInsightsGetsTheLimitView() throws Exception {
        // Only registered, with no account connected, so the platform gives no insights.
        ResultFragment results = openResults(MainScreenTest.register(backend, "lou@example.com"));
        // Waits for the account to load before checking the views, so the result is the final
        // state and not the initial layout.
        assertTrue(HomeGridTest.waitFor(() -> results.getUserAccount() != null));
        // The selector section's scrollRoot is shown and the results' scrollView is hidden.
        assertEquals(View.VISIBLE, results.getBinding().selectorSection.scrollRoot.getVisibility());
        assertEquals(View.GONE, results.getBinding().scrollView.getVisibility());
    }

    @Test
    public void theSortedPostsCardOrdersThePeriodsPostsByTheChosenFigure() throws Exception {
        String token = MainScreenTest.register(backend, "sid@example.com");
        backend.connectAccount("sid@example.com", "IG_BUSINESS", JsonParser.parseString("{\"token_is_valid\":true}").getAsJsonObject());
        // Three posts: 40 likes with 2 comments, 90 with 1, and 10 with 7. By likes the order is
        // 90, 40, 10; by comments it is 7, 2, 1.
        backend.reportPosts("sid@example.com", JsonParser.parseString("[" + post(1, 40, 2) + "," + post(2, 90, 1) + "," + post(3, 10, 7)
                + "]").getAsJsonArray());
        ResultFragment results = openResults(token);

        // The fifteenth section's tvMessagesUnread is this card's RecyclerView.
        RecyclerView list = (RecyclerView) results.getBinding().fifteenthSection.tvMessagesUnread;
        // Eight places: the period's three posts, then empty places, which a tap leaves alone.
        assertTrue(HomeGridTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8));
        // Most liked first, then most commented as the card's choice.
        assertEquals(Arrays.asList("90", "40", "10"), figures(list, 3));
        // Place 3 is one of the empty places, so it has no click listener.
        assertFalse(list.findViewHolderForAdapterPosition(3).itemView.hasOnClickListeners());
        Spinner choice = (Spinner) results.getBinding().fifteenthSection.tvEvriNia;
        // Invokes the spinner's listener directly with position 2, which resorts the card by
        // comments.
        choice.getOnItemSelectedListener().onItemSelected(choice, null, 2, 2);
        assertEquals(Arrays.asList("7", "2", "1"), figures(list, 3));
        // A tapped post shows its details.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PostPreviewBinding details = (PostPreviewBinding) results.getBinding().fifteenthSection.tvApprovedPosts;
        assertEquals(View.VISIBLE, details.containerDetails.getVisibility());
        // After the comments sort, the first place is the post with 7 comments, the one published
        // three days ago, so its caption is Post 3.
        assertEquals("Post 3", details.textCaption.getText().toString());
    }

    @Test
    public void theStoriesCardsListTheAccountsStoriesSortedByTheChosenFigure() throws Exception {
        String token = MainScreenTest.register(backend, "ivy@example.com");
        backend.connectAccount("ivy@example.com", "IG_BUSINESS", JsonParser.parseString("{\"token_is_valid\":true}").getAsJsonObject());
        // Three stories with reach 200, 300 and 100, published one, two and three days ago.
        backend.reportStories("ivy@example.com", JsonParser.parseString("[" + story(1, 200) + "," + story(2, 300) + "," + story(3, 100) + "]")
                .getAsJsonArray());
        ResultFragment results = openResults(token);

        RecyclerView sorted = (RecyclerView) results.getBinding().seventeenthSection.tvMessagesUnread;
        assertTrue(HomeGridTest.waitFor(() -> sorted.getAdapter() != null && sorted.getAdapter().getItemCount() == 8));
        // The latest eight: the account's three, then empty places.
        assertEquals(8, ((RecyclerView) results.getBinding().sixteenthSection.linearCountContainer).getAdapter().getItemCount());
        Spinner choice = (Spinner) results.getBinding().seventeenthSection.tvEvriNia;
        // Position 1 sorts by reach, giving 300, 200, 100.
        choice.getOnItemSelectedListener().onItemSelected(choice, null, 1, 1);
        assertEquals(Arrays.asList("300", "200", "100"), figures(sorted, 3));
        // Place 2 is then the story with reach 100, which its details must show.
        sorted.findViewHolderForAdapterPosition(2).itemView.performClick();
        StoryDetailBinding details = (StoryDetailBinding) results.getBinding().seventeenthSection.tvApprovedPosts;
        assertEquals(View.VISIBLE, details.detailsContainer.getVisibility());
        assertEquals("100", ((TextView) details.reachCountText).getText().toString());
        // By most recent, a place shows its day's ordinal.
        assertEquals("22nd Nov", ((SortStoriesAdapter) sorted.getAdapter()).formatDate("2026-11-22 10:00:00"));
    }

    @Test
    public void thePostMetricsShowTheTopPostsThePalettesAndTheBestTimes() throws Exception {
        String token = MainScreenTest.register(backend, "kim@example.com");
        backend.connectAccount("kim@example.com", "IG_BUSINESS", JsonParser.parseString("{\"token_is_valid\":true}").getAsJsonObject());
        // Only two posts, so the third top-post place stays empty.
        backend.reportPosts("kim@example.com", JsonParser.parseString("[" + post(1, 40, 2) + "," + post(2, 90, 1) + "]").getAsJsonArray());
        // One colour each for the top and worst palettes, plus two best times keyed "1" and "2".
        backend.reportPostMetrics("kim@example.com", JsonParser.parseString("{\"top_color_pallete\":[{\"red\":255,\"green\":0,\"blue\":16}],"
                + "\"worst_color_pallete\":[{\"red\":0,\"green\":0,\"blue\":0}],"
                + "\"best_time\":{\"1\":\"2026-12-09T12:00:00+0000\",\"2\":\"2026-12-07T12:00:00+0000\"}}").getAsJsonObject());
        ResultFragment results = openResults(token);

        // The posts with the most engagement first; the third place stays empty.
        assertTrue(HomeGridTest.waitFor(() -> "90".equals(results.getBinding().tenthSection.textViewLikesCount0.getText().toString())));
        assertEquals("40", results.getBinding().tenthSection.textViewLikesCount1.getText().toString());
        assertEquals("", results.getBinding().tenthSection.textViewLikesCount2.getText().toString());
        results.getBinding().tenthSection.imageView0.performClick();
        assertEquals("Post 2", results.getBinding().tenthSection.layoutPostDetails.textCaption.getText().toString());

        RecyclerView palette = (RecyclerView) results.getBinding().ninthSection.secondView;
        assertTrue(HomeGridTest.waitFor(() -> palette.getAdapter() != null && palette.getAdapter().getItemCount() == 1));
        // Red 255, green 0 and blue 16 read in hex as ff, 00 and 10, hence #ff0010.
        assertEquals("#ff0010", colour(palette));
        Spinner choice = (Spinner) results.getBinding().ninthSection.thirdView;
        // Spinner position 1 switches the palette to the worst colours, which hold only black.
        choice.getOnItemSelectedListener().onItemSelected(choice, null, 1, 1);
        assertEquals("#000000", colour(palette));

        // The best times a day, in the order of the week; no active times were reported.
        assertEquals(View.VISIBLE, results.getBinding().thirdSection.bestTimeContainer.getVisibility());
        // The labels are read by their ids, sunLabel and monLabel, which hold Mon and Wed for the
        // two reported times.
        assertEquals("Mon", results.getBinding().thirdSection.sunLabel.getText().toString());
        assertEquals("Wed", results.getBinding().thirdSection.monLabel.getText().toString());
        // The first section shows its empty text because no active times were reported.
        assertEquals(View.VISIBLE, results.getBinding().firstSection.emptyText.getVisibility());
    }

    @Test
    public void theDemographicsShowTheFollowersPlacesAndGenders() throws Exception {
        String token = MainScreenTest.register(backend, "noa@example.com");
        backend.connectAccount("noa@example.com", "IG_BUSINESS", JsonParser.parseString("{\"token_is_valid\":true}").getAsJsonObject());
        // Two cities, 80 and 120, from a total of 500, then one country and two age and gender
        // groups.
        backend.reportAudience("noa@example.com", 500, "city", JsonParser.parseString("[{\"dimension_values\":[\"Leeds\"],\"value\":80},"
                + "{\"dimension_values\":[\"York\"],\"value\":120}]").getAsJsonArray());
        backend.reportAudience("noa@example.com", 500, "country", JsonParser.parseString("[{\"dimension_values\":[\"GB\"],\"value\":300}]").getAsJsonArray());
        backend.reportAudience("noa@example.com", 500, "age,gender", JsonParser.parseString("[{\"dimension_values\":[\"18-24\",\"F\"],\"value\":60},"
                + "{\"dimension_values\":[\"25-34\",\"M\"],\"value\":40}]").getAsJsonArray());
        ResultFragment results = openResults(token);

        TextView genders = results.getBinding().fourteenthSection.textView;
        // 60 women and 40 men make 100, so the text reads 60% women and 40% men.
        assertTrue(HomeGridTest.waitFor(() -> "60% women, 40% men".equals(genders.getText().toString())));
        // the places come in their own requests
        TextView firstCity = results.getBinding().eighteenthSection.textViewCities1;
        TextView firstCountry = results.getBinding().eighteenthSection.textViewCountries1;
        // The cities are ordered by count, so York with 120 comes first and the second place shows
        // Leeds's 80.
        assertTrue(HomeGridTest.waitFor(() -> "York".equals(firstCity.getText().toString())));
        assertEquals("80", results.getBinding().eighteenthSection.textViewCities2Count.getText().toString());
        assertTrue(HomeGridTest.waitFor(() -> "GB".equals(firstCountry.getText().toString())));
    }

    /** The colour the palette's first row shows. */
    private static String colour(RecyclerView palette) {
        // Measured at an exact width of 1080 with an unspecified height, then laid out, so the
        // first view holder exists; before layout, findViewHolderForAdapterPosition returns null.
        palette.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        palette.layout(0, 0, 1080, palette.getMeasuredHeight());
        // Reads the first row's label text.
        return ((TextView) ((PaletteViewHolder) palette.findViewHolderForAdapterPosition(0)).binding.label).getText().toString();
    }

    /** A story the platform reports, published [day] days ago, with its reach. */
    private static String story(int day, int reach) {
        // Subtracts day times 86,400,000 milliseconds. The long literal keeps the product from
        // overflowing int, which would happen from day 25 on. For example, day 2 is 172,800,000 ms
        // before now.
        String published = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - day * 86_400_000L));
        // The id is 10 plus the day, so day 3 gives "13". Reach is written as a bare JSON number.
        return "{\"id\":\"" + (10 + day) + "\",\"created_at\":\"" + published + "\",\"media_url\":\"https://media.example/" + day + ".jpg\",\"reach\":" + reach + "}";
    }

    /** The figure each of the list's first [count] places shows, in order. */
    private static List<String> figures(RecyclerView list, int count) {
        // Same layout pass as colour, so that the first count view holders exist before they are
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> figures = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder place = list.findViewHolderForAdapterPosition(i);
            // A place is either a PostHistoryViewHolder or a SortItemViewHolder, and both expose a
            // PostSortBinding with the count text.
            PostSortBinding binding = place instanceof PostHistoryViewHolder ? ((PostHistoryViewHolder) place).binding : ((SortItemViewHolder) place).binding;
            figures.add(((TextView) binding.textViewCount).getText().toString());
        }
        return figures;
    }

    /** A post the platform reports, published [day] days ago, with its likes and comments. */
    private static String post(int day, int likes, int comments) {
        // A local timestamp with a T separator and no zone, published day days ago.
        String published = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() - day * 86_400_000L));
        // id and media_id are both the day. Engagement is likes plus comments, for example post(2,
        // 90, 1) gives 91, the highest of the posts used, so it leads the top posts.
        return "{\"id\":\"" + day + "\",\"media_id\":\"" + day + "\",\"caption\":\"Post " + day + "\",\"like_count\":" + likes
                + ",\"comments_count\":" + comments + ",\"engagement\":" + (likes + comments) + ",\"timestamp\":\"" + published
                + "\",\"media_url\":\"https://media.example/p" + day + ".jpg\"}";
    }

    /** From the app's start, signed in: the bottom navigation's Results. */
    private static ResultFragment openResults(String token) throws Exception {
        // The token must be stored before AppStart.launch so the app starts signed in.
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        MainActivity screen = (MainActivity) AppStart.launch();
        // navigationContent's evriNiaLayout is the bottom navigation's Results entry.
        screen.getBinding().navigationContent.evriNiaLayout.performClick();
        // Waits until the current fragment is a ResultFragment with its view created, so the
        // binding can be read.
        assertTrue(HomeGridTest.waitFor(() -> screen.getCurrentFragment() instanceof ResultFragment && screen.getCurrentFragment().getView() != null));
        return (ResultFragment) screen.getCurrentFragment();
    }

    /** The reach of the account's posts over a range, with its change, and the days it came from. */
    private static JsonObject reach(int value, int changePercent) {
        // The range value and the change percent come from the arguments, and the change
        // difference reuses the percent. The graph splits the value across two days, so 800 gives
        // 400 and 400.
        return JsonParser.parseString("{\"range_data\":[{\"name\":\"reach\",\"value\":" + value + ",\"change_percent\":" + changePercent
                + ",\"change_difference\":" + changePercent + "}],\"graph_data\":{\"reach\":[{\"date\":\"2026-12-07\",\"value\":"
                + value / 2 + "},{\"date\":\"2026-12-08\",\"value\":" + value / 2 + "}]}}").getAsJsonObject();
    }
}
