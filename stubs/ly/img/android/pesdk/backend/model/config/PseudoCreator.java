/*
 * Stand-in for the photo editor SDK's merged Parcelable creator of its configs (not served, not in the
 * tree): one creator class serving several parcelled types, the kind given at construction picking the
 * class read back; the kinds of the text designs in the build are served, any other is refused.
 */
package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocksCondensed;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocksLight;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignCelebrate;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignEqualWidthFat;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedSpeechBubble;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedSpeechBubbleComic;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMultiline;

/**
 * One Parcelable creator serves several text design layouts: the kind number given at construction
 * picks whose Parcel constructor createFromParcel calls and which array type newArray makes. Only
 * kinds 17, 18, 19, 22, 25, 26 and 27 are mapped, and both methods throw IllegalStateException for
 * any other kind.
 */
public final class PseudoCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public PseudoCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel source) {
        switch (kind) {
            case 17:
                return (T) new TextDesignBlocksCondensed(source);
            case 18:
                return (T) new TextDesignBlocksLight(source);
            case 19:
                return (T) new TextDesignCelebrate(source);
            case 22:
                return (T) new TextDesignEqualWidthFat(source);
            case 25:
                return (T) new TextDesignMaskedSpeechBubble(source);
            case 26:
                return (T) new TextDesignMaskedSpeechBubbleComic(source);
            case 27:
                return (T) new TextDesignMultiline(source);
            default:
                throw new IllegalStateException("No creator of kind " + kind + " in the build");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        switch (kind) {
            case 17:
                return (T[]) new TextDesignBlocksCondensed[size];
            case 18:
                return (T[]) new TextDesignBlocksLight[size];
            case 19:
                return (T[]) new TextDesignCelebrate[size];
            case 22:
                return (T[]) new TextDesignEqualWidthFat[size];
            case 25:
                return (T[]) new TextDesignMaskedSpeechBubble[size];
            case 26:
                return (T[]) new TextDesignMaskedSpeechBubbleComic[size];
            case 27:
                return (T[]) new TextDesignMultiline[size];
            default:
                throw new IllegalStateException("No creator of kind " + kind + " in the build");
        }
    }
}
