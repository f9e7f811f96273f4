/*
 * Runs DataRepository, built through RepositoryDataModule as the app injects it, against the
 * backend from BackendStandIn and the app's Room database. It checks how the locally stored post
 * grid follows creates, deletes and an order saved while offline. signIn points ServerSetting at
 * the backend and registers a user whose token goes on the Account. It then stores the UserAccount
 * with id 7 that every call here names. The helpers run each suspend call on the IO dispatcher and
 * read the grid back as captions in position order.
 */
package com.symero.planyourgramScheduler.data.source;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import backend.BackendStandIn;

import com.google.gson.Gson;
import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.account.AccountModule;
import com.symero.planyourgramScheduler.data.model.BaseDataModel;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.RequestResult;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;
import com.symero.planyourgramScheduler.data.source.remote.RemoteService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

/** The data source the app injects (DataRepository) against the backend stand-in and the app's Room database. */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own backend; stopBackend
     * stops it and clears the property.
     */
    private final BackendStandIn backend = BackendStandIn.start();
    private PlannApplication app;
    private LocalDataSource local;
    private DataSource dataSource;

    /** The data source as the module provides it, signed in on the stand-in, with one social account stored. */
    @Before
    public void signIn() throws Exception {
        // Points ServerSetting at the backend before the network chain below is built.
        System.setProperty(ServerSetting.PROPERTY, backend.url());
        app = (PlannApplication) RuntimeEnvironment.getApplication();
        Account account = new AccountModule().provideAccount(new ClearablePreferences(app),
                new PersistentPreferences(app), new EncryptedPreferences(app));
        RepositoryDataModule module = new RepositoryDataModule();
        Gson gson = module.provideGson();
        // The chain is assembled in the module's own order: the interceptor is built from the
        // Account, OkHttp wraps it, Retrofit wraps OkHttp and Gson, and RemoteService comes from
        // Retrofit.
        RemoteService service = module.provideRemoteService(module.provideRetrofit(gson,
                module.provideOkHttpClient(module.provideInterceptor(account), app)));
        // Registering returns the new user's access token; storing it on the Account lets the
        // repository's later calls through.
        account.setToken(service.registerWithEmailAndPassword(new AuthRequestBody("ann@example.com", "s3cret", "Ann", "",
                1, null, null, null, null, null)).execute().body().getData().getAccessToken());
        local = module.provideLocalDateSource(app);
        dataSource = module.provideDataSource(app, service, local, account, gson);
        // Every later call names account id 7; this row stores that account locally before they
        // run.
        UserAccount instagram = new UserAccount();
        instagram.setId(7);
        instagram.setUuid("account-7");
        // The block has no result to hand back, so it returns null.
        onIo((scope, continuation) -> {
            local.insertBusinessAccount(instagram);
            return null;
        });
    }

    @After
    public void stopBackend() {
        // Clearing the property keeps a later test from reaching this test's stopped backend.
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    @Test
    public void aNewPostGoesOnTopOfTheStoredGridAndADeletedOneLeavesIt() throws Exception {
        // Each new post goes on top: creating "first" and then "second" leaves the stored grid, in
        // position order, as second, first.
        create("first");
        int second = create("second");
        assertEquals(List.of("second", "first"), stored());

        // Deleting the second post by the server id create returned leaves only "first" stored.
        onIo((scope, continuation) -> dataSource.deleteContainer(Collections.singletonList(second), false, continuation));
        assertEquals(List.of("first"), stored());
        // The server's grid, fetched again, agrees.
        onIo((scope, continuation) -> dataSource.fetchPostMediaContainers(7, null, continuation));
        assertEquals(List.of("first"), stored());
    }

    @Test
    public void aGridOrderMadeOfflineIsKeptAndSentBeforeTheNextSequenceFetch() throws Exception {
        // List.of evaluates its arguments left to right, so the ids come in creation order a, b,
        // c, while the stored grid reads c, b, a; saving this list is what later puts a, b, c in
        // the store.
        List<Integer> order = List.of(create("a"), create("b"), create("c"));
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // Kept so the same connection can be restored after the offline step.
        NetworkInfo online = manager.getActiveNetworkInfo();

        // With a null active network, ConnectivityManager reports no connection.
        connectivity.setActiveNetworkInfo(null);
        RequestResult<?> offline = onIo((scope, continuation) ->
                dataSource.saveContainerSequences(7, order, ContainerType.POST, null, continuation));
        // Offline, the save fails with REQUEST_TIMEOUT, yet the stored grid already holds the new
        // order a, b, c, though the server never received it.
        assertEquals(RequestResult.FailureType.REQUEST_TIMEOUT, offline.getFailure().getType());
        assertEquals(List.of("a", "b", "c"), stored());

        connectivity.setActiveNetworkInfo(online);
        // Per the test's name, the kept order goes to the server before this sequence fetch; the
        // grid fetched from the server afterwards still reads a, b, c.
        onIo((scope, continuation) -> dataSource.getContainerSequences(7, ContainerType.POST, continuation));
        onIo((scope, continuation) -> dataSource.fetchPostMediaContainers(7, null, continuation));
        assertEquals(List.of("a", "b", "c"), stored());
    }

    /** Room refuses the main thread; the app runs these calls on its IO dispatcher. */
    private static <T> T onIo(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        // runBlocking on Dispatchers.IO blocks the test thread until the suspend call finishes and
        // returns its result; the Continuation arrives as the lambda's second argument, and each
        // caller forwards it to the suspend method.
        return BuildersKt.runBlocking(Dispatchers.getIO(), block);
    }

    private int create(String caption) throws Exception {
        // Only account 7, the caption and ContainerType.POST are chosen here; the remaining nulls
        // and falses are passed as they stand.
        RequestResult<BaseDataModel<MediaContainer>> created = onIo((scope, continuation) -> dataSource.createContainer(7,
                false, caption, null, ContainerType.POST, false, null, null, null, null, null, null, null, null, false, null,
                null, null, null, null, continuation));
        // Returns the server-assigned id, which the tests use to delete or reorder the post.
        return created.getSuccess().getData().getId();
    }

    /** The account's post grid as stored, in grid order. */
    private List<String> stored() throws Exception {
        // Copied into an ArrayList so the list can be sorted even if the one returned is not
        // mutable.
        List<MediaContainer> grid = onIo((scope, continuation) ->
                new ArrayList<>(local.getMediaContainerWithAccountIdFromGrid(7, ContainerType.POST)));
        // Sorting by position puts the grid in display order without relying on the order the
        // query returns.
        grid.sort(Comparator.comparing(MediaContainer::getPosition));
        List<String> captions = new ArrayList<>();
        for (MediaContainer container : grid) {
            captions.add(container.getCaption());
        }
        return captions;
    }
}
