/*
 * Stand-in for the photo editor SDK's text design base (not served, not in the tree): a design named by
 * its identifier with its fonts (what it parcels), the seeded random sources its rows draw from, the
 * picker of a row's alignment, the text it lays out and the row it makes of a line's words.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.text_design.type.Words;

import random.ListElementPicker;
import random.RandomSource;
import rowattributes.RowAttributes;
import rows.DefaultLayoutRow;

public abstract class TextDesign implements Parcelable {
    private static final Paint.Align[] ALIGNMENTS = {Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT};

    public final String identifier;
    public final List<String> fonts;
    private final ArrayList<RandomSource> seedPool = new ArrayList<>();
    private final ListElementPicker pseudoRandomAlignment = new ListElementPicker(() -> ALIGNMENTS);

    public TextDesign(String identifier, List<String> fonts) {
        this.identifier = identifier;
        this.fonts = fonts;
        seedPool.add(pseudoRandomAlignment);
    }

    public TextDesign(Parcel parcel) {
        this(parcel.readString(), parcel.createStringArrayList());
    }

    /** The random sources of the design; one seed given to each replays the same layout. */
    public final List<RandomSource> getSeedPool() {
        return seedPool;
    }

    public final ListElementPicker getPseudoRandomAlignment() {
        return pseudoRandomAlignment;
    }

    /** The text as the design lays it out: without its outer blanks. */
    public String modifiedText(String inputText) {
        return inputText.trim();
    }

    public abstract boolean getSquareLayout();

    public abstract DefaultLayoutRow randomLayoutRow(Words words, int index, float width, RowAttributes attributes);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeStringList(fonts);
    }
}
