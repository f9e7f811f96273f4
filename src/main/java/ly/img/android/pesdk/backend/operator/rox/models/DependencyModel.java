package ly.img.android.pesdk.backend.operator.rox.models;

import ly.img.android.pesdk.backend.model.chunk.Recyclable;

/**
 * Marker for pooled models that a request depends on.
 */
public interface DependencyModel extends Recyclable {
}
