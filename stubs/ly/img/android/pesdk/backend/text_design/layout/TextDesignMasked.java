/*
 * Stand-in for the photo editor SDK's masked text design base (not served, not in the tree): a text
 * design whose rows are masked rows, each made by the design from a line's words.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.os.Parcel;

import java.util.List;

public abstract class TextDesignMasked extends TextDesign {
    public TextDesignMasked(String identifier, List<String> fonts) {
        super(identifier, fonts);
    }

    public TextDesignMasked(Parcel parcel) {
        super(parcel);
    }
}
