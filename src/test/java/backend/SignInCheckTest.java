package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Test;

/** Sign-up, then sign-in with the password that registered; a wrong password and a call without the token are refused. */
public class SignInCheckTest {

    private final BackendStandIn backend = BackendStandIn.start();
    private final Gson gson = new Gson();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void signInChecksThePasswordThatRegisteredAndLaterCallsNeedItsToken() throws Exception {
        AuthRequestBody signUp = new AuthRequestBody("ann@example.com", "s3cret", "Ann", "", 1, null, null, null, null, null);
        assertEquals(200, post("register", signUp).statusCode());

        HttpResponse<String> signIn = post("authorize", new AuthRequestBody("ann@example.com", "s3cret", null, null, null, null, null, null, null, null));
        JsonObject user = gson.fromJson(signIn.body(), JsonObject.class).getAsJsonObject("data");
        assertEquals(200, signIn.statusCode());
        assertEquals("ann@example.com", user.get("email").getAsString());
        String token = user.get("access_token").getAsString();

        HttpResponse<String> me = call(HttpRequest.newBuilder(api("user")).header("Authorization", "Bearer " + token).GET());
        assertEquals(user.get("uuid"), gson.fromJson(me.body(), JsonObject.class).getAsJsonObject("data").get("uuid"));
        assertEquals(401, call(HttpRequest.newBuilder(api("user")).GET()).statusCode());

        HttpResponse<String> wrong = post("authorize", new AuthRequestBody("ann@example.com", "guess", null, null, null, null, null, null, null, null));
        JsonObject refusal = gson.fromJson(wrong.body(), JsonObject.class);
        assertEquals(401, wrong.statusCode());
        assertEquals(401, refusal.get("status").getAsInt());
        assertNotEquals("", refusal.get("message").getAsString());
    }

    private URI api(String path) {
        return URI.create(backend.url() + "/api/v4/" + path);
    }

    private HttpResponse<String> post(String path, AuthRequestBody body) throws Exception {
        return call(HttpRequest.newBuilder(api(path)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(gson.toJson(body))));
    }

    private HttpResponse<String> call(HttpRequest.Builder request) throws Exception {
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
