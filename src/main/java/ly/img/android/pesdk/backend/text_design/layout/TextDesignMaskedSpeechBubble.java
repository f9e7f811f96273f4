/*
 * Lays out text as rows of masked speech bubbles. For each row, randomLayoutRow draws a bubble
 * type from rowTypes with a Park–Miller generator and forces left alignment and a line spacing of
 * 0.9 on the row attributes. It scales the type's relative insets and minimum-height ratio by the
 * width and builds a masked row from the type's image and cap insets. A second random source then
 * decides whether the text is drawn over the image. Both generators are registered in the base
 * class's seed pool, in the same order by either constructor. Subclasses change the bubble choice
 * by overriding rowTypes.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.PseudoCreator;
import ly.img.android.pesdk.backend.text_design.model.row.masked.MaskedRow;
import ly.img.android.pesdk.backend.text_design.model.row.masked.MaskedRowBase;
import ly.img.android.pesdk.backend.text_design.type.Words;

import rowattributes.RowAttributes;
import collections.CollectionUtils;
import random.ParkMillerRandom;
import random.RandomChance;
import rows.DefaultLayoutRow;
import kotlin.jvm.internal.Intrinsics;

public class TextDesignMaskedSpeechBubble extends TextDesignMasked {
    public static final String ID;
    public static final TextDesignLayoutPosition Companion;
    private static final List<String> DEFAULT_FONT_IDENTIFIERS;
    public static final Parcelable.Creator<TextDesignMaskedSpeechBubble> CREATOR;
    /**
     * Default candidates, two small bubble types, are returned for any words.
     */
    private static final List<RowType> possibleRowTypes;
    /**
     * Random chance built with the arguments (1, 1); it is drawn once per row to set
     * textOverImage.
     */
    private final RandomChance pseudoRandomIsMasked;
    /**
     * Chooses each row's bubble type from the list that rowTypes returns.
     */
    private final ParkMillerRandom pseudoRandomRowType;

    public TextDesignMaskedSpeechBubble(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Registered before the row-type generator, matching the order in the other constructor.
        RandomChance randomChance = new RandomChance(1, 1);
        this.getSeedPool().add(randomChance);
        this.pseudoRandomIsMasked = randomChance;
        ParkMillerRandom parkMillerRandom = new ParkMillerRandom();
        this.getSeedPool().add(this.pseudoRandomRowType = parkMillerRandom);
    }

    public TextDesignMaskedSpeechBubble(String identifier, List<String> fonts) {
        super(identifier, fonts);
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(fonts, "fonts");
        RandomChance randomChance = new RandomChance(1, 1);
        this.getSeedPool().add(randomChance);
        this.pseudoRandomIsMasked = randomChance;
        ParkMillerRandom parkMillerRandom = new ParkMillerRandom();
        this.getSeedPool().add(this.pseudoRandomRowType = parkMillerRandom);
    }

    public TextDesignMaskedSpeechBubble() {
        this(ID, DEFAULT_FONT_IDENTIFIERS);
    }

    /**
     * Always left; randomLayoutRow writes this into every row's attributes.
     */
    public Paint.Align alignment() {
        return Paint.Align.LEFT;
    }

    /**
     * Words are ignored here; subclasses override this to choose candidates by text length.
     */
    public List<RowType> rowTypes(Words words) {
        Intrinsics.checkNotNullParameter(words, "words");
        return possibleRowTypes;
    }

    /**
     * Each call draws from the random source again, so rows decide independently.
     */
    public boolean isMasked() {
        return this.pseudoRandomIsMasked.chance();
    }

    @Override
    public boolean getSquareLayout() {
        return false;
    }

    @Override
    public DefaultLayoutRow randomLayoutRow(Words words, int rowIndex, float width, RowAttributes rowAttributes) {
        Object rowType;
        Paint.Align align;
        Intrinsics.checkNotNullParameter(words, "words");
        Intrinsics.checkNotNullParameter(rowAttributes, "attributes");
        List<RowType> candidateTypes;
        rowType = this.pseudoRandomRowType;
        candidateTypes = this.rowTypes(words);
        // One random draw per row from the candidate list, so consecutive rows can get different
        // bubble types.
        rowType = (RowType)((ParkMillerRandom)rowType).randomElement(candidateTypes);
        align = this.alignment();
        Intrinsics.checkNotNullParameter(align, "<set-?>");
        // Mutates the caller's attributes object in place; the alignment and the spacing of 0.9
        // replace any values passed in.
        rowAttributes.alignment = align;
        rowAttributes.lineSpacing = 0.9f;
        ImageSource image = ((RowType)rowType).image;
        MultiRect multiRect = MultiRect.obtain(((RowType)rowType).relativeInsets).scaleSize(width);
        Intrinsics.checkNotNullExpressionValue(multiRect, "obtain(relativeInsets).scaleSize(width)");
        Rect capInsets = ((RowType)rowType).capInsets;
        // Minimum row height scales with the width; for example, a ratio of 0.2 at a width of 500
        // gives 100.
        float minimumHeight = ((RowType)rowType).minimumHeightRatio * width;
        MaskedRowBase maskedRow = new MaskedRow(words, width, rowAttributes, image, multiRect, capInsets, ((RowType)rowType).sizeToFitContent, 1.0f, minimumHeight, true, 128);
        // Set after construction, so this random draw overrides whatever the row's constructor
        // chose.
        maskedRow.textOverImage = this.isMasked();
        return maskedRow;
    }

    static {
        ID = "imgly_text_design_masked_speech_bubble";
        Companion = new TextDesignLayoutPosition();
        DEFAULT_FONT_IDENTIFIERS = CollectionUtils.listOf(new String[] { "imgly_font_roboto_black", "imgly_font_roboto_light", "imgly_font_roboto_black_italic", "imgly_font_roboto_light_italic" });
        // The parcelable creator is built from the index 25.
        PseudoCreator pseudoCreator = new PseudoCreator(25);
        CREATOR = pseudoCreator;
        possibleRowTypes = CollectionUtils.listOf(new RowType[] { RowType.speechBubbleSmall2, RowType.speechBubbleSmall });
    }
}
