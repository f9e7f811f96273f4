/*
 * Handles a click on one of the move-to-collection dialog's controls. Action 0 only dismisses the
 * dialog. Any other action reads the view model's current state, passes the selected collection id
 * to the dialog's done callback when that id is still among the loaded collections, and then
 * dismisses.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia;

import android.view.View;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ellario.MoveToMediaCollection;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 means close, and every other value means confirm.
     */
    public final int action;
    public final MoveToMediaCollectionDialog dialog;

    public ActionClickListener(MoveToMediaCollectionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 closes the dialog; any other action confirms the selected collection first
        switch (this.action) {
            case 0:
                Object companion = MoveToMediaCollectionDialog.Companion;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.dismissAllowingStateLoss();
                return;
            default:
                Object dialogCompanion = MoveToMediaCollectionDialog.Companion;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                MoveToMediaCollectionViewModel viewModel = this.dialog.getViewModel();
                Iterable<MoveToMediaCollection> collections = viewModel.state.collections;
                // Gathers the ids of the collections currently in state, because the selection
                // only counts if it is among them. Example: ids [a, b] with selectedId c give
                // null, so the callback is skipped but the dialog still closes.
                ArrayList collectionIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(collections, 10));
                for (MoveToMediaCollection collectionItemModel : collections) {
                    collectionIds.add(collectionItemModel.id);
                }
                String selectedId = null;
                if (CollectionsKt.contains(collectionIds, viewModel.state.selectedId)) {
                    selectedId = viewModel.state.selectedId;
                }
                if (selectedId != null) {
                    this.dialog.getOnDoneCallback().invoke(selectedId);
                }
                this.dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
