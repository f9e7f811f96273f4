/*
 * Stand-in for the image picker library's picked item (the library is served under a renamed
 * package that no registry has): a photo or video of the device's MediaStore, by its path.
 */
package com.picker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    private final long id;
    private final String name;
    private final String path;
    private final long durationMs;

    public Image(long id, String name, String path, long durationMs) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.durationMs = durationMs;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** 0 for a photo. */
    public long getDurationMs() {
        return durationMs;
    }

    /** Two items are the same when they name the same file. */
    @Override
    public boolean equals(Object other) {
        return other instanceof Image && path != null && path.equalsIgnoreCase(((Image) other).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(durationMs);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in.readLong(), in.readString(), in.readString(), in.readLong());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
