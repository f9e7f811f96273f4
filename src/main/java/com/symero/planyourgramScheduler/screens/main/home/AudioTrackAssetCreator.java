package com.symero.planyourgramScheduler.screens.main.home;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset;
import ly.img.android.pesdk.backend.frame.FrameImageGroup;
import ly.img.android.pesdk.backend.frame.ImageTile;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.VideoPart;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

/**
 * The photo editor's Parcelable creators, merged into one class: kind picks the class read back.
 * Kinds of classes not yet in the build (29: AudioTrackAsset) are refused.
 */
public final class AudioTrackAssetCreator implements Parcelable.Creator {
    private final int kind;

    public AudioTrackAssetCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 15:
                return new SettingsList(source);
            case 22:
                return new CustomPatchFrameAsset(source);
            case 23:
                return new FrameImageGroup(source);
            case 24:
                return new ImageTile(source);
            case 25:
                return new ImageSize(source);
            case 26:
                return new VideoPart(source);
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
            case 15:
                return new SettingsList[size];
            case 22:
                return new CustomPatchFrameAsset[size];
            case 23:
                return new FrameImageGroup[size];
            case 24:
                return new ImageTile[size];
            case 25:
                return new ImageSize[size];
            case 26:
                return new VideoPart[size];
            case 27:
                return new MultiRect[size];
            default:
                throw new IllegalStateException("No creator of kind " + kind);
        }
    }
}
