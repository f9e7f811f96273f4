/*
 * A background that a text design draws onto a canvas over a frame of the given size, taking
 * relative insets, an alpha value and a random source.
 */
package ly.img.android.pesdk.backend.text_design.model.background;

import android.graphics.Canvas;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

import random.ParkMillerRandom;

import sizing.SizeValue;

public interface TextDesignBackground {
    void a(Canvas canvas, SizeValue sizeValue, MultiRect multiRect, int i, ParkMillerRandom parkMillerRandom);
}
