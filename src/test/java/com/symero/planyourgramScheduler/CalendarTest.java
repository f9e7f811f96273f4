package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivity;
import com.symero.planyourgramScheduler.screens.calendar.fragments.bottomDialog.BottomPickerDialogFragment;
import com.symero.planyourgramScheduler.screens.celebrationdialog.CelebrationDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.home.grid.PostGridFragment;
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugActivityHelper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The calendar: from the program's start, the home screen's calendar opens on the month,
 * the day of a scheduled post is marked, a tap on that day lists the post in the day's picker, and
 * the post comes back from the composer scheduled on several platforms with the celebration dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private BackendStandIn backend;
    /**
     * Sent as the bearer token by call(); a test must set it before schedulePost.
     */
    private String token;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void aScheduledPostShowsOnItsDay() throws Exception {
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, "ann@example.com");
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        Calendar day = Calendar.getInstance();
        // The 15th of the current month; the time of day comes from the format's literal 10:00:00.
        day.set(Calendar.DAY_OF_MONTH, 15);
        schedulePost(new SimpleDateFormat("yyyy-MM-dd 10:00:00", Locale.ENGLISH).format(day.getTime()));

        MainActivity main = (MainActivity) AppStart.launch();
        // The main screen keeps the account's posts, which the calendar reads.
        assertTrue(HomeGridTest.waitFor(() -> main.homeFragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof PostGridFragment && page.getView() != null
                        && ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1)));
        // The home fragment's calendar entry opens the calendar screen.
        main.homeFragment.requireView().findViewById(R.id.text_view_calendar).performClick();
        // The main screen also starts the permission request; the calendar is the activity named by class.
        Intent[] opened = new Intent[1];
        // Each poll takes one started intent; only one naming a component is kept, so the
        // permission request is skipped.
        assertTrue(HomeGridTest.waitFor(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                opened[0] = started;
            }
            return opened[0] != null;
        }));
        assertEquals(CalendarActivity.class.getName(), opened[0].getComponent().getClassName());

        // Built from the captured intent, as the home screen would start it.
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, opened[0]).setup().get();
        // A day with a post is labelled with its number, a line break and then a trailing P.
        assertTrue(HomeGridTest.waitFor(() -> dayCell(calendar, 15) != null && dayCell(calendar, 15).getText().toString().endsWith("P")));
        // The 16th has no post, so its label is the number and a line break only.
        assertEquals("16\n", dayCell(calendar, 16).getText().toString());
        dayCell(calendar, 15).performClick();
        assertTrue(HomeGridTest.waitFor(() -> picker(calendar) != null && picker(calendar).getView() != null));
        RecyclerView posts = picker(calendar).requireView().findViewById(R.id.recycler_view_posts);
        // The day's add cell, then its post.
        assertTrue(HomeGridTest.waitFor(() -> posts.getAdapter().getItemCount() == 2));
        // The sheet's window is not laid out here: its list is given a size.
        posts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        posts.layout(0, 0, 1080, 400);

        // The post opens in the composer; scheduled there on several platforms, the calendar celebrates it.
        posts.getChildAt(1).performClick();
        // The post's tap starts the composer for a result, so the result can be sent back to the
        // calendar.
        Intent composer = shadowOf(calendar).getNextStartedActivityForResult().intent;
        assertEquals(CreatePageActivity.class.getName(), composer.getComponent().getClassName());
        // The composer's result asks for the multi-platform celebration.
        shadowOf(calendar).receiveResult(composer, Activity.RESULT_OK, new Intent().putExtra("SHOW_MULTIPLATFORM_CELEBRATION", true));
        assertTrue(HomeGridTest.waitFor(() -> calendar.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof CelebrationDialog && fragment.getView() != null)));
    }

    /** A day's add cell checks the account's token first: an expired one opens its reconnect prompt, not the composer. */
    @Test
    public void anExpiredAccountsAddCellOpensItsPrompt() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        JsonObject expired = new JsonObject();
        expired.addProperty("token_is_valid", false);
        backend.connectAccount("ann@example.com", "PINTEREST", expired);
        MainActivity main = (MainActivity) AppStart.launch();
        // The main screen's own check prompts first.
        boolean[] prompted = new boolean[1];
        // Each poll takes one started intent; the OR keeps the flag true once a prompt has been
        // seen among them.
        assertTrue(HomeGridTest.waitFor(() -> prompted[0] |= isPrompt(shadowOf(main).getNextStartedActivity())));
        // Cleared so the next wait counts only the calendar's own prompt.
        prompted[0] = false;

        // Built without an intent, as the calendar needs none to show the month.
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        assertTrue(HomeGridTest.waitFor(() -> dayCell(calendar, 16) != null));
        dayCell(calendar, 16).performClick();
        assertTrue(HomeGridTest.waitFor(() -> picker(calendar) != null && picker(calendar).getView() != null));
        RecyclerView posts = picker(calendar).requireView().findViewById(R.id.recycler_view_posts);
        // The 16th has no posts, so the list holds only the add cell.
        assertTrue(HomeGridTest.waitFor(() -> posts.getAdapter().getItemCount() == 1));
        posts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        posts.layout(0, 0, 1080, 400);
        // The day's add cell: its plus.
        posts.getChildAt(0).findViewById(R.id.container_plus).performClick();
        // The reconnect prompt is started from the calendar itself.
        assertTrue(HomeGridTest.waitFor(() -> prompted[0] |= isPrompt(shadowOf(calendar).getNextStartedActivity())));
    }

    /** The free plan schedules 30 posts a month: with 30 planned, a day's add cell offers the upgrade, not the composer. */
    @Test
    public void theFreePlansMonthlyLimitOffersTheUpgrade() throws Exception {
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, "ann@example.com");
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 15);
        // Thirty posts planned on the 15th fill the free plan's month.
        for (int i = 0; i < 30; i++) {
            schedulePost(new SimpleDateFormat("yyyy-MM-dd 10:00:00", Locale.ENGLISH).format(day.getTime()));
        }
        MainActivity main = (MainActivity) AppStart.launch();
        // The main screen loads the brand's counts, which the calendar reads.
        assertTrue(HomeGridTest.waitFor(() -> main.getMainViewModel().getUiState().postedContainersCount == 30));

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        assertTrue(HomeGridTest.waitFor(() -> dayCell(calendar, 16) != null));
        dayCell(calendar, 16).performClick();
        assertTrue(HomeGridTest.waitFor(() -> picker(calendar) != null && picker(calendar).getView() != null));
        RecyclerView posts = picker(calendar).requireView().findViewById(R.id.recycler_view_posts);
        assertTrue(HomeGridTest.waitFor(() -> posts.getAdapter().getItemCount() == 1));
        posts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        posts.layout(0, 0, 1080, 400);
        posts.getChildAt(0).findViewById(R.id.container_plus).performClick();
        String title = calendar.getString(R.string.dialog_limitations_upgradable_post_title);
        // The dialog is matched by its title_res argument, which must be the upgradable post limit
        // title.
        assertTrue(HomeGridTest.waitFor(() -> calendar.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof UpgradeDialog && title.equals(fragment.requireArguments().getString("title_res")))));
        // The composer is not opened (the calendar also asks for a permission).
        for (ShadowActivity.IntentForResult started; (started = shadowOf(calendar).getNextStartedActivityForResult()) != null; ) {
            // Intents without a component, such as the permission request, pass; only the composer
            // would fail.
            assertTrue(started.intent.getComponent() == null
                    || !CreatePageActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        }
    }

    private static boolean isPrompt(Intent started) {
        // True only for a started intent naming TokenDebugActivityHelper; null intents and
        // implicit ones are false.
        return started != null && started.getComponent() != null
                && TokenDebugActivityHelper.class.getName().equals(started.getComponent().getClassName());
    }

    private static TextView dayCell(CalendarActivity calendar, int dayOfMonth) {
        ViewGroup month = calendar.findViewById(R.id.calendar_view);
        // The second child of the calendar view holds the day cells, each assumed to be a
        // TextView.
        ViewGroup days = (ViewGroup) month.getChildAt(1);
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            // Matching the number followed by the line break keeps day 1 from matching 15 or 16.
            if (((TextView) cell).getText().toString().startsWith(dayOfMonth + "\n")) {
                return (TextView) cell;
            }
        }
        // Null while the month has not been drawn, which callers poll on.
        return null;
    }

    private static Fragment picker(CalendarActivity calendar) {
        // The first bottom picker among the calendar's fragments, or null.
        return calendar.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof BottomPickerDialogFragment).findFirst().orElse(null);
    }

    /** Plans a post for the user's active account at the given time from another device, through the REST API. */
    private void schedulePost(String scheduledFor) throws Exception {
        JsonObject user = call("GET", "user", null).getAsJsonObject("data");
        for (JsonElement account : user.getAsJsonArray("accounts")) {
            // Posts only for the account whose id equals active_account; if none matches, nothing
            // is planned.
            if (account.getAsJsonObject().get("id").getAsInt() == user.get("active_account").getAsInt()) {
                call("POST", "post_containers", "{\"account_uuid\":\"" + account.getAsJsonObject().get("uuid").getAsString()
                        + "\",\"caption\":\"on the 15th\",\"scheduled_for\":\"" + scheduledFor + "\"}");
            }
        }
    }

    private JsonObject call(String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        // A body and its JSON content type are sent only when json is not null, as for the POST
        // calls.
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
