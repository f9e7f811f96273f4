/*
 * Stand-in for the photo editor SDK's set of a render thread's GL objects (not served, not in the tree):
 * a weak set, so an object no longer used drops out of it.
 */
package ly.img.android.opengl.canvas;

import ly.img.android.pesdk.utils.WeakCallSet;

public final class CallbackSet extends WeakCallSet {
}
