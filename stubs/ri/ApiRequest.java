/*
 * Stand-in for ri.ApiRequest, the bug-report SDK's request to its server (outside): its URL, its method
 * (null for GET) and its header parameters, as the copy's BaseNetworkRequest reads them; the token it is made
 * with and its JSON body, as request.RequestBuilder builds it.
 */
package ri;

import com.instabug.library.networkv2.request.RequestParameter;
import java.util.ArrayList;
import java.util.List;

public class ApiRequest {
    public final String url;
    public final String method;
    public final List<RequestParameter> parameters = new ArrayList<>();
    public Object token;
    public Object body;

    public ApiRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }
}
