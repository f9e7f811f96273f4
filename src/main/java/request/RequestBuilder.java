package request;

import auth.ApiToken;
import com.instabug.library.networkv2.request.RequestParameter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import ri.ApiEndpoints;
import ri.ApiRequest;

/**
 * Builds a request to the bug-report SDK's server: its endpoint under the server's base URL, its method, the
 * token it is made with, its headers and its JSON body (the parameters added, when there are any; a GET's
 * parameters go in its query instead).
 */
public final class RequestBuilder {
    public String endpoint;
    public String method;
    public ApiToken token;
    public Object body;
    public final Map<String, Object> parameters = new LinkedHashMap<>();
    public final List<RequestParameter> headers = new ArrayList<>();

    public void addParameter(RequestParameter parameter) {
        parameters.put(parameter.getKey(), parameter.getValue());
    }

    public void addHeader(RequestParameter header) {
        headers.add(header);
    }

    public ApiRequest build() {
        boolean get = "GET".equals(method);
        StringBuilder url = new StringBuilder(ApiEndpoints.baseUrl + endpoint);
        if (get) {
            for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
                url.append(url.indexOf("?") < 0 ? '?' : '&').append(encode(parameter.getKey())).append('=')
                        .append(encode(String.valueOf(parameter.getValue())));
            }
        }
        ApiRequest request = new ApiRequest(url.toString(), method);
        request.token = token;
        request.parameters.addAll(headers);
        request.body = parameters.isEmpty() || get ? body : new JSONObject(parameters);
        return request;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
