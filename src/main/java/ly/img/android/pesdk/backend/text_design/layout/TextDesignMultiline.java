/*
 * Lays out text in upper case as masked rows that carry no image. modifiedText uppercases the text
 * after the base class has modified it. For each row, randomLayoutRow draws an alignment from the
 * base class's pseudo-random alignment source and builds a masked row with a null image and empty
 * insets. It then hides the image and keeps the text from being drawn over it, so rows render as
 * plain text with varied alignment. Layouts are not forced square.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.PseudoCreator;
import ly.img.android.pesdk.backend.text_design.model.row.masked.MaskedRow;
import ly.img.android.pesdk.backend.text_design.model.row.masked.MaskedRowBase;
import ly.img.android.pesdk.backend.text_design.type.Words;

import rowattributes.RowAttributes;
import collections.CollectionUtils;
import rows.DefaultLayoutRow;
import kotlin.jvm.internal.Intrinsics;

public class TextDesignMultiline extends TextDesignMasked {
    public static final String ID;
    public static final TextDesignLayoutMatrix Companion;
    private static final List<String> DEFAULT_FONT_IDENTIFIERS;
    public static final Parcelable.Creator<TextDesignMultiline> CREATOR;
    /**
     * Holds left, center and right; the per-row pick comes from getPseudoRandomAlignment.
     */
    private static final Paint.Align[] VALID_ALIGNMENTS;

    public TextDesignMultiline(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
    }

    public TextDesignMultiline(String identifier, List<String> fonts) {
        super(identifier, fonts);
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(fonts, "fonts");
    }

    /**
     * Uses the single Abril Fatface font identifier from the static block.
     */
    public TextDesignMultiline() {
        this(ID, DEFAULT_FONT_IDENTIFIERS);
    }

    @Override
    public boolean getSquareLayout() {
        return false;
    }

    @Override
    public String modifiedText(String inputText) {
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        String modified = super.modifiedText(inputText);
        // Uppercases after super's changes, so "Hello" becomes "HELLO" whatever the base class
        // returned; the no-argument toUpperCase follows the default locale's case rules.
        inputText = modified.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(inputText, "this as java.lang.String).toUpperCase()");
        return inputText;
    }

    @Override
    public DefaultLayoutRow randomLayoutRow(Words words, int rowIndex, float width, RowAttributes rowAttributes) {
        Intrinsics.checkNotNullParameter(words, "words");
        Intrinsics.checkNotNullParameter(rowAttributes, "attributes");
        // A fresh draw for every row, so adjacent rows can be left-, center- or right-aligned; the
        // caller's attributes object is changed in place.
        Paint.Align align = (Paint.Align) this.getPseudoRandomAlignment().pick();
        Intrinsics.checkNotNullParameter(align, "<set-?>");
        rowAttributes.alignment = align;
        MultiRect multiRect = MultiRect.obtainEmpty();
        Intrinsics.checkNotNullExpressionValue(multiRect, "obtainEmpty()");
        // A null image and empty insets give a row with no bubble graphic.
        MaskedRowBase maskedRow = new MaskedRow(words, width, rowAttributes, null, multiRect, null, true, 0.0f, 0.0f, false, 3616);
        // Set after construction, overriding whatever the constructor chose, so no image is shown
        // and the text is not drawn over one.
        maskedRow.imageVisible = false;
        maskedRow.textOverImage = false;
        return maskedRow;
    }

    static {
        ID = "imgly_text_design_multiline";
        Companion = new TextDesignLayoutMatrix();
        DEFAULT_FONT_IDENTIFIERS = CollectionUtils.singletonPairList("imgly_font_abril_fatface_regular");
        // The parcelable creator is built from the index 27.
        PseudoCreator pseudoCreator = new PseudoCreator(27);
        CREATOR = pseudoCreator;
        Paint.Align[] alignments = new Paint.Align[]{Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT};
        VALID_ALIGNMENTS = alignments;
    }
}
