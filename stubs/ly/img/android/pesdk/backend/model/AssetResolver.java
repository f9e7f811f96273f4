/*
 * Stand-in for the photo editor SDK's asset resolver (not served, not in the tree): finds assets of one
 * kind by data the editor stores with them, under its own id, and makes the asset of an id from that data.
 */
package ly.img.android.pesdk.backend.model;

import java.util.Map;

import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;

public abstract class AssetResolver<T> implements Parcelable {
    public abstract String getResolverId();

    public abstract AssetResolver<?> createNewResolver(Map<String, String> data);

    /** The data this resolver was made from, as the settings file keeps it. */
    public abstract Map<String, String> getData();

    /** The asset of the id that this resolver's data finds, for the settings list; null if it finds none. */
    public abstract T createAsset(String id, SettingsHolderInterface settings);
}
