/*
 * Stand-in for com.instabug.library.util.e_2, R8's merged name (in no file, no library has it) of the bug-report
 * SDK's asset cache: an asset (the chat notification's sender avatar) fetched from its URL into the SDK's cache
 * directory once, then handed to the listener from there.
 */
package com.instabug.library.util;

import android.content.Context;

import app.cache.AssetListener;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.threading.d_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class e_2 {
    private e_2() {
    }

    /** Fetches the asset at the URL (kept by the URL's hash) on the SDK's IO executor and hands it on. */
    public static void f(Context context, String url, AssetEntity.AssetType type, AssetListener listener) {
        d_2.m(() -> {
            File dir = new File(context.getCacheDir(), "instabug_assets");
            File file = new File(dir, type.name().toLowerCase() + "_" + Integer.toHexString(url.hashCode()));
            try {
                if (!file.exists()) {
                    download(url, dir, file);
                }
                listener.onAsset(new AssetEntity(file));
            } catch (IOException e) {
                listener.onError(e);
            }
        });
    }

    private static void download(String url, File dir, File file) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("Asset request failed with " + connection.getResponseCode());
            }
            File part = new File(dir, file.getName() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("Cannot keep " + file);
            }
        } finally {
            connection.disconnect();
        }
    }
}
