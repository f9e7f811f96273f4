/*
 * Layer contract made of boolean queries, a TouchEvent handler and a TouchEvent test, a call
 * taking pixel width and height, a call taking a Rect, and isSelectable.
 */
package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;

import ly.img.android.pesdk.utils.TouchEvent;

public interface h_2 {
    boolean a();

    void b();

    boolean c();

    void d(TouchEvent touchEvent);

    void e(int widthPx, int heightPx);

    boolean f();

    void g(Rect rect);

    void h();

    boolean i(TouchEvent touchEvent);

    boolean isSelectable();
}
