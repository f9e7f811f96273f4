/*
 * Stand-in for the photo editor SDK's colour picker view (not served, in no file of the tree): a hue strip
 * under the colour panels' list; a touch picks the hue under the finger (full saturation and value) and tells
 * the listener; setSelectedColor shows a colour without telling it.
 */
package ly.img.android.pesdk.ui.widgets.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.slider.ColorPickerListener;

public class ColorPickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorPickerListener listener;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ColorPickerListener listener) {
        this.listener = listener;
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        selectedColor = Color.HSVToColor(new float[] {fraction * 360f, 1f, 1f});
        if (listener != null) {
            listener.onColorPickerSelection(selectedColor);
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
