/*
 * An empty final class; TextDesignWatercolor holds a single instance of it in its static Companion
 * field.
 */
package ly.img.android.pesdk.backend.text_design.layout;

public final class TextDesignWatercolorCompanion {
}
