/*
 * Stand-in for the photo editor SDK's asset resolver (not served, not in the tree): finds assets of one
 * kind by data the editor stores with them, under its own id.
 */
package ly.img.android.pesdk.backend.model;

import java.util.Map;

import android.os.Parcelable;

public abstract class AssetResolver<T> implements Parcelable {
    public abstract String getResolverId();

    public abstract AssetResolver<?> createNewResolver(Map<String, String> data);
}
