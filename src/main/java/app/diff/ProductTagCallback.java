/*
 * Combines SelectedProductTagCallback and ProductTagItemCallback so one object can serve either
 * holder.
 */
package app.diff;

public interface ProductTagCallback extends SelectedProductTagCallback, ProductTagItemCallback {
}
