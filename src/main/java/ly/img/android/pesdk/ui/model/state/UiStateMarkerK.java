/*
 * Declares an empty final class with no fields or methods of its own.
 */
package ly.img.android.pesdk.ui.model.state;

public final class UiStateMarkerK {
}
