/*
 * Stand-in for the colour picker library's ColorPickerView (top.defaults:colorpicker, served by no
 * registry here). The strategy dialog's binding holds it by id: it draws a hue strip, a touch picks
 * the hue under the finger (full saturation and value) and tells the subscribed observers;
 * setInitialColor shows a colour without telling them.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ColorObserver> observers = new ArrayList<>();
    private int color = Color.WHITE;
    private boolean enabledAlpha = true;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    public void setEnabledAlpha(boolean enabledAlpha) {
        this.enabledAlpha = enabledAlpha;
    }

    public void setInitialColor(int color) {
        this.color = enabledAlpha ? color : color | 0xFF000000;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        color = Color.HSVToColor(new float[] {fraction * 360f, 1f, 1f});
        for (ColorObserver observer : observers) {
            observer.onColor(color, true, true);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) hues[i] = Color.HSVToColor(new float[] {i * 60f, 1f, 1f});
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
