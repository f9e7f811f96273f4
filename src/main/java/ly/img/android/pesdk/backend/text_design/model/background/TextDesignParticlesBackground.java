/*
 * Scatters randomly chosen particle images around the text area of a background. Placement works
 * in a 1000×1000 space: the relative insets mark out the text frame, then random rects of a fixed
 * size are tried until the wanted count is placed or 1000 attempts are used. A rect is kept only
 * if it touches neither the text frame nor an earlier particle. Each kept particle is then drawn
 * with a random image and a random alpha scaled by the given alpha, its content frame mapped to
 * pixels. Subclasses supply the images, size and count through the constructor.
 */
package ly.img.android.pesdk.backend.text_design.model.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.symero.planyourgramScheduler.utils.FlowUtils;

import drawing.ToastUtils;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode;

import random.ParkMillerRandom;

import kotlin.ranges.IntRange;

import sizing.SizeValue;
import kotlin.jvm.internal.Intrinsics;

public abstract class TextDesignParticlesBackground implements TextDesignBackground {

    /**
     * Must not be empty: drawing throws if it is.
     */
    public final List images;
    // Particle size relative to the frame
    public final float b;
    // Number of particles to place
    public final int c;
    public final Lazy paint;

    /**
     * The canvas state is saved before the particles are drawn and restored afterwards.
     */
    @Override
    public final void a(Canvas canvas, SizeValue size, MultiRect relativeInsets, int alpha, ParkMillerRandom random) {
        if (this.images.isEmpty()) {
            throw new RuntimeException("Images are empty!");
        } else {
            // The text frame starts as the whole 1000 space. Left and right insets are scaled by
            // 1000, while top and bottom are also multiplied by width/height, so they are measured
            // in width units like the others. Example: size 400×200 with top inset 0.05 moves the
            // top edge to round(2 × 50) = 100.
            MultiRect imageFrame = MultiRect.obtain(0.0F, 0.0F, 1000.0F, 1000.0F);
            float frameEdge = imageFrame.getTop();
            int precision = 1000;
            float inset = relativeInsets.getTop();
            frameEdge += (float) FlowUtils.roundToInt(size.width / size.height * (inset * (float)precision));
            imageFrame.setTop(frameEdge);
            imageFrame.setLeft(imageFrame.getLeft() + (float)FlowUtils.roundToInt((float)precision * relativeInsets.getLeft()));
            imageFrame.setRight(imageFrame.getRight() - (float)FlowUtils.roundToInt((float)precision * relativeInsets.getRight()));
            frameEdge = imageFrame.getBottom();
            inset = relativeInsets.getBottom();
            frameEdge -= (float) FlowUtils.roundToInt(size.width / size.height * (inset * (float)precision));
            imageFrame.setBottom(frameEdge);
            List particlesBounds = new ArrayList();
            int particleCounter = 0;
            int counter = 0;

            // Up to 1000 attempts to place particles that overlap neither the text nor each other
            while(particleCounter < this.c) {
                // attempsCounter is taken before counter is reused below as the centre x, and it
                // is written back at the end, so counter still counts attempts across iterations.
                int attempsCounter = counter + 1;
                if (counter >= 1000) {
                    break;
                }

                // Half-sizes in the 1000 space, with the height scaled by width/height like the
                // insets. With b 0.06 and size 400×200, half-width 60 and half-height 120 keep
                // centres within 60..940 and 120..880, so each rect spans at most 0..1000.
                int halSizeidth = FlowUtils.roundToInt(this.b * 1000.0F);
                int halfHe = FlowUtils.roundToInt(size.width / size.height * (this.b * 1000.0F));
                counter = random.nextInt(new IntRange(halSizeidth, 1000 - halSizeidth));
                int centerY = random.nextInt(new IntRange(halfHe, 1000 - halfHe));
                MultiRect keepTo = MultiRect.obtain((float)(counter - halSizeidth), (float)(centerY - halfHe), (float)(counter + halSizeidth), (float)(centerY + halfHe));
                Intrinsics.checkNotNullExpressionValue(keepTo, "obtain(\n              (r…).toFloat()\n            )");
                MultiRect particle = keepTo;
                // Rects that touch the text frame go back to the pool at once; the others are
                // checked against each placed particle.
                if (!keepTo.intersect(imageFrame)) {
                    Iterator boundsIterator = ((Iterable)particlesBounds).iterator();
                    boolean noIntersection = true;
                    while(true) {

                        if (!boundsIterator.hasNext()) {

                            break;
                        }

                        Object element = boundsIterator.next();
                        TextDesignParticle it = (TextDesignParticle)element;
                        // One overlap is enough to reject the candidate, so the scan stops there.
                        if (!particle.intersect(it.frame)) {
                            noIntersection = true;
                        } else {
                            noIntersection = false;
                            break;
                        }
                    }

                    // A kept rect stays in use as the new particle's frame instead of being
                    // recycled.
                    if (noIntersection) {
                        particlesBounds.add(new TextDesignParticle(particle));
                        ++particleCounter;
                    } else {
                        particle.recycle();
                    }
                } else {
                    keepTo.recycle();
                }

                counter = attempsCounter;

            }

            Lazy paintLazy = this.paint;
            // Sets the base alpha; the loop below overrides it for each particle.
            ToastUtils.applyAlpha((Paint) paintLazy.getValue(), alpha);
            canvas.save();
            Iterable particles = particlesBounds;

            Iterator particleIterator = particles.iterator();
            while(particleIterator.hasNext()) {
                Object element = particleIterator.next();
                TextDesignParticle particle = (TextDesignParticle)element;
                // Each particle gets a random image, then a random alpha of 140..230 scaled by
                // alpha/255 with integer division; e.g. alpha 128 and a pick of 200 give 25600/255
                // = 100.
                ImageSource randImg = (ImageSource) random.randomElement(this.images);
                ((Paint) paintLazy.getValue()).setAlpha(random.nextInt(new IntRange(140, 230)) * alpha / 255);
                // Maps the content frame from the 1000 space to pixels by size/1000 on each axis.
                MultiRect particleFrame = particle.contentFrame().scaleSize(size.width / 1000.0F, size.height / 1000.0F);
                Intrinsics.checkNotNullExpressionValue(particleFrame, "particle.contentFrame.sc… size.height / PRECISION)");
                ToastUtils.drawImage(canvas, randImg, particleFrame, (Paint) paintLazy.getValue(), ImageDrawMode.FIT);
                // This recycles the rect that was drawn.
                particleFrame.recycle();
            }

            canvas.restore();
        }
    }

    // Bit 2 of the mask selects the default size, bit 4 the default count
    public TextDesignParticlesBackground(List images, float particleSize, int defaultsMask) {
        Intrinsics.checkNotNullParameter(images, "images");
        float size = (defaultsMask & 2) != 0 ? 0.04F : particleSize;
        // With bit 4 clear the count is 0, as no count is passed in, so no particles are placed; a
        // still throws on an empty image list.
        int count = (defaultsMask & 4) != 0 ? 50 : 0;
        this.images = images;
        this.b = size;
        this.c = count;
        this.paint = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    }
}
