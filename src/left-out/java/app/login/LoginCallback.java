/*
 * Receives the JSON result of a request and sends it down one of two completion paths chosen by
 * mode. Mode 0 builds an access token from extras and reports to an AccessToken creation callback
 * held in target. Any other mode stores the user id in extras and hands them, with the
 * LoginClient.Request in payload, to a GetTokenLoginMethodHandler. Because target and payload are
 * untyped and cast per mode, callers must pass objects that match the mode, or a
 * ClassCastException follows.
 */
package app.login;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookException;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginMethodHandler;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginCallback implements callbacks.JsonCallback {
    public final int mode;
    public final Bundle extras;
    public final Object target;
    public final Object payload;

    public LoginCallback(Bundle bundle, Object target, Object payload, int mode) {
        this.mode = mode;
        this.extras = bundle;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onCompleted(JSONObject object) {
        String id;
        switch (mode) {
            case 0: {
                try {
                    // A null object, an absent id key (getString throws JSONException) or a null
                    // id all land in the catch below. So does any exception thrown later in this
                    // block, including from onSuccess. Each is reported as the missing user id
                    // error.
                    id = object == null ? null : object.getString("id");
                    if (id == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }

                    // This writes into the caller's bundle, so the token built next reads user_id
                    // from the same extras.
                    extras.putString("user_id", id);

                    AccessToken.Companion.getClass();

                    ((AccessToken.AccessTokenCreationCallback) target).onSuccess(CollectionClickListener.createFromBundle(extras, AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(), (String) payload));
                } catch (Exception ex) {
                    ((AccessToken.AccessTokenCreationCallback) target).onError(new FacebookException("Unable to generate access token due to missing user id"));
                }
                break;
            }
            default: {
                try {
                    // A null object stores a null id and continues. An absent key throws
                    // JSONException, which completes the login client with an error result
                    // instead. Only JSONException is caught here, so other exceptions propagate.
                    id = object != null ? object.getString("id") : null;
                    extras.putString("com.facebook.platform.extra.USER_ID", id);
                    ((GetTokenLoginMethodHandler) target).onComplete((LoginClient.Request) payload, extras);
                } catch (JSONException ex) {
                    LoginMethodHandler handler = (GetTokenLoginMethodHandler) target;
                    handler.getLoginClient().complete(com.facebook.login.v_2.d(LoginClient.Result.Companion, handler.getLoginClient().getPendingRequest(), "Caught exception", ex.getMessage()));
                }

                break;
            }
        }
    }

    @Override
    public final void onError(FacebookException ex) {
        // Mode 0 forwards the exception unchanged. Other modes finish the pending request with an
        // error result whose message is null when ex is null.
        switch (mode) {
            case 0: {
                ((AccessToken.AccessTokenCreationCallback) this.target).onError(ex);
                break;
            }
            default: {
                LoginMethodHandler handler = (GetTokenLoginMethodHandler) this.target;
                handler.getLoginClient().complete(
                        com.facebook.login.v_2.d(
                                LoginClient.Result.Companion,
                                handler.getLoginClient().getPendingRequest(),
                                "Caught exception",
                                ex != null ? ex.getMessage() : null
                        )
                );

                break;
            }
        }
    }
}
