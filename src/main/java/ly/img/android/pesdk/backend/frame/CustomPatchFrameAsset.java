/*
 * Describes a frame built from four edge image groups and a layout mode, and moves it through a
 * Parcel. The parcel constructor reads the fields in the same order that writeToParcel writes
 * them: the layout ordinal first, then the top, left, bottom and right groups. The b_2 renderer
 * reads these fields directly to choose a layout and to draw each edge.
 */
package ly.img.android.pesdk.backend.frame;

import android.os.Parcel;
import android.os.Parcelable;

import com.symero.planyourgramScheduler.screens.main.home.AudioTrackAssetCreator;

public class CustomPatchFrameAsset implements Parcelable
{
    public static final Parcelable.Creator<CustomPatchFrameAsset> CREATOR = new AudioTrackAssetCreator(22);
    /**
     * Stored in a parcel as its enum ordinal, with -1 standing for null.
     */
    FrameLayoutMode layoutMode;
    FrameImageGroup topImageGroup;
    FrameImageGroup leftImageGroup;
    FrameImageGroup bottomImageGroup;
    FrameImageGroup rightImageGroup;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        FrameLayoutMode frameLayoutMode = this.layoutMode;
        final int ordinal = frameLayoutMode == null ? -1 : frameLayoutMode.ordinal();
        parcel.writeInt(ordinal);
        parcel.writeParcelable(this.topImageGroup, flags);
        parcel.writeParcelable(this.leftImageGroup, flags);
        parcel.writeParcelable(this.bottomImageGroup, flags);
        parcel.writeParcelable(this.rightImageGroup, flags);
    }

    public CustomPatchFrameAsset(final Parcel parcel) {
        final int ordinal = parcel.readInt();
        FrameLayoutMode layoutMode;
        if (ordinal == -1) {
            layoutMode = null;
        }
        else {
            // Maps the ordinal back by position, so the enum constants must keep the same order
            // for writer and reader; an out-of-range value throws ArrayIndexOutOfBoundsException.
            layoutMode = FrameLayoutMode.values()[ordinal];
        }
        this.layoutMode = layoutMode;
        this.topImageGroup = parcel.readParcelable(FrameImageGroup.class.getClassLoader());
        this.leftImageGroup = parcel.readParcelable(FrameImageGroup.class.getClassLoader());
        this.bottomImageGroup = parcel.readParcelable(FrameImageGroup.class.getClassLoader());
        this.rightImageGroup = parcel.readParcelable(FrameImageGroup.class.getClassLoader());
    }

    /**
     * Parameters arrive as top, left, right, bottom, which differs from the parcel order of top,
     * left, bottom, right. Null arguments become HorizontalInside and empty default groups, so an
     * asset built here never holds null fields.
     */
    public CustomPatchFrameAsset(final FrameLayoutMode frameLayoutMode, FrameImageGroup topImageGroup, FrameImageGroup leftImageGroup, FrameImageGroup rightImageGroup, FrameImageGroup bottomImageGroup) {
        if (frameLayoutMode == null) {
            this.layoutMode = FrameLayoutMode.HorizontalInside;
        }
        else {
            this.layoutMode = frameLayoutMode;
        }
        if (topImageGroup == null) {
            topImageGroup = new FrameImageGroup();
        }
        this.topImageGroup = topImageGroup;
        if (leftImageGroup == null) {
            leftImageGroup = new FrameImageGroup();
        }
        this.leftImageGroup = leftImageGroup;
        if (bottomImageGroup == null) {
            bottomImageGroup = new FrameImageGroup();
        }
        this.bottomImageGroup = bottomImageGroup;
        if (rightImageGroup == null) {
            rightImageGroup = new FrameImageGroup();
        }
        this.rightImageGroup = rightImageGroup;
    }
}
