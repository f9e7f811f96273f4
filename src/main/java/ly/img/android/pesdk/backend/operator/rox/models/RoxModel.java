/*
 * Marker interface for recyclable models; it declares no members itself.
 */
package ly.img.android.pesdk.backend.operator.rox.models;

import ly.img.android.pesdk.backend.model.chunk.Recyclable;

public interface RoxModel extends Recyclable {
}
