/*
 * Marker type for recyclable result models, declaring no members itself.
 */
package ly.img.android.pesdk.backend.operator.rox.models;

import ly.img.android.pesdk.backend.model.chunk.Recyclable;

public interface ResultModel extends Recyclable {
}
