/*
 * Stand-in for the photo editor SDK's LUT filter asset (not served, not in the tree; the filter packs that
 * would make one are not here either): a colour lookup table image of tiles, horizontalTileCount by
 * verticalTileCount, each textureSize pixels wide, that RoxFilterOperation uploads and draws with. Parcelled with
 * its tile counts, texture size and the table image it was given (a subclass that makes its table writes how).
 */
package ly.img.android.pesdk.backend.filter;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.config.AssetParcelCreator;

public class LutColorFilterAsset extends FilterAsset {
    public static final Parcelable.Creator<LutColorFilterAsset> CREATOR = new AssetParcelCreator<>(LutColorFilterAsset.class);

    private final Bitmap lutBitmap;
    private final int horizontalTileCount;
    private final int verticalTileCount;
    private final int textureSize;

    public LutColorFilterAsset(String id, Bitmap lutBitmap, int horizontalTileCount, int verticalTileCount, int textureSize) {
        super(id);
        this.lutBitmap = lutBitmap;
        this.horizontalTileCount = horizontalTileCount;
        this.verticalTileCount = verticalTileCount;
        this.textureSize = textureSize;
    }

    public LutColorFilterAsset(Parcel parcel) {
        super(parcel);
        this.lutBitmap = parcel.readParcelable(Bitmap.class.getClassLoader());
        this.horizontalTileCount = parcel.readInt();
        this.verticalTileCount = parcel.readInt();
        this.textureSize = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(lutBitmap, flags);
        dest.writeInt(horizontalTileCount);
        dest.writeInt(verticalTileCount);
        dest.writeInt(textureSize);
    }

    public Bitmap getLutBitmap() {
        return lutBitmap;
    }

    public int getHorizontalTileCount() {
        return horizontalTileCount;
    }

    public int getVerticalTileCount() {
        return verticalTileCount;
    }

    public int getTextureSize() {
        return textureSize;
    }
}
