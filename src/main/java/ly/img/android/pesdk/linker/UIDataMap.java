package ly.img.android.pesdk.linker;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.HashMap;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator;

import uidata.DataKey;

/**
 * A Map like structure that holds data per {@link DataKey} identifier and asset
 */
public class UIDataMap<Data> implements Parcelable {

    /**
     * The shared creator rebuilds instances from a Parcel; the argument selects which type it
     * builds.
     */
    public static final Parcelable.Creator<UIDataMap> CREATOR =
            new MultiTypeParcelCreator(6);

    @SuppressWarnings("unchecked")
    private SparseArray<HashMap<Data, Object>> types = new SparseArray<>();

    public UIDataMap() {
    }

    /**
     * This returned the data by the given key specification
     *
     * @param dataKey The key the data is registered for
     * @param asset   The asset the configuration is related
     * @return the data stored for the asset, or null if there is none
     */
    @SuppressWarnings("unchecked")
    public <Type> Type getDataConfig(DataKey dataKey, AbstractAsset asset) {
        // If nothing is registered for the key id, types.get returns null and null is returned.
        // If the id exists but the asset is absent, it returns null.
        HashMap<Data, Object> map = types.get(dataKey.getId());
        return map != null ? (Type) map.get(asset) : null;
    }


    //Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // The whole array is written at once; the Parcel constructor reads it back in the same
        // form.
        parcel.writeSparseArray((SparseArray) types);
    }

    public UIDataMap(Parcel parcel) {

        // The app class loader is used to read back the nested maps and their contents.
        types = parcel.readSparseArray(UIDataMap.class.getClassLoader());
    }
}
