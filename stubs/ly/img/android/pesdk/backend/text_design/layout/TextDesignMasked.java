/*
 * Stand-in for the photo editor SDK's masked text design base (not served, not in the tree): a text
 * design whose rows are masked rows, each made by the design from a line's words; made as it is (the
 * editor's asset registry adds one), its rows are plain masked rows, each aligned at random.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.AssetParcelCreator;
import ly.img.android.pesdk.backend.text_design.model.row.masked.MaskedRow;
import ly.img.android.pesdk.backend.text_design.type.Words;
import rowattributes.RowAttributes;
import rows.RowLayout;

public class TextDesignMasked extends TextDesign {
    public static final String ID = "imgly_text_design_masked";
    public static final Parcelable.Creator<TextDesignMasked> CREATOR = new AssetParcelCreator<>(TextDesignMasked.class);

    public TextDesignMasked() {
        this(ID, Collections.singletonList("imgly_font_open_sans_bold"));
    }

    public TextDesignMasked(String identifier, List<String> fonts) {
        super(identifier, fonts);
    }

    public TextDesignMasked(Parcel parcel) {
        super(parcel);
    }

    @Override
    public RowLayout randomLayoutRow(Words words, int index, float maxWidth, RowAttributes attributes) {
        attributes.alignment = (Paint.Align) getPseudoRandomAlignment().pick();
        return new MaskedRow(words, maxWidth, attributes, null, MultiRect.obtainEmpty(), null, false, 0.95f, 0f, false, 0);
    }
}
