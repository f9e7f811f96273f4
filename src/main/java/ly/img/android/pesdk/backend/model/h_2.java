/*
 * Empty interface that declares no methods.
 */
package ly.img.android.pesdk.backend.model;

public interface h_2 {
}
