/*
 * Stand-in for the photo editor SDK's colour picker view (not served, in no file of the tree): the colour
 * library's hue strip (stubs/top/defaults/colorpicker) under the colour panels' list; a touch picks the hue
 * under the finger and tells the listener; setSelectedColor shows a colour without telling it.
 */
package ly.img.android.pesdk.ui.widgets.colorpicker;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.slider.ColorPickerListener;

public class ColorPickerView extends top.defaults.colorpicker.ColorPickerView {
    private ColorPickerListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subscribe((color, fromUser, shouldPropagate) -> {
            if (listener != null) {
                listener.onColorPickerSelection(color);
            }
        });
    }

    public void setListener(ColorPickerListener listener) {
        this.listener = listener;
    }

    public void setSelectedColor(int color) {
        setInitialColor(color);
    }
}
