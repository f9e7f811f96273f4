package ly.img.android.pesdk.backend.operator.rox.models;

import ly.img.android.pesdk.backend.model.chunk.Recyclable;

/**
 * Pooled models that a request depends on; one takes over the values of another.
 */
public interface DependencyModel extends Recyclable {
    void copyFrom(DependencyModel dependOn);
}
