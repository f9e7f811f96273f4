package request;

import auth.ApiToken;
import ri.ApiEndpoints;
import ri.ApiRequest;

/**
 * Builds a request to the bug-report SDK's server: its endpoint under the server's base URL, its method, the
 * token it is made with and its JSON body.
 */
public final class RequestBuilder {
    public String endpoint;
    public String method;
    public ApiToken token;
    public Object body;

    public ApiRequest build() {
        ApiRequest request = new ApiRequest(ApiEndpoints.baseUrl + endpoint, method);
        request.token = token;
        request.body = body;
        return request;
    }
}
