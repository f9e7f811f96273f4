package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagViewModel;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagViewModelActionsKt;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 26 (saved hashtag sets), the view model of the hashtag screens as the main screen's factory
 * hands it: the active account's sets come from the backend, and a new set is saved there.
 */
@RunWith(RobolectricTestRunner.class)
public class HashtagSetsTest {

    private BackendStandIn backend;
    private String token;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theAccountsSetsAreFetchedAndANewSetIsSaved() throws Exception {
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, "ann@example.com");
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        // A set saved from another device of the user.
        JsonObject user = call("GET", "user", null).getAsJsonObject("data");
        String accountUuid = user.getAsJsonArray("accounts").get(0).getAsJsonObject().get("uuid").getAsString();
        call("POST", "tag_groups", "{\"account_uuid\":\"" + accountUuid + "\",\"name\":\"Trip\",\"tags\":[\"beach\"]}");

        MainActivity screen = (MainActivity) AppStart.launch();
        HashtagViewModel hashtags = new ViewModelProvider(screen, screen.viewModelFactory).get(HashtagViewModel.class);
        List<HashtagSet> sets = new ArrayList<>();
        hashtags.setsWithTagsLive.observeForever(list -> { sets.clear(); sets.addAll(list); });
        // The hashtags screen fetches the sets of each account the main screen makes active.
        assertTrue(HomeGridTest.waitFor(() -> screen.getMainViewModel().getUserAlias().getValue() != null));
        HashtagViewModelActionsKt.fetchHashtagsSets(hashtags, screen.getMainViewModel().getUserAlias().getValue());
        assertTrue(HomeGridTest.waitFor(() -> sets.size() == 1));
        assertEquals("Trip", sets.get(0).getName());

        HashtagViewModelActionsKt.saveHashtagSet(hashtags, Arrays.asList("summer", "sea"), "Holiday");
        assertTrue(HomeGridTest.waitFor(() -> hashtags._navigationEvents.getValue() != null && sets.size() == 2));
        assertEquals(2, call("GET", "accounts/" + accountUuid + "/tag_groups", null).getAsJsonArray("data").size());
    }

    private JsonObject call(String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + token);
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
