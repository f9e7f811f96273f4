/*
 * Immutable record of one network call that keeps only the URL and response code. Request headers,
 * request body, response headers and response are fixed as null, so equality, hashing and the text
 * form depend on url and responseCode alone.
 */
package network.log;

import unnamed.ComposeHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkLogSnapshot {
    public final String url;
    public final int responseCode;

    /**
     * url may be null; both equals and hashCode handle that case.
     */
    public NetworkLogSnapshot(String url, int responseCode) {
        this.url = url;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkLogSnapshot)) return false;
        NetworkLogSnapshot that = (NetworkLogSnapshot) other;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        // These checks compare null with null, so they always pass and never decide the result.
        if (!Intrinsics.areEqual((Object) null, null)) return false;
        if (!Intrinsics.areEqual((Object) null, null)) return false;
        if (!Intrinsics.areEqual((Object) null, null)) return false;
        if (!Intrinsics.areEqual((Object) null, null)) return false;
        return this.responseCode == that.responseCode;
    }

    @Override
    public final int hashCode() {
        // Example: a null url with responseCode 200 stays 0 through the four multiplies, then
        // becomes 0*31 + 200 = 200.
        int result = (url == null ? 0 : url.hashCode());
        // request headers, request body, response headers and response are always null and hash to 0
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + Integer.hashCode(responseCode);
        return result;
    }

    @Override
    public final String toString() {
        // The fixed fields are written as literal null text, so the output always shows them as
        // null.
        return ComposeHelpersKt.appendIntChar(new StringBuilder("NetworkLogSnapshot(url=").append(url)
                .append(", requestHeaders=null, requestBody=null, responseHeaders=null, response=null, responseCode="),
                responseCode, ')');
    }
}
