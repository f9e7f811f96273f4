/*
 * Draws up to four images along the edges of a background frame, each filling a band that covers a
 * set fraction of the matching inset. The relative insets are first scaled by the frame width into
 * pixels. Each non-null image is then drawn centred in a copy of the full frame cut down to its
 * band, in the order top, left, right, bottom. One lazily created paint carries the alpha for all
 * four images, and the rects come from the MultiRect pool and are returned after drawing. The
 * static block builds four ready-made instances once.
 */
package ly.img.android.pesdk.backend.text_design.model.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.symero.planyourgramScheduler.R;

import drawing.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode;

import random.ParkMillerRandom;

import sizing.SizeValue;
import kotlin.jvm.internal.Intrinsics;

public final class TextDesignEqualWidthBackground implements TextDesignBackground {
    /**
     * Holds the four presets built in the static block; being static, each instance and its paint
     * are shared by every user of the array.
     */
    public static final TextDesignEqualWidthBackground[] j;

    // Images drawn at the top, left, right and bottom edge
    public final ImageSource a_3;

    public final ImageSource b;

    public final ImageSource c;

    public final ImageSource d;
    // Parts of the scaled insets covered by the top, left, right and bottom image
    public final float e;
    public final float f;
    public final float g;
    public final float h;
    /**
     * Built on first use with antialiasing and bitmap filtering; LazyThreadSafetyMode.NONE adds no
     * locking, so the first access must not race between threads.
     */
    public final Lazy paint = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

    /**
     * All four insets are scaled by size.width, so even the top and bottom bands are measured in
     * width units. Example: size 400×200, relative top inset 0.1 and e 0.8 give a scaled top inset
     * of 40 and a top band from y 0 to 32, in which the top image is drawn centred across the full
     * width of 400.
     */
    @Override
    public final void a(Canvas canvas, SizeValue size, MultiRect relativeInsets, int alpha, ParkMillerRandom random) {

        Intrinsics.checkNotNullParameter(relativeInsets, "relativeInsets");
        MultiRect deFlatInsets = MultiRect.obtain(relativeInsets).scaleSize(size.width);
        MultiRect imageFrame = MultiRect.obtain(0.0F, 0.0F, size.width, size.height);
        Lazy paintLazy = this.paint;
        // Alpha is applied once here and holds for every image drawn below.
        ToastUtils.applyAlpha((Paint) paintLazy.getValue(), alpha);
        MultiRect currentImageFrame = MultiRect.obtain();
        ImageSource image = this.a_3;
        if (image != null) {
            Paint imagePaint = (Paint) paintLazy.getValue();
            ImageDrawMode drawMode = ImageDrawMode.CENTER;
            // Resetting to the full frame before each band keeps one edge's cut from carrying into
            // the next.
            currentImageFrame.set(imageFrame);
            float frameTop = imageFrame.getTop();
            // Only the bottom moves, so the top band spans the whole width along the top edge.
            currentImageFrame.setBottom(frameTop + deFlatInsets.getTop() * this.e);
            ToastUtils.drawImage(canvas, image, currentImageFrame, imagePaint, drawMode);
        }

        image = this.b;
        if (image != null) {
            Paint imagePaint = (Paint) paintLazy.getValue();
            ImageDrawMode drawMode = ImageDrawMode.CENTER;
            currentImageFrame.set(imageFrame);
            float frameLeft = imageFrame.getLeft();
            // The left band keeps the full height; its width is the scaled left inset times f.
            currentImageFrame.setRight(frameLeft + deFlatInsets.getLeft() * this.f);
            ToastUtils.drawImage(canvas, image, currentImageFrame, imagePaint, drawMode);
        }

        image = this.c;

        if (image != null) {
            Paint imagePaint = (Paint) paintLazy.getValue();
            ImageDrawMode drawMode = ImageDrawMode.CENTER;
            currentImageFrame.set(imageFrame);
            float frameRight = imageFrame.getRight();
            // Measured inward from the right edge; e.g. frame right 400, scaled right inset 30 and
            // g 0.6 put the band at x 382 to 400.
            currentImageFrame.setLeft(frameRight - deFlatInsets.getRight() * this.g);
            ToastUtils.drawImage(canvas, image, currentImageFrame, imagePaint, drawMode);
        }

        image = this.d;

        if (image != null) {
            Paint imagePaint = (Paint) paintLazy.getValue();
            ImageDrawMode drawMode = ImageDrawMode.CENTER;
            currentImageFrame.set(imageFrame);
            float frameBottom = imageFrame.getBottom();
            // The bottom image is painted after the others, so where its band meets the left and
            // right bands at the corners it is drawn over them.
            currentImageFrame.setTop(frameBottom - deFlatInsets.getBottom() * this.h);
            ToastUtils.drawImage(canvas, image, currentImageFrame, imagePaint, drawMode);
        }

        // The pooled rects are returned after drawing.
        deFlatInsets.recycle();
        imageFrame.recycle();
        currentImageFrame.recycle();

    }

