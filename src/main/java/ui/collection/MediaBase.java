/*
 * Contract for list items that belong to a collection, adding the collection's type and id to
 * DelegateItem.
 */
package ui.collection;

import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

public interface MediaBase extends DelegateItem {
    CollectionType getCollectionType();

    String getCollectionId();
}
