/*
 * Checks that the web-socket live updates bring a post created by another client into local
 * storage. The test registers a user over HTTP, stores the token and launches the app. It then
 * builds a DataSource by hand from RepositoryDataModule and AccountModule, waits until the active
 * account is stored locally, and opens the socket through WebSocketViewModelImpl. A post container
 * then created through the REST API must appear in getMediaContainerWithId with its caption, and
 * stopping the socket must clear the connection. onIo runs the DataSource suspend calls as
 * blocking calls on the IO dispatcher, and runUntil polls while idling the main looper.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.account.AccountModule;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideWebSocketRepositoryFactory;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;
import com.symero.planyourgramScheduler.services.webSocket.WebSocketRepositoryImpl;
import com.symero.planyourgramScheduler.services.webSocket.WebSocketViewModelImpl;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** With the socket open, a post that another device adds to the account reaches the app's stored grid. */
@RunWith(RobolectricTestRunner.class)
public class LiveUpdatesTest {

    /**
     * A single client shared by both REST calls of the test; it is not the app's own client.
     */
    private final OkHttpClient http = new OkHttpClient();

    @Test
    public void aPostAddedElsewhereIsPushedOverTheSocketAndFetched() throws Exception {
        // The backend is stopped in finally, so it is shut down even when an assertion fails.
        BackendStandIn backend = AppStart.startBackend();
        try {
            // register needs no token. Its data.access_token is what both the app and the later
            // post request use.
            String token = call(backend, "register", null, "{\"email\":\"ann@example.com\",\"password\":\"s3cret\","
                    + "\"first_name\":\"Ann\",\"is_nude\":1}").getAsJsonObject("data").get("access_token").getAsString();
            PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
            new ClearablePreferences(app).setToken(token);
            // The app is launched after the token is stored; activeAccount below waits until the
            // user and the active account are in local storage.
            AppStart.launch();

            RepositoryDataModule module = new RepositoryDataModule();
            Gson gson = module.provideGson();
            Account account = new AccountModule().provideAccount(new ClearablePreferences(app),
                    new PersistentPreferences(app), new EncryptedPreferences(app));
            // Chains the providers: the account feeds the interceptor, which feeds the OkHttp
            // client, then Retrofit, then the remote service; together with the local source this
            // makes one DataSource.
            DataSource dataSource = module.provideDataSource(app, module.provideRemoteService(module.provideRetrofit(gson,
                    module.provideOkHttpClient(module.provideInterceptor(account), app))), module.provideLocalDateSource(app), account, gson);
            assertTrue(runUntil(() -> activeAccount(dataSource) != null));
            UserAccount active = activeAccount(dataSource);

            // The factory's create takes providers, here lambdas returning the DataSource above
            // and the module's notification centre repository. get() builds the repository, which
            // is cast to the implementation to reach its connection field.
            WebSocketRepositoryImpl socket = (WebSocketRepositoryImpl) RepositoryDataModule_ProvideWebSocketRepositoryFactory
                    .create(module, () -> dataSource, module::provideNotificationCentreRepository).get();
            WebSocketViewModelImpl liveUpdates = new WebSocketViewModelImpl(socket);
            liveUpdates.subscribeOnConnectivityChanged();
            // Reporting the network as available is what opens the connection that the next wait
            // checks for.
            liveUpdates.onInternetConnectivityChanged(true);
            // The socket counts as ready only once a connection exists and its listener holds a
            // socket id.
            assertTrue(runUntil(() -> socket.connection != null && socket.connection.listener.getSocketId() != null));
            Thread.sleep(2000);

            // The post is created through this test's own HTTP client rather than the app's
            // DataSource, so the app learns of it from the backend, not from its own request.
            int id = call(backend, "post_containers", token, "{\"account_uuid\":\"" + active.getUuid() + "\",\"caption\":\"from the web\"}")
                    .getAsJsonObject("data").get("id").getAsInt();
            // Polls the local store until the container with that id is there, and then reads it
            // once more to check its caption.
            assertTrue(runUntil(() -> onIo((scope, continuation) -> dataSource.getMediaContainerWithId(id, continuation)) != null));
            MediaContainer stored = onIo((scope, continuation) -> dataSource.getMediaContainerWithId(id, continuation));
            assertEquals("from the web", stored.getCaption());
            liveUpdates.stopConnection();
            // stopConnection sets the repository's connection field back to null.
            assertEquals(null, socket.connection);
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * Returns null while no local user or no active account id is stored. Otherwise it returns the
     * stored account with that id, which can itself still be null.
     */
    private static UserAccount activeAccount(DataSource dataSource) {
        User user = onIo((scope, continuation) -> dataSource.getLocalUser(continuation));
        Integer accountId = user == null ? null : user.getActiveAccountId();
        return accountId == null ? null : onIo((scope, continuation) -> dataSource.getActiveUserAccountWithId(accountId, continuation));
    }

    /** One call to the stand-in's REST API, as another device of the same user makes it. */
    private JsonObject call(BackendStandIn backend, String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + "/api/v4/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /**
     * Runs a suspend call on Dispatchers.IO through runBlocking and returns its result. The raw
     * Function2 cast lets a Java lambda taking (scope, continuation) act as the coroutine body,
     * passing the continuation on to the suspend method. An InterruptedException is rethrown
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T> T onIo(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            return (T) BuildersKt.runBlocking(Dispatchers.getIO(), (Function2) block);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes up to 3000 checks, idling the main looper for 10 ms and sleeping 10 ms between them,
     * so it gives up after roughly 30 seconds of real time. The final check decides the result.
     */
    private static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }
}
