package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import backend.BackendStandIn;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.services.MyFirebaseMessagingService;
import com.symero.planyourgramScheduler.services.fetchUser.FetchUserService;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Push messages reach the app's messaging service, which shows them or refreshes what changed. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    /**
     * Both fields are set when the test object is built, before the setup runs, from the
     * application Robolectric provides for each test.
     */
    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
    private final LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
    /**
     * Backend, token and service are set anew before each test; the token also signs the test's
     * own REST calls in post.
     */
    private BackendStandIn backend;
    private String token;
    private MyFirebaseMessagingService messaging;

    @Before
    public void signedInOnTheMainScreen() throws Exception {
        backend = AppStart.startBackend();
        // The token is stored before launch so the app starts with a session rather than at
        // sign-up.
        token = MainScreenTest.register(backend, "ann@example.com");
        new ClearablePreferences(app).setToken(token);
        AppStart.launch();
        // Polls until the user row and its active account id are stored; the data-message test
        // reads that id first.
        assertTrue(waitFor(() -> user() != null && user().getActiveAccountId() != null));
        // The service is built and created directly, so tests call onMessageReceived themselves
        // without any push channel.
        messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void aDataMessageWhileTheAppIsOpenFetchesTheAccountAgain() throws Exception {
        int accountId = user().getActiveAccountId();
        // The account's uuid comes from the local row, since the REST call that creates a post
        // names the account by uuid.
        String accountUuid = onIo(() -> local.getUserAccountWithId(accountId)).getUuid();
        // Another device adds a post; the server tells the app by a data message.
        int id = post("post_containers", "{\"account_uuid\":\"" + accountUuid + "\",\"caption\":\"from the web\"}")
                .getAsJsonObject("data").get("id").getAsInt();
        // Only data keys are set, with no notification marker, so this is a data message;
        // account_id travels as a string.
        Bundle data = new Bundle();
        data.putString("action", "media_data_changed");
        data.putString("account_id", String.valueOf(accountId));
        messaging.onMessageReceived(new RemoteMessage(data));

        // The shadow application queues every service started so far; the loop drops entries until
        // the first one aimed at FetchUserService.
        Intent fetch = shadowOf(app).getNextStartedService();
        while (fetch != null && !FetchUserService.class.getName().equals(fetch.getComponent().getClassName())) {
            fetch = shadowOf(app).getNextStartedService();
        }
        // 0 is what getIntExtra returns when ACCOUNT_ID is absent, so a missing extra fails here.
        assertEquals(accountId, fetch.getIntExtra("ACCOUNT_ID", 0));
        // Robolectric records started services without running them, so the fetch service is built
        // from the captured intent and given one start command with flags 0 and start id 1.
        Robolectric.buildService(FetchUserService.class, fetch).create().startCommand(0, 1);
        // The fetch ends later on other threads, so the post is polled for until it appears
        // locally, then its caption is compared.
        assertTrue(waitFor(() -> onIo(() -> local.getMediaContainerWithContainerId(id)) != null));
        assertEquals("from the web", onIo(() -> local.getMediaContainerWithContainerId(id)).getCaption());
    }

    @Test
    public void aTimeToPostMessageShowsAReminderThatOpensThePost() {
        // POST_NOTIFICATIONS is a runtime permission on recent Android versions; granting it lets
        // the service post the reminder.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Bundle message = new Bundle();
        // FCM marks a message that carries a notification part.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.notification.title", "Time to post");
        message.putString("gcm.notification.body", "Your post is ready");
        // category, m_id and platform are data keys beside the notification part; the last two are
        // expected back as extras on the tap intent.
        message.putString("category", "post_time_to_post");
        message.putString("m_id", "12");
        message.putString("platform", "IG_BUSINESS");
        messaging.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Robolectric's shadow manager keeps every posted notification, so a count of one means
        // this message produced a single one.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Time to post", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your post is ready", shown.extras.getString(Notification.EXTRA_TEXT));
        // The shadow of the content PendingIntent hands back the intent it wraps, so its extras
        // are the ones a tap delivers.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("12", open.getStringExtra("m_id"));
        assertEquals("IG_BUSINESS", open.getStringExtra("platform"));
    }

    /**
     * Returns null until the app has stored a user, which the setup's waitFor condition checks
     * first.
     */
    private User user() throws Exception {
        return onIo(local::getUser);
    }

    /** A call to the stand-in's REST API, as another device of the same user makes it. */
    private JsonObject post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + token);
        // The body stream is closed before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream completes the request; the new record sits under data in the
        // parsed object.
        return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Room refuses the main thread. */
    private static <T> T onIo(Callable<T> read) throws Exception {
        // A new single-thread executor per call; get blocks until the read ends and rethrows its
        // failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    private static boolean waitFor(Callable<Boolean> done) throws Exception {
        // Up to 3000 turns, each advancing the main looper by 10 ms and sleeping 10 ms so worker
        // threads move on, about 30 seconds in all; the last call decides, so a condition met on
        // the final turn still counts.
        for (int i = 0; i < 3000 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return done.call();
    }
}
