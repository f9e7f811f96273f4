/*
 * Stand-in for the photo editor SDK's R8-merged async layout inflater (in no file, not served): a LayoutInflater
 * of the context it is made for, and the worker its requests are queued on.
 */
package t5;

import android.content.Context;
import android.view.LayoutInflater;

public final class o_2 {
    public final LayoutInflater a;
    public final Runnable e = new l.d_2();

    public o_2(Context context) {
        this.a = LayoutInflater.from(context);
    }
}
