/*
 * Lays out text rows for the blocks-light design as it behaved at 3.5.0, and reports that version
 * through getLegacyVersion. layoutRows turns each line of words into one row through the inherited
 * randomLayoutRow. It passes the row's font, centred alignment and white colour, and prepares
 * every row before returning them in line order. The Parcel constructor leaves all restoring to
 * the parent class.
 */
package ly.img.android.pesdk.backend.text_design.layout.legacy;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import rowattributes.RowAttributes;

import companions.TextDesignBlocksLightCompanion;

import ly.img.android.pesdk.backend.model.config.SemVersion;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocksLight;
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator;
import ly.img.android.pesdk.backend.text_design.type.Words;

import rows.RowLayout;
import kotlin.jvm.internal.Intrinsics;

public class TextDesignBlocksLight_V3_5_0 extends TextDesignBlocksLight {
    private final SemVersion legacyVersion = new SemVersion(3, 5, 0);

    @Override
    public SemVersion getLegacyVersion() {
        return legacyVersion;
    }

    /**
     * Returns one prepared row per input line, in the same order, and an empty list gives an empty
     * result. The line index goes to both randomLayoutRow and fontForRow, so both see the row's
     * position.
     */
    @Override
    public List<RowLayout> layoutRows(ArrayList<Words> lines, float relativeFormWidth) {
        Intrinsics.checkNotNullParameter(lines, "lines");
        ArrayList<RowLayout> rows = new ArrayList<>(lines.size());
        for (int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
            // The attributes not passed take their defaults: centred, white
            RowLayout layoutRow = this.randomLayoutRow(lines.get(lineIndex), lineIndex, relativeFormWidth,
                    new RowAttributes(this.fontForRow(lineIndex, lines.get(lineIndex)), Paint.Align.CENTER, Color.WHITE));
            layoutRow.prepare();
            rows.add(layoutRow);
        }
        return rows;

    }

    public static final Parcelable.Creator<TextDesignBlocksLight_V3_5_0> CREATOR = new MultiTypeParcelCreator(2);

    public TextDesignBlocksLight_V3_5_0() {
    }

    public TextDesignBlocksLight_V3_5_0(Parcel parcel) {
        super(parcel);
    }

    public static final TextDesignBlocksLightCompanion Companion = new TextDesignBlocksLightCompanion();
}
