/*
 * Builds HTTP requests for the feature-request and announcement endpoints with RequestBuilder, and
 * hands them to the NetworkManager that each service object creates in its constructor.
 * buildSendFeatureRequest only returns a request for the caller to send. fetchTimeline, addComment
 * and fetchAnnouncements send their own requests under a request tag and wrap the caller's
 * callback to receive the response. getInstance keeps one lazily created shared object.
 */
package featurerequest;

import android.util.Log;

import callbacks.TimelineCallback;

import com.instabug.featuresrequest.models.d_2;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.settings.f_2;
import com.instabug.library.util.h_2;

import io.sentry.z2_2;

import org.json.JSONException;

import ri.ApiRequest;
import request.RequestBuilder;

public final class FeatureRequestService {
    public static volatile FeatureRequestService singleton;
    public static FeatureRequestService instance;
    public static FeatureRequestService secondaryInstance;
    public final NetworkManager networkManager;

    /**
     * All three type branches create a NetworkManager; they differ only in that types other than 1
     * and 2 refuse to run while the singleton field is non-null.
     */
    public FeatureRequestService(int type) {
        if (type != 1) {
            if (type != 2) {
                // Only the default variant guards against a second instance
                if (singleton != null) {
                    throw new RuntimeException("Use getInstance() method to get the single instance of this class");
                }
                networkManager = new NetworkManager();
                return;
            }
            networkManager = new NetworkManager();
            return;
        }
        networkManager = new NetworkManager();
    }

    /**
     * Email and name are added only when non-null and not blank after trimming, so a value of
     * spaces alone is left out. The trim is used only for the check: the value sent keeps its
     * original spacing.
     */
    public static ApiRequest buildSendFeatureRequest(com.instabug.featuresrequest.models.b_2 featureRequest) {
        RequestBuilder requestBuilder = new RequestBuilder();

        requestBuilder.endpoint = "/feature_reqs";
        requestBuilder.method = "POST";

        requestBuilder.addParameter(new RequestParameter<>("push_token", featureRequest.f()));
        requestBuilder.addParameter(new RequestParameter<>("feature_request", featureRequest.h()));

        String email = featureRequest.j();
        if (email != null && !email.trim().isEmpty()) {
            requestBuilder.addParameter(new RequestParameter<>("email", email));
        }

        String name = featureRequest.k();
        if (name != null && !name.trim().isEmpty()) {
            requestBuilder.addParameter(new RequestParameter<>("name", name));
        }

        return requestBuilder.build();
    }

    /**
     * Creates the shared object with type 1 on the first call, and returns that same object on
     * later calls.
     */
    public static FeatureRequestService getInstance() {
        if (instance == null) {
            instance = new FeatureRequestService(1);
        }
        return instance;
    }

    public final void fetchTimeline(long featureRequestId, TimelineCallback callback) {
        h_2.e("IBG-FR", "Getting feature-request with id " + featureRequestId);

        RequestBuilder requestBuilder = new RequestBuilder();

        // replaceAll takes a regex, but the placeholder contains no special characters, so it is
        // replaced literally: id 42 gives /feature_reqs/42/timeline.
        requestBuilder.endpoint = "/feature_reqs/:feature_req_id/timeline".replaceAll(":feature_req_id", String.valueOf(featureRequestId));
        requestBuilder.method = "GET";

        // Timeline and comment calls ask for API v1 through both the Accept and version headers,
        // while fetchAnnouncements asks for v2.
        requestBuilder.addHeader(new RequestParameter<>("Accept", "application/vnd.instabug.v1"));
        requestBuilder.addHeader(new RequestParameter<>("version", "1"));
        requestBuilder.addParameter(new RequestParameter<>("all", "true"));

        ApiRequest request = requestBuilder.build();
        com.instabug.library.session.b_2 timelineCallback = new com.instabug.library.session.b_2(13, this, callback);
        // Unlike addComment, this sends without checking connectivity first.
        networkManager.doRequest("FEATURES_REQUEST", 1, request, timelineCallback);
    }

    public final void addComment(final d_2 comment, final z2_2 callbacks) {
        h_2.e("IBG-FR", "Adding comment...");

        RequestBuilder requestBuilder = new RequestBuilder();

        String endpoint = "/feature_reqs/:feature_req_id/comment".replaceAll(":feature_req_id", String.valueOf(comment.l()));
        requestBuilder.endpoint = endpoint;
        requestBuilder.method = "POST";

        RequestParameter param = new RequestParameter<>("body", comment.e());
        requestBuilder.addParameter(param);

        param = new RequestParameter<>("created_at", comment.a());
        requestBuilder.addParameter(param);

        // Name and email follow the same non-blank rule as in buildSendFeatureRequest.
        if ((comment.f()) != null && !(comment.f().trim()).isEmpty()) {
            param = new RequestParameter<>("name", comment.f());
            requestBuilder.addParameter(param);
        }

        String email = comment.k();
        if (email != null && !email.trim().isEmpty()) {
            param = new RequestParameter<>("email", email);
            requestBuilder.addParameter(param);
        }

        param = new RequestParameter<>("push_token", com.instabug.library.core.g_2.m());
        requestBuilder.addParameter(param);

        param = new RequestParameter<>("Accept", "application/vnd.instabug.v1");
        requestBuilder.addHeader(param);

        param = new RequestParameter<>("version", "1");
        requestBuilder.addHeader(param);
        param = new RequestParameter<>("all", "true");
        requestBuilder.addParameter(param);

        Log.d("", requestBuilder.toString());

        // When offline, nothing is sent, and the callback receives an IllegalStateException
        // directly on the calling thread.
        if (NetworkManager.isOnline()) {

            networkManager.doRequest(
                    "FEATURES_REQUEST",
                    1,
                    requestBuilder.build(),
                    new f_2(13, this, callbacks)
            );
        } else {
            callbacks.h(new IllegalStateException("No valid internet connection"));
        }
    }

    public final void fetchAnnouncements(String locale, final com.instabug.bug.i_2 callback) throws JSONException {
        h_2.e("IBG-Surveys", "fetching announcements");

        RequestBuilder requestBuilder = new RequestBuilder();

        requestBuilder.endpoint = "/announcements/v2";
        requestBuilder.method = "GET";

        // locale is passed as given, with no null or blank check, unlike the optional fields of a
        // feature request.
        RequestParameter param = new RequestParameter("locale", locale);
        requestBuilder.addParameter(param);
        param = new RequestParameter("Accept", "application/vnd.instabug.v2");
        requestBuilder.addHeader(param);
        param = new RequestParameter("version", "2");
        requestBuilder.addHeader(param);

        networkManager.doRequest(
                "ANNOUNCEMENTS",
                1,
                requestBuilder.build(),
                new f_2(17, this, callback)
        );
    }

}
