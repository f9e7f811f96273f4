/*
 * Forwards a click to one of two callbacks of a PublishedContainerDelegate, passing the item this
 * listener was made for. The owner, item and event type are fixed at construction, and onClick
 * picks the callback from the event type.
 */
package app.grid;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that sends one published item to its owner's callbacks. The event type chooses
 * which callback runs.
 */
public final class PublishedItemClickListener implements View.OnClickListener {

    public final int eventType;

    public final PublishedContainerDelegate owner;

    public final HorizontalPublishedItemModel item;

    /**
     * The int comes last among the arguments, though eventType is the first field.
     */
    public PublishedItemClickListener(PublishedContainerDelegate publishedContainerDelegate, HorizontalPublishedItemModel horizontalPublishedItemModel, int i) {
        this.eventType = i;
        this.owner = publishedContainerDelegate;
        this.item = horizontalPublishedItemModel;
    }

    @Override
    public final void onClick(View view) {
        int eventType = this.eventType;
        HorizontalPublishedItemModel item = this.item;
        PublishedContainerDelegate owner = this.owner;
        // Event type 0 calls onItemClick; every other value calls onMoreClick.
        switch (eventType) {
            case 0:
                // These Kotlin checks throw if owner or item is null, before any callback runs.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // onItemClick is a function held by the owner; it is invoked with this listener's
                // item.
                owner.onItemClick.invoke(item);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                owner.onMoreClick.invoke(item);
                return;
        }
    }
}
