/*
 * Stand-in for the photo editor SDK's per-level history manager (not served, not in the tree): the tree
 * only makes one; no member of it is called.
 */
package ly.img.android.pesdk.backend.model.state;

public final class HistoryManager {
}
