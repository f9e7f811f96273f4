/*
 * Splits a java.net.URI into raw and decoded parts, lets callers change those public fields, and
 * joins them back into a string in build. For each part, a non-null raw field wins over its
 * decoded counterpart: rawSchemeSpecificPart over authority, path and query, rawAuthority over
 * user info, host and port, rawPath over pathSegments, rawQuery over queryParams, and rawFragment
 * over fragment. A caller who changes a decoded part must therefore clear the raw fields that
 * override it, as setPathSegments does. Decoded parts are encoded again in build with charset, or
 * with b_2.a when charset is null.
 */
package app.uri;

import androidx.camera.core.impl.utils.r_2;

import app.net.IpAddresses;

import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.http.util.CharArrayBuffer;

public final class UriBuilder {
    public ArrayList queryParams;
    public String rawSchemeSpecificPart;
    public String rawAuthority;
    public String rawUserInfo;
    public String userInfo;
    public String rawPath;
    public List pathSegments;
    public String rawQuery;
    public String rawFragment;
    public String fragment;
    /**
     * Starts as null, so each encode and decode step falls back to b_2.a until a caller sets it.
     */
    public Charset charset = null;
    public String scheme;
    public String host;
    /**
     * Holds -1 when the URI has no port, as URI.getPort reports; build appends the port only when
     * it is zero or more.
     */
    public int port;

