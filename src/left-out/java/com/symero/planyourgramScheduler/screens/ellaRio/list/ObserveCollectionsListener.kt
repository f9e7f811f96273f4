/*
 * Reacts to each new collection list by writing its size into the count label, then handing the
 * list and the fragment's diff registry to the adapter's updateItems.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.R
import diffUtils.updateItems
import mediaCollectionModels.CollectionItem

class ObserveCollectionsListener(
    private val fragment: EllaRioFragment
) : (List<CollectionItem>) -> Unit {
    override fun invoke(items: List<CollectionItem>) {
        fragment.binding.tvCollectionsCount.text =
            fragment.getString(R.string.your_collections_count, items.size)
        // Both the adapter and the registry are read through value on every call, and null is
        // passed as the last argument.
        fragment.collectionsAdapter.value.updateItems(
            items,
            fragment.diffBuilder.value,
            null
        )
    }
}
