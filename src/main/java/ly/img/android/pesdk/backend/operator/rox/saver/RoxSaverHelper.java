/*
 * Final class with no fields, methods or state.
 */
package ly.img.android.pesdk.backend.operator.rox.saver;

public final class RoxSaverHelper {
}
