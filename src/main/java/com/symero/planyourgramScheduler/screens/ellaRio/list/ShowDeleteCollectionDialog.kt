/*
 * Asks for confirmation before deleting a collection. The pair supplies the id and the title, and
 * the title is formatted into the dialog subtitle. The red button runs a DeleteCollectionAction
 * bound to that id.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog

class ShowDeleteCollectionDialog(
    private val fragment: EllaRioFragment
) : (Pair<String, String>) -> Unit {
    override fun invoke(pair: Pair<String, String>) {
        val (collectionId, title) = pair
        RegularWarningBottomTwoOptionsDialog.newInstance(
            fragment.getString(R.string.delete_collection),
            fragment.getString(R.string.delete_collection_sub_title, title),
            R.string.delete,
            R.string.cancel
        ).apply {
            // The id is captured now, so the deletion targets the collection the dialog was opened
            // for.
            onRedButtonCallback = DeleteCollectionAction(fragment, collectionId)
        }.show(fragment.childFragmentManager, "")
    }
}
