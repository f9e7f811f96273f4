/*
 * A buffered reader over an HTTP response body; TrackingThread appends to the static response
 * string.
 */
package editor.img.android;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.URL;

public final class LicenseReader extends BufferedReader {
    public static String response = "";

    public LicenseReader(URL url) throws IOException {
        super(new UrlReader(url));
    }
}
