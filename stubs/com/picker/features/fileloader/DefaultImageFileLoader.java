/*
 * Stand-in for the image picker library's file loader (renamed package, no registry has it): reads
 * the device's photos, and videos if asked, from the MediaStore, newest first, off the main thread.
 */
package com.picker.features.fileloader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.picker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class DefaultImageFileLoader {
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Video.VideoColumns.DURATION
    };

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DefaultImageFileLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void loadDeviceImages(boolean includeVideo, boolean onlyVideo, Consumer<List<Image>> onLoaded, Consumer<Throwable> onFailed) {
        executor.execute(() -> {
            try {
                List<Image> images = query(includeVideo, onlyVideo);
                main.post(() -> onLoaded.accept(images));
            } catch (RuntimeException e) {
                main.post(() -> onFailed.accept(e));
            }
        });
    }

    private List<Image> query(boolean includeVideo, boolean onlyVideo) {
        String image = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        String video = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        String selection;
        String[] args;
        if (onlyVideo) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
            args = new String[]{video};
        } else if (includeVideo) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
            args = new String[]{image, video};
        } else {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
            args = new String[]{image};
        }
        Uri uri = MediaStore.Files.getContentUri("external");
        List<Image> images = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, PROJECTION, selection, args,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return images;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(2);
                // A row whose file is gone is skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                images.add(new Image(cursor.getLong(0), cursor.getString(1), path, cursor.isNull(3) ? 0L : cursor.getLong(3)));
            }
        }
        return images;
    }
}
