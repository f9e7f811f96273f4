/*
 * Stand-in for the bug-report SDK's asset bitmap loader (in no file): decodes a downloaded asset's file and
 * hands the bitmap to the listener, or tells it the file could not be decoded.
 */
package com.instabug.library.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.instabug.library.model.AssetEntity;

public final class BitmapAssetLoader {
    private BitmapAssetLoader() {
    }

    public static void load(AssetEntity asset, BitmapUtils.OnBitmapReady listener) {
        Bitmap bitmap = BitmapFactory.decodeFile(asset.getFile().getPath());
        if (bitmap != null) {
            listener.onBitmapReady(bitmap);
        } else {
            listener.onBitmapFailedToLoad();
        }
    }
}
