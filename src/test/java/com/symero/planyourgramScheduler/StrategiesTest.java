/*
 * Covers the strategies screen of the main activity against a backend started in each test. It
 * checks the posts grid, notes, add, clear, pull to refresh, drag reordering, the templates
 * dialog, the top sheet and the help dialog. Setup and checks go straight to the backend's REST
 * API through call, using the token and accountUuid fields that placeOnGrid fills. placeOnGrid
 * with a null email reuses those fields, so it must follow a call that set them. gridWithAStrategy
 * then opens the screen with openPostsGrid and waits until the grid adapter shows the new strategy
 * first. Assertions poll with HomeGridTest.waitFor, reading either the adapter's photos or the
 * backend's JSON.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.strategies.PostStrategiesGridFragment;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.model.RequestResult;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesFragment;
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesViewModel;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy.CreateStrategyDialog;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyHelp.StrategyHelpDialog;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.topSheetStrategy.TopSheetStrategyDialog;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates.StrategyTemplatesDialog;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.main.strategies.grid.PhotoGridAdapter;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Content strategies, from the main screen's bottom navigation: the strategies screen's posts
 * grid shows the strategy placeholders the account's grid holds, and its notes are saved to the backend;
 * an empty grid shows its hint until a strategy template's prompts, selected in the templates dialog, become the account's strategies on top of its grid;
 * a strategy created from the top sheet of strategies is listed there; the help lists the strategy types.
 */
@RunWith(RobolectricTestRunner.class)
public class StrategiesTest {

    /**
     * Set by each test or by placeOnGrid; call builds its URLs from it, and stopBackend stops it
     * after each test.
     */
    private BackendStandIn backend;
    /**
     * Token of the latest registered user; call sends it as a bearer token on every request.
     */
    private String token;
    /**
     * First account's uuid, filled only by placeOnGrid; tests that read the uuid themselves keep
     * it in a local variable instead.
     */
    private String accountUuid;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theStrategiesScreenShowsTheGridsPlaceholdersAndSavesItsNotes() throws Exception {
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, "sam@example.com");
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        // The first entry of data.accounts is the account every request below targets.
        JsonObject user = call("GET", "user", null).getAsJsonObject("data");
        String accountUuid = user.getAsJsonArray("accounts").get(0).getAsJsonObject().get("uuid").getAsString();
        // The account has a strategy (a label and its colour) placed on its posts' grid.
        int strategyId = call("POST", "strategies", "{\"account_uuid\":\"" + accountUuid
                + "\",\"label\":\"Quote\",\"color\":\"purple\",\"color_hex\":\"#7B1FA2\"}").getAsJsonObject("data").get("id").getAsInt();
        // The strategy is then added to the account's sequence of type post, which the posts page
        // fetches as its grid.
        call("POST", "sequences/" + accountUuid + "/strategy/" + strategyId, "{\"account_uuid\":\"" + accountUuid + "\",\"type\":\"post\"}");

        PostStrategiesGridFragment posts = openPostsGrid();
        PhotoGridAdapter grid = (PhotoGridAdapter) ((RecyclerView) posts.requireView().findViewById(R.id.recycler_view)).getAdapter();
        // The grid loads asynchronously; the first photo's strategy name becomes Quote once the
        // fetched sequence is bound.
        assertTrue(HomeGridTest.waitFor(() -> !grid.getPhotos().isEmpty() && "Quote".equals(grid.getPhotos().get(0).getStrategyName())));