    /**
     * Any of the four images may be null to skip that edge; each ratio scales its inset into the
     * width or height of that edge's band.
     */
    public TextDesignEqualWidthBackground(ImageSource topImagePath, ImageSource leftImagePath, ImageSource rightImagePath, ImageSource bottomImagePath, float topRatio, float leftRatio, float rightRatio, float bottomRatio) {
        this.a_3 = topImagePath;
        this.b = leftImagePath;
        this.c = rightImagePath;
        this.d = bottomImagePath;
        this.e = topRatio;
        this.f = leftRatio;
        this.g = rightRatio;
        this.h = bottomRatio;

    }

    // Each bit set in the mask replaces the matching argument with its default
    public TextDesignEqualWidthBackground(ImageSource topImagePath, ImageSource leftImagePath, ImageSource rightImagePath, ImageSource bottomImagePath, float topRatio, float leftRatio, float rightRatio, int defaultsMask) {
        // Bit 128 does not fall back to a passed value, because no bottom ratio is a parameter
        // here: the bottom ratio is 1.0 when the bit is set and 0.6 when it is clear.
        this((defaultsMask & 1) != 0 ? null : topImagePath,
                (defaultsMask & 2) != 0 ? null : leftImagePath,
                (defaultsMask & 4) != 0 ? null : rightImagePath,
                (defaultsMask & 8) != 0 ? null : bottomImagePath,
                (defaultsMask & 16) != 0 ? 1.0F : topRatio,
                (defaultsMask & 32) != 0 ? 1.0F : leftRatio,
                (defaultsMask & 64) != 0 ? 1.0F : rightRatio,
                (defaultsMask & 128) != 0 ? 1.0F : 0.6F);

    }

    static {
        TextDesignEqualWidthBackground[] presets = new TextDesignEqualWidthBackground[4];
        // The left and right edges share one image.
        presets[0] = new TextDesignEqualWidthBackground(
                ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background1_1),
                ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background1_2),
                ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background1_2),
                ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background1_3),
                0.8F, 0.6F, 0.6F, 0.8F);
        // Mask 17 is bits 1 and 16: the top image stays null and the top ratio becomes 1.0 instead
        // of 0.0. Bit 128 is clear, so the bottom ratio is 0.6.
        presets[1] = new TextDesignEqualWidthBackground(
                null,
                ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background2_1),
                ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background2_1),
                ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background2_2),
                0.0F, 0.6F, 0.6F, 17);
        // Mask 102 is bits 2, 4, 32 and 64: the left and right images are null and their ratios
        // become 1.0, though with no image they draw nothing. The top ratio stays 0.6 and the
        // bottom ratio is 0.6.
        presets[2] = new TextDesignEqualWidthBackground(
                ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background3_1),
                null,
                null,
                ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background3_2),
                0.6F, 0.0F, 0.0F, 102);
        // Left and right share one image, and the top band covers only 0.1 of the scaled top
        // inset.
        presets[3] = new TextDesignEqualWidthBackground(
                ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background4_1),
                ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background4_3),
                ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background4_3),
                ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background4_2),
                0.1F, 0.6F, 0.6F, 0.6F);
        j = presets;
    }
}
