package readers;

import java.io.File;

import app.files.ops.Operation;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import org.json.JSONObject;

/**
 * Reads a file's content; kind 9 parses it as a JSON object, other kinds give the text.
 */
public final class FileReaders implements Operation {

    public final int kind;

    public FileReaders(int kind) {
        this.kind = kind;
    }

    /**
     * Throws when the file can't be read or, for kind 9, holds no JSON object; callers catch it.
     */
    @Override
    public final Object invoke(Object file) {
        String text = FilesKt.readText((File) file, Charsets.UTF_8);
        if (this.kind == 9) {
            try {
                return new JSONObject(text);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return text;
    }
}
