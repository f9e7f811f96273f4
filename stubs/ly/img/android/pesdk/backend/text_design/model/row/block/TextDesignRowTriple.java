/*
 * Stand-in for the photo editor SDK's three-part text design row (not served, not in the tree): only the
 * side its big block stands on, which the block rows take.
 */
package ly.img.android.pesdk.backend.text_design.model.row.block;

public class TextDesignRowTriple {
    public enum Orientation {
        left,
        right,
    }
}
