/*
 * Stand-in for the photo editor SDK's text design layout data (not served, not in the tree): the rows a
 * design made of a text, top to bottom, the insets around them and the space between two rows (in the
 * layout's units), and the background drawn behind them (none for a plain design).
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

    public LayoutData(List<RowLayout> rows, MultiRect rect, float spacing, TextDesignBackground background) {
        this.rows = rows;
        this.rect = rect;
        this.spacing = spacing;
        this.background = background;
    }
}
