/*
 * Stand-in for the image picker library's camera-only configuration (renamed package, no registry
 * has it): where a photo taken in camera-only mode is saved.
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

    public static final Creator<CameraOnlyConfig> CREATOR = new Creator<CameraOnlyConfig>() {
        @Override
        public CameraOnlyConfig createFromParcel(Parcel in) {
            CameraOnlyConfig config = new CameraOnlyConfig();
            config.imageDirectory = in.readString();
            return config;
        }

        @Override
        public CameraOnlyConfig[] newArray(int size) {
            return new CameraOnlyConfig[size];
        }
    };
}
