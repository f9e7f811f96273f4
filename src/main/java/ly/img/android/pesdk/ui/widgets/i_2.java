/*
 * Declares a public interface that has no methods, fields or constants.
 */
package ly.img.android.pesdk.ui.widgets;

public interface i_2 {
}
