/*
 * Stand-in for the photo editor SDK's R8-merged async inflate request (in no file, not served): the inflater it
 * was queued on, the parent, the layout id, the view once inflated and the callback told of it.
 */
package l;

import android.view.View;
import android.view.ViewGroup;

public final class c_2 {
    public t5.o_2 a;
    public ViewGroup b;
    public int c;
    public View d;
    public e_2 e;
}
