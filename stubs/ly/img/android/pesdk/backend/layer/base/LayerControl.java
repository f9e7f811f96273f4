/*
 * Stand-in for the photo editor SDK's layer contract (not served, not in the tree), with the members
 * the tree's layers use: attach to the editor's view (true on the first call only), detach (true only
 * if it was attached), pause and resume, and the view's size.
 */
package ly.img.android.pesdk.backend.layer.base;

public interface LayerControl {
    boolean isReady();

    boolean isActive();

    void activate();

    void deactivate();

    void setSize(int width, int height);
}
