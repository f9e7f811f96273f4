/*
 * Single-call interface; getInitCall returns LayerStateHandler objects as this type.
 */
package ly.img.android.pesdk.backend.model;

public interface f_2 {
    void a(final i_2 modelTag, final Object thisRef, final boolean flag);
}
