/*
 * Builds the app's network chain from RepositoryDataModule against the backend BackendStandIn
 * starts, and follows one user through it. Registering works without a token. An authorized call
 * is refused with 401 until the token is stored on the Account, and then returns the same user. It
 * then goes through BaseRepository.makeRequest to check how failures are reported. A wrong
 * password becomes a failure with the server's message. A refused token, with only an email
 * stored, becomes an AUTHORIZATION failure.
 */
package com.symero.planyourgramScheduler.data.source.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.account.AccountModule;
import com.symero.planyourgramScheduler.data.model.BaseDataModel;
import com.symero.planyourgramScheduler.data.model.RequestResult;
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.ServerSetting;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;
import com.symero.planyourgramScheduler.data.source.remote.repositories.BaseRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's REST chain (interceptor, OkHttp, Retrofit, RemoteService) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteServiceTest {

    /**
     * Each test instance starts its own backend; stopBackend stops it and clears the base-URL
     * property afterwards.
     */
    private final BackendStandIn backend = BackendStandIn.start();

    @After
    public void stopBackend() {
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    @Test
    public void theStoredTokenAuthorizesLaterCallsAndWithoutItTheyAreRefused() throws Exception {
        // Set before the module builds the chain, so the service calls this backend.
        System.setProperty(ServerSetting.PROPERTY, backend.url());
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        Account account = new AccountModule().provideAccount(new ClearablePreferences(app),
                new PersistentPreferences(app), new EncryptedPreferences(app));
        RepositoryDataModule module = new RepositoryDataModule();
        RemoteService service = module.provideRemoteService(module.provideRetrofit(module.provideGson(),
                module.provideOkHttpClient(module.provideInterceptor(account), app)));

        // Registration goes through with no token on the Account; the user it returns carries the
        // access token used below.
        User user = service.registerWithEmailAndPassword(new AuthRequestBody("ann@example.com", "s3cret", "Ann", "", 1,
                null, null, null, null, null)).execute().body().getData();
        // execute() runs the call synchronously on the test thread; with no token set yet, the
        // server answers 401.
        assertEquals(401, service.getAuthorizedUser(true).execute().code());

        // The same service and client are reused, so setting the token on the Account is enough
        // for the next call to pass; the token is read per request, not when the client is built.
        account.setToken(user.getAccessToken());
        assertEquals(user.getUuid(), service.getAuthorizedUser(true).execute().body().getData().getUuid());

        // A refused sign-in comes back from the repositories' request wrapper as a failure carrying the server's message.
        BaseRepository repository = new BaseRepository(module.provideLocalDateSource(app), service, app, account) { };
        // BaseRepository is subclassed anonymously with an empty body so makeRequest can be called
        // directly; runBlocking with an empty context runs it on the test thread and waits for the
        // result.
        RequestResult<BaseDataModel<User>> refused = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.makeRequest(service.authorizeWithEmailAndPassword(
                        new AuthRequestBody("ann@example.com", "guess", null, null, null, null, null, null, null, null)), continuation));
        // A refused request carries no success, only a failure holding the server's message text.
        assertNull(refused.getSuccess());
        assertEquals("These credentials do not match our records.", refused.getFailure().getMessage());

        // A refused token with no password stored is an authorization failure, as no sign-in can renew it.
        app.getSharedPreferences("CLEARABLE_PREF", android.content.Context.MODE_PRIVATE).edit()
                .putString("KEY_EMAIL_TYPE", "ann@example.com").commit();
        // The email was written straight to the CLEARABLE_PREF file under KEY_EMAIL_TYPE instead
        // of through saveLoginData, which takes a password as well; the "stale" token set here is
        // not one the server issued.
        account.setToken("stale");
        RequestResult<BaseDataModel<User>> signedOut = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.makeRequest(service.getAuthorizedUser(true), continuation));
        // Unlike the wrong-password case, this refusal is reported by type, AUTHORIZATION, instead
        // of by a server message.
        assertEquals(RequestResult.FailureType.AUTHORIZATION, signedOut.getFailure().getType());
    }
}
