package adapters

import ui.holder.OfferListAdapter

/** Shows [newItems] in place of what the adapter showed. */
fun OfferListAdapter.setItems(newItems: List<*>) {
    items.clear()
    OfferListAdapter.appendItems(this, newItems)
}
