/*
 * Static helpers that rework java.net.URI values through UriBuilder: extracting an HttpHost,
 * normalizing dot segments and case, resolving references, canonicalizing, and rewriting a URI for
 * a target host. Each rewriting helper copies the URI into a UriBuilder, changes decoded fields,
 * and clears the raw fields that would override them. It then parses the output of build as a new
 * URI, which is where a URISyntaxException can arise. Opaque URIs come back unchanged from every
 * rewriting helper.
 */
package app.uri;

import app.survey.SurveyUtils;

import androidx.camera.core.impl.utils.r_2;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import org.apache.http.HttpHost;
import org.apache.http.client.utils.URIUtils$UriFlag;

public abstract class UriUtils {
    public static final EnumSet dropFragmentAndNormalizeFlags;
    public static final EnumSet dropFragmentFlag;
    public static final EnumSet noFlags;
    public static final EnumSet normalizeFlag;

    static {
        // The four sets cover every combination of DROP_FRAGMENT and NORMALIZE, ready to pass to
        // rewriteUri.
        EnumSet noneOf = EnumSet.noneOf(URIUtils$UriFlag.class);
        noFlags = noneOf;
        URIUtils$UriFlag uRIUtils$UriFlag = URIUtils$UriFlag.DROP_FRAGMENT;
        dropFragmentFlag = EnumSet.of(uRIUtils$UriFlag);
        URIUtils$UriFlag uRIUtils$UriFlag2 = URIUtils$UriFlag.NORMALIZE;
        normalizeFlag = EnumSet.of(uRIUtils$UriFlag2);
        dropFragmentAndNormalizeFlags = EnumSet.of(uRIUtils$UriFlag, uRIUtils$UriFlag2);
    }

