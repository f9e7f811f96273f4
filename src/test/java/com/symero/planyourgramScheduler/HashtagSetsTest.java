/*
 * Exercises the hashtag-set screens under Robolectric against a backend started by each test and
 * stopped by the @After method. Tests reach the hashtags screen through the main screen's bottom
 * navigation and drive the set editor as a separately built activity, made from the intent the
 * screen started. Results are checked both in the UI and by querying the backend's REST API
 * through call. The savedSets helper prepares a registered user whose account holds one set, and
 * it fills the fields the calling test reads. call needs backend and token to be set first.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagCreateEditActivity;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagsFragment;
import com.symero.planyourgramScheduler.screens.main.hashtags.dialogs.HashtagHelpDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Saved hashtag sets, from the main screen's bottom navigation: the hashtags screen shows
 * the active account's sets, its help opens, its editor saves a new set to the backend, and at the free plan's
 * limit (one set, loaded from the main screen's start) the upgrade prompt opens instead; a saved set's
 * Edit opens it in the editor, which renames or deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class HashtagSetsTest {

    /**
     * Shared by savedSets, call and the tests. JUnit creates a new instance per test, so nothing
     * carries over between tests.
     */
    private BackendStandIn backend;
    private String token;
    private String accountUuid;
    private MainActivity screen;
    private HashtagsFragment hashtagsScreen;

    /**
     * Runs after every test. Each test assigns backend as its first step, so this stops the
     * backend that test started.
     */
    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theHashtagsScreenListsTheSetsAndItsEditorSavesANewOne() throws Exception {
        backend = AppStart.startBackend();
        // The token goes into the field, not a local, because call reads it for the Authorization
        // header.
        token = MainScreenTest.register(backend, "ann@example.com");
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        JsonObject user = call("GET", "user", null).getAsJsonObject("data");
        // The new user's first account. This local shadows the field of the same name, which call
        // does not read.
        String accountUuid = user.getAsJsonArray("accounts").get(0).getAsJsonObject().get("uuid").getAsString();

        // screen and hashtagsScreen are locals in this test too; only savedSets fills those
        // fields.
        MainActivity screen = (MainActivity) AppStart.launch();
        // The bottom navigation's Hashtags opens the hashtags screen, which fetches the active account's
        // sets and takes the free plan's limit that the main screen's start loaded.
        screen.getBinding().navigationContent.imgPinned.performClick();
        // Requiring a non-null view waits until the fragment's view exists, so requireView below
        // does not throw.
        assertTrue(HomeGridTest.waitFor(() -> screen.getCurrentFragment() instanceof HashtagsFragment && screen.getCurrentFragment().getView() != null));
        HashtagsFragment hashtagsScreen = (HashtagsFragment) screen.getCurrentFragment();
        // Its help opens the hashtags' help, whose close icon dismisses it.
        hashtagsScreen.requireView().findViewById(R.id.text_view_help_hashtag).performClick();
        // The help dialog is shown through the fragment's parent manager, so it is looked up
        // there.
        FragmentManager shown = hashtagsScreen.getParentFragmentManager();
        assertTrue(HomeGridTest.waitFor(() -> shown.getFragments().stream().anyMatch(page -> page instanceof HashtagHelpDialog && page.getView() != null)));
        HashtagHelpDialog help = (HashtagHelpDialog) shown.getFragments().stream().filter(page -> page instanceof HashtagHelpDialog).findFirst().get();
        help.requireView().findViewById(R.id.iv_close).performClick();
        assertTrue(HomeGridTest.waitFor(() -> help.getView() == null));
        List<HashtagSet> sets = new ArrayList<>();
        // Mirrors the view model's latest list of sets, with each emission replacing the contents.
        // observeForever needs no lifecycle owner, so it keeps receiving for the rest of the test.
        hashtagsScreen.getHashtagViewModel().setsWithTagsLive.observeForever(list -> { sets.clear(); sets.addAll(list); });
        // Comparing from Integer.valueOf(1) keeps the check false, rather than throwing, while
        // limit is still null before loading.
        assertTrue(HomeGridTest.waitFor(() -> Integer.valueOf(1).equals(hashtagsScreen.getHashtagViewModel().limit)));
        assertTrue(sets.isEmpty());

        // Its Create opens the set editor, where typed tags are split at spaces and the set is saved.
        hashtagsScreen.requireView().findViewById(R.id.text_view_create).performClick();
        // Robolectric only records the start, so the editor is built from the recorded intent.
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(HashtagCreateEditActivity.class.getName(), editor.getComponent().getClassName());
        HashtagCreateEditActivity editScreen = Robolectric.buildActivity(HashtagCreateEditActivity.class, editor).setup().get();
        ((EditText) editScreen.findViewById(R.id.input_set_title)).setText("Holiday");
        ((EditText) editScreen.findViewById(R.id.input_new_tag)).setText("summer #sea ");
        editScreen.findViewById(R.id.button_save).performClick();
        // Both must hold: the editor has finished, and the list observed on the hashtags screen
        // now has one set.
        assertTrue(HomeGridTest.waitFor(() -> editScreen.isFinishing() && sets.size() == 1));
        assertEquals("Holiday", sets.get(0).getName());
        JsonArray saved = call("GET", "accounts/" + accountUuid + "/tag_groups", null).getAsJsonArray("data");
        assertEquals(1, saved.size());
        // The typed text "summer #sea " gives two tags at the backend, one per space-separated
        // word.
        assertEquals(2, saved.get(0).getAsJsonObject().getAsJsonArray("tags").size());

        // At the plan's limit of sets, Create offers the upgrade instead of the editor.
        shadowOf(screen).clearNextStartedActivities();
        hashtagsScreen.requireView().findViewById(R.id.text_view_create).performClick();
        // Runs the click's posted work, so any dialog or start would already have happened before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Start records were cleared before the click, so null means this click started nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(hashtagsScreen.getChildFragmentManager().getFragments().stream().anyMatch(page -> page instanceof UpgradeDialog));
    }

    @Test
    public void aSavedSetsEditOpensItInTheEditorWhichRenamesOrDeletesIt() throws Exception {
        // savedSets leaves one row, for the Holiday set, and fills the fields used below.
        RecyclerView rows = savedSets("bea@example.com");
        // The row's Edit opens the editor on its set.
        rows.getChildAt(0).findViewById(R.id.text_button_edit).performClick();
        // This intent is used twice: once to rename, then to build a second editor that deletes.
        Intent editing = shadowOf(screen).getNextStartedActivity();
        assertEquals(HashtagCreateEditActivity.class.getName(), editing.getComponent().getClassName());

        // Renamed and saved, the set keeps its tags under the new name.
        HashtagCreateEditActivity editScreen = Robolectric.buildActivity(HashtagCreateEditActivity.class, editing).setup().get();
        EditText title = editScreen.findViewById(R.id.input_set_title);
        assertEquals("Holiday", title.getText().toString());
        title.setText("Beach");
        editScreen.findViewById(R.id.button_save).performClick();
        assertTrue(HomeGridTest.waitFor(editScreen::isFinishing));
        JsonObject saved = call("GET", "accounts/" + accountUuid + "/tag_groups", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Beach", saved.get("name").getAsString());
        assertEquals(2, saved.getAsJsonArray("tags").size());

        // The editor's Delete removes the set and goes back.
        HashtagCreateEditActivity deleteScreen = Robolectric.buildActivity(HashtagCreateEditActivity.class, editing).setup().get();
        // Deleting from the editor is awaited only by the screen finishing; the backend must then
        // hold no sets.
        deleteScreen.findViewById(R.id.container_delete).performClick();
        assertTrue(HomeGridTest.waitFor(deleteScreen::isFinishing));
        assertEquals(0, call("GET", "accounts/" + accountUuid + "/tag_groups", null).getAsJsonArray("data").size());
    }

    @Test
    public void aSavedSetsDeleteAsksFirstThenRemovesIt() throws Exception {
        RecyclerView rows = savedSets("cai@example.com");
        rows.getChildAt(0).findViewById(R.id.button_delete_set).performClick();
        FragmentManager dialogs = hashtagsScreen.getChildFragmentManager();
        // The row's delete opens a two-option warning dialog in the hashtags screen's child
        // manager. Its view must exist before its button is pressed.
        assertTrue(HomeGridTest.waitFor(() -> dialogs.findFragmentByTag("") instanceof RegularWarningBottomTwoOptionsDialog
                && dialogs.findFragmentByTag("").getView() != null));
        // Before confirming, the set is still at the backend, because the row's delete only asks.
        assertEquals(1, call("GET", "accounts/" + accountUuid + "/tag_groups", null).getAsJsonArray("data").size());
        dialogs.findFragmentByTag("").requireView().findViewById(R.id.button_accent).performClick();
        // Both the backend list and the rows must be empty, which shows the screen refreshed after
        // the delete.
        assertTrue(HomeGridTest.waitFor(() -> call("GET", "accounts/" + accountUuid + "/tag_groups", null).getAsJsonArray("data").size() == 0
                && rows.getChildCount() == 0));
    }

    @Test
    public void theEditorTakesAtMostThirtyTags() throws Exception {
        backend = AppStart.startBackend();
        HashtagCreateEditActivity editScreen = Robolectric.buildActivity(HashtagCreateEditActivity.class).setup().get();
        EditText tags = editScreen.findViewById(R.id.input_new_tag);
        StringBuilder typed = new StringBuilder();
        for (int i = 1; i <= 31; i++) {
            // Builds "tag1 tag2 … tag31 ": 31 words, each followed by a space, one past the limit
            // of 30.
            typed.append("tag").append(i).append(' ');
        }
        // The 31st tag is refused: the limit's error shows and what was typed stays in the field.
        tags.setText(typed);
        // Runs the work posted by the text change before reading the list and the error.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, ((RecyclerView) editScreen.findViewById(R.id.rv_tags)).getAdapter().getItemCount());
        assertEquals(editScreen.getString(R.string.tags_limit_reached), tags.getError().toString());
        assertEquals(typed.toString(), tags.getText().toString());
    }

    /** A new user (email) whose account has the set Holiday (summer, sea), on the Hashtags screen's Saved page: its rows. */
    private RecyclerView savedSets(String email) throws Exception {
        // Assigns the fields backend, token, accountUuid, screen and hashtagsScreen, which the
        // tests read after it returns.
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, email);
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        JsonObject user = call("GET", "user", null).getAsJsonObject("data");
        accountUuid = user.getAsJsonArray("accounts").get(0).getAsJsonObject().get("uuid").getAsString();
        // Creates the set through the API before the app launches, so the hashtags screen loads it
        // on its first fetch.
        call("POST", "tag_groups", "{\"account_uuid\":\"" + accountUuid + "\",\"name\":\"Holiday\",\"tags\":[\"summer\",\"sea\"]}");
        screen = (MainActivity) AppStart.launch();
        screen.getBinding().navigationContent.imgPinned.performClick();
        assertTrue(HomeGridTest.waitFor(() -> screen.getCurrentFragment() instanceof HashtagsFragment && screen.getCurrentFragment().getView() != null));
        hashtagsScreen = (HashtagsFragment) screen.getCurrentFragment();
        RecyclerView rows = hashtagsScreen.requireView().findViewById(R.id.rv_sets);
        // Exactly one row, the Holiday set, must be attached before the rows are returned, since
        // callers read it with getChildAt(0).
        assertTrue(HomeGridTest.waitFor(() -> rows.getChildCount() == 1));
        return rows;
    }

    private JsonObject call(String method, String path, String json) throws Exception {
        // Sends the request to the backend's /api/v4/ plus path. For example, call("GET", "user",
        // null) requests <backend url>/api/v4/user, authorised with the token field.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        // A body is written only when json is given; GET calls pass null.
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection's getInputStream throws for an error status, so a failed request fails
        // the test. The reply must also parse as a JSON object.
        return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
