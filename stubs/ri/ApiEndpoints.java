/*
 * Stand-in for ri.ApiEndpoints, the bug-report SDK's server addresses (not served, in no file): its base URL. The
 * code gives no host for that server (outside); a placeholder, pointed at plann.server like the app's own.
 */
package ri;

import com.symero.planyourgramScheduler.data.source.ServerSetting;

public final class ApiEndpoints {
    public static final String baseUrl = ServerSetting.url("https://bugreport.service.example/api");

    private ApiEndpoints() {
    }
}
