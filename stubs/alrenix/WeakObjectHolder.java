/*
 * Stand-in for the photo editor SDK's weak holder (not served, not in the tree): keeps an object only
 * through a weak reference.
 */
package alrenix;

import java.lang.ref.WeakReference;

public final class WeakObjectHolder {
    public final WeakReference weakReference;

    public WeakObjectHolder(WeakReference weakReference) {
        this.weakReference = weakReference;
    }
}
