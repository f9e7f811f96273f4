/*
 * Registers a user at a per-test backend, connects a Pinterest account and creates a public
 * "Travel" board through the HTTP API, then launches the app and opens the composer for a new post
 * on the active account. It opens the boards dialog from the board row, taps the first row, and
 * checks that the view model now holds the Travel id and name. It then opens the create-board
 * dialog, checks that Save is tappable only while a name is present, and saves a private board. A
 * final API read confirms that the backend stored it. The test and the call helper share the
 * backend and token fields, so the token must be set before any call.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel;
import com.symero.planyourgramScheduler.screens.schedule.pinterest.boards_list.PinterestBoardsDialog;
import com.symero.planyourgramScheduler.screens.schedule.pinterest.create_board.PinterestCreateBoardDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In the composer of a Pinterest account, started from the launcher, the board row opens the boards
 * dialog, which lists the account's boards from the backend; a tap picks the post's board, and a board made
 * in its create dialog is saved at the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class PinterestBoardsTest {

    private BackendStandIn backend;
    /**
     * Serves as the Bearer token for every API call and is also written to the app's preferences,
     * so the test and the app act as the same user.
     */
    private String token;
    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();

    /**
     * Runs even when the test fails, so each test's backend is stopped.
     */
    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void aBoardIsPickedForThePostAndANewBoardIsSavedAtTheBackend() throws Exception {
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, "ann@example.com");
        backend.connectAccount("ann@example.com", "PINTEREST", new JsonObject());
        // The token is stored before the app is launched below, so the app starts signed in.
        new ClearablePreferences(app).setToken(token);
        JsonObject user = call("GET", "user", null).getAsJsonObject("data");
        JsonArray accounts = user.getAsJsonArray("accounts");
        // The uuid of the last account in the list is used as the Pinterest account's uuid.
        String uuid = accounts.get(accounts.size() - 1).getAsJsonObject().get("uuid").getAsString();
        // The board is made directly at the backend, and its id is kept to compare with the board
        // the post ends up with.
        String travel = call("POST", "pinterest/" + uuid + "/boards", "{\"name\":\"Travel\",\"privacy\":\"PUBLIC\"}")
                .getAsJsonObject("data").get("id").getAsString();

        Activity main = AppStart.launch();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        // getUser runs on a separate single thread, and get() blocks until it is done; a failure
        // there is rethrown as an ExecutionException.
        int accountId = Executors.newSingleThreadExecutor().submit(local::getUser).get().getActiveAccountId();
        Intent route = CreatePageActivity.Companion.createIntent(main, ContainerType.POST, null, accountId, "PINTEREST");
        // The route's extras feed CreatePageContract, which builds the intent that starts the
        // composer; a null container id means a new post.
        CreatePageActivity composer = Robolectric.buildActivity(CreatePageActivity.class,
                new CreatePageContract().createIntent(main, route.getExtras())).setup().get();
        CreatePageViewModel viewModel = composer.getViewModel();
        // Exactly one board is expected, the Travel board made above.
        assertTrue(OnboardingTest.runUntil(() -> viewModel.getState().pinterestBoards.size() == 1));

        // The composer's board row opens the list, which marks the post's board.
        composer.findViewById(R.id.board_pinterest).performClick();
        // Idling the main looper lets the dialog's fragment transaction commit before the dialog
        // is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        PinterestBoardsDialog boards = (PinterestBoardsDialog) composer.getSupportFragmentManager().findFragmentByTag("PinterestBoardsDialog");
        RecyclerView list = boards.requireView().findViewById(R.id.rv_boards);
        // The list has no size under Robolectric, so it is measured and laid out on every check
        // until row 0 gets a view holder.
        assertTrue(HomeGridTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.findViewHolderForAdapterPosition(0) != null;
        }));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_clickable).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking the row replaces the post's boards with a single-element list holding the Travel
        // id.
        assertEquals(Collections.singletonList(travel), viewModel.getState().updatedContainer.getPinterestBoards());
        assertEquals("Travel", viewModel.getBoardNameLive().getValue());

        boards.requireView().findViewById(R.id.layout_add_board).performClick();
        // The create dialog is found by its type, and only once its view exists, because the
        // fields below are read from that view.
        assertTrue(HomeGridTest.waitFor(() -> composer.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PinterestCreateBoardDialog && f.getView() != null)));
        PinterestCreateBoardDialog create = (PinterestCreateBoardDialog) composer.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof PinterestCreateBoardDialog).findFirst().get();
        // A name typed and cleared leaves Save untappable until a name is there again.
        EditText name = create.requireView().findViewById(R.id.et_name);
        // Typing and then clearing checks Save after a text change, not only in the dialog's
        // initial state.
        name.setText("R");
        name.setText("");
        assertFalse(create.requireView().findViewById(R.id.tv_save).isClickable());
        name.setText("Recipes");
        assertTrue(create.requireView().findViewById(R.id.tv_save).isClickable());
        ((SwitchCompat) create.requireView().findViewById(R.id.switch_is_private)).setChecked(true);
        create.requireView().findViewById(R.id.tv_save).performClick();
        // The dialog is removed once the save is done, so the backend can be read after this.
        assertTrue(OnboardingTest.runUntil(() -> !create.isAdded()));
        JsonArray saved = call("GET", "pinterest/" + uuid + "/boards", null).getAsJsonObject("data").getAsJsonArray("items");
        assertEquals(2, saved.size());
        // The new board comes second, at index 1, after Travel.
        assertEquals("Recipes", saved.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("SECRET", saved.get(1).getAsJsonObject().get("privacy").getAsString());
    }

    /**
     * Sends method and path under "/api/v4/" with the Bearer token, writes a UTF-8 JSON body only
     * when json is non-null, and parses the response as a JSON object. getInputStream throws for
     * error statuses, which fails the test.
     */
    private JsonObject call(String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // Closing the stream ends the request body before the response is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
