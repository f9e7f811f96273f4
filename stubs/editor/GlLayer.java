/*
 * Stand-in for the photo editor SDK's layer entry of a GL view (not served, not in the tree; the tree's
 * EditorTask names it in the editor package): a value made by its provider, made again each time the
 * view prepares its frame anew.
 */
package editor;

import kotlin.jvm.functions.Function0;

public final class GlLayer {
    public final Function0<?> valueProvider;
    public Object value;

    public GlLayer(Function0<?> valueProvider) {
        this.valueProvider = valueProvider;
    }
}
