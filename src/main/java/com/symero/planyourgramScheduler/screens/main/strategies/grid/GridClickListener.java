/*
 * Handles several grid buttons with one listener, where the kind fixed at construction picks the
 * action. Kind 0 adds up to the first twelve photos to the home grid. Kinds 1 to 3 show a tooltip
 * on the clicked view. Kind 4 sends a notes update with blank texts. Any other kind asks for
 * confirmation before clearing all strategy tiles. Every branch reads its view model, account id,
 * UI state and strings from the fragment at click time, so the fragment must still be attached
 * when a click arrives, because requireContext and getString need that.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid;

import android.content.Context;
import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.strategies.AddToGridBody;
import com.symero.planyourgramScheduler.data.model.strategies.ContainerAddBody;
import com.symero.planyourgramScheduler.data.model.strategies.UpdateNotesBody;
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog;
import com.symero.planyourgramScheduler.screens.main.strategies.StrategyAccessKt;
import com.symero.planyourgramScheduler.screens.models.Photo;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.InvalidRoleToastKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GridClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 4 each have their own branch; any other value, for example 5, falls to the
     * clear-all confirmation.
     */
    public final int kind;
    /**
     * Every branch takes its view model, account id, UI state and strings from this fragment.
     */
    public final StrategiesGridFragment fragment;

    public GridClickListener(StrategiesGridFragment strategiesGridFragment, int i) {
        this.kind = i;
        this.fragment = strategiesGridFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        StrategiesGridFragment strategiesGridFragment = this.fragment;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(strategiesGridFragment, "this$0");
                // Access comes from the main view model's UI state; without it only a toast
                // appears and no request is made.
                if (!StrategyAccessKt.getHasAccess(strategiesGridFragment.getMainViewModel().getUiState())) {
                    Context requireContext = strategiesGridFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    InvalidRoleToastKt.showInvalidRoleToast(requireContext);
                } else {
                    // At most the first 12 photos are used: a list of 20 yields 12 bodies, a list
                    // of 5 yields 5, and an empty list yields an empty request.
                    Iterable photos = (Iterable) CollectionsKt.take((Iterable) strategiesGridFragment.getPhotos(), 12);
                    // This is only a capacity hint: the collection's size if the photos are a
                    // Collection, otherwise 10.
                    ArrayList bodies = new ArrayList(CollectionsKt.collectionSizeOrDefault(photos, 10));
                    for (Photo photo : (Iterable<Photo>) photos) {
                        // Each photo becomes one body with only the account uuid and photo id
                        // set; the other arguments are left empty.
                        bodies.add(new ContainerAddBody(strategiesGridFragment.getMainViewModel().getUiState().accountUuid, Integer.valueOf(photo.getId()), (String) null, (String) null, (String) null, (String) null, (Integer) null, (Boolean) null));
                    }
                    // GridViewModelApi declares no methods, so reaching addItemsToHomeGrid needs
                    // the cast to StrategiesGridBaseViewModel, and it throws ClassCastException
                    // for any other implementation.
                    GridViewModelApi viewModel = strategiesGridFragment.getViewModel();
                    int accountId = strategiesGridFragment.getAccountId();
                    // No collection, and the array form of the request.
                    AddToGridBody body = new AddToGridBody(strategiesGridFragment.getMainViewModel().getUiState().accountUuid, (List) bodies, (String) null, true);
                    ((StrategiesGridBaseViewModel) viewModel).addItemsToHomeGrid(accountId, body);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(strategiesGridFragment, "this$0");
                // Kinds 1 to 3 differ only in the string resource; the tooltip anchors on the
                // clicked view, and checkNotNull throws if that view is null.
                String string = strategiesGridFragment.getString(R.string.grid_tooltip_goal);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Intrinsics.checkNotNull(view);
                strategiesGridFragment.showTooltip(view, string);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(strategiesGridFragment, "this$0");
                String string = strategiesGridFragment.getString(R.string.grid_tooltip_test);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Intrinsics.checkNotNull(view);
                strategiesGridFragment.showTooltip(view, string);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(strategiesGridFragment, "this$0");
                String string = strategiesGridFragment.getString(R.string.grid_tooltip_notice);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Intrinsics.checkNotNull(view);
                strategiesGridFragment.showTooltip(view, string);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(strategiesGridFragment, "this$0");
                GridViewModelApi viewModel = strategiesGridFragment.getViewModel();
                int accountId = strategiesGridFragment.getAccountId();
                // The three text fields are sent as empty strings with the container type's
                // getType value, and the account uuid comes from the UI state; the notes-save
                // branch of GridTooltipClickListener passes null in that first position instead.
                UpdateNotesBody body = new UpdateNotesBody(strategiesGridFragment.getMainViewModel().getUiState().accountUuid, "", "", "", strategiesGridFragment.getContainerType().getType());
                StrategiesGridBaseViewModel strategiesGridBaseViewModel = (StrategiesGridBaseViewModel) viewModel;
                StrategiesGridActionsKt.updateNotes(strategiesGridBaseViewModel, accountId, body);
                // Focus is dropped from the note fields after the request is started; if the
                // fragment has no view yet or any more, this step is skipped.
                View fragmentView = strategiesGridFragment.getView();
                if (fragmentView != null) {
                    fragmentView.clearFocus();
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(strategiesGridFragment, "this$0");
                // Two checks run in order, access first and then FlowUtils.isAvailable; each
                // failure shows its own message and stops, and the dialog appears only when both
                // pass.
                if (!StrategyAccessKt.getHasAccess(strategiesGridFragment.getMainViewModel().getUiState())) {
                    Context requireContext = strategiesGridFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    InvalidRoleToastKt.showInvalidRoleToast(requireContext);
                } else if (!FlowUtils.isAvailable(strategiesGridFragment.requireContext())) {
                    Context requireContext = strategiesGridFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    FlowUtils.showUnavailableMessage(requireContext);
                } else {
                    RegularWarningBottomTwoOptionsDialog.Companion factory = RegularWarningBottomTwoOptionsDialog.Companion;
                    String title = strategiesGridFragment.getString(R.string.strategies_clear_all_strategy_tiles);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String message = strategiesGridFragment.getString(R.string.strategies_are_you_clear);
                    factory.getClass();
                    // The dialog gets the title, the message and the clear_all and cancel labels
                    // as resource ids for its two buttons.
                    RegularWarningBottomTwoOptionsDialog dialog = factory.newInstance(title, message, R.string.clear_all, R.string.cancel);
                    // Only the red button gets a callback here, which runs
                    // ClearStrategiesGridAction on this fragment; cancel just closes.
                    dialog.setOnRedButtonCallback(new ClearStrategiesGridAction(strategiesGridFragment));
                    // The dialog is shown on the parent fragment manager with an empty tag.
                    dialog.show(strategiesGridFragment.getParentFragmentManager(), "");
                    return;
                }
                return;
            }
        }
    }
}
