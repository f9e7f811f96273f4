/*
 * Lays out text as blocks in which every row shares one font. Each call to generateLayoutData
 * first draws a font from the base class's pseudo-random font source, stores it as the exclusive
 * font, and then lets the base class build the layout. fontForRow ignores its arguments and
 * returns that stored font. Every row is built as a plain default row, whatever mask type is
 * requested. Until the first layout is generated, the exclusive font is the system font.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.PseudoCreator;
import ly.img.android.pesdk.backend.text_design.type.Words;

import rowattributes.RowAttributes;
import collections.CollectionUtils;
import rows.DefaultLayoutRow;
import rows.RowLayout;
import sizing.LayoutData;
import kotlin.jvm.internal.Intrinsics;

public class TextDesignBlocksCondensed extends TextDesignBlocks {
    public static final String ID;
    public static final TextDesignLayoutCache Companion;
    private static final List<String> DEFAULT_FONT_IDENTIFIERS;
    public static final Parcelable.Creator<TextDesignBlocksCondensed> CREATOR;
    /**
     * Single font for all rows; both constructors set it to the system font, and
     * generateLayoutData or the setter replace it.
     */
    private FontAsset exclusiveFont;

    public TextDesignBlocksCondensed(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        FontAsset systemFont = FontAsset.SYSTEM_FONT;
        Intrinsics.checkNotNullExpressionValue(systemFont, "SYSTEM_FONT");
        this.exclusiveFont = systemFont;
    }

    /**
     * Starts from the system font, like the parcel constructor, so the field is never null before
     * the first layout.
     */
    public TextDesignBlocksCondensed(String identifier, List<String> fonts) {
        super(identifier, fonts);
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(fonts, "fonts");
        FontAsset systemFont = FontAsset.SYSTEM_FONT;
        Intrinsics.checkNotNullExpressionValue(systemFont, "SYSTEM_FONT");
        this.exclusiveFont = systemFont;
    }

    public final FontAsset getExclusiveFont() {
        return this.exclusiveFont;
    }

    public final void setExclusiveFont(FontAsset fontAsset) {
        Intrinsics.checkNotNullParameter(fontAsset, "<set-?>");
        this.exclusiveFont = fontAsset;
    }

    /**
     * Uses the three Ostrich Sans identifiers listed in the static block.
     */
    public TextDesignBlocksCondensed() {
        this(ID, DEFAULT_FONT_IDENTIFIERS);
    }

    @Override
    public FontAsset fontForRow(int rowIndex, Words words) {
        Intrinsics.checkNotNullParameter(words, "words");
        return this.exclusiveFont;
    }

    @Override
    public LayoutData generateLayoutData(String modifiedText, float width) {
        Intrinsics.checkNotNullParameter(modifiedText, "text");
        // Picked before delegating, so any fontForRow call made while super builds this layout
        // returns this font; the next generation may pick a different one.
        this.exclusiveFont = (FontAsset) getPseudoFontRandom().pick();
        return super.generateLayoutData(modifiedText, width);
    }

    @Override
    public RowLayout layoutRow(Words words, TextDesignBlocks.TextMaskType textMaskType, float width, RowAttributes rowAttributes) {
        Intrinsics.checkNotNullParameter(words, "words");
        Intrinsics.checkNotNullParameter(textMaskType, "type");
        Intrinsics.checkNotNullParameter(rowAttributes, "attributes");
        // The mask type is ignored; every row is a default row with the given width and
        // attributes.
        return new DefaultLayoutRow(words, width, rowAttributes);
    }

    static {
        ID = "imgly_text_design_blocks_condensed";
        Companion = new TextDesignLayoutCache();
        DEFAULT_FONT_IDENTIFIERS = CollectionUtils.listOf(new String[] { "imgly_font_ostrich_sans_heavy", "imgly_font_ostrich_sans_bold", "imgly_font_ostrich_sans_black" });
        // The parcelable creator is built from the index 17.
        PseudoCreator pseudoCreator = new PseudoCreator(17);
        CREATOR = pseudoCreator;
    }
}
