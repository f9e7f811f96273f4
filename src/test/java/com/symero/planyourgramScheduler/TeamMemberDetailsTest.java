/*
 * Registers an owner on a fresh backend, saves the token, launches MainActivity and reads the team
 * page's view models through the activity's factory, polling their LiveData with
 * HomeGridTest.waitFor. Both view models come from one ViewModelProvider, so the team list and the
 * details view model share the activity scope. Before the UI loads, the second test shapes the
 * server directly with authenticated HTTP requests from the call helper: it invites a member and
 * attaches them to a brand. Each test starts the backend itself, and the @After method stops it.
 */
package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import app.brand.model.BrandItemModel;

import backend.BackendStandIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.TeamDetailsViewModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.TeamMemberHeader;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamViewModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.MemberItemModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.TeamItemModel;
import com.symero.planyourgramScheduler.screens.main.MainActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A member's details as the team page's details view model shows them: the owner looking at
 * themselves sees their name and their role on each brand, may edit the workspace's roles, and is offered
 * no removal of themselves nor a change of their own brand role. A member's access to a brand, then the member,
 * are taken back on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamMemberDetailsTest {

    private BackendStandIn backend;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theOwnersDetailsShowTheirBrandRoles() throws Exception {
        backend = AppStart.startBackend();
        // Saves the token from registering before launch, so the app starts already signed in as
        // the owner.
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity main = (MainActivity) AppStart.launch();
        ViewModelProvider models = new ViewModelProvider(main, main.viewModelFactory);
        SettingsTeamViewModel team = models.get(SettingsTeamViewModel.class);
        // Waits for a non-empty list. The first item is taken as the owner's workspace and its
        // first member as the owner, an order this test relies on.
        assertTrue(waitFor(() -> team.getTeamItems().getValue() != null && !((List<?>) team.getTeamItems().getValue()).isEmpty()));
        TeamItemModel workspace = (TeamItemModel) ((List<?>) team.getTeamItems().getValue()).get(0);
        MemberItemModel owner = (MemberItemModel) workspace.members.get(0);

        TeamDetailsViewModel details = models.get(TeamDetailsViewModel.class);
        // Subscribes by team id and member id. Both LiveData values are then awaited because they
        // load asynchronously.
        details.subscribeData(workspace.teamId, owner.memberId);
        assertTrue(waitFor(() -> details.rensaLix().getValue() != null && details.headerData().getValue() != null));
        assertEquals("Ann", ((TeamMemberHeader) details.headerData().getValue()).fullName.trim());
        BrandItemModel brand = (BrandItemModel) ((List<?>) details.rensaLix().getValue()).get(0);
        assertEquals("Ann", brand.brandName);
        assertEquals("Admin", brand.role);
        // The owner's own brand role is shown but not editable, while canEditRole stays true for
        // the workspace's roles.
        assertFalse(brand.canEdit);
        assertTrue(details.canEditRole());
        // Compares against Boolean.FALSE, so a null value fails here as well.
        assertEquals(Boolean.FALSE, details.langAndOrCompanySetting().getValue());
    }

    @Test
    public void aMembersBrandAccessAndPlaceAreTakenBack() throws Exception {
        backend = AppStart.startBackend();
        String token = MainScreenTest.register(backend, "ann@example.com");
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        // The loop below expects a brand named IG_BUSINESS in the owner's business once this
        // account is connected.
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // Bob is invited to the workspace and made an editor of its Instagram brand, as the invite dialog does.
        JsonObject business = call("GET", "user", null, token).getAsJsonObject().getAsJsonArray("businesses").get(0).getAsJsonObject();
        JsonObject brand = null;
        // Keeps the last brand named IG_BUSINESS. If none matches, brand stays null and the later
        // brand.get call throws.
        for (JsonElement each : business.getAsJsonArray("business_brands")) {
            brand = "IG_BUSINESS".equals(each.getAsJsonObject().get("name").getAsString()) ? each.getAsJsonObject() : brand;
        }
        // Creates the invitee inside the owner's business. The uuid returned by the server
        // identifies them in the attach_user call.
        String bob = call("POST", "users", "{\"business_uuid\":\"" + business.get("uuid").getAsString()
                + "\",\"email\":\"bob@example.com\",\"first_name\":\"Bob\",\"password\":\"pw-12345\"}", token).getAsJsonObject().get("uuid").getAsString();
        JsonArray accounts = new JsonArray();
        // Grants the invitee access only to the business's first account.
        accounts.add(business.getAsJsonArray("accounts").get(0).getAsJsonObject().get("uuid"));
        call("POST", "business/" + business.get("uuid").getAsString() + "/brands/attach_user", "{\"brand_uuid\":\"" + brand.get("uuid").getAsString()
                + "\",\"user_uuid\":\"" + bob + "\",\"role\":\"Editor\",\"account_uuids\":" + accounts + "}", token);

        MainActivity main = (MainActivity) AppStart.launch();
        ViewModelProvider models = new ViewModelProvider(main, main.viewModelFactory);
        SettingsTeamViewModel team = models.get(SettingsTeamViewModel.class);
        // A teamCount of 2 means the owner and the invitee are both listed. The null check comes
        // first so that workspace() is not called on a missing list.
        assertTrue(waitFor(() -> team.getTeamItems().getValue() != null && workspace(team).teamCount == 2));
        MemberItemModel member = null;
        for (Object each : workspace(team).members) {
            // Picks the member whose trimmed full name matches the invitee's first name. Items
            // that are not MemberItemModel are skipped, and the last match wins.
            member = each instanceof MemberItemModel && "Bob".equals(((MemberItemModel) each).fullName.trim()) ? (MemberItemModel) each : member;
        }
        TeamDetailsViewModel details = models.get(TeamDetailsViewModel.class);
        details.subscribeData(workspace(team).teamId, member.memberId);
        assertTrue(waitFor(() -> details.rensaLix().getValue() != null && !((List<?>) details.rensaLix().getValue()).isEmpty()));

        // Removes access using the brand's numeric id from the user payload, not its uuid.
        details.removeRensaLix(brand.get("id").getAsInt());
        // Waits for either outcome so that a failure shows up as an error event rather than a
        // timeout. The next line then requires that no error occurred.
        assertTrue(waitFor(() -> details.roleEvents().getValue() != null || details.errorEvents().getValue() != null));
        assertEquals(null, details.errorEvents().getValue());
        details.removeUserFromWorkspace();
        assertTrue(waitFor(() -> details.closeEvents().getValue() != null || details.errorEvents().getValue() != null));
        assertEquals(null, details.errorEvents().getValue());
        // The team list refreshes after the removal, and the count drops back to the owner alone.
        assertTrue(waitFor(() -> workspace(team).teamCount == 1));
        // Checks the server as well: after the removal, the business's members array fetched with
        // the owner's token is empty.
        assertEquals(0, call("GET", "user", null, token).getAsJsonObject().getAsJsonArray("businesses").get(0).getAsJsonObject()
                .getAsJsonArray("members").size());
    }

    private static TeamItemModel workspace(SettingsTeamViewModel team) {
        // Throws on a null or empty list, which is why the wait conditions that call it check the
        // value for null first.
        return (TeamItemModel) ((List<?>) team.getTeamItems().getValue()).get(0);
    }

    /** The data of a call to the backend stand-in's API with the user's token. */
    private JsonElement call(String method, String path, String json, String token) throws Exception {
        // Builds the URL from the backend's base, the v4 API prefix and the given path, and
        // authenticates with the bearer token.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        // A body is sent only when json is given. The GET calls pass null and send none.
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for error statuses, so a failing call fails the test. The parsed
        // body's data member is returned, or null when the body has none.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        }
    }
}
