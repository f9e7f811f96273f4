/*
 * Marker type for recyclable request models, declaring no members itself.
 */
package ly.img.android.pesdk.backend.operator.rox.models;

import ly.img.android.pesdk.backend.model.chunk.Recyclable;

public interface RequestModel extends Recyclable {
}