    public static HttpHost extractHost(URI uri) {
        HttpHost httpHost = null;
        // Returns null for a null or relative URI, and for an absolute URI with neither a host nor
        // an authority.
        if (uri == null) {
            return null;
        }
        if (uri.isAbsolute()) {
            if (uri.getHost() == null) {
                if (uri.getAuthority() != null) {
                    String authority = uri.getAuthority();
                    // User info up to the first '@' (character 64) is dropped.
                    int indexOf = authority.indexOf(64);
                    if (indexOf != -1) {
                        authority = authority.substring(indexOf + 1);
                    }
                    String scheme = uri.getScheme();
                    String str = null;
                    int indexOf2 = authority.indexOf(":");
                    if (indexOf2 != -1) {
                        str = authority.substring(0, indexOf2);
                        try {
                            String substring = authority.substring(indexOf2 + 1);
                            // If r_2.U accepts the text after the colon, the port is -1; otherwise
                            // that text must parse as an int, or null is returned.
                            indexOf2 = r_2.U(substring) ? -1 : Integer.parseInt(substring);
                        } catch (NumberFormatException unused) {
                            return null;
                        }
                    } else {
                        indexOf2 = -1;
                    }
                    if (str == null) {
                        str = authority;
                    }
                    try {
                        // When HttpHost rejects the values, the result is null rather than an
                        // exception.
                        httpHost = new HttpHost(str, indexOf2, scheme);
                    } catch (IllegalArgumentException unused2) {
                        return null;
                    }
                }
            } else {
                httpHost = new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme());
            }
            return httpHost;
        }
        httpHost = null;
        return httpHost;
    }

    public static URI normalizeSyntax(URI uri) throws URISyntaxException {
        // Only hierarchical URIs with an authority are changed; all others come back as given.
        if (!uri.isOpaque() && uri.getAuthority() != null) {
            UriBuilder uriBuilder = new UriBuilder(uri);
            List b = uriBuilder.getPathSegments();
            Stack stack = new Stack();
            Iterator it = b.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // "." segments are dropped and ".." pops the previous segment, or is ignored at
                // the root. For example, [a, b, .., ., c] leaves [a, c], which builds "/a/c".
                if (!".".equals(str)) {
                    if (!"..".equals(str)) {
                        stack.push(str);
                    } else if (!stack.isEmpty()) {
                        stack.pop();
                    }
                }
            }
            // An emptied path becomes [""], so the result has the root path "/" rather than no
            // path.
            if (stack.size() == 0) {
                stack.add("");
            }
            uriBuilder.setPathSegments(stack);
            String str2 = uriBuilder.scheme;
            if (str2 != null) {
                // Locale.ROOT keeps the lowercasing independent of the device locale.
                uriBuilder.scheme = str2.toLowerCase(Locale.ROOT);
            }
            String str3 = uriBuilder.host;
            if (str3 != null) {
                uriBuilder.host = str3.toLowerCase(Locale.ROOT);
                // rawAuthority must be cleared or build would keep the host's original case;
                // setPathSegments has already cleared rawSchemeSpecificPart and rawPath.
                uriBuilder.rawSchemeSpecificPart = null;
                uriBuilder.rawAuthority = null;
            }
            uri = new URI(uriBuilder.build());
        }
        return uri;
    }

    public static URI resolve(URI uri, URI uri2) {
        String aSCIIString = uri2.toASCIIString();
        if (aSCIIString.startsWith("?")) {
            String aSCIIString2 = uri.toASCIIString();
            int indexOf = aSCIIString2.indexOf(63);
            if (indexOf > -1) {
                aSCIIString2 = aSCIIString2.substring(0, indexOf);
            }
            return URI.create(aSCIIString2 + aSCIIString);
        }
        if (aSCIIString.isEmpty()) {
            String aSCIIString3 = uri.resolve(URI.create("#")).toASCIIString();
            uri2 = URI.create(aSCIIString3.substring(0, aSCIIString3.indexOf(35)));
        } else {
            uri2 = uri.resolve(uri2);
        }
        try {
            return normalizeSyntax(uri2);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static URI canonicalize(URI uri) throws URISyntaxException {
        if (uri.isOpaque()) {
            return uri;
        }
        UriBuilder uriBuilder = new UriBuilder(uri);
        String str = null;
        // User info is removed together with the raw fields that would carry it back into the
        // output.
        if (uriBuilder.userInfo != null) {
            uriBuilder.userInfo = null;
            uriBuilder.rawSchemeSpecificPart = null;
            uriBuilder.rawAuthority = null;
            uriBuilder.rawUserInfo = null;
        }
        // An empty path is replaced by [""] so that build writes a root path.
        if (uriBuilder.getPathSegments().isEmpty()) {
            uriBuilder.pathSegments = Arrays.asList(new String[]{""});
            uriBuilder.rawSchemeSpecificPart = null;
            uriBuilder.rawPath = null;
        }
        List<String> list = uriBuilder.pathSegments;
        if (list != null) {
            // The segments joined with slashes, without encoding, serve only the r_2.U test below.
            StringBuilder sb = new StringBuilder();
            for (String str2 : list) {
                sb.append('/');
                sb.append(str2);
            }
            str = sb.toString();
        }
        if (r_2.U(str)) {
            uriBuilder.setPathSegments(UriEncoding.splitPathSegments("/"));
        }
        String str3 = uriBuilder.host;
        if (str3 != null) {
            uriBuilder.host = str3.toLowerCase(Locale.ROOT);
            uriBuilder.rawSchemeSpecificPart = null;
            uriBuilder.rawAuthority = null;
        }
        // The fragment is dropped in every case, while the query is kept.
        uriBuilder.fragment = null;
        uriBuilder.rawFragment = null;
        return new URI(uriBuilder.build());
    }

    public static URI rewriteUri(URI uri, HttpHost httpHost, EnumSet enumSet) throws URISyntaxException {
        SurveyUtils.requireNonNullValue(enumSet, "URI flags");
        boolean z = false;
        if (uri.isOpaque()) {
            return uri;
        }
        UriBuilder uriBuilder = new UriBuilder(uri);
        int i = -1;
        // With a target host, the scheme, host and port come from it (a negative port becomes -1)
        // and the user info stays. With no target, all three are cleared, so build writes no
        // authority and the result is a relative reference.
        if (httpHost != null) {
            uriBuilder.scheme = httpHost.getSchemeName();
            uriBuilder.host = httpHost.getHostName();
            uriBuilder.rawSchemeSpecificPart = null;
            uriBuilder.rawAuthority = null;
            int port = httpHost.getPort();
            uriBuilder.port = port >= 0 ? port : i;
            uriBuilder.rawSchemeSpecificPart = null;
            uriBuilder.rawAuthority = null;
        } else {
            uriBuilder.scheme = null;
            uriBuilder.host = null;
            uriBuilder.port = -1;
            uriBuilder.rawSchemeSpecificPart = null;
            uriBuilder.rawAuthority = null;
        }
        if (enumSet.contains(URIUtils$UriFlag.DROP_FRAGMENT)) {
            uriBuilder.fragment = null;
            uriBuilder.rawFragment = null;
        }
        if (enumSet.contains(URIUtils$UriFlag.NORMALIZE)) {
            // Empty segments are removed except a final one, so [a, "", b, ""] becomes [a, b, ""]
            // and builds "/a/b/". The segments are replaced only when something was removed,
            // because setPathSegments clears rawPath and forces re-encoding.
            List b = uriBuilder.getPathSegments();
            ArrayList arrayList = new ArrayList(b);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (((String) it.next()).isEmpty() && it.hasNext()) {
                    it.remove();
                }
            }
            if (arrayList.size() != b.size()) {
                uriBuilder.setPathSegments(arrayList);
            }
        }
        List list = uriBuilder.pathSegments;
        if (list == null || list.isEmpty()) {
            String str = uriBuilder.rawPath;
            if (str == null || str.isEmpty()) {
                z = true;
            }
        }
        if (z) {
            uriBuilder.pathSegments = Arrays.asList(new String[]{""});
            uriBuilder.rawSchemeSpecificPart = null;
            uriBuilder.rawPath = null;
        }
        return new URI(uriBuilder.build());
    }
}
