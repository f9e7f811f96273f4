package request;

import auth.ApiToken;
import com.instabug.library.networkv2.request.RequestParameter;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;
import ri.ApiEndpoints;
import ri.ApiRequest;

/**
 * Builds a request to the bug-report SDK's server: its endpoint under the server's base URL, its method, the
 * token it is made with and its JSON body (the parameters added, when there are any).
 */
public final class RequestBuilder {
    public String endpoint;
    public String method;
    public ApiToken token;
    public Object body;
    public final Map<String, Object> parameters = new LinkedHashMap<>();

    public void addParameter(RequestParameter parameter) {
        parameters.put(parameter.getKey(), parameter.getValue());
    }

    public ApiRequest build() {
        ApiRequest request = new ApiRequest(ApiEndpoints.baseUrl + endpoint, method);
        request.token = token;
        request.body = parameters.isEmpty() ? body : new JSONObject(parameters);
        return request;
    }
}
