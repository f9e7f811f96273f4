package mediaCollectionModels

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem

/**
 * The "create a new collection" row that ends the move dialog's and the media source's lists
 * (`createcollection.CreateCollectionDelegate`); its view type is its hash.
 */
object MoveToMediaCollectionEvent : DelegateItem {
    override fun getId(): String = "create_collection"
}
