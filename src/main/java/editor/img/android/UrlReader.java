/*
 * A reader over the input stream of the connection opened for the URL; the cast to
 * HttpURLConnection throws for URLs whose connection is not HTTP.
 */
package editor.img.android;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlReader extends InputStreamReader {
    public UrlReader(URL url) throws IOException {
        super(((HttpURLConnection) url.openConnection()).getInputStream());
    }
}
