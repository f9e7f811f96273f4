/*
 * Restates the two Parcelable methods that every implementing class must provide.
 */
package ly.img.android.pesdk.kotlin_extension;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Kotlin Parcelable interface
 */
public interface KParcelable extends Parcelable {
    @Override
    int describeContents();

    @Override
    void writeToParcel(Parcel parcel, int i);
}
