/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package ly.img.android.pesdk.backend.model.state.layer;

public final class VerticallyAlignable {}
