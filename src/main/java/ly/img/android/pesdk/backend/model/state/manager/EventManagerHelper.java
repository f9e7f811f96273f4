/*
 * Declares a final class with no fields or methods.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public final class EventManagerHelper {
}
