/*
 * Mutable holder for one captured network request: timing, URL parts, headers, bodies, sizes,
 * response code and optional transport details. id starts at -1 and the boxed fields start as
 * null, so an unset value can be told apart from a real zero. setLength is the one method that
 * checks its input, and toString prints a fixed subset of the fields.
 */
package app.apm;

import java.util.Map;

import unnamed.ComposeHelpersKt;

public final class NetworkLog implements NetworkLogEntry {
    /**
     * -1 is the starting value until an id is assigned.
     */
    public long id = -1L;
    public Long startTime;
    public String url;
    public String method;
    public String requestHeaders;
    public String responseHeaders;
    public String requestContentType;
    public String responseContentType;
    public String errorMessage;
    public long totalDuration;
    public int responseCode;
    public long requestBodySize;
    public long responseBodySize;
    public String requestBody;
    public String responseBody;
    public String host;
    public String scheme;
    public String query;
    public boolean isTraced = false;
    public Map headers = null;
    public String sessionId = null;
    public Long length = null;
    public Long connectTime = null;
    public Boolean isSuccessful = null;
    public Long dnsTime = null;
    public Long sslTime = null;
    public String protocol = null;
    public String networkType = null;
    public int statusFlags;
    public boolean isCompleted;

    // Values outside the unsigned 32-bit range are stored as null
    public final void setLength(Long value) {
        Long l = null;
        // For example 4294967296 and -1 both store null, while 0 and 4294967295 are kept as given;
        // a null argument stays null.
        if (value == null || (value.longValue() >= 0 && value.longValue() <= 4294967295L)) {
            l = value;
        }
        this.length = l;
    }

    public final String toString() {
        // Headers, bodies and session id are not read from the fields here; after responseBodySize
        // the output ends with a fixed string.
        StringBuilder sb = new StringBuilder("APMNetworkLog{startTime=");
        sb.append(this.startTime);
        sb.append(", url='");
        sb.append(this.url);
        sb.append("', method='");
        sb.append(this.method);
        sb.append("', requestHeaders='");
        sb.append(this.requestHeaders);
        sb.append("', responseHeaders='");
        sb.append(this.responseHeaders);
        sb.append("', requestContentType='");
        sb.append(this.requestContentType);
        sb.append("', responseContentType='");
        sb.append(this.responseContentType);
        sb.append("', errorMessage='");
        sb.append(this.errorMessage);
        sb.append("', totalDuration=");
        sb.append(this.totalDuration);
        sb.append(", responseCode=");
        sb.append(this.responseCode);
        sb.append(", requestBodySize=");
        sb.append(this.requestBodySize);
        sb.append(", responseBodySize=");
        return ComposeHelpersKt.appendLongString(sb, this.responseBodySize, ", requestBody='null', responseBody='null', sessionId= null}");
    }
}
