/*
 * Stand-in for the photo editor SDK's overlay asset (not served, not in the tree): an image laid over the
 * photo (from a drawable), its blend mode and intensity; NONE_BACKDROP is no overlay.
 */
package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.constant.BlendMode;

/**
 * Holds an overlay image source, a blend mode and an intensity, built from a resource id or a
 * source. Its parcel, after the base asset's fields, is the source, the blend mode's ordinal and
 * the intensity, read back in that order, so reordering BlendMode changes what old parcels decode
 * to.
 */
public class OverlayAsset extends AbstractAsset {
    public static final OverlayAsset NONE_BACKDROP = new OverlayAsset("imgly_overlay_none", null, BlendMode.NORMAL, 1f);

    private final ImageSource overlaySource;
    private final BlendMode blendMode;
    private final float intensity;

    public OverlayAsset(String id, int overlayResId, BlendMode blendMode, float intensity) {
        this(id, ImageSource.create(overlayResId), blendMode, intensity);
    }

    public OverlayAsset(String id, ImageSource overlaySource, BlendMode blendMode, float intensity) {
        super(id);
        this.overlaySource = overlaySource;
        this.blendMode = blendMode;
        this.intensity = intensity;
    }

    protected OverlayAsset(Parcel parcel) {
        super(parcel);
        overlaySource = parcel.readParcelable(ImageSource.class.getClassLoader());
        blendMode = BlendMode.values()[parcel.readInt()];
        intensity = parcel.readFloat();
    }

    public ImageSource getOverlaySource() {
        return overlaySource;
    }

    public BlendMode getBlendMode() {
        return blendMode;
    }

    public float getIntensity() {
        return intensity;
    }

    @Override
    public Class<? extends AbstractAsset> getConfigType() {
        return OverlayAsset.class;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(overlaySource, flags);
        dest.writeInt(blendMode.ordinal());
        dest.writeFloat(intensity);
    }

    public static final Parcelable.Creator<OverlayAsset> CREATOR = new Parcelable.Creator<OverlayAsset>() {
        @Override
        public OverlayAsset createFromParcel(Parcel source) {
            return new OverlayAsset(source);
        }

        @Override
        public OverlayAsset[] newArray(int size) {
            return new OverlayAsset[size];
        }
    };
}
