/*
 * Single-method callback run when the create-collection row's text is tapped.
 */
package createcollection;

public interface CreateCollectionCallback {
    void onCreateClick();
}
