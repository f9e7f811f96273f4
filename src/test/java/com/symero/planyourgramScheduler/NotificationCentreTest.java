/*
 * Exercises the notification centre against a backend started for each test. One test takes the
 * centre's view model from the main screen's factory and polls until its members flow holds a
 * limit state for the free plan. The other builds a two-user team through the backend's HTTP API
 * with the api helper: a second user is created, attached to the brand and authorized, then posts
 * a mention and an approval on the first user's post. The app then launches signed in as the first
 * user, the side navigation opens the centre, and the test checks the rows, the unread count and
 * read-all, confirming the last on the server.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.notifications.centre.LimitState;
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreActivity;
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreViewModel;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the program's start, signed in: the notification centre's view model, from the main
 * screen's factory, loads the first page from the backend and, on a plan for one user, shows the
 * team-plan limit. On a plan for two, the side navigation's Notifications opens the centre, which lists what a
 * teammate did on the user's post (a mention, an approval), newest first, and marks them all read.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {

    /**
     * A fresh backend per test instance, so the two tests share no users or posts.
     */
    private final BackendStandIn backend = AppStart.startBackend();

    @After
    public void stopBackend() {
        // Stops the backend after each test, also when an assertion failed.
        AppStart.stopBackend(backend);
    }

    @Test
    public void theCentreLoadsAndShowsTheLimitOfAOneUserPlan() throws Exception {
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity screen = (MainActivity) AppStart.launch();
        // Scoped to the main activity, so the provider returns the instance that activity's store
        // holds for this class, created through the app's factory if absent.
        NotificationCentreViewModel centre = new ViewModelProvider(screen, screen.viewModelFactory).get(NotificationCentreViewModel.class);
        // The same polling as runUntil: up to 3000 rounds, each idling the main looper 10 ms and
        // sleeping 10 ms, until the flow holds a limit state.
        for (int i = 0; i < 3000 && !(centre.getMembersFlow().getValue() instanceof LimitState); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // The message prints the flow's current value, so a failure shows which state it stopped
        // in.
        assertTrue(String.valueOf(centre.getMembersFlow().getValue()), centre.getMembersFlow().getValue() instanceof LimitState);
        // A user who has only registered is expected to be on the free plan.
        assertEquals(SubscriptionType.plann_free, ((LimitState) centre.getMembersFlow().getValue()).subscriptionType);
    }

    @Test
    public void theSideNavOpensTheCentreWhichListsATeammatesMentionAndApprovalAndMarksThemRead() throws Exception {
        String ann = MainScreenTest.register(backend, "ann@example.com");
        // Gives the business an account, whose uuid the post and the brand attachment need.
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // Raises the plan to two users so a teammate can be added and the centre lists activity
        // instead of the limit.
        backend.setPlanUsers("ann@example.com", 2);
        // The user's record supplies the workspace, account and brand uuids, and the numeric id
        // the mention markup refers to.
        JsonObject me = api("GET", "user", null, ann).getAsJsonObject();
        JsonObject business = me.getAsJsonArray("businesses").get(0).getAsJsonObject();
        String workspace = business.get("uuid").getAsString();
        String account = business.getAsJsonArray("accounts").get(0).getAsJsonObject().get("uuid").getAsString();
        // Bob is invited and made an editor of the brand, as the team settings do, and signs in.
        String bobUuid = api("POST", "users", "{\"business_uuid\":\"" + workspace + "\",\"email\":\"bob@example.com\",\"first_name\":\"Bob\","
                + "\"password\":\"pw-12345\"}", ann).getAsJsonObject().get("uuid").getAsString();
        // Attaches the new user to the first brand as an editor with access to the one account, so
        // that user may post messages on the post.
        api("POST", "business/" + workspace + "/brands/attach_user", "{\"brand_uuid\":\"" + business.getAsJsonArray("business_brands").get(0)
                .getAsJsonObject().get("uuid").getAsString() + "\",\"user_uuid\":\"" + bobUuid + "\",\"role\":\"Editor\",\"account_uuids\":[\"" + account + "\"]}", ann);
        // authorize is called without a token; its data holds the access token used for the
        // teammate's calls.
        String bob = api("POST", "authorize", "{\"email\":\"bob@example.com\",\"password\":\"pw-12345\"}", null).getAsJsonObject().get("access_token").getAsString();
        // On Ann's post Bob mentions her in the review thread, then approves the post.
        int post = api("POST", "post_containers", "{\"account_uuid\":\"" + account + "\",\"caption\":\"Summer sale\"}", ann).getAsJsonObject().get("id").getAsInt();
        // The message carries escaped HTML for a mention span whose data-mention-id is the first
        // user's id; the centre is expected to show it as plain text.
        api("POST", "post_containers/" + post + "/messages", "{\"type\":\"messages\",\"message\":\"&lt;span contenteditable=&quot;false&quot; data-mention-id=&quot;"
                + me.get("id").getAsInt() + "&quot; class=&quot;username&quot;&gt;@Ann&lt;/span&gt; have a look\"}", bob);
        // Posted after the mention, so newest first puts the approval in row 0 and the mention in
        // row 1.
        api("POST", "post_containers/" + post + "/messages", "{\"type\":\"approvals\",\"message\":\"approved\"}", bob);

        // Stored only after the setup calls, so the app launches as the first user.
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(ann);
        MainActivity screen = (MainActivity) AppStart.launch();
        screen.findViewById(R.id.text_view_notification).performClick();
        // Robolectric records the intent instead of starting the activity, so the centre is built
        // from that intent below.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationCentreActivity.class.getName(), opened.getComponent().getClassName());
        NotificationCentreActivity centre = Robolectric.buildActivity(NotificationCentreActivity.class, opened).setup().get();
        RecyclerView rows = centre.findViewById(R.id.rv_notifications);
        TextView unread = centre.findViewById(R.id.tv_unread_count);
        assertTrue(String.valueOf(centre.getViewModel().getMembersFlow().getValue()),
                OnboardingTest.runUntil(() -> rows.getChildCount() == 2 && "2".contentEquals(unread.getText())));
        assertEquals("Bob", text(rows, 0, R.id.tv_author));
        assertEquals(centre.getString(R.string.notifications_centre_approve_type), text(rows, 0, R.id.tv_notification_type));
        assertEquals("@Ann have a look", text(rows, 1, R.id.tv_description));

        // Read-all should clear the count and every row's unread dot.
        centre.findViewById(R.id.tv_read_all).performClick();
        // The count and the rows' dots are redrawn apart (the rows when the list is submitted again).
        assertTrue(OnboardingTest.runUntil(() -> unread.getVisibility() == View.GONE
                && rows.getChildAt(1).findViewById(R.id.iv_unread_dot).getVisibility() == View.GONE));
        // Confirms that read-all reached the server, not only the screen.
        assertEquals(0, api("GET", "user_notifications_total?business_uuid=" + workspace, null, ann).getAsJsonObject().get("unread").getAsInt());
    }

    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The data of a call to the stand-in's API, with the token of the user who makes it. */
    private JsonElement api(String method, String path, String json, String token) throws Exception {
        // Every path is resolved under the API's v4 prefix on the backend's base URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/" + path).openConnection();
        connection.setRequestMethod(method);
        // The authorize call passes null and is sent without a bearer header.
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            // Needed before getOutputStream, or the connection would not accept a body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an error status, so a failed call fails the test instead of
        // returning null data.
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Returns only the data member of the response envelope, which may be an object or an
            // array.
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }
}
