/*
 * Declares an empty final class holding no fields or methods.
 */
package ly.img.android.pesdk.backend.model.state;

public final class i0_2 {
}
