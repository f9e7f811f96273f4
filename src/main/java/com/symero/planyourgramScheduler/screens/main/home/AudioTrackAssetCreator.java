package com.symero.planyourgramScheduler.screens.main.home;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

/**
 * The photo editor's Parcelable creators, merged into one class: kind picks the class read back.
 * Kinds of classes not yet in the build (22-26, 29: frames, ImageSize, VideoPart, AudioTrackAsset)
 * are refused.
 */
public final class AudioTrackAssetCreator implements Parcelable.Creator {
    private final int kind;

    public AudioTrackAssetCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 27:
                MultiRect rect = new MultiRect();
                rect.readFromParcel(source);
                return rect;
            default:
                throw new IllegalStateException("No creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 27:
                return new MultiRect[size];
            default:
                throw new IllegalStateException("No creator of kind " + kind);
        }
    }
}
