/*
 * Lets the Android parceling framework rebuild a CameraOnlyConfig from a Parcel and allocate
 * CameraOnlyConfig arrays of a requested size.
 */
package camera.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.picker.features.cameraonly.CameraOnlyConfig;

public final class CameraOnlyConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new CameraOnlyConfig(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CameraOnlyConfig[size];
    }
}
