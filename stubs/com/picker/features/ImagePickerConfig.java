/*
 * Stand-in for the image picker library's configuration (renamed package, no registry has it): the
 * settings the caller gives the picker screen, carried in its intent.
 */
package com.picker.features;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagePickerConfig implements Parcelable {
    /** 1: one item, 2: several, up to limit. */
    public int mode = 2;
    public int limit = 99;
    public boolean showCamera = true;
    public boolean folderMode;
    public ReturnMode returnMode = ReturnMode.NONE;
    public boolean onlyVideo;
    public boolean includeVideo;
    public String imageDirectory;
    public String imageTitle;
    public String folderTitle;
    public String doneButtonText;
    public String containerType;
    public String language;
    public String imageFullDirectory;
    /** The picker screen's theme: an app-compat one without action bar, as the screen sets its own toolbar. */
    public int theme = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar;
    public int arrowColor = -1;
    public long videoMaxDuration = Long.MAX_VALUE;

    public ImagePickerConfig() {
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public String containerType() {
        return containerType;
    }

    protected ImagePickerConfig(Parcel in) {
        mode = in.readInt();
        limit = in.readInt();
        showCamera = in.readInt() == 1;
        folderMode = in.readInt() == 1;
        returnMode = ReturnMode.values()[in.readInt()];
        onlyVideo = in.readInt() == 1;
        includeVideo = in.readInt() == 1;
        imageDirectory = in.readString();
        imageTitle = in.readString();
        folderTitle = in.readString();
        doneButtonText = in.readString();
        containerType = in.readString();
        language = in.readString();
        imageFullDirectory = in.readString();
        theme = in.readInt();
        arrowColor = in.readInt();
        videoMaxDuration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeInt(limit);
        dest.writeInt(showCamera ? 1 : 0);
        dest.writeInt(folderMode ? 1 : 0);
        dest.writeInt(returnMode.ordinal());
        dest.writeInt(onlyVideo ? 1 : 0);
        dest.writeInt(includeVideo ? 1 : 0);
        dest.writeString(imageDirectory);
        dest.writeString(imageTitle);
        dest.writeString(folderTitle);
        dest.writeString(doneButtonText);
        dest.writeString(containerType);
        dest.writeString(language);
        dest.writeString(imageFullDirectory);
        dest.writeInt(theme);
        dest.writeInt(arrowColor);
        dest.writeLong(videoMaxDuration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImagePickerConfig> CREATOR = new Creator<ImagePickerConfig>() {
        @Override
        public ImagePickerConfig createFromParcel(Parcel in) {
            return new ImagePickerConfig(in);
        }

        @Override
        public ImagePickerConfig[] newArray(int size) {
            return new ImagePickerConfig[size];
        }
    };
}
