package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;

import ly.img.android.pesdk.utils.e1_2;

/**
 * Contract for a layer that handles touch, size changes and visibility.
 */
public interface h_2 {
    boolean a();

    void b();

    boolean c();

    void d(e1_2 touchEvent);

    void e(int widthPx, int heightPx);

    boolean f();

    void g(Rect rect);

    void h();

    boolean i(e1_2 touchEvent);

    boolean isSelectable();
}
