/*
 * Marker interface that declares no members of its own.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public interface StateMarker {
}
