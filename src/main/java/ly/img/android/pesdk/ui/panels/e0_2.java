/*
 * Declares an empty final class with no fields or methods.
 */
package ly.img.android.pesdk.ui.panels;

public final class e0_2 {
}