    public final String build() {
        StringBuilder sb = new StringBuilder();
        String str = this.scheme;
        if (str != null) {
            sb.append(str);
            sb.append(':');
        }
        String str2 = this.rawSchemeSpecificPart;
        if (str2 != null) {
            sb.append(str2);
        } else {
            boolean z = false;
            // The authority is written only from rawAuthority or host; when both are null, no "//"
            // is written and userInfo and port are ignored.
            if (this.rawAuthority != null) {
                sb.append("//");
                sb.append(this.rawAuthority);
            } else if (this.host != null) {
                sb.append("//");
                String str3 = this.rawUserInfo;
                if (str3 != null) {
                    sb.append(str3);
                    sb.append("@");
                } else {
                    String str4 = this.userInfo;
                    if (str4 != null) {
                        Charset charset2 = this.charset;
                        if (charset2 == null) {
                            charset2 = org.apache.http.b_2.a;
                        }
                        sb.append(UriEncoding.encode(str4, charset2, UriEncoding.USERINFO, false));
                        sb.append("@");
                    }
                }
                String str5 = this.host;
                // IPv6 literals go inside brackets so that their colons are not read as a port
                // separator.
                if (IpAddresses.isIpv6(str5)) {
                    sb.append("[");
                    sb.append(str5);
                    sb.append("]");
                } else {
                    sb.append(str5);
                }
                int i = this.port;
                if (i >= 0) {
                    sb.append(":");
                    sb.append(i);
                }
            }
            String str6 = this.rawPath;
            if (str6 != null) {
                if (sb.length() == 0) {
                    z = true;
                }
                boolean emptyPath = r_2.T(str6);
                String str7 = "";
                if (emptyPath) {
                    str6 = str7;
                } else if (!z) {
                    if (!str6.startsWith("/")) {
                        str6 = "/".concat(str6);
                    }
                }
                sb.append(str6);
            } else {
                List list = this.pathSegments;
                if (list != null) {
                    Charset charset3 = this.charset;
                    if (charset3 == null) {
                        charset3 = org.apache.http.b_2.a;
                    }
                    BitSet bitSet2 = UriEncoding.UNRESERVED;
                    StringBuilder sb2 = new StringBuilder();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        String str8 = (String) it.next();
                        // Each segment gets its own leading slash, so ["a","b"] gives "/a/b" and
                        // the single empty segment [""] gives a root slash.
                        sb2.append('/');
                        sb2.append(UriEncoding.encode(str8, charset3, UriEncoding.PATH_SAFE, false));
                    }
                    sb.append(sb2.toString());
                }
            }
            String str9 = this.rawQuery;
            if (str9 != null) {
                sb.append("?");
                sb.append(str9);
            } else {
                List list2 = this.queryParams;
                // queryParams are used only when rawQuery is null and the list is non-empty, so an
                // empty list adds no bare "?".
                if (list2 != null && !list2.isEmpty()) {
                    sb.append("?");
                    ArrayList arrayList = this.queryParams;
                    Charset charset4 = this.charset;
                    if (charset4 == null) {
                        charset4 = org.apache.http.b_2.a;
                    }
                    sb.append(UriEncoding.format((List) arrayList, charset4));
                }
            }
        }
        // The fragment is outside the rawSchemeSpecificPart branch, so it is appended even when
        // that raw part is used.
        String str10 = this.rawFragment;
        if (str10 != null) {
            sb.append("#");
            sb.append(str10);
        } else if (this.fragment != null) {
            sb.append("#");
            String str11 = this.fragment;
            Charset charset5 = this.charset;
            if (charset5 == null) {
                charset5 = org.apache.http.b_2.a;
            }
            sb.append(UriEncoding.encode(str11, charset5, UriEncoding.FRAGMENT_SAFE, false));
        }
        String sb3 = sb.toString();
        return sb3;
    }

    public final List getPathSegments() {
        // Returns a copy, or an empty list when there are no segments; editing the result leaves
        // the builder unchanged, so changes must go back through setPathSegments.
        if (this.pathSegments != null) {
            return new ArrayList(this.pathSegments);
        }
        return Collections.emptyList();
    }

    public final void setPathSegments(List list) {
        String str = null;
        // A null or empty list stores null, which makes build write no path; any other list is
        // copied. Clearing rawSchemeSpecificPart and rawPath makes build use these segments.
        if (list == null || list.size() <= 0) {
            list = null;
        } else {
            list = new ArrayList(list);
        }
        this.pathSegments = list;
        this.rawSchemeSpecificPart = str;
        this.rawPath = str;
    }

    @Override
    public final String toString() {
        return build();
    }

    public UriBuilder(URI uri) {
        scheme = uri.getScheme();
        rawSchemeSpecificPart = uri.getRawSchemeSpecificPart();
        rawAuthority = uri.getRawAuthority();
        host = uri.getHost();
        port = uri.getPort();
        rawUserInfo = uri.getRawUserInfo();
        userInfo = uri.getUserInfo();
        rawPath = uri.getRawPath();
        String rawPath2 = uri.getRawPath();
        // charset is still null while the constructor runs, so the path decoding and query parsing
        // below both use b_2.a.
        Charset charset2 = this.charset;
        ArrayList arrayList = null;
        if (charset2 == null) {
            charset2 = org.apache.http.b_2.a;
        }
        List segments;
        // The segments are split from the raw path and each one is decoded. rawPath is kept as
        // well, and build prefers it until it is cleared.
        if (rawPath2 == null || rawPath2.isEmpty()) {
            segments = null;
        } else {
            segments = UriEncoding.splitPathSegments(rawPath2);
            for (int i = 0; i < segments.size(); i++) {
                segments.set(i, UriEncoding.decode((String) segments.get(i), charset2 != null ? charset2 : org.apache.http.b_2.a, false));
            }
        }
        pathSegments = segments;
        rawQuery = uri.getRawQuery();
        String rawQuery2 = uri.getRawQuery();
        Charset charset3 = this.charset;
        if (charset3 == null) {
            charset3 = org.apache.http.b_2.a;
        }
        // The query text is copied into a CharArrayBuffer and parsed with '&' and ';' as
        // separators; without a query, queryParams stays null.
        if (rawQuery2 != null && !rawQuery2.isEmpty()) {
            BitSet bitSet = UriEncoding.UNRESERVED;
            CharArrayBuffer charArrayBuffer = new CharArrayBuffer(rawQuery2.length());
            charArrayBuffer.append((String) rawQuery2);
            arrayList = UriEncoding.parse(charArrayBuffer, charset3, '&', ';');
        }
        queryParams = arrayList;
        rawFragment = uri.getRawFragment();
        fragment = uri.getFragment();
    }
}
