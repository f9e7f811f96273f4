/*
 * Stand-in for the colour picker library's observer (top.defaults:colorpicker, served by no registry
 * here): told of each colour picked, whether a touch picked it, and whether to pass it on.
 */
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
