/*
 * Stand-in for the image picker library's camera-only configuration (renamed package, no registry
 * has it): where a photo taken in camera-only mode is saved; parcelled back by the tree's camera/config creator.
 */
package com.picker.features.cameraonly;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraOnlyConfig implements Parcelable {
    public String imageDirectory;

    public CameraOnlyConfig() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageDirectory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Read back from a parcel by the tree's camera/config CameraOnlyConfigCreator (its second argument is unused). */
    public CameraOnlyConfig(Parcel in, Object unused) {
        imageDirectory = in.readString();
    }

    @SuppressWarnings("rawtypes")
    public static final Creator CREATOR = new camera.config.CameraOnlyConfigCreator();
}
