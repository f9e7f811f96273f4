/*
 * Signs a freshly registered user in through UserRepository.loginUser and checks what it leaves in
 * the local store. The user should be there with its email and the same access token, along with
 * one user business. UserRepository is built by hand with the ContainerRepository and
 * InstaRepository it takes, all sharing one LocalDataSource, service and Account. The token comes
 * straight from registration and is passed to loginUser, not set on the Account first.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories;

import static org.junit.Assert.assertEquals;

import backend.BackendStandIn;

import com.google.gson.Gson;
import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.account.AccountModule;
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.ServerSetting;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;
import com.symero.planyourgramScheduler.data.source.remote.RemoteService;

import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user fetched after sign-in (`self/` on the backend stand-in) is kept locally. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    /**
     * Started when the test instance is built; the property naming its URL is set inside the test,
     * before the chain is built.
     */
    private final BackendStandIn backend = BackendStandIn.start();

    @After
    public void stopBackend() {
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    @Test
    public void theUserFetchedWithItsTokenIsStoredWithItAndItsWorkspace() throws Exception {
        // Set before RepositoryDataModule builds the chain, so RemoteService calls this backend.
        System.setProperty(ServerSetting.PROPERTY, backend.url());
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        Account account = new AccountModule().provideAccount(new ClearablePreferences(app),
                new PersistentPreferences(app), new EncryptedPreferences(app));
        RepositoryDataModule module = new RepositoryDataModule();
        Gson gson = module.provideGson();
        RemoteService service = module.provideRemoteService(module.provideRetrofit(gson,
                module.provideOkHttpClient(module.provideInterceptor(account), app)));
        LocalDataSource local = module.provideLocalDateSource(app);
        // The same LocalDataSource goes to every repository, so what loginUser stores is what
        // local reads back below.
        UserRepository users = new UserRepository(local, service, app, account,
                new ContainerRepository(local, service, app, account), new InstaRepository(gson, local, service, app, account));
        // This two-argument AuthRequestBody leaves the other fields to their defaults; the
        // returned access token is handed to loginUser.
        String token = service.registerWithEmailAndPassword(new AuthRequestBody("ann@example.com", "s3cret"))
                .execute().body().getData().getAccessToken();

        // Room refuses the main thread; the app calls the repository from its IO dispatcher.
        Executors.newSingleThreadExecutor().submit(() -> {
            // runBlocking with an empty context runs loginUser on this worker thread and waits for
            // it, so the reads after it see what it stored.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> users.loginUser(token, continuation));
            User stored = users.getLocalUser();
            assertEquals("ann@example.com", stored.getEmail());
            assertEquals(token, stored.getAccessToken());
            // One user business is expected after sign-in, the workspace the test's name refers
            // to.
            assertEquals(1, local.getUserBusinesses().size());
            // Returning null makes the lambda a Callable, which may throw the InterruptedException
            // runBlocking declares; get() waits and rethrows any failure inside as an
            // ExecutionException.
            return null;
        }).get();
    }
}
