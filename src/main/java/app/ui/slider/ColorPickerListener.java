/*
 * Single-method callback that receives one int selection value.
 */
package app.ui.slider;

public interface ColorPickerListener {
    void onColorPickerSelection(int value);
}
