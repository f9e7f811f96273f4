/*
 * Finds which bug endpoint a request URL belongs to by testing it against regex patterns kept as
 * the keys of an insertion-ordered map. It returns the first pattern that matches the whole URL,
 * or null when none does.
 */
package settings;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;

import ri.ApiEndpoints;
import ri.ApiRequest;

import unnamed.ComposeHelpersKt;

public abstract class RequestUrlRouter {
    // URL patterns of the bug endpoints; ":bug_token" is matched by any word.
    public static final LinkedHashMap routes = MapsKt.linkedMapOf(new Pair[]{new Pair((ComposeHelpersKt.appendTwoStrings(new StringBuilder(), ApiEndpoints.baseUrl, "/bugs")), 0), new Pair((ApiEndpoints.baseUrl + "/bugs/:bug_token/state_logs").replace(":bug_token", "\\w+"), 0), new Pair((ApiEndpoints.baseUrl + "/bugs/:bug_token/attachments").replace(":bug_token", "\\w+"), 0)});

    public static String matchRoute(ApiRequest request) {
        String url = request.getUrl();
        // Keys come back in insertion order, so the earliest listed pattern wins when more than
        // one would match.
        Iterator it = routes.keySet().iterator();
        while (it.hasNext()) {
            String pattern = (String) it.next();
            // matches needs the entire URL to fit the pattern, so baseUrl + "/bugs/abc/state_logs"
            // matches the second pattern, but the same URL with "?x=1" appended matches none.
            if (new Regex(pattern).matches(url)) {
                return pattern;
            }
        }
        return null;
    }
}
