/*
 * Stand-in for the photo editor SDK's Resettable (not served, not in the tree): a pooled object
 * that ObjectPool.obtain() clears before handing it out again.
 */
package ly.img.android.pesdk.backend.model.chunk;

public interface Resettable {
    void reset();
}
