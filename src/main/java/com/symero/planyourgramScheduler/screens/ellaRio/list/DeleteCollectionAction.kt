/*
 * Deferred delete: when invoked, asks the fragment's view model to delete the collection with the
 * stored id.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

class DeleteCollectionAction(
    private val fragment: EllaRioFragment,
    private val collectionId: String
)  : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteMediaCollection(collectionId)
    }
}
