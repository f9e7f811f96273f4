package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.rest.ApiClient;
import com.symero.planyourgramScheduler.rest.FBPageApi;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * The old generation's REST client (its sync, reached by no route): its web-production client reaches the
 * backend stand-in through the server setting; a sign-up is signed in with its password only, and the token it
 * gets opens the account's grid.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyRestTest {
    private final BackendStandIn backend = AppStart.startBackend();

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theOldClientSignsUpSignsInAndReadsTheGrid() throws Exception {
        FBPageApi api = ApiClient.getWebProductionUserClient().create(FBPageApi.class);
        assertEquals(200, api.getFbPageRegister("old@example.com", "secret1", "id", "key", "Old", "User").execute().code());

        Response<ResponseBody> wrong = api.authenticateFbPageLogin("old@example.com", "secret2", "id", "key", "password").execute();
        assertEquals(422, wrong.code());

        Response<ResponseBody> in = api.authenticateFbPageLogin("old@example.com", "secret1", "id", "key", "password").execute();
        JsonObject user = JsonParser.parseString(in.body().string()).getAsJsonObject().getAsJsonObject("data");
        String token = user.get("access_token").getAsString();
        assertEquals(401, api.getPagePosts("Bearer " + token + "x", "1").execute().code());
        Response<ResponseBody> grid = api.getPagePosts("Bearer " + token, "1").execute();
        assertEquals(200, grid.code());
        assertTrue(JsonParser.parseString(grid.body().string()).getAsJsonObject().getAsJsonArray("data").isEmpty());
    }
}
