/*
 * Stand-in for com.instabug.library.settings.FileOperation, R8's merged name (in no file) of the bug-report
 * SDK's disk operations; of its kinds the one called, 15: the text written to the file (its folder made), the
 * file's Uri handed back (null when there is no text).
 */
package com.instabug.library.settings;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class FileOperation {
    private final int kind;
    private final File file;
    private final String text;

    public FileOperation(int kind, File file, String text) {
        this.kind = kind;
        this.file = file;
        this.text = text;
    }

    public Uri execute() throws IOException {
        if (kind != 15) {
            throw new UnsupportedOperationException("file operation kind " + kind);
        }
        if (text == null) {
            return null;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Can't make " + parent);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Uri.fromFile(file);
    }
}
