/*
 * Empty interface, used as the tag parameter type of f_2.a.
 */
package ly.img.android.pesdk.backend.model;

public interface i_2 {
}
