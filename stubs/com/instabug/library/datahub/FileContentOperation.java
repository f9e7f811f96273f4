/*
 * Stand-in for com.instabug.library.datahub.FileContentOperation, the bug-report SDK's file content operation
 * (in no file): on a directory, the file its selector picks is read through the given reader, or the given JSON
 * written to it; as the tree's early_crash/caching/CachedEntryLookup runs it. Failures are logged, not thrown.
 */
package com.instabug.library.datahub;

import app.files.ops.FileSelector;
import app.files.ops.Operation;
import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.util.InstabugUtils;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import org.json.JSONObject;

public final class FileContentOperation implements Operation {
    private final FileSelector selector;
    private final Operation reader;
    private final JSONObject payload;

    public FileContentOperation(FileSelector selector, Operation reader) {
        this.selector = selector;
        this.reader = reader;
        this.payload = null;
    }

    public FileContentOperation(FileSelector selector, JSONObject payload) {
        this.selector = selector;
        this.reader = null;
        this.payload = payload;
    }

    /** The content read (null when no file is picked, it is missing or unreadable), or null after a write. */
    public Object execute(Directory directory) {
        try {
            File file = (File) selector.invoke(directory);
            if (file == null) {
                return null;
            }
            if (payload != null) {
                FilesKt.writeText(file, payload.toString(), Charsets.UTF_8);
                return null;
            }
            return file.exists() ? reader.invoke(file) : null;
        } catch (Throwable error) {
            InstabugUtils.logErrorWithException("IBG-Core", "[File Op] Error while operating on file content.", error);
            return null;
        }
    }

    @Override
    public Object invoke(Object obj) {
        return execute((Directory) obj);
    }
}
