/*
 * Stand-in for the photo editor SDK's modes of the sticker options' slider (not served, not in the tree):
 * which of the sticker's values the slider sets, and the range it shows for it.
 */
package ly.img.android.pesdk.ui.model.constants;

public enum StickerOptionsSeekBarMode {
    NONE(-1f, 1f),
    BRIGHTNESS(-1f, 1f),
    CONTRAST(-1f, 1f),
    SATURATION(-1f, 1f),
    OPACITY(0f, 1f);

    public final float min;
    public final float max;

    StickerOptionsSeekBarMode(float min, float max) {
        this.min = min;
        this.max = max;
    }
}
