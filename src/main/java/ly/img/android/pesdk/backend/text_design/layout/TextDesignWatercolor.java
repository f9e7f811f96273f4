/*
 * A masked, center-aligned text design whose rows are drawn on the three watercolor RowType
 * backgrounds. Its Parcel creator is the shared MultiTypeParcelCreator with code 1. The
 * no-argument constructor fills in the fixed ID and the default font list.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ly.img.android.pesdk.backend.text_design.type.Words;

import collections.CollectionUtils;

public class TextDesignWatercolor extends TextDesignMaskedSpeechBubble {
    public static final String ID;
    public static final TextDesignWatercolorCompanion Companion;
    private static final List<String> DEFAULT_FONT_IDENTIFIERS;
    public static final Parcelable.Creator<TextDesignWatercolor> CREATOR;
    private static final List<RowType> possibleRowTypes;

    static {
        ID = "imgly_text_design_watercolor";
        Companion = new TextDesignWatercolorCompanion();
        String[] fonts = new String[]{"imgly_font_permanent_marker", "imgly_font_cookie_regular", "imgly_font_cookie_regular"};
        DEFAULT_FONT_IDENTIFIERS = CollectionUtils.listOf(fonts);
        // Code 1 makes the shared creator call this class's Parcel constructor and build arrays of
        // this class.
        CREATOR = new MultiTypeParcelCreator(1);
        RowType[] rowTypes = new RowType[]{RowType.watercolor01, RowType.watercolor02,
                RowType.watercolor03};
        possibleRowTypes = CollectionUtils.listOf(rowTypes);
    }

    public TextDesignWatercolor() {
        this(ID, DEFAULT_FONT_IDENTIFIERS);
    }

    public TextDesignWatercolor(Parcel parcel) {
        super(parcel);
    }

    public TextDesignWatercolor(String identifier, List<String> fontIdentifiers) {
        super(identifier, fontIdentifiers);
    }

    @Override
    public boolean isMasked() {
        return true;
    }

    @Override
    public Paint.Align alignment() {
        return Paint.Align.CENTER;
    }

    @Override
    public List<RowType> rowTypes(Words words) {
        // Ignores the words and returns the same shared list of three watercolor row types on
        // every call.
        return possibleRowTypes;
    }
}
