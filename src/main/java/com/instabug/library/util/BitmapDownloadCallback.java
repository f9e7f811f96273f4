/*
 * Bridges an asset download to a bitmap listener: failures are logged and reported as a failed
 * load, and a downloaded asset is handed to BitmapAssetLoader off the main thread.
 */
package com.instabug.library.util;

import android.os.Looper;

import app.cache.AssetListener;
import com.instabug.library.datahub.DataHubTask;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.threading.ThreadPoolManager;

public final class BitmapDownloadCallback implements AssetListener {
    public final BitmapUtils.OnBitmapReady bitmapListener;

    public BitmapDownloadCallback(final BitmapUtils.OnBitmapReady onBitmapReady) {
        this.bitmapListener = onBitmapReady;
    }

    @Override public void onError(Throwable th) {
        InstabugUtils.logErrorWithException("IBG-Core", "Asset Entity downloading got error", th);
        bitmapListener.onBitmapFailedToLoad();
    }

    @Override public void onAsset(final AssetEntity assetEntity) {
        InstabugUtils.logDebug("IBG-Core", "Asset Entity downloaded: " + assetEntity.getFile().getPath());
        // On the main thread the load is moved to the background pool; on any other thread it runs
        // right away on the calling thread.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (isMainThread) {
            ThreadPoolManager.runInBackground(new DataHubTask(16,assetEntity,this.bitmapListener));
        } else {
            BitmapAssetLoader.load(assetEntity,this.bitmapListener);
        }
    }
}
