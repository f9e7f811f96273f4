/*
 * Stand-in for the photo editor SDK's creator of parcelled assets (not served, not in the tree): an asset
 * read back by its class's Parcel constructor, by a function given, or, in R8's merged form, by a kind
 * number (0: BlendModeAsset, 1: ColorAsset, 3: FontAsset, 11: ImageStickerLayerSettings).
 */
package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.functions.Function1;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;

/**
 * Rebuilds an asset from a Parcel by the route chosen at construction: a given function first,
 * else the given class's public Parcel constructor by reflection (a constructor's own failure
 * rethrown as its cause), else the kind number, where only 0, 1, 3 and 11 map to a class. Any
 * other kind throws from both methods, and newArray makes a plain Object array for the function
 * route.
 */
public class AssetParcelCreator<T> implements Parcelable.Creator<T> {
    private final int kind;
    private final Class<T> type;
    private final Function1<Parcel, T> create;

    public AssetParcelCreator(int kind) {
        this.kind = kind;
        this.type = null;
        this.create = null;
    }

    public AssetParcelCreator(Class<T> type) {
        this.kind = -1;
        this.type = type;
        this.create = null;
    }

    public AssetParcelCreator(Function1<Parcel, T> create) {
        this.kind = -1;
        this.type = null;
        this.create = create;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel source) {
        if (create != null) {
            return create.invoke(source);
        }
        if (type != null) {
            try {
                return type.getConstructor(Parcel.class).newInstance(source);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(type.getName() + " has no Parcel constructor", e);
            }
        }
        switch (kind) {
            case 0:
                return (T) new BlendModeAsset(source);
            case 1:
                return (T) new ColorAsset(source);
            case 3:
                return (T) new FontAsset(source);
            case 11:
                return (T) new ImageStickerLayerSettings(source);
            default:
                throw new IllegalStateException("No asset creator of kind " + kind);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        if (type != null) {
            return (T[]) Array.newInstance(type, size);
        }
        if (create != null) {
            return (T[]) new Object[size];
        }
        switch (kind) {
            case 0:
                return (T[]) new BlendModeAsset[size];
            case 1:
                return (T[]) new ColorAsset[size];
            case 3:
                return (T[]) new FontAsset[size];
            case 11:
                return (T[]) new ImageStickerLayerSettings[size];
            default:
                throw new IllegalStateException("No asset creator of kind " + kind);
        }
    }
}
