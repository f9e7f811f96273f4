/*
 * An ImageView that shows images set as drawables or bitmaps blurred with a RenderScript Gaussian
 * blur. A drawable is first drawn into an offscreen screenshot of the view and blurred, then
 * handed to setImageBitmap, which blurs the bitmap again and sets it. The mSettingBlurred flag
 * stops the nested setImageDrawable from starting the cycle over. The screenshot size comes from
 * view tags that start at 200 by 200 and change to the real size after the next layout pass.
 */
package com.symero.planyourgramScheduler.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.symero.planyourgramScheduler.R;

public class AmarBlurView extends AppCompatImageView {

    private static final float BITMAP_SCALE = 1f;
    private static final float BLUR_RADIUS = 7.5f;

    /**
     * True only while the blurred bitmap is passed to the superclass, whose setImageBitmap goes
     * through setImageDrawable; the finally block clears it even if that call throws.
     */
    private boolean mSettingBlurred;

    public AmarBlurView(Context context) {
        super(context);
    }

    public AmarBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mSettingBlurred) {
            return;
        }
        Bitmap blur = blur(this);
        setImageBitmap(blur);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        Context context = getContext();
        Bitmap blur = blur(context, bitmap);
        mSettingBlurred = true;
        try {
            super.setImageBitmap(blur);
        } finally {
            mSettingBlurred = false;
        }

    }

    public static Bitmap blur(View view) {
        Bitmap screenshot = getScreenshot(view);
        return blur(view.getContext(), screenshot);

    }

    public static Bitmap blur(Context context, Bitmap original) {


        // With BITMAP_SCALE at 1 the size is unchanged, so 300 by 200 stays 300 by 200.
        int width = Math.round(original.getWidth() * BITMAP_SCALE);
        int height = Math.round(original.getHeight() * BITMAP_SCALE);

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(original, width, height, false);

        Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);

        // A new RenderScript context is created and destroyed on each call; U8_4 means four 8-bit
        // channels per pixel.
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation inputAllocation = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(rs, blurredBitmap);

        // ScriptIntrinsicBlur accepts radii above 0 and up to 25 pixels, so 7.5 is within range.
        blurScript.setRadius(BLUR_RADIUS);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);

        outputAllocation.copyTo(blurredBitmap);
        inputAllocation.destroy();
        outputAllocation.destroy();
        blurScript.destroy();
        rs.destroy();

        return blurredBitmap;
    }

    private static Bitmap getScreenshot(final View targetView) {
        // Until the view has been laid out, the tags default to 200, so the first screenshot is
        // 200 by 200 pixels.
        if (targetView.getTag(R.string.blur_image_width) == null) {
            targetView.setTag(R.string.blur_image_width, 200);
        }
        if (targetView.getTag(R.string.blur_image_height) == null) {
            targetView.setTag(R.string.blur_image_height, 200);
        }

        // The listener removes itself after one layout pass and stores the measured size in the
        // tags for later screenshots; each call adds a new listener.
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                targetView.setTag(R.string.blur_image_width, Integer.valueOf(targetView.getWidth()));
                targetView.setTag(R.string.blur_image_height, Integer.valueOf(targetView.getHeight()));
            }
        });
        // A view laid out at zero width or height stores 0 in the tags, and Bitmap.createBitmap
        // throws for a zero size.
        Bitmap screenshot = Bitmap.createBitmap(Integer.parseInt(targetView.getTag(R.string.blur_image_width).toString()), Integer.parseInt(targetView.getTag(R.string.blur_image_height).toString()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        targetView.draw(canvas);
        return screenshot;
    }
}
