/*
 * Describes a text design row's background: an image, a minimum height ratio, a size-to-content
 * flag, cap insets and relative insets. A static block builds thirteen shared instances, each
 * loading a drawable through ImageSource.create and taking its own freshly obtained MultiRect. The
 * constructor's flags argument can override some of the passed values before they are stored.
 * Instances are hashed and compared by all five fields.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.graphics.Rect;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import kotlin.jvm.internal.Intrinsics;

public final class RowType {
    public static final RowType badge1;
    public static final RowType badge2;
    public static final RowType badge3;
    public static final RowType badge4;
    public static final RowType blackBackground;
    public static final RowType speechBubble3;
    public static final RowType speechBubble4;
    public static final RowType speechBubble5;
    public static final RowType speechBubbleSmall;
    public static final RowType speechBubbleSmall2;
    public static final RowType watercolor01;
    public static final RowType watercolor02;
    public static final RowType watercolor03;
    /**
     * Stored as given unless flag bit 8 is set, in which case an empty Rect replaces it; hashCode
     * dereferences it, so it must not end up null.
     */
    public final Rect capInsets;
    public final ImageSource image;
    /**
     * Zero whenever flag bit 2 is set, whatever value was passed.
     */
    public final float minimumHeightRatio;
    public final MultiRect relativeInsets;
    public final boolean sizeToFitContent;

    static {
        ImageSource temp = ImageSource.create(R.drawable.imgly_text_design_asset_black_background);
        // Each row type obtains its own MultiRect, so no two instances share an inset object.
        MultiRect insets = MultiRect.obtain();
        insets.setTop(0.1f);
        insets.setLeft(0.1f);
        insets.setRight(0.1f);
        insets.setBottom(0.1f);
        // Flags 14 sets bits 2, 4 and 8: the ratio is forced to 0, the null cap insets become an
        // empty Rect, and sizeToFitContent is true.
        blackBackground = new RowType(temp, 0.0f, null, insets, 14);
        temp = ImageSource.create(R.drawable.imgly_text_design_asset_badge1);
        insets = MultiRect.obtain();
        insets.setTop(0.3f);
        insets.setLeft(0.18f);
        insets.setRight(0.18f);
        insets.setBottom(0.2f);
        badge1 = new RowType(temp, 0.0f, null, insets, 14);
        temp = ImageSource.create(R.drawable.imgly_text_design_asset_badge2);
        insets = MultiRect.obtain();
        insets.setTop(0.3f);
        insets.setLeft(0.18f);
        insets.setRight(0.18f);
        insets.setBottom(0.2f);
        badge2 = new RowType(temp, 0.0f, null, insets, 14);
        temp = ImageSource.create(R.drawable.imgly_text_design_asset_badge3);
        insets = MultiRect.obtain();
        insets.setTop(0.3f);
        insets.setLeft(0.18f);
        insets.setRight(0.18f);
        insets.setBottom(0.2f);
        badge3 = new RowType(temp, 0.0f, null, insets, 14);
        temp = ImageSource.create(R.drawable.imgly_text_design_asset_badge4);
        insets = MultiRect.obtain();
        insets.setTop(0.3f);
        insets.setLeft(0.18f);
        insets.setRight(0.18f);
        insets.setBottom(0.2f);
        badge4 = new RowType(temp, 0.0f, null, insets, 14);
        temp = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble_small2);
        // This Rect is kept because flags 6 sets bits 2 and 4 but not 8, so it is stored as built,
        // while the ratio is still forced to 0 and the row sizes to content.
        Rect rect = new Rect();
        rect.top = 57;
        rect.left = 171;
        rect.right = 51;
        rect.bottom = 123;
        insets = MultiRect.obtain();
        insets.setTop(0.04f);
        insets.setLeft(0.07f);
        insets.setRight(0.07f);
        insets.setBottom(0.12f);
        speechBubbleSmall2 = new RowType(temp, 0.0f, rect, insets, 6);
        temp = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble3);
        rect = new Rect();
        rect.top = 6;
        rect.left = 105;
        rect.right = 15;
        rect.bottom = 87;
        insets = MultiRect.obtain();
        insets.setTop(0.04f);
        insets.setLeft(0.07f);
        insets.setRight(0.07f);
        insets.setBottom(0.12f);
        speechBubble3 = new RowType(temp, 0.0f, rect, insets, 6);
        temp = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble_small);
        insets = MultiRect.obtain();
        insets.setTop(0.168f);
        insets.setLeft(0.164f);
        insets.setRight(0.164f);
        insets.setBottom(0.227f);
        // Flags 12 sets bits 4 and 8 but not 2, so the 0.7f ratio is kept, the cap insets become
        // an empty Rect and the row sizes to content.
        speechBubbleSmall = new RowType(temp, 0.7f, null, insets, 12);
        temp = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble4);
        insets = MultiRect.obtain();
        insets.setTop(0.12480023f);
        insets.setLeft(0.2f);
        insets.setRight(0.2f);
        insets.setBottom(0.29120052f);
        speechBubble4 = new RowType(
                temp,
                0.7f,
                null,
                insets,
                12
        );
        temp = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble5);
        insets = MultiRect.obtain();
        insets.setTop(0.28f);
        insets.setLeft(0.27f);
        insets.setRight(0.27f);
        insets.setBottom(0.45f);
        speechBubble5 = new RowType(temp, 0.0f, null, insets, 14);
        temp = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_01);
        insets = MultiRect.obtain();
        insets.setTop(0.2f);
        insets.setLeft(0.25f);
        insets.setRight(0.25f);
        insets.setBottom(0.2f);
        watercolor01 = new RowType(temp, 0.7f, null, insets, 12);
        temp = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_02);
        insets = MultiRect.obtain();
        insets.setTop(0.08f);
        insets.setLeft(0.25f);
        insets.setRight(0.25f);
        insets.setBottom(0.3f);
        watercolor02 = new RowType(temp, 0.7f, null, insets, 12);
        temp = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_03);
        insets = MultiRect.obtain();
        insets.setTop(0.1f);
        insets.setLeft(0.2f);
        insets.setRight(0.2f);
        insets.setBottom(0.15f);
        watercolor03 = new RowType(temp, 0.7f, null, insets, 12);
    }

    // Flag bit 2 resets the minimum height ratio, bit 8 replaces the cap insets
    // with an empty Rect and bit 4 marks the row as sized to fit its content.
    public RowType(
            ImageSource image, float minimumHeightRatio, Rect capInsets,
            MultiRect relativeInsets, int flags
    ) {
        // Bit 2 overrides the argument: flags 6 turns any ratio into 0.0f, while flags 12 leaves
        // 0.7f unchanged.
        float ratio = (flags & 2) != 0 ? 0.0f : minimumHeightRatio;
        // Only bit 8 supplies a non-null default; without it, a null capInsets argument is stored
        // as null.
        if ((flags & 8) != 0) {
            capInsets = new Rect();
        }
        // Every instance in the static block passes 14, 6 or 12, and each of these includes bit 4,
        // so all of them size to content.
        boolean sizeToFit = (flags & 4) != 0;

        this.image = image;
        this.minimumHeightRatio = ratio;
        this.sizeToFitContent = sizeToFit;
        this.capInsets = capInsets;
        this.relativeInsets = relativeInsets;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, multiplying by 31 between
        // steps; the image must be non-null.
        int n = this.image.hashCode() * 31;
        n = androidx.compose.animation.i_2.a(this.minimumHeightRatio, n, 31);
        n = (n + (this.sizeToFitContent ? 1 : 0)) * 31;
        // Throws NullPointerException if capInsets is null; every static instance avoids this
        // through bit 8 or a built Rect.
        n = (this.capInsets.hashCode() + n) * 31;
        return this.relativeInsets.hashCode() + n;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof RowType)) return false;
        RowType that = (RowType)other;
        if (!Intrinsics.areEqual(this.image, that.image)) return false;
        // The float is boxed and compared through Float equality, so NaN matches NaN and 0.0f does
        // not match -0.0f, unlike ==.
        if (!Intrinsics.areEqual(
                (Object) this.minimumHeightRatio,
                that.minimumHeightRatio
        )) return false;
        if (this.sizeToFitContent != that.sizeToFitContent) return false;
        // Android Rect compares its four edges, so two separate empty Rects created by bit 8 count
        // as equal.
        if (!Intrinsics.areEqual(this.capInsets, that.capInsets)) return false;
        if (!Intrinsics.areEqual(this.relativeInsets, that.relativeInsets)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "RowType(image=" + this.image + ", minimumHeightRatio="
                + this.minimumHeightRatio + ", sizeToFitContent="
                + this.sizeToFitContent + ", capInsets="
                + this.capInsets + ", relativeInsets="
                + this.relativeInsets + ')';
    }
}
