/*
 * Stand-in for the photo editor SDK's sunshine text design (not served, in no file of the tree): a plain row a
 * line, centred, between insets of a share of the width on the left and right, each row with a line form above
 * it and one below the last, as high as the design's form height (a part of the rows' width).
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;
import ly.img.android.pesdk.backend.text_design.model.row.shearing.ShearedRow;
import ly.img.android.pesdk.backend.text_design.model.row.shearing.TextDesignRowForm$FormType;
import ly.img.android.pesdk.backend.text_design.type.Words;
import rowattributes.RowAttributes;
import rows.DefaultLayoutRow;
import rows.RowLayout;

public class TextDesignSunshine extends TextDesign {
    public static final String ID = "imgly_text_design_sunshine";
    private static final List<String> DEFAULT_FONT_IDENTIFIERS = CollectionUtils.singletonPairList("imgly_font_rasa_regular");
    public static final Parcelable.Creator<TextDesignSunshine> CREATOR = new MultiTypeParcelCreator<>(0);

    private float relativeFormHeight = 0.05f;

    public TextDesignSunshine() {
        super(ID, DEFAULT_FONT_IDENTIFIERS);
        getRelativeInsets().set(0.15f, 0f, 0.15f, 0f);
    }

    public TextDesignSunshine(Parcel parcel) {
        super(parcel);
        getRelativeInsets().set(0.15f, 0f, 0.15f, 0f);
    }

    public float getRelativeFormHeight() {
        return relativeFormHeight;
    }

    public void setRelativeFormHeight(float relativeFormHeight) {
        this.relativeFormHeight = relativeFormHeight;
    }

    @Override
    public RowLayout randomLayoutRow(Words words, int index, float maxWidth, RowAttributes attributes) {
        return new DefaultLayoutRow(words, maxWidth, attributes);
    }

    @Override
    public List<RowLayout> layoutRows(ArrayList<Words> lines, float width) {
        List<RowLayout> textRows = super.layoutRows(lines, width);
        List<RowLayout> rows = new ArrayList<>(textRows.size() * 2 + 1);
        for (RowLayout row : textRows) {
            rows.add(formRow(width));
            row.prepare();
            rows.add(row);
        }
        rows.add(formRow(width));
        return rows;
    }

    private ShearedRow formRow(float width) {
        ShearedRow form = new ShearedRow(width, width * relativeFormHeight, 0f, TextDesignRowForm$FormType.longLine);
        form.prepare();
        return form;
    }
}
