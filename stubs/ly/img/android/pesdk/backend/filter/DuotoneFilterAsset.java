/*
 * Stand-in for the photo editor SDK's duotone filter asset (not served, not in the tree): the image's
 * lights and darks mapped to two colours, drawn by RoxFilterOperation. Parcelled with its two colours; a pack's
 * duotone filter reads back as a duotone filter of the same id and colours.
 */
package ly.img.android.pesdk.backend.filter;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.config.AssetParcelCreator;

public class DuotoneFilterAsset extends FilterAsset {
    public static final Parcelable.Creator<DuotoneFilterAsset> CREATOR = new AssetParcelCreator<>(DuotoneFilterAsset.class);

    private final int lightColor;
    private final int darkColor;

    public DuotoneFilterAsset(String id, int lightColor, int darkColor) {
        super(id);
        this.lightColor = lightColor;
        this.darkColor = darkColor;
    }

    public DuotoneFilterAsset(Parcel parcel) {
        super(parcel);
        this.lightColor = parcel.readInt();
        this.darkColor = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(lightColor);
        dest.writeInt(darkColor);
    }

    public int getLightColor() {
        return lightColor;
    }

    public int getDarkColor() {
        return darkColor;
    }
}
