/*
 * Stand-in for fd.c_2, the obfuscated name under which the binding classes call
 * androidx.viewbinding.ViewBindings (viewbinding): m(id, root) is findChildViewById(root, id).
 */
package fd;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class c_2 {
    private c_2() {
    }

    public static View m(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
