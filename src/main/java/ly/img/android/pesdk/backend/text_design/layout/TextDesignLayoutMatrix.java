/*
 * A final class with no declared members, so it carries no state.
 */
package ly.img.android.pesdk.backend.text_design.layout;

public final class TextDesignLayoutMatrix {
}
