/*
 * Marker type through which an operation references its owning chain; it declares nothing.
 */
package ly.img.android.pesdk.backend.operator.operations;

public interface OperationCallback {
}
