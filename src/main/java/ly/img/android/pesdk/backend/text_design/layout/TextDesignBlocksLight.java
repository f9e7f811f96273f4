/*
 * Lays out text as plain default rows and then frames them with two decorative sheared rows.
 * layoutRows lets the base class build the text rows, then prepares a thin long line whose height
 * is 3.2% of the width and inserts it before the first row. It also prepares a long-and-short line
 * whose height is 8% of the width and appends it after the last row. Both decorations are sized
 * from the width alone, not from the text.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.config.PseudoCreator;
import ly.img.android.pesdk.backend.text_design.model.row.shearing.ShearedRow;
import ly.img.android.pesdk.backend.text_design.model.row.shearing.TextDesignRowForm$FormType;
import ly.img.android.pesdk.backend.text_design.type.Words;

import rowattributes.RowAttributes;
import collections.CollectionUtils;
import rows.DefaultLayoutRow;
import rows.RowLayout;
import kotlin.jvm.internal.Intrinsics;

public class TextDesignBlocksLight extends TextDesignBlocks {
    public static final String ID;
    public static final TextDesignLayoutParser Companion;
    private static final List<String> DEFAULT_FONT_IDENTIFIERS;
    public static final Parcelable.Creator<TextDesignBlocksLight> CREATOR;

    public TextDesignBlocksLight(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
    }

    /**
     * Adds no state of its own; the layout comes from the base class plus the two decorative rows.
     */
    public TextDesignBlocksLight(String identifier, List<String> fonts) {
        super(identifier, fonts);
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(fonts, "fonts");
    }

    /**
     * Uses the single Sue Ellen Francisco font identifier from the static block.
     */
    public TextDesignBlocksLight() {
        this(ID, DEFAULT_FONT_IDENTIFIERS);
    }

    @Override
    public RowLayout layoutRow(Words words, TextDesignBlocks.TextMaskType textMaskType, float width, RowAttributes rowAttributes) {
        Intrinsics.checkNotNullParameter(words, "words");
        Intrinsics.checkNotNullParameter(textMaskType, "type");
        Intrinsics.checkNotNullParameter(rowAttributes, "attributes");
        // The mask type is ignored; each text row is a default row with the given width and
        // attributes.
        return new DefaultLayoutRow(words, width, rowAttributes);
    }

    @Override
    public List<RowLayout> layoutRows(ArrayList<Words> lines, float width) {
        Intrinsics.checkNotNullParameter(lines, "lines");
        List<RowLayout> rows = super.layoutRows(lines, width);
        // Top decoration height scales with the width; at a width of 1000 it is 32.
        float topRowHeight = width * 0.032f;
        TextDesignRowForm$FormType formType = TextDesignRowForm$FormType.longLine;
        ShearedRow longLine = new ShearedRow(width, topRowHeight, 0.0f, formType);
        longLine.prepare();
        // Bottom decoration is thicker; at a width of 1000 it is 80, against 32 for the top line.
        float bottomRowHeight = 0.08f * width;
        formType = TextDesignRowForm$FormType.longAndShortLine;
        ShearedRow shearedRow = new ShearedRow(width, bottomRowHeight, 0.0f, formType);
        shearedRow.prepare();
        // Inserted at index 0 only after super has produced the text rows, so the thin line ends
        // up first and the other decoration, appended next, ends up last.
        rows.add(0, longLine);
        rows.add(shearedRow);
        return rows;
    }

    static {
        ID = "imgly_text_design_blocks_light";
        Companion = new TextDesignLayoutParser();
        DEFAULT_FONT_IDENTIFIERS = CollectionUtils.singletonPairList("imgly_font_sue_ellen_francisco");
        // The parcelable creator is built from the index 18.
        PseudoCreator pseudoCreator = new PseudoCreator(18);
        CREATOR = pseudoCreator;
    }
}
