/*
 * Stand-in for the photo editor SDK's text design layout data (not served, not in the tree): the rows a
 * design made of a text, top to bottom (in the units of the width it was made at, its scale), the insets
 * around them and the space between two rows (in parts of that width), and the background drawn behind
 * them (none for a plain design).
 */
package sizing;

import java.util.List;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground;

import rows.RowLayout;

public class LayoutData {
    public final List<RowLayout> rows;
    public final MultiRect rect;
    public final float spacing;
    public final TextDesignBackground background;
    public final float scale;

    public LayoutData(List<RowLayout> rows, MultiRect rect, float spacing, TextDesignBackground background, float scale) {
        this.rows = rows;
        this.rect = rect;
        this.spacing = spacing;
        this.background = background;
        this.scale = scale;
    }
}
