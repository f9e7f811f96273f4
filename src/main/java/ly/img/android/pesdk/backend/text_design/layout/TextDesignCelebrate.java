/*
 * Lays out celebratory text whose rows alternate between fonts, with zero insets, banderole
 * decorations passed to the base class and tighter line-count limits. Each generateLayoutData call
 * resets the containsImage flag and the relative line spacing before the base class builds the
 * layout. Rows take fonts in turn by row index, and rows set in two particular script fonts have
 * their words lowercased. The minimum line count is 70% of the base value, and the maximum is one
 * line per five characters; each is at least 1.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.PseudoCreator;
import ly.img.android.pesdk.backend.text_design.model.TextDesignBanderole;
import ly.img.android.pesdk.backend.text_design.type.Words;

import rowattributes.RowAttributes;
import collections.CollectionUtils;
import rows.DefaultLayoutRow;
import rows.RowLayout;
import sizing.LayoutData;
import kotlin.jvm.internal.Intrinsics;

public class TextDesignCelebrate extends TextDesignBlocks {
    public static final String ID;
    public static final TextDesignLayoutFactory Companion;
    private static final List<String> DEFAULT_FONT_IDENTIFIERS;
    private static final List<TextDesignBanderole> DEFAULT_BANDEROLES;
    public static final Parcelable.Creator<TextDesignCelebrate> CREATOR;
    /**
     * Reset to false at the start of each generateLayoutData call; otherwise it changes only
     * through setContainsImage.
     */
    private boolean containsImage;

    public TextDesignCelebrate(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Zeroed after super runs, which overrides whatever insets the base constructor set.
        this.getRelativeInsets().set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public TextDesignCelebrate(String identifier, List<String> fonts, List<TextDesignBanderole> banderoles) {
        super(identifier, fonts, banderoles);
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(fonts, "fonts");
        Intrinsics.checkNotNullParameter(banderoles, "banderoles");
        // Same zero insets as the parcel constructor, so both creation paths lay out alike.
        this.getRelativeInsets().set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public TextDesignCelebrate() {
        // Default fonts alternate Handycheera and Rasa, and the defaults add the two celebrate
        // banderoles.
        this(ID, DEFAULT_FONT_IDENTIFIERS, DEFAULT_BANDEROLES);
    }

    private final RowLayout createSingleRow(Words words, float width, RowAttributes rowAttributes) {
        String fontId = rowAttributes.font.getId();
        // Only these two font identifiers get lowercased words; for example, a Rasa row keeps its
        // original case, while a Handycheera row shows lowercase.
        if (Intrinsics.areEqual(fontId, "imgly_font_handycheera_regular") || Intrinsics.areEqual(fontId, "imgly_font_allison_regular")) {
            words = words.copyInLowerCase();
        }
        return new DefaultLayoutRow(words, width, rowAttributes);
    }

    public static final List<TextDesignBanderole> getDEFAULT_BANDEROLES() {
        return DEFAULT_BANDEROLES;
    }

    @Override
    public LayoutData generateLayoutData(String text, float width) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.containsImage = false;
        // Reapplied on every generation before delegating, so the base class always lays out with
        // this spacing of one thirtieth.
        this.setRelativeLineSpacing(0.033333335f);
        return super.generateLayoutData(text, width);
    }

    @Override
    public int minimumNumberOfLines(Words words) {
        Intrinsics.checkNotNullParameter(words, "words");
        // The cast truncates toward zero: a base minimum of 5 gives 3.5, hence 3, and a base
        // minimum of 1 gives 0.7, hence 0, which the max raises to 1.
        return Math.max((int)((float)super.minimumNumberOfLines(words) * 0.7f), 1);
    }

    @Override
    public int maximumNumberOfLines(Words words) {
        Intrinsics.checkNotNullParameter(words, "words");
        // Integer division: 23 characters allow 4 lines, and 4 characters give 0, which becomes 1.
        return Math.max(words.countNumberOfCharacters() / 5, 1);
    }

    @Override
    public FontAsset fontForRow(int rowIndex, Words words) {
        Intrinsics.checkNotNullParameter(words, "words");
        // Cycles through the fonts by row index; with the two default fonts, rows 0 and 2 use the
        // first and rows 1 and 3 the second. An empty font array would make the modulo throw
        // ArithmeticException.
        return getFonts()[rowIndex % getFonts().length];
    }

    @Override
    public RowLayout randomLayoutRow(Words words, int rowIndex, float width, RowAttributes rowAttributes) {
        Intrinsics.checkNotNullParameter(words, "words");
        Intrinsics.checkNotNullParameter(rowAttributes, "attributes");
        return this.createSingleRow(words, width, rowAttributes);
    }

    public final boolean getContainsImage() {
        return this.containsImage;
    }

    public final void setContainsImage(boolean containsImage) {
        this.containsImage = containsImage;
    }

    static {
        ID = "imgly_text_design_celebrate";
        Companion = new TextDesignLayoutFactory();
        DEFAULT_FONT_IDENTIFIERS = CollectionUtils.listOf(new String[] { "imgly_font_handycheera_regular", "imgly_font_rasa_regular" });
        DEFAULT_BANDEROLES = CollectionUtils.listOf(new TextDesignBanderole[] { TextDesignBanderole.celebrate1, TextDesignBanderole.celebrate2 });
        // The parcelable creator is built from the index 19.
        PseudoCreator pseudoCreator = new PseudoCreator(19);
        CREATOR = pseudoCreator;
    }
}
