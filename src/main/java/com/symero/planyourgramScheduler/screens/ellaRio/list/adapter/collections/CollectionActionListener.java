/*
 * Callback contract for a collections row, joining container clicks, media collection selection
 * and loading callbacks into one interface. Five abstract methods report click, select, expand,
 * container change and title edit. Every default method only null-checks its arguments and then
 * does nothing, so an implementer overrides just the events it handles. CollectionClickListener
 * drives onCollectionClicked, onCollectionSelected, onCollectionRenamed and
 * onCollectionMenuClicked from one view holder.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections;

import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.ContainerClickListener;
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.LoadingCallback;
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.MediaCollectionSelectListener;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public interface CollectionActionListener extends ContainerClickListener, MediaCollectionSelectListener, LoadingCallback {

    void onCollectionClicked(String collectionId);

    void onCollectionSelected(String collectionId);

    /** The collection's add tile: media is uploaded into it. */
    void onCollectionExpanded(String collectionId);

    void onCollectionContainersChanged(String collectionId, List<String> containerIds);

    void onTitleEdited(String collectionId, String newTitle);

    /**
     * Both id and title are checked, so even a non-overriding implementer fails on a null title.
     */
    default void onCollectionRenamed(String collectionId, String collectionTitle) {
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        Intrinsics.checkNotNullParameter(collectionTitle, "collectionTitle");
    }

    /**
     * Only the id is checked, so value may be null.
     */
    default void onCollectionUpdated(String collectionId, String value) {
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
    }

    /**
     * Only the id is checked, so items may be null.
     */
    default void onCollectionItemsUpdated(String collectionId, List items) {
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
    }

    /** The row's delete button (only on collections the list may edit). */
    default void onDeleteCollection(String title, int mediasCount, String collectionId) {
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
    }

    default void onCollectionExpandClicked(String collectionId) {
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
    }

    default void onCollectionMenuClicked(String collectionId) {
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
    }
}
