/*
 * Stand-in for the photo editor SDK's static layer reference (in no file, not served): an entry of the layer
 * list that stands for one of the settings list's single layer settings (frame, overlay, brush ...);
 * `getStatic` gives that settings from the list asked.
 */
package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;

public class AbsStaticLayerReferance extends AbsLayerSettings {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AbsStaticLayerReferance> CREATOR = new ParcelCreator(1);

    private final Class<? extends AbsLayerSettings> staticClass;

    public AbsStaticLayerReferance(Class<? extends AbsLayerSettings> staticClass) {
        this.staticClass = staticClass;
    }

    /** Read back as written: the settings' state, then the name of the class it stands for. */
    @SuppressWarnings("unchecked")
    public AbsStaticLayerReferance(Parcel parcel) {
        super(parcel);
        try {
            staticClass = (Class<? extends AbsLayerSettings>) Class.forName(parcel.readString());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(staticClass.getName());
    }

    public AbsLayerSettings getStatic(SettingsHolderInterface settingsList) {
        return settingsList.getSettingsModel(staticClass);
    }
}
