/*
 * Comic-style speech-bubble design that reuses the parent's per-row bubble layout and changes only
 * the candidate bubble types. rowTypes counts the characters in a row's words. Rows with fewer
 * than 15 characters may draw any of three bubble types, and longer rows draw from only the first
 * two. The parent's random generator then picks from the returned list.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ly.img.android.pesdk.backend.model.config.PseudoCreator;
import ly.img.android.pesdk.backend.text_design.type.Words;

import collections.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;

public class TextDesignMaskedSpeechBubbleComic extends TextDesignMaskedSpeechBubble {
    public static final String ID;
    public static final TextDesignLayoutScaler Companion;
    private static final List<String> DEFAULT_FONT_IDENTIFIERS;
    public static final Parcelable.Creator<TextDesignMaskedSpeechBubbleComic> CREATOR;
    private static final List<RowType> possibleRowTypesForMax14Chars;
    private static final List<RowType> possibleRowTypesForMin15Chars;

    public TextDesignMaskedSpeechBubbleComic(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
    }

    public TextDesignMaskedSpeechBubbleComic(String string, List<String> list) {
        super(string, list);
        Intrinsics.checkNotNullParameter(string, "identifier");
        Intrinsics.checkNotNullParameter(list, "fonts");
    }

    public TextDesignMaskedSpeechBubbleComic() {
        this(ID, DEFAULT_FONT_IDENTIFIERS);
    }

    @Override
    public List<RowType> rowTypes(Words words) {
        Intrinsics.checkNotNullParameter(words, "words");
        // Threshold example: 14 characters get the three-type list, which includes speechBubble5,
        // while 15 or more get only speechBubble3 or speechBubble4.
        return words.countNumberOfCharacters() < 15 ? possibleRowTypesForMax14Chars : possibleRowTypesForMin15Chars;
    }

    static {
        ID = "imgly_text_design_masked_speech_bubble_comic";
        Companion = new TextDesignLayoutScaler();
        // Uses the single Permanent Marker font identifier.
        DEFAULT_FONT_IDENTIFIERS = CollectionUtils.singletonPairList("imgly_font_permanent_marker");
        PseudoCreator pseudoCreator = new PseudoCreator(26);
        // The parcelable creator is built from the index 26.
        CREATOR = pseudoCreator;
        possibleRowTypesForMin15Chars = CollectionUtils.listOf(new RowType[] { RowType.speechBubble3, RowType.speechBubble4 });
        possibleRowTypesForMax14Chars = CollectionUtils.listOf(new RowType[] { RowType.speechBubble3, RowType.speechBubble4, RowType.speechBubble5 });
    }
}
