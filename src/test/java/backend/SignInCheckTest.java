package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.model.BaseDataModel;
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.ServerSetting;
import com.symero.planyourgramScheduler.data.source.remote.AuthorizeUserRemoteService;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

/**
 * Sign-up, then sign-in through the app's own Retrofit interface and base URL, pointed at the stand-in by
 * the setting: the password that registered lets the user in, a wrong one is refused, later calls need the token.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInCheckTest {

    private final BackendStandIn backend = BackendStandIn.start();
    private final Gson gson = new Gson();

    @After
    public void stopBackend() {
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    @Test
    public void signInChecksThePasswordThatRegisteredAndLaterCallsNeedItsToken() throws Exception {
        System.setProperty(ServerSetting.PROPERTY, backend.url());
        RepositoryDataModule module = new RepositoryDataModule();
        AuthorizeUserRemoteService service = module.provideRetrofit(module.provideGson(), new OkHttpClient())
                .create(AuthorizeUserRemoteService.class);
        // RemoteService (register) is not in the build yet: sign-up posts the app's body by plain HTTP.
        AuthRequestBody signUp = new AuthRequestBody("ann@example.com", "s3cret", "Ann", "", 1, null, null, null, null, null);
        assertEquals(200, call(HttpRequest.newBuilder(api("register")).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(gson.toJson(signUp)))).statusCode());

        Response<BaseDataModel<User>> signIn = service.authorizeWithEmailAndPassword(credentials("s3cret")).execute();
        User user = signIn.body().getData();
        assertEquals(Boolean.TRUE, signIn.body().getSuccess());
        assertEquals("ann@example.com", user.getEmail());

        HttpResponse<String> me = call(HttpRequest.newBuilder(api("user")).header("Authorization", "Bearer " + user.getAccessToken()).GET());
        assertEquals(user.getUuid(), gson.fromJson(me.body(), JsonObject.class).getAsJsonObject("data").get("uuid").getAsString());
        assertEquals(401, call(HttpRequest.newBuilder(api("user")).GET()).statusCode());

        Response<BaseDataModel<User>> wrong = service.authorizeWithEmailAndPassword(credentials("guess")).execute();
        assertEquals(422, wrong.code());
        assertNull(wrong.body());
        assertNotEquals("", gson.fromJson(wrong.errorBody().string(), JsonObject.class).get("message").getAsString());
    }

    private static AuthRequestBody credentials(String password) {
        return new AuthRequestBody("ann@example.com", password, null, null, null, null, null, null, null, null);
    }

    private URI api(String path) {
        return URI.create(backend.url() + "/api/v4/" + path);
    }

    private static HttpResponse<String> call(HttpRequest.Builder request) throws Exception {
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
