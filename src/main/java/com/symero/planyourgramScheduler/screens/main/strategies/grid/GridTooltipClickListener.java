/*
 * Wires the info icons and the notes save action of the grid screen, with the kind chosen at
 * construction picking the action. Kinds 0 to 2 show the goal, test or notice tooltip anchored on
 * the matching icon in the binding, not on the clicked view. Any other kind reads the three note
 * fields, sends them through updateNotes and clears focus. Both the fragment and the binding must
 * belong to the same live screen, because the binding's views are read at click time.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid;

import android.view.View;
import android.widget.ImageView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.strategies.UpdateNotesBody;

import com.symero.planyourgramScheduler.databinding.FragmentStrategiesGridBinding;
import kotlin.jvm.internal.Intrinsics;

public final class GridTooltipClickListener implements View.OnClickListener {
    public final int kind;
    public final StrategiesGridFragment fragment;
    /**
     * The binding supplies the info icons used as tooltip anchors and the three note fields read
     * when saving.
     */
    public final FragmentStrategiesGridBinding binding;

    public GridTooltipClickListener(StrategiesGridFragment strategiesGridFragment, FragmentStrategiesGridBinding strategiesGridBinding, int i) {
        this.kind = i;
        this.fragment = strategiesGridFragment;
        this.binding = strategiesGridBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        FragmentStrategiesGridBinding binding = this.binding;
        StrategiesGridFragment strategiesGridFragment = this.fragment;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(strategiesGridFragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Kinds 0 to 2 differ only in the string resource and the icon used as anchor; the
                // clicked view itself is not used.
                String string = strategiesGridFragment.getString(R.string.grid_tooltip_goal);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ImageView imageViewInfoGoal = binding.imageViewInfoGoal;
                Intrinsics.checkNotNullExpressionValue(imageViewInfoGoal, "imageViewInfoGoal");
                strategiesGridFragment.showTooltip(imageViewInfoGoal, string);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(strategiesGridFragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                String string = strategiesGridFragment.getString(R.string.grid_tooltip_test);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ImageView imageViewInfoTest = binding.imageViewInfoTest;
                Intrinsics.checkNotNullExpressionValue(imageViewInfoTest, "imageViewInfoTest");
                strategiesGridFragment.showTooltip(imageViewInfoTest, string);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(strategiesGridFragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                String string = strategiesGridFragment.getString(R.string.grid_tooltip_notice);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ImageView imageViewInfoNotice = binding.imageViewInfoNotice;
                Intrinsics.checkNotNullExpressionValue(imageViewInfoNotice, "imageViewInfoNotice");
                strategiesGridFragment.showTooltip(imageViewInfoNotice, string);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(strategiesGridFragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // The texts are read at click time, so the latest edits are sent even if no
                // watcher fired.
                ContainerType containerType = strategiesGridFragment.getContainerType();
                String firstNote = binding.editTextGoal.getText().toString();
                String secondNote = binding.editTextTest.getText().toString();
                String thirdNote = binding.editTextNotice.getText().toString();
                String type = containerType.getType();
                // The body takes null in the first position, then the notice, test and goal texts
                // in that order, then the container type string; GridClickListener kind 4 fills
                // the first position with the account uuid instead.
                UpdateNotesBody body = new UpdateNotesBody(null, thirdNote, secondNote, firstNote, type);
                GridViewModelApi viewModel = strategiesGridFragment.getViewModel();
                int accountId = strategiesGridFragment.getAccountId();
                // GridViewModelApi has no methods, so this cast is needed to pass the view model
                // to updateNotes.
                StrategiesGridBaseViewModel strategiesGridBaseViewModel = (StrategiesGridBaseViewModel) viewModel;
                // Focus is cleared right away without waiting for the result.
                StrategiesGridActionsKt.updateNotes(strategiesGridBaseViewModel, accountId, body);
                // If the fragment's view is already gone, clearing focus is skipped, but the
                // update request is still made.
                View fragmentView = strategiesGridFragment.getView();
                if (fragmentView != null) {
                    fragmentView.clearFocus();
                    return;
                }
                return;
            }
        }
    }
}
