/*
 * Holds a single asset entity together with a list of items, which starts as an empty ArrayList.
 */
package app.cache;

import com.instabug.library.model.AssetEntity;

import java.util.ArrayList;
import java.util.List;

public final class AssetHolder {
    public AssetEntity asset;
    public List items;

    public AssetHolder() {
        this.items = new ArrayList();
    }
}
