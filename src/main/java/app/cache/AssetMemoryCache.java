/*
 * Memory cache of asset entities under the key assets_memory_cache. Its clear first deletes each
 * cached entity's file from disk, logging the path and whether the delete succeeded, and then
 * empties the map.
 */
package app.cache;

import com.instabug.library.model.AssetEntity;

import java.util.Iterator;

public final class AssetMemoryCache extends MemoryCache {
    public AssetMemoryCache() {
        super("assets_memory_cache");
    }

    @Override
    public final void clear() {
        Iterator it = values().iterator();
        while (it.hasNext()) {
            AssetEntity assetEntity = (AssetEntity) it.next();
            com.instabug.library.util.h_2.e("IBG-Core", "Delete file: " + assetEntity.getFile().getPath() + "," + assetEntity.getFile().delete());
        }
        // Runs after the deletes, so the base clear empties the map and notifies listeners only
        // once the files are gone.
        super.clear();
    }
}
