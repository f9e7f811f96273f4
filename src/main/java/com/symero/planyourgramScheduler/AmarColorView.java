/*
 * Paints a rounded square that shades one hue from white, through the pure colour, to black, as a
 * saturation/value picker does. setHue stores the hue and forces a redraw, and onDraw rebuilds the
 * hue gradient from it. The view is measured as a square sized from its width.
 */
package com.symero.planyourgramScheduler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.symero.planyourgramScheduler.dataHolder.DataHandler;

public class AmarColorView extends View {


    /**
     * HSV triple passed to Color.HSVToColor. Only the hue slot is ever changed, so saturation and
     * value stay 1 and the far corner is the fully saturated hue.
     */
    final float[] color = {1,1,1};
    Paint paint;
    Shader luar;

    public AmarColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmarColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(paint==null){
            paint = new Paint();
            // Built once, on the first draw, from the measured height, because only the horizontal
            // shader depends on the hue.
            luar = new LinearGradient(0, 0, 0, getMeasuredHeight(), Color.WHITE,
                    Color.BLACK, Shader.TileMode.CLAMP);
        }

        int resColor = Color.HSVToColor(color);
        Log.d("AmarColorView", "onDraw: "+resColor+"");
        Shader luas = new LinearGradient(0, 0, getMeasuredWidth(), 0, Color.WHITE,
                resColor, Shader.TileMode.CLAMP);
        // MULTIPLY combines the two gradients. The top-left is white times white, the bottom edge
        // goes to black, and with hue 0 the top-right is 0xFFFF0000 red.
        Shader shader = new ComposeShader(luar, luas, PorterDuff.Mode.MULTIPLY);
        paint.setShader(shader);
        float round_size_x = DataHandler.convertDpToPixel((float)5, getContext());
        float round_size_y = DataHandler.convertDpToPixel((float)5, getContext());
        canvas.drawRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), round_size_x, round_size_y, paint);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setHue(float hue) {
        color[0] = hue;

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
