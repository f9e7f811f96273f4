/*
 * Stand-in for the photo editor SDK's asset map (not served, not in the tree): the assets of one kind by
 * id, in the order they were added; adding an id that is there keeps the first, unless replaced. Parcelled
 * as its asset class and its assets in order (MultiTypeParcelCreator kind 5).
 */
package ly.img.android.pesdk.linker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.LinkedHashMap;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.backend.model.config.SemVersion;
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator;

public class ConfigMap<T extends AbstractAsset> implements Iterable<T>, Parcelable {
    public static final Parcelable.Creator<ConfigMap> CREATOR = new MultiTypeParcelCreator(5);


    private final Class<? extends AbstractAsset> configType;
    private final LinkedHashMap<String, T> assets = new LinkedHashMap<>();

    public ConfigMap(Class<? extends AbstractAsset> configType) {
        this.configType = configType;
    }

    @SuppressWarnings("unchecked")
    public ConfigMap(Parcel parcel) {
        configType = (Class<? extends AbstractAsset>) parcel.readSerializable();
        int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            T asset = parcel.readParcelable(configType.getClassLoader());
            assets.put(asset.getId(), asset);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public synchronized void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(configType);
        dest.writeInt(assets.size());
        for (T asset : assets.values()) {
            dest.writeParcelable(asset, flags);
        }
    }

    public Class<? extends AbstractAsset> getConfigType() {
        return configType;
    }

    public synchronized ConfigMap<T> add(T asset) {
        if (!assets.containsKey(asset.getId())) {
            assets.put(asset.getId(), asset);
        }
        return this;
    }

    public synchronized ConfigMap<T> addOrReplace(T asset) {
        assets.put(asset.getId(), asset);
        return this;
    }

    public synchronized T get(String id) {
        return id == null ? null : assets.get(id);
    }

    /** The asset of the id a settings file of that version names; the assets here keep their ids across versions. */
    public synchronized T get(String id, SemVersion version) {
        return get(id);
    }

    public synchronized int size() {
        return assets.size();
    }

    @Override
    public synchronized Iterator<T> iterator() {
        return new java.util.ArrayList<>(assets.values()).iterator();
    }

    // p05b: the old screens' photo editor set-up (ImageEditingActivity) replaces the stock crop ratios
    public synchronized ConfigMap<T> clear() {
        assets.clear();
        return this;
    }

    @SafeVarargs
    public final synchronized ConfigMap<T> add(T... assets) {
        for (T asset : assets) {
            add(asset);
        }
        return this;
    }
}
