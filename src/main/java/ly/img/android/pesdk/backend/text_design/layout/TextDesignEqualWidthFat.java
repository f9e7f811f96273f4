/*
 * Equal-width text design with the single Ultra font and zero insets. It keeps its own background
 * field and overrides the getter and setter to read and write only that field. The field starts
 * null until a background is set.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ly.img.android.pesdk.backend.model.config.PseudoCreator;
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground;

import collections.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;

public class TextDesignEqualWidthFat extends TextDesignEqualWidth {
    public static final String ID;
    public static final TextDesignLayoutCalculator Companion;
    private static final List<String> DEFAULT_FONT_IDENTIFIERS;
    public static final Parcelable.Creator<TextDesignEqualWidthFat> CREATOR;
    /**
     * Starts null; the overridden getter and setter use this field only.
     */
    private TextDesignBackground background;

    public TextDesignEqualWidthFat(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Zeroed after super, overriding whatever insets the base constructor set; the other
        // constructor does the same.
        this.getRelativeInsets().set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public TextDesignEqualWidthFat(String string, List<String> list) {
        super(string, list);
        Intrinsics.checkNotNullParameter(string, "identifier");
        Intrinsics.checkNotNullParameter(list, "fonts");
        this.getRelativeInsets().set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public TextDesignEqualWidthFat() {
        // Uses the single Ultra font identifier from the static block.
        this(ID, DEFAULT_FONT_IDENTIFIERS);
    }

    @Override
    public TextDesignBackground getBackground() {
        return this.background;
    }

    @Override
    public void setBackground(TextDesignBackground textDesignBackground) {
        this.background = textDesignBackground;
    }

    static {
        ID = "imgly_text_design_equal_width_fat";
        Companion = new TextDesignLayoutCalculator();
        DEFAULT_FONT_IDENTIFIERS = CollectionUtils.singletonPairList("imgly_font_ultra");
        // The parcelable creator is built from the index 22.
        PseudoCreator pseudoCreator = new PseudoCreator(22);
        CREATOR = pseudoCreator;
    }
}
