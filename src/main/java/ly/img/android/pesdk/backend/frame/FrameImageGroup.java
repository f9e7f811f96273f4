/*
 * Holds the images for one frame edge: optional start and end caps, a middle tile, how the middle
 * fills its span, and a scale. Sources are wrapped in ImageTile objects when they are set, and
 * each setter returns the same instance so calls can be chained. b_2 reads the tiles and the mode
 * directly, d_2 sizes the edge rectangles from the tile sizes, and ImageTile paints them. In a
 * parcel the fields go out as the mode ordinal, then the start, middle and end tiles, then the
 * scale, and the parcel constructor reads them back in that order.
 */
package ly.img.android.pesdk.backend.frame;

import android.os.Parcel;
import android.os.Parcelable;

import com.symero.planyourgramScheduler.screens.main.home.AudioTrackAssetCreator;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class FrameImageGroup implements Parcelable
{
    public static final Parcelable.Creator<FrameImageGroup> CREATOR;
    /**
     * A value of -1 in a parcel means null; ImageTile.draw tiles the middle for any value other
     * than Stretch, including null.
     */
    FrameTileMode midImageMode;
    float relativeScale;
    /**
     * d_2 lays out start and end caps only when both are present; a lone cap gets no rectangle.
     */
    ImageTile startImageTile;
    ImageTile midImageTile;
    ImageTile endImageTile;

    static {
        CREATOR = new AudioTrackAssetCreator(23);
    }

    /**
     * Empty group: no tiles, a repeated middle and a scale of 0.2.
     */
    public FrameImageGroup() {
        this.midImageMode = FrameTileMode.Repeat;
        this.relativeScale = 0.2f;
        this.startImageTile = null;
        this.midImageTile = null;
        this.endImageTile = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each setter replaces the previous tile with a new one. A null source still creates a tile
     * here, whereas the constructors leave the tile null.
     */
    public FrameImageGroup setEndImageTile(final ImageSource imageSource) {
        this.endImageTile = new ImageTile(imageSource);
        return this;
    }

    public FrameImageGroup setMidImageMode(final FrameTileMode midImageMode) {
        this.midImageMode = midImageMode;
        return this;
    }

    public FrameImageGroup setMidImageTile(final ImageSource imageSource) {
        this.midImageTile = new ImageTile(imageSource);
        return this;
    }

    public FrameImageGroup setRelativeScale(final float relativeScale) {
        this.relativeScale = relativeScale;
        return this;
    }

    public FrameImageGroup setStartImageTile(final ImageSource imageSource) {
        this.startImageTile = new ImageTile(imageSource);
        return this;
    }

    /**
     * Null tiles are written as null parcelables and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        FrameTileMode frameTileMode = this.midImageMode;
        final int ordinal = frameTileMode == null ? -1 : frameTileMode.ordinal();
        parcel.writeInt(ordinal);
        parcel.writeParcelable(this.startImageTile, flags);
        parcel.writeParcelable(this.midImageTile, flags);
        parcel.writeParcelable(this.endImageTile, flags);
        parcel.writeFloat(this.relativeScale);
    }

    /**
     * The Stretch default is overwritten at once by the argument, so passing a null midImageMode
     * leaves it null. Null sources leave their tiles null.
     */
    public FrameImageGroup(final ImageSource startSource, final ImageSource midSource, final FrameTileMode midImageMode, final ImageSource endSource, final float relativeScale) {
        this.midImageMode = FrameTileMode.Stretch;
        this.relativeScale = 0.2f;
        this.midImageMode = midImageMode;
        ImageTile startImageTile;
        if (startSource != null) {
            startImageTile = new ImageTile(startSource);
        }
        else {
            startImageTile = null;
        }
        this.startImageTile = startImageTile;
        ImageTile midImageTile;
        if (midSource != null) {
            midImageTile = new ImageTile(midSource);
        }
        else {
            midImageTile = null;
        }
        this.midImageTile = midImageTile;
        ImageTile endImageTile;
        if (endSource != null) {
            endImageTile = new ImageTile(endSource);
        }
        else {
            endImageTile = null;
        }
        this.endImageTile = endImageTile;
        this.relativeScale = relativeScale;
    }

    /**
     * Middle-only group: both caps stay null, so in d_2's layout the middle spans the whole edge.
     */
    public FrameImageGroup(final ImageSource midSource, final FrameTileMode midImageMode, final float relativeScale) {
        this.midImageMode = FrameTileMode.Stretch;
        this.relativeScale = 0.2f;
        this.midImageMode = midImageMode;
        this.startImageTile = null;
        ImageTile midImageTile;
        if (midSource != null) {
            midImageTile = new ImageTile(midSource);
        }
        else {
            midImageTile = null;
        }
        this.midImageTile = midImageTile;
        this.endImageTile = null;
        this.relativeScale = relativeScale;
    }

    /**
     * Same as the five-argument form, but relativeScale keeps its default of 0.2.
     */
    public FrameImageGroup(final ImageSource startSource, final ImageSource midSource, final FrameTileMode midImageMode, final ImageSource endSource) {
        this.midImageMode = FrameTileMode.Stretch;
        this.relativeScale = 0.2f;
        this.midImageMode = midImageMode;
        ImageTile startImageTile;
        if (startSource != null) {
            startImageTile = new ImageTile(startSource);
        }
        else {
            startImageTile = null;
        }
        this.startImageTile = startImageTile;
        ImageTile midImageTile;
        if (midSource != null) {
            midImageTile = new ImageTile(midSource);
        }
        else {
            midImageTile = null;
        }
        this.midImageTile = midImageTile;
        ImageTile endImageTile;
        if (endSource != null) {
            endImageTile = new ImageTile(endSource);
        }
        else {
            endImageTile = null;
        }
        this.endImageTile = endImageTile;
    }

    /**
     * Middle-only group that keeps the default scale of 0.2.
     */
    public FrameImageGroup(final ImageSource midSource, final FrameTileMode midImageMode) {
        this.midImageMode = FrameTileMode.Stretch;
        this.relativeScale = 0.2f;
        this.midImageMode = midImageMode;
        this.startImageTile = null;
        ImageTile midImageTile;
        if (midSource != null) {
            midImageTile = new ImageTile(midSource);
        }
        else {
            midImageTile = null;
        }
        this.midImageTile = midImageTile;
        this.endImageTile = null;
    }

    /**
     * The field defaults are overwritten by the parcel values. Reads must follow writeToParcel's
     * order, and the mode ordinal is mapped back by enum position.
     */
    public FrameImageGroup(final Parcel parcel) {
        this.midImageMode = FrameTileMode.Repeat;
        this.relativeScale = 0.2f;
        final int ordinal = parcel.readInt();
        FrameTileMode midImageMode;
        if (ordinal == -1) {
            midImageMode = null;
        }
        else {
            midImageMode = FrameTileMode.values()[ordinal];
        }
        this.midImageMode = midImageMode;
        this.startImageTile = parcel.readParcelable(ImageTile.class.getClassLoader());
        this.midImageTile = parcel.readParcelable(ImageTile.class.getClassLoader());
        this.endImageTile = parcel.readParcelable(ImageTile.class.getClassLoader());
        this.relativeScale = parcel.readFloat();
    }
}
