/*
 * Routes a tap on a draft item to one of two callbacks on its ContainerDelegate. The constant
 * passed at construction picks the callback, and the stored item is passed to it. Kind 0 invokes
 * onItemClick, and every other kind invokes onItemAction.
 */
package app.grid;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ContainerDelegate owner;
    public final HorizontalDraftItemModel item;

    public ItemClickListener(ContainerDelegate containerDelegate, HorizontalDraftItemModel horizontalDraftItemModel, int kind) {
        this.kind = kind;
        this.owner = containerDelegate;
        this.item = horizontalDraftItemModel;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        HorizontalDraftItemModel horizontalDraftItemModel = this.item;
        ContainerDelegate containerDelegate = this.owner;
        // Any value other than 0, not only 1, falls through to the action callback.
        switch (kind) {
            case 0:
                // If either constructor argument was null, these checks throw before any callback
                // runs.
                Intrinsics.checkNotNullParameter(containerDelegate, "this$0");
                Intrinsics.checkNotNullParameter(horizontalDraftItemModel, "$item");
                containerDelegate.onItemClick.invoke(horizontalDraftItemModel);
                return;
            default:
                Intrinsics.checkNotNullParameter(containerDelegate, "this$0");
                Intrinsics.checkNotNullParameter(horizontalDraftItemModel, "$item");
                containerDelegate.onItemAction.invoke(horizontalDraftItemModel);
                return;
        }
    }
}
