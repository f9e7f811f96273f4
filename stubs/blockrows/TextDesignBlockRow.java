/*
 * Stand-in for the photo editor SDK's block row of the block text designs (not served, not in the tree):
 * a row of words with the side its block stands on.
 */
package blockrows;

import ly.img.android.pesdk.backend.text_design.model.row.block.TextDesignRowTriple;
import ly.img.android.pesdk.backend.text_design.type.Words;

import rowattributes.RowAttributes;
import rows.DefaultLayoutRow;

public class TextDesignBlockRow extends DefaultLayoutRow {
    public final TextDesignRowTriple.Orientation orientation;

    public TextDesignBlockRow(Words words, float width, RowAttributes attributes, TextDesignRowTriple.Orientation orientation) {
        super(words, width, attributes);
        this.orientation = orientation;
    }
}
