/*
 * Common type for state values; it declares no members itself.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public interface StateValue { }
