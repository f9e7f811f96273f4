/*
 * Produces a blurred copy of a bitmap, or of a view drawn into a new bitmap, using the
 * RenderScript intrinsic Gaussian blur. The image is scaled by BITMAP_SCALE, wrapped in input and
 * output allocations, blurred at BLUR_RADIUS and copied back. Every RenderScript object created is
 * destroyed before the result is returned.
 */
package com.symero.planyourgramScheduler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

public class BlurBuilder {
    /**
     * At 1 the scaled copy keeps the source size, so 1080x1920 stays 1080x1920.
     */
    private static final float BITMAP_SCALE = 1f;
    /**
     * 25 is the largest radius ScriptIntrinsicBlur accepts.
     */
    private static final float BLUR_RADIUS = 25f;

    public static Bitmap blur(View v) {
        return blur(v.getContext(), getScreenshot(v));
    }

    public static Bitmap blur(Context ctx, Bitmap image) {
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, Math.round(image.getWidth()*BITMAP_SCALE), Math.round(image.getHeight()*BITMAP_SCALE), false);

        // Create another bitmap that will hold the results of the filter.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // Create the Renderscript instance that will do the work.
        RenderScript rs = RenderScript.create(ctx);

        // Allocate memory for Renderscript to work with
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // U8_4 matches the four 8-bit channels per pixel of an ARGB_8888 bitmap.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        blurScript.setRadius(BLUR_RADIUS);

        blurScript.setInput(tmpIn);
        blurScript.forEach(tmpOut);
        // The blur writes only into the allocation, so it must be copied into outputBitmap before
        // the allocations are destroyed.
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();
        return outputBitmap;
    }

    private static Bitmap getScreenshot(View v) {
        Bitmap b = Bitmap.createBitmap( v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

}
