/*
 * Stand-in for the photo editor SDK's LUT filter asset (not served, not in the tree; the filter packs that
 * would make one are not here either): a colour lookup table image of tiles, horizontalTileCount by
 * verticalTileCount, each textureSize pixels wide, that RoxFilterOperation uploads and draws with.
 */
package ly.img.android.pesdk.backend.filter;

import android.graphics.Bitmap;

public class LutColorFilterAsset extends FilterAsset {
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
