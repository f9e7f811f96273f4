/*
 * Stand-in for the photo editor SDK's frame option slider modes (not served, not in the tree): what the frame
 * options panel's slider sets, told by the id of the option that opens it (3 width, 4 opacity), with its range.
 */
package ly.img.android.pesdk.ui.model.constants;

public enum FrameOptionsSeekBarMode {
    NONE(-1, 0f, 1f),
    OPACITY(4, 0f, 1f),
    WIDTH(3, 0f, 1f);

    public final int id;
    public final float min;
    public final float max;

    FrameOptionsSeekBarMode(int id, float min, float max) {
        this.id = id;
        this.min = min;
        this.max = max;
    }
}
