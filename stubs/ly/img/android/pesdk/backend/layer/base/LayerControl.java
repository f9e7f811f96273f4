/*
 * Stand-in for the photo editor SDK's layer contract (not served, not in the tree), with the members
 * the tree's layers use: attach to the editor's view (true on the first call only), detach (true only
 * if it was attached), pause and resume, the view's size, and whether a tap may select it (no overlay is selectable).
 */
package ly.img.android.pesdk.backend.layer.base;

public interface LayerControl {
    boolean isReady();

    boolean isActive();

    void activate();

    void deactivate();

    void setSize(int width, int height);

    default boolean isSelectable() {
        return false;
    }
}
