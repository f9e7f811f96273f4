/*
 * Turns a checked button in the strategy top sheet into a container-type choice by writing POST,
 * STORY or REEL into the view model's limit-values holder. A single class serves all three
 * buttons, which are told apart by index. A value is written only when a button becomes checked.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.topSheetStrategy;

import android.widget.CompoundButton;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesViewModel;

public final class TopSheetStrategyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Selects the container type: 0 post, 1 story, any other reel.
    public final int index;
    public final TopSheetStrategyDialog dialog;

    public TopSheetStrategyCheckedListener(TopSheetStrategyDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int index = this.index;
        TopSheetStrategyDialog dialog = this.dialog;
        switch (index) {
            case 0:
                {
                    // Unchecked events are ignored, so only the newly selected type is written.
                    if (isChecked) {
                        StrategiesViewModel viewModel = dialog.viewModel;
                        viewModel.getLimitValuesLive().setValue(ContainerType.POST);
                    }
                    return;
                }
            case 1:
                {
                    if (isChecked) {
                        StrategiesViewModel viewModel = dialog.viewModel;
                        viewModel.getLimitValuesLive().setValue(ContainerType.STORY);
                    }
                    return;
                }
            // Any index other than 0 or 1 lands here, so both 2 and 5 pick REEL.
            default:
                {
                    if (isChecked) {
                        StrategiesViewModel viewModel = dialog.viewModel;
                        viewModel.getLimitValuesLive().setValue(ContainerType.REEL);
                    }
                    return;
                }
        }
    }
}
