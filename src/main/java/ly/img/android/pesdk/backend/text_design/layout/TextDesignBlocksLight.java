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

/**
 * Light block layout that frames the text rows with two sheared decoration rows.
 */
public class TextDesignBlocksLight extends TextDesignBlocks {
    public static final String ID;
    public static final TextDesignLayoutParser Companion;
    private static final List<String> DEFAULT_FONT_IDENTIFIERS;
    public static final Parcelable.Creator<TextDesignBlocksLight> CREATOR;

    public TextDesignBlocksLight(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
    }

    public TextDesignBlocksLight(String string, List<String> list) {
        super(string, list);
        Intrinsics.checkNotNullParameter(string, "identifier");
        Intrinsics.checkNotNullParameter(list, "fonts");
    }

    public TextDesignBlocksLight() {
        this(ID, DEFAULT_FONT_IDENTIFIERS);
    }

    @Override
    public RowLayout layoutRow(Words words, TextDesignBlocks.TextMaskType textMaskType, float n, RowAttributes rowAttributes) {
        Intrinsics.checkNotNullParameter(words, "words");
        Intrinsics.checkNotNullParameter(textMaskType, "type");
        Intrinsics.checkNotNullParameter(rowAttributes, "attributes");
        return new DefaultLayoutRow(words, n, rowAttributes);
    }

    @Override
    public List<RowLayout> layoutRows(ArrayList<Words> arrayList, float n) {
        Intrinsics.checkNotNullParameter(arrayList, "lines");
        List<RowLayout> list = super.layoutRows(arrayList, n);
        // Both decoration heights scale with width; at a width of 1000 they are 32 and 80.
        float f = n * 0.032f;
        TextDesignRowForm$FormType formType = TextDesignRowForm$FormType.longLine;
        ShearedRow longLine = new ShearedRow(n, f, 0.0f, formType);
        // Each decoration row is prepared here, because it does not pass through super.layoutRows.
        longLine.prepare();
        float f2 = 0.08f * n;
        formType = TextDesignRowForm$FormType.longAndShortLine;
        ShearedRow shearedRow = new ShearedRow(n, f2, 0.0f, formType);
        shearedRow.prepare();
        // Index 0 puts the long line above every text row; the plain add puts the other row last.
        list.add(0, longLine);
        list.add(shearedRow);
        return list;
    }

    static {
        ID = "imgly_text_design_blocks_light";
        Companion = new TextDesignLayoutParser();
        DEFAULT_FONT_IDENTIFIERS = CollectionUtils.singletonPairList("imgly_font_sue_ellen_francisco");
        PseudoCreator pseudoCreator = new PseudoCreator(18);
        CREATOR = pseudoCreator;
    }
}
