/*
 * Holds the frame of one placed background particle and derives the smaller area its image is
 * drawn in; equality and hash code follow the frame alone.
 */
package ly.img.android.pesdk.backend.text_design.model.background;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import kotlin.jvm.internal.Intrinsics;

public final class TextDesignParticle {
    public final MultiRect frame;

    /**
     * Returns a new pooled rect inset on every side by 10% of the frame width; because it comes
     * from the MultiRect pool, the caller should recycle it. Example: a frame 0..80 wide and
     * 0..120 tall gives 8..72 by 8..112, since the vertical inset also uses the width.
     */
    public final MultiRect contentFrame() {
        MultiRect frame = this.frame;
        float contentID = frame.getWidth() * 0.1F;
        MultiRect content = MultiRect.obtain(this.frame);
        Intrinsics.checkNotNullExpressionValue(content, "obtain(frame)");
        content.setTop(content.getTop() + contentID);
        content.setLeft(content.getLeft() + contentID);
        content.setRight(content.getRight() - contentID);
        content.setBottom(content.getBottom() - contentID);
        return content;
    }

    @Override
    public String toString() {
        return "TextDesignParticle(frame=" + this.frame + ")";
    }

    @Override
    public int hashCode() {
        return this.frame.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof TextDesignParticle)) {
            return false;
        }
        else {
            TextDesignParticle particle = (TextDesignParticle)other;
            return Intrinsics.areEqual(this.frame, particle.frame);
        }
    }

    public TextDesignParticle(MultiRect frame) {
        this.frame = frame;
    }
}
