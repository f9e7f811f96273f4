/*
 * Switches the result fragment between post and story containers when a compound button becomes
 * checked, by setting the fragment's containerType and then calling onContainerTypeChanged.
 */
package com.symero.planyourgramScheduler.screens.main.results;

import android.widget.CompoundButton;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public final class ContainerTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    // 0 switches the fragment to posts, any other value to stories
    public final int type;
    public final ResultFragment fragment;

    public ContainerTypeCheckListener(ResultFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.type) {
            case 0:
                // Unchecked events are ignored, so only the button that turns on drives the
                // switch, and each change makes one onContainerTypeChanged call.
                if (isChecked) {
                    this.fragment.containerType = ContainerType.POST;
                    this.fragment.onContainerTypeChanged();
                }
                break;
            default:
                if (isChecked) {
                    this.fragment.containerType = ContainerType.STORY;
                    this.fragment.onContainerTypeChanged();
                }
        }

    }
}
