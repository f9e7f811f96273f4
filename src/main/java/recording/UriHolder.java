/*
 * Pairs a Uri with a type and a code; the code constructor fixes type to 1, and the other
 * constructor leaves code at -1.
 */
package recording;

import android.net.Uri;

public final class UriHolder {

    public final int type;
    public final Uri uri;
    public int code;

    public UriHolder(int code, Uri uri) {
        this(uri, 1);
        this.code = code;
    }

    public UriHolder(Uri uri, int type) {
        this.code = -1;
        this.type = type;
        this.uri = uri;
    }
}
