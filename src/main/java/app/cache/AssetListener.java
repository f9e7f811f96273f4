/*
 * Callback contract with one method for an asset entity and one for a failure throwable.
 */
package app.cache;

import com.instabug.library.model.AssetEntity;

public interface AssetListener {
    void onAsset(AssetEntity assetEntity);

    void onError(Throwable th);
}
