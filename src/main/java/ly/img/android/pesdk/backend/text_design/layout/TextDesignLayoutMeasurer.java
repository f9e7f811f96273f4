/*
 * An empty final class: it holds no state and declares no methods.
 */
package ly.img.android.pesdk.backend.text_design.layout;

public final class TextDesignLayoutMeasurer {
}
