/*
 * Turns a checked compound button into a ContainerType on the share screen: type 0 selects POST, 1
 * selects STORY and any other value selects REEL, after which the activity redraws.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import android.widget.CompoundButton;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public final class ContainerTypeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final ShareCatcherActivity activity;

    public ContainerTypeCheckListener(ShareCatcherActivity activity, int i) {
        super();
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShareCatcherActivity activity = this.activity;

        // Unchecking is ignored, so only the button that turns on sets the type; for example, type
        // 2 checked calls setContainerType(REEL) and then updateViews.
        switch (type) {

            case 0:
                if (isChecked) {
                    activity.setContainerType(ContainerType.POST);
                    // setContainerType runs before updateViews so that the redraw sees the new
                    // type.
                    activity.updateViews();
                }
                return;
            case 1:
                if (isChecked) {
                    activity.setContainerType(ContainerType.STORY);
                    activity.updateViews();
                }
                return;
            default:
                if (isChecked) {
                    activity.setContainerType(ContainerType.REEL);
                    activity.updateViews();
                }
                return;
        }
    }
}
