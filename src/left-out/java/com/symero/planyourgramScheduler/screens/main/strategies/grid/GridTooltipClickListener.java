package com.symero.planyourgramScheduler.screens.main.strategies.grid;

import android.view.View;
import android.widget.ImageView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.strategies.UpdateNotesBody;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;

import app.databinding.StrategiesGridBinding;

/**
 * Listener class that needs both the fragment and its binding; kinds 0 to 2 show a tooltip
 * anchored to a fixed info icon, and any other kind saves notes.
 */
public final class GridTooltipClickListener implements View.OnClickListener {
    public final int kind;
    public final StrategiesGridFragment fragment;
    public final StrategiesGridBinding binding;

    public GridTooltipClickListener(StrategiesGridFragment strategiesGridFragment, StrategiesGridBinding strategiesGridBinding, int i) {
        this.kind = i;
        this.fragment = strategiesGridFragment;
        this.binding = strategiesGridBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        StrategiesGridBinding binding = this.binding;
        StrategiesGridFragment strategiesGridFragment = this.fragment;
        switch (i) {
            case 0: {
                KProperty[] properties = StrategiesGridFragment.bindingProperties;
                io.sentry.util.a.p(strategiesGridFragment, "this$0");
                io.sentry.util.a.p(binding, "$this_with");
                String string = strategiesGridFragment.getString(R.string.grid_tooltip_goal);
                io.sentry.util.a.o(string, "getString(...)");
                ImageView imageViewInfoGoal = binding.imageViewInfoGoal;
                io.sentry.util.a.o(imageViewInfoGoal, "imageViewInfoGoal");
                // Anchors to the binding's icon rather than the clicked view, so the tooltip is
                // placed the same way whichever view was clicked.
                strategiesGridFragment.showTooltip(imageViewInfoGoal, string);
                return;
            }
            case 1: {
                KProperty[] properties = StrategiesGridFragment.bindingProperties;
                io.sentry.util.a.p(strategiesGridFragment, "this$0");
                io.sentry.util.a.p(binding, "$this_with");
                String string = strategiesGridFragment.getString(R.string.grid_tooltip_test);
                io.sentry.util.a.o(string, "getString(...)");
                ImageView imageViewInfoTest = binding.imageViewInfoTest;
                io.sentry.util.a.o(imageViewInfoTest, "imageViewInfoTest");
                strategiesGridFragment.showTooltip(imageViewInfoTest, string);
                return;
            }
            case 2: {
                KProperty[] properties = StrategiesGridFragment.bindingProperties;
                io.sentry.util.a.p(strategiesGridFragment, "this$0");
                io.sentry.util.a.p(binding, "$this_with");
                String string = strategiesGridFragment.getString(R.string.grid_tooltip_notice);
                io.sentry.util.a.o(string, "getString(...)");
                ImageView imageViewInfoNotice = binding.imageViewInfoNotice;
                io.sentry.util.a.o(imageViewInfoNotice, "imageViewInfoNotice");
                strategiesGridFragment.showTooltip(imageViewInfoNotice, string);
                return;
            }
            default: {
                KProperty[] properties = StrategiesGridFragment.bindingProperties;
                io.sentry.util.a.p(strategiesGridFragment, "this$0");
                io.sentry.util.a.p(binding, "$this_with");
                ContainerType containerType = strategiesGridFragment.getMainViewModel().gridState.containerType;
                // Reads the current text of all three fields at click time, so unsaved edits are
                // sent even if they are empty.
                String firstNote = binding.editTextNoteOne.getText().toString();
                String secondNote = binding.editTextNoteTwo.getText().toString();
                String thirdNote = binding.editTextNoteThree.getText().toString();
                String type = strategiesGridFragment.getAdapter().currentTab.getType();
                UpdateNotesBody body = new UpdateNotesBody(containerType, firstNote, secondNote, thirdNote, type);
                GridViewModelApi viewModel = strategiesGridFragment.getViewModel();
                int accountId = strategiesGridFragment.accountId;
                StrategiesGridBaseViewModel strategiesGridBaseViewModel = (StrategiesGridBaseViewModel) viewModel;
                // Runs on l0.c like the other requests; focus is cleared right away without
                // waiting for the result.
                d0_2.D(strategiesGridBaseViewModel, l0.c, null, new StrategiesGridBaseViewModel$updateNotes$1(strategiesGridBaseViewModel, accountId, body, null), 2);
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
