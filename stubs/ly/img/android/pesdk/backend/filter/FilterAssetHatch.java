/*
 * Stand-in for the photo editor SDK's hatch filter asset (not served, not in the tree): the image drawn as
 * hatched strokes by RoxFilterOperation.
 */
package ly.img.android.pesdk.backend.filter;

public class FilterAssetHatch extends FilterAsset {
    public FilterAssetHatch(String id) {
        super(id);
    }
}
