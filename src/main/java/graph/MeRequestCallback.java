package graph;

import com.facebook.FacebookException;

import org.json.JSONObject;

/**
 * Told of the answer of a Graph "me" request: the user's profile fields, or the error.
 */
public interface MeRequestCallback {
    void onSuccess(JSONObject userInfo);

    void onFailure(FacebookException error);
}