        // Its notes: a weekly goal typed and saved goes to the account's notes of posts.
        ((EditText) posts.requireView().findViewById(R.id.edit_text_goal)).setText("Three reels a week");
        // Save sends the typed goal; the poll reads the post notes back from the backend until
        // weekly_goal matches.
        posts.requireView().findViewById(R.id.text_view_save_notes).performClick();
        assertTrue(HomeGridTest.waitFor(() -> {
            JsonObject notes = call("GET", "accounts/" + accountUuid + "/notes?type=post", null).getAsJsonObject("data");
            return notes.has("weekly_goal") && "Three reels a week".equals(notes.get("weekly_goal").getAsString());
        }));
    }

    @Test
    public void theGridsAddPutsItsPlaceholdersOnTheHomeGrid() throws Exception {
        PostStrategiesGridFragment posts = gridWithAStrategy("ray@example.com", "Quote");
        // Add puts the grid's placeholders on the account's home grid of posts as containers of their strategies.
        posts.requireView().findViewById(R.id.text_view_add).performClick();
        // Polls the home grid of posts until it holds exactly one item whose from_strategy label
        // is Quote.
        assertTrue(HomeGridTest.waitFor(() -> {
            com.google.gson.JsonArray grid = call("GET", "grid/" + accountUuid + "/post", null).getAsJsonArray("data");
            return grid.size() == 1 && grid.get(0).getAsJsonObject().has("from_strategy")
                    && "Quote".equals(grid.get(0).getAsJsonObject().getAsJsonObject("from_strategy").get("label").getAsString());
        }));
    }

    @Test
    public void thePlaceholderSheetPutsAPickedStrategyOnTheHomeGrid() throws Exception {
        // The posts page's parent is the strategies screen; the sheet is shown on that screen's
        // parent fragment manager, which is where shown looks.
        StrategiesFragment screen = (StrategiesFragment) gridWithAStrategy("kai@example.com", "Quote").getParentFragment();
        // The upload sheet's placeholder option (its click handler's call) lists the account's strategies.
        StrategyPlaceholderDialog.Companion.show(ContainerType.POST, "INSTAGRAM", screen.getParentFragmentManager());
        // Waits for both the sheet and its view, since the strategies list lives in the view.
        assertTrue(HomeGridTest.waitFor(() -> shown(screen, StrategyPlaceholderDialog.class) != null && shown(screen, StrategyPlaceholderDialog.class).getView() != null));
        RecyclerView rows = shown(screen, StrategyPlaceholderDialog.class).requireView().findViewById(R.id.rv_strategies);
        // Row 0 is bound only after the account's strategies have been fetched.
        assertTrue(HomeGridTest.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null));
        assertEquals("Quote", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        // A strategy picked goes on the home grid of posts as a placeholder of it; the sheet then closes.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_add_container).performClick();
        // Both conditions share one poll: the backend's home grid holds one Quote item, and the
        // sheet is gone from the fragment manager.
        assertTrue(HomeGridTest.waitFor(() -> {
            com.google.gson.JsonArray grid = call("GET", "grid/" + accountUuid + "/post", null).getAsJsonArray("data");
            return grid.size() == 1 && "Quote".equals(grid.get(0).getAsJsonObject().getAsJsonObject("from_strategy").get("label").getAsString())
                    && shown(screen, StrategyPlaceholderDialog.class) == null;
        }));
    }

    @Test
    public void theGridsClearEmptiesItOnceConfirmed() throws Exception {
        PostStrategiesGridFragment posts = gridWithAStrategy("ash@example.com", "Quote");
        // Clear asks first; its red button clears the grid at the backend and on the screen.
        posts.requireView().findViewById(R.id.text_view_clear).performClick();
        // The confirmation dialog is added under the empty tag; both its type and a created view
        // are awaited before its button is clicked.
        assertTrue(HomeGridTest.waitFor(() -> posts.getParentFragmentManager().findFragmentByTag("") instanceof RegularWarningBottomTwoOptionsDialog
                && posts.getParentFragmentManager().findFragmentByTag("").getView() != null));
        // Before confirming, the sequence still holds its one strategy, so the first click alone
        // clears nothing.
        assertEquals(1, call("GET", "sequences/" + accountUuid + "/strategy?type=post", null).getAsJsonArray("data").size());
        // Confirms the clear; afterwards both the backend's sequence and the adapter must have
        // dropped Quote.
        posts.getParentFragmentManager().findFragmentByTag("").requireView().findViewById(R.id.button_accent).performClick();
        PhotoGridAdapter grid = (PhotoGridAdapter) ((RecyclerView) posts.requireView().findViewById(R.id.recycler_view)).getAdapter();
        assertTrue(HomeGridTest.waitFor(() -> call("GET", "sequences/" + accountUuid + "/strategy?type=post", null).getAsJsonArray("data").size() == 0
                && grid.getPhotos().stream().noneMatch(photo -> "Quote".equals(photo.getStrategyName()))));
    }

    @Test
    public void aPullOnTheGridFetchesItAgainAndEndsTheSpinner() throws Exception {
        PostStrategiesGridFragment posts = gridWithAStrategy("lee@example.com", "Quote");
        // Tip is placed at the backend after the screen has loaded, so only a refetch can show it.
        placeOnGrid(null, "Tip");
        // A pull fetches the grid again (the spinner's listener told at once, as its animation needs a drawn frame); it ends a second later.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) posts.requireView();
        // setRefreshing(true) does not notify the listener, so the listener is read from the
        // mListener field by reflection and called directly.
        pull.setRefreshing(true);
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        PhotoGridAdapter grid = (PhotoGridAdapter) ((RecyclerView) posts.requireView().findViewById(R.id.recycler_view)).getAdapter();
        // Passes only when Tip is in the adapter and the spinner has stopped, so a refetch that
        // leaves refreshing on fails here.
        assertTrue(HomeGridTest.waitFor(() -> grid.getPhotos().stream().anyMatch(photo -> "Tip".equals(photo.getStrategyName())) && !pull.isRefreshing()));
    }

    @Test
    public void aTileOpensItsStrategyToEdit() throws Exception {
        PostStrategiesGridFragment posts = gridWithAStrategy("joy@example.com", "Quote");
        // The screen's own load of the account's strategies, which the edit reads, has ended.
        StrategiesFragment screen = (StrategiesFragment) posts.getParentFragment();
        // The screen as owner plus its factory give back the screen's own StrategiesViewModel, so
        // its scope is the one running the load.
        StrategiesViewModel model = new ViewModelProvider(screen, screen.viewModelFactory).get(StrategiesViewModel.class);
        // True once the view model scope's job has no child jobs left, that is, every coroutine
        // launched in that scope has completed.
        assertTrue(HomeGridTest.waitFor(() -> !SequencesKt.any(JobKt.getJob(ViewModelKt.getViewModelScope(model).getCoroutineContext()).getChildren())));
        RecyclerView tiles = posts.requireView().findViewById(R.id.recycler_view);
        // Tile 0 is the Quote placeholder set up by gridWithAStrategy.
        assertTrue(HomeGridTest.waitFor(() -> tiles.findViewHolderForAdapterPosition(0) != null));
        // The strategy's tile opens the strategy dialog on it.
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The dialog is added under the empty tag and must show the strategy's name already in its
        // name field.
        assertTrue(HomeGridTest.waitFor(() -> posts.getParentFragmentManager().findFragmentByTag("") instanceof CreateStrategyDialog
                && posts.getParentFragmentManager().findFragmentByTag("").getView() != null && "Quote".equals(((EditText) posts.getParentFragmentManager()
                .findFragmentByTag("").requireView().findViewById(R.id.edit_text_name)).getText().toString())));
    }

    @Test
    public void aTileDraggedOntoTheNextTakesItsPlaceAndTheOrderIsSaved() throws Exception {
        // Quote is placed first for a new user, then Tip for the same user; the grid lists Tip at
        // 0 and Quote at 1, as the wait below checks.
        int quote = placeOnGrid("zoe@example.com", "Quote");
        PostStrategiesGridFragment posts = gridWithAStrategy(null, "Tip");
        RecyclerView tiles = posts.requireView().findViewById(R.id.recycler_view);
        PhotoGridAdapter grid = (PhotoGridAdapter) tiles.getAdapter();
        // At least two child views are needed so the drag has a second tile to land on.
        assertTrue(HomeGridTest.waitFor(() -> tiles.getChildCount() > 1 && "Quote".equals(grid.getPhotos().get(1).getStrategyName())));
        // The first tile (Tip), held and dragged onto the second (Quote), takes its place; the grid's order is saved.
        android.view.View first = tiles.getChildAt(0);
        // Touch point is the first tile's centre in RecyclerView coordinates: a tile at left 0 and
        // width 120 gives x 60.
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        touch(tiles, android.view.MotionEvent.ACTION_DOWN, x, y);
        // Idles the looper past the long-press timeout plus 100 ms after the down, so the long
        // press that starts the drag fires before any move.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Moves right in 10-pixel steps up to one tile width plus 10: for a 120-pixel tile that is
        // 13 moves, ending 130 pixels right of the centre, over the next tile.
        for (int dx = 10; dx <= first.getWidth() + 10; dx += 10) {
            touch(tiles, android.view.MotionEvent.ACTION_MOVE, x + dx, y);
        }
        // Releases at the last move's position, dropping the tile there.
        touch(tiles, android.view.MotionEvent.ACTION_UP, x + first.getWidth() + 10, y);
        // Passes once the backend's post sequence has two entries with Quote's id first, and the
        // adapter shows Quote then Tip.
        assertTrue(HomeGridTest.waitFor(() -> {
            com.google.gson.JsonArray saved = call("GET", "sequences/" + accountUuid + "/strategy?type=post", null).getAsJsonArray("data");
            return saved.size() == 2 && saved.get(0).getAsJsonObject().get("strategy_id").getAsInt() == quote
                    && "Quote".equals(grid.getPhotos().get(0).getStrategyName()) && "Tip".equals(grid.getPhotos().get(1).getStrategyName());
        }));
    }

    private static void touch(android.view.View view, int action, float x, float y) {
        // Uses one timestamp as both down time and event time; after dispatch, 20 ms of
        // main-looper time lets posted handlers and animations advance.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** A strategy (label) placed on the posts' grid of the account of a new user (email; null: the last one); gives its id. */
    private int placeOnGrid(String email, String label) throws Exception {
        // A non-null email starts a backend, registers the user, stores the token and fills token
        // and accountUuid; with null, all three are reused from the previous call.
        if (email != null) {
            backend = AppStart.startBackend();
            token = MainScreenTest.register(backend, email);
            new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
            accountUuid = call("GET", "user", null).getAsJsonObject("data").getAsJsonArray("accounts").get(0).getAsJsonObject().get("uuid").getAsString();
        }
        // The label is pasted raw into the JSON, so it must hold no quotes; the created strategy's
        // id is read from data.id.
        int strategyId = call("POST", "strategies", "{\"account_uuid\":\"" + accountUuid
                + "\",\"label\":\"" + label + "\",\"color\":\"purple\",\"color_hex\":\"#7B1FA2\"}").getAsJsonObject("data").get("id").getAsInt();
        // Adds the strategy to the account's post sequence.
        call("POST", "sequences/" + accountUuid + "/strategy/" + strategyId, "{\"account_uuid\":\"" + accountUuid + "\",\"type\":\"post\"}");
        return strategyId;
    }

    /** A new user (email; null: the last one) whose account has a strategy (label) placed on its posts' grid, on the strategies screen's posts grid. */
    private PostStrategiesGridFragment gridWithAStrategy(String email, String label) throws Exception {
        placeOnGrid(email, label);
        PostStrategiesGridFragment posts = openPostsGrid();
        PhotoGridAdapter grid = (PhotoGridAdapter) ((RecyclerView) posts.requireView().findViewById(R.id.recycler_view)).getAdapter();
        // The label just placed must be at position 0, so a second call for the same user expects
        // its label first.
        assertTrue(HomeGridTest.waitFor(() -> !grid.getPhotos().isEmpty() && label.equals(grid.getPhotos().get(0).getStrategyName())));
        return posts;
    }

    @Test
    public void aTemplateSelectedPutsItsPromptsOnTopOfTheGrid() throws Exception {
        backend = AppStart.startBackend();
        // The post template's row later reads Fitness: Gyms, and its prompts become the strategies
        // Workout tip and Member story; the story template must not appear among the posts'
        // templates.
        backend.addStrategyTemplate("post", "Fitness", "Gyms", "Workout tip", "#81C784", "Member story", "#64B5F6");
        backend.addStrategyTemplate("story", "Bakery", null, "Behind the scenes", "#FFB74D");
        token = MainScreenTest.register(backend, "kim@example.com");
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        String accountUuid = call("GET", "user", null).getAsJsonObject("data").getAsJsonArray("accounts").get(0).getAsJsonObject().get("uuid").getAsString();

        PostStrategiesGridFragment posts = openPostsGrid();
        // The empty grid shows its hint.
        TextView hint = posts.requireView().findViewById(R.id.text_view_click);
        // The hint is visible only while the grid has no strategies; the wait covers the
        // asynchronous load.
        assertTrue(HomeGridTest.waitFor(() -> hint.getVisibility() == android.view.View.VISIBLE));
        // Templates opens the templates dialog, whose close icon dismisses it.
        posts.requireView().findViewById(R.id.text_view_templates).performClick();
        assertTrue(HomeGridTest.waitFor(() -> posts.getParentFragmentManager().findFragmentByTag("") instanceof StrategyTemplatesDialog));
        StrategyTemplatesDialog closed = (StrategyTemplatesDialog) posts.getParentFragmentManager().findFragmentByTag("");
        assertTrue(HomeGridTest.waitFor(() -> closed.getView() != null));
        closed.requireView().findViewById(R.id.image_view_close).performClick();
        // The tag lookup returns null once the dialog has been removed.
        assertTrue(HomeGridTest.waitFor(() -> posts.getParentFragmentManager().findFragmentByTag("") == null));
        // Templates opens the posts' templates: the story templates are not among them.
        posts.requireView().findViewById(R.id.text_view_templates).performClick();
        assertTrue(HomeGridTest.waitFor(() -> posts.getParentFragmentManager().findFragmentByTag("") instanceof StrategyTemplatesDialog));
        StrategyTemplatesDialog dialog = (StrategyTemplatesDialog) posts.getParentFragmentManager().findFragmentByTag("");
        // A single industry row shows the story template was left out; the account id must also be
        // set before Select is used below.
        assertTrue(HomeGridTest.waitFor(() -> dialog.getIndustryAdapter().getItemCount() == 1 && dialog.getAccountId() != null));
        // The screen's first load (templates, then the grid it fetches, which replaces the type's rows) has ended.
        StrategiesFragment screen = (StrategiesFragment) posts.getParentFragment();
        StrategiesViewModel model = new ViewModelProvider(screen, screen.viewModelFactory).get(StrategiesViewModel.class);
        // Waiting until no child jobs remain keeps the first load's grid fetch from landing after,
        // and replacing, the rows the Select adds.
        assertTrue(HomeGridTest.waitFor(() -> !SequencesKt.any(JobKt.getJob(ViewModelKt.getViewModelScope(model).getCoroutineContext()).getChildren())));
        RecyclerView industries = dialog.requireView().findViewById(R.id.recycler_view);
        assertTrue(HomeGridTest.waitFor(() -> industries.findViewHolderForAdapterPosition(0) != null));
        android.view.View row = industries.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Fitness: Gyms", ((TextView) row.findViewById(R.id.text_view_industry)).getText().toString());
        // Before the account is known, a Select asks for nothing and shows no progress.
        Integer accountId = dialog.getAccountId();
        // The id is cleared for a single click and then restored, so the guarded branch runs
        // without changing the dialog's state for the real Select.
        dialog.setAccountId(null);
        row.findViewById(R.id.text_view_select).performClick();
        // Checks only that the progress layout is not visible after the click.
        assertNotEquals(android.view.View.VISIBLE, dialog.requireView().findViewById(R.id.layout_progressbar).getVisibility());
        dialog.setAccountId(accountId);

        // Its Select makes the prompts the account's strategies, ahead of the posts' grid, and closes the dialog.
        row.findViewById(R.id.text_view_select).performClick();
        // The dialog's view is destroyed once the Select has dismissed it.
        assertTrue(HomeGridTest.waitFor(() -> dialog.getView() == null));
        PhotoGridAdapter grid = (PhotoGridAdapter) ((RecyclerView) posts.requireView().findViewById(R.id.recycler_view)).getAdapter();
        // The prompts keep their template order at the head of the grid: Workout tip at 0, Member
        // story at 1.
        assertTrue(HomeGridTest.waitFor(() -> grid.getPhotos().size() > 1 && "Workout tip".equals(grid.getPhotos().get(0).getStrategyName())
                && "Member story".equals(grid.getPhotos().get(1).getStrategyName())));
        // The grid with strategies has no hint.
        assertTrue(HomeGridTest.waitFor(() -> hint.getVisibility() != android.view.View.VISIBLE));
        // (waited for, then asserted: a failure shows the count the backend's grid has.)
        HomeGridTest.waitFor(() -> call("GET", "sequences/" + accountUuid + "/strategy?type=post", null).getAsJsonArray("data").size() == 2);
        // Two entries, one for each prompt of the selected template.
        assertEquals(2, call("GET", "sequences/" + accountUuid + "/strategy?type=post", null).getAsJsonArray("data").size());
    }

    @Test
    public void aStrategyCreatedFromTheTopSheetIsListedThere() throws Exception {
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, "lee@example.com");
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        String accountUuid = call("GET", "user", null).getAsJsonObject("data").getAsJsonArray("accounts").get(0).getAsJsonObject().get("uuid").getAsString();

        // Create opens the top sheet of the account's strategies; its Add opens the strategy dialog.
        StrategiesFragment screen = (StrategiesFragment) openPostsGrid().getParentFragment();
        // Create sits on the strategies screen's own view, not on the posts page.
        screen.requireView().findViewById(R.id.text_view_create).performClick();
        assertTrue(HomeGridTest.waitFor(() -> shown(screen, TopSheetStrategyDialog.class) != null));
        TopSheetStrategyDialog sheet = (TopSheetStrategyDialog) shown(screen, TopSheetStrategyDialog.class);
        // The sheet's userAccount and view are both awaited before Add is clicked.
        assertTrue(HomeGridTest.waitFor(() -> sheet.userAccount != null && sheet.getView() != null));
        // The sheet's view model follows the plan's feature limits: their plan comes as a restriction update.
        StrategiesViewModel sheetModel = new ViewModelProvider(screen.requireActivity(), screen.viewModelFactory).get(StrategiesViewModel.class);
        assertTrue(HomeGridTest.waitFor(() -> sheetModel.getUserLive().getValue() != null
                && sheetModel.getUserLive().getValue().getSecond() == RequestResult.FailureType.FEATURE_RESTRICTION_UPDATED));
        // valueOf throws IllegalArgumentException unless the first value names a SubscriptionType
        // constant, so this checks the plan name that arrived.
        SubscriptionType.valueOf(sheetModel.getUserLive().getValue().getFirst());
        sheet.requireView().findViewById(R.id.text_view_add).performClick();
        assertTrue(HomeGridTest.waitFor(() -> shown(screen, CreateStrategyDialog.class) != null));
        CreateStrategyDialog create = (CreateStrategyDialog) shown(screen, CreateStrategyDialog.class);

        // A name typed and saved creates the strategy (its colour the dialog's default), the dialog
        // closes, and the sheet lists it.
        assertTrue(HomeGridTest.waitFor(() -> create.getView() != null));
        ((EditText) create.requireView().findViewById(R.id.edit_text_name)).setText("Behind the scenes");
        // Save sends the typed name; the dialog's view goes away once it closes.
        create.requireView().findViewById(R.id.text_view_save).performClick();
        assertTrue(HomeGridTest.waitFor(() -> create.getView() == null));
        RecyclerView list = sheet.requireView().findViewById(R.id.recycler_view_strategies);
        // The sheet's list must hold exactly the one new strategy, bound at position 0.
        assertTrue(HomeGridTest.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null));
        assertEquals("Behind the scenes", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_view_name)).getText().toString());
        // Reads the account's strategies from the backend; the first entry's color_hex is the
        // colour the dialog used by default.
        JsonObject stored = call("GET", "grid/" + accountUuid + "/strategy", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("#FF5FC1", stored.get("color_hex").getAsString());
    }

    @Test
    public void theHelpListsTheStrategyTypes() throws Exception {
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, "max@example.com");
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        // The screen's help opens the list of strategy types, each with its colour, description and example.
        StrategiesFragment screen = (StrategiesFragment) openPostsGrid().getParentFragment();
        screen.requireView().findViewById(R.id.text_view_help_strategy).performClick();
        assertTrue(HomeGridTest.waitFor(() -> shown(screen, StrategyHelpDialog.class) != null && shown(screen, StrategyHelpDialog.class).getView() != null));
        RecyclerView types = shown(screen, StrategyHelpDialog.class).requireView().findViewById(R.id.recycler_view);
        // The count is read straight from the adapter; only the bound row below needs a wait.
        assertEquals(7, types.getAdapter().getItemCount());
        assertTrue(HomeGridTest.waitFor(() -> types.findViewHolderForAdapterPosition(1) != null));
        // Position 1 is the education type; its texts are compared with the app's string
        // resources, not literals.
        android.view.View education = types.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(screen.getString(R.string.strategies_education_title), ((TextView) education.findViewById(R.id.text_view_title)).getText().toString());
        assertEquals(screen.getString(R.string.strategies_education_example), ((TextView) education.findViewById(R.id.text_view_example)).getText().toString());
        // Its close icon closes it.
        shown(screen, StrategyHelpDialog.class).requireView().findViewById(R.id.iv_close).performClick();
        assertTrue(HomeGridTest.waitFor(() -> shown(screen, StrategyHelpDialog.class) == null));
    }

    private static androidx.fragment.app.Fragment shown(StrategiesFragment screen, Class<?> type) {
        // Scans the strategies screen's parent fragment manager, which holds its dialogs; returns
        // the first fragment of the given type, or null.
        for (androidx.fragment.app.Fragment fragment : screen.getParentFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /** From the app's start, the bottom navigation's Strategy opens the strategies screen, whose posts page fetches the grid. */
    private static PostStrategiesGridFragment openPostsGrid() throws Exception {
        // Launches from the start each time, so the main screen depends on a token already stored.
        MainActivity screen = (MainActivity) AppStart.launch();
        // This navigation view's click opens the strategies screen.
        screen.getBinding().navigationContent.selectedStateView.performClick();
        assertTrue(HomeGridTest.waitFor(() -> screen.getCurrentFragment() instanceof StrategiesFragment && screen.getCurrentFragment().getView() != null));
        StrategiesFragment strategiesScreen = (StrategiesFragment) screen.getCurrentFragment();
        // The strategies screen hosts its pages as child fragments; the first, once its view
        // exists, is taken as the posts page.
        assertTrue(HomeGridTest.waitFor(() -> !strategiesScreen.getChildFragmentManager().getFragments().isEmpty()
                && strategiesScreen.getChildFragmentManager().getFragments().get(0).getView() != null));
        return (PostStrategiesGridFragment) strategiesScreen.getChildFragmentManager().getFragments().get(0);
    }

    private JsonObject call(String method, String path, String json) throws Exception {
        // Every path is resolved under /api/v4/ on the backend's URL, and each request carries the
        // current token as a bearer token.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            // A body is written only when json is given, as UTF-8 JSON; GET calls pass null.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The response must be a JSON object; getInputStream throws an IOException on an HTTP
        // error status, which fails the calling test.
        return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
