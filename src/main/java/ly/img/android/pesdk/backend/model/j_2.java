package ly.img.android.pesdk.backend.model;

/**
 * Final class with no fields or methods.
 */
public final class j_2 {
}
