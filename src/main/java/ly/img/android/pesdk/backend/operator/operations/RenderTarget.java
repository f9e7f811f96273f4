package ly.img.android.pesdk.backend.operator.operations;

/**
 * Marker interface for render targets.
 */
public interface RenderTarget {
}
