/*
 * Stand-in for the photo editor SDK's duotone filter asset (not served, not in the tree): the image's
 * lights and darks mapped to two colours, drawn by RoxFilterOperation.
 */
package ly.img.android.pesdk.backend.filter;

public class DuotoneFilterAsset extends FilterAsset {
    private final int lightColor;
    private final int darkColor;

    public DuotoneFilterAsset(String id, int lightColor, int darkColor) {
        super(id);
        this.lightColor = lightColor;
        this.darkColor = darkColor;
    }

    public int getLightColor() {
        return lightColor;
    }

    public int getDarkColor() {
        return darkColor;
    }
}
