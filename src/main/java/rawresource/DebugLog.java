package rawresource;

import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class DebugLog {
    private DebugLog() {
    }

    /** The whole text of a raw resource, read as UTF-8. */
    public static String readRawResource(Resources resources, int id) throws IOException {
        try (InputStream stream = resources.openRawResource(id)) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
