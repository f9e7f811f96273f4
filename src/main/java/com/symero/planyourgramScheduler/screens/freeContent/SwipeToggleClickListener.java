/*
 * Moves the grid pager, with animation, to one page of the pair for the current media type: photos
 * use pages 0 and 1, videos pages 2 and 3. Mode 0 picks the first page of the pair and any other
 * mode the second, while showsPhotos, set by the photo and video toggles, picks the pair.
 */
package com.symero.planyourgramScheduler.screens.freeContent;

import android.view.View;

import com.symero.planyourgramScheduler.databinding.ActivityFreeContentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityFreeContentBinding binding;
    public final FreeContentActivity activity;

    public SwipeToggleClickListener(ActivityFreeContentBinding binding, FreeContentActivity activity, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int index;
        FreeContentActivity.Companion companion;
        FreeContentActivity freeContentActivity = this.activity;
        ActivityFreeContentBinding activityFreeContentBinding = this.binding;
        switch (mode) {
            default:{
                companion = FreeContentActivity.Companion;
                Intrinsics.checkNotNullParameter(activityFreeContentBinding, "$this_with");
                Intrinsics.checkNotNullParameter(freeContentActivity, "this$0");
                // Example: mode 1 with showsPhotos false goes to page 3, and with it true to page
                // 1.
                if (freeContentActivity.showsPhotos) {
                    index = 1;
                } else {
                    index = 3;
                }
                activityFreeContentBinding.viewPagerGrids.setCurrentItem(index, true);
                break;
            }
            case 0:{
                companion = FreeContentActivity.Companion;
                Intrinsics.checkNotNullParameter(activityFreeContentBinding, "$this_with");
                Intrinsics.checkNotNullParameter(freeContentActivity, "this$0");
                if (freeContentActivity.showsPhotos) {
                    index = 0;
                } else {
                    index = 2;
                }
                // Example: mode 0 with showsPhotos false goes to page 2; once the page changes,
                // PageSwipeListener.onPageSelected updates the swipe direction and search query
                // for it.
                activityFreeContentBinding.viewPagerGrids.setCurrentItem(index, true);
                break;
            }
        }
    }
}
