package com.symero.planyourgramScheduler.screens.freeContent;

import android.widget.CompoundButton;

import androidx.viewpager.widget.ViewPager;

// held back until the bug-report SDK's consent check (callbacks.MandatoryCheckHolder, reporting.q_2) is in the build
// import callbacks.MandatoryCheckHolder;
import com.symero.planyourgramScheduler.databinding.ActivityFreeContentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements
        CompoundButton.OnCheckedChangeListener {
    /**
     * Mode 0 switches to photos, mode 1 to videos, and any other mode forwards a consent check to
     * the reporting screen.
     */
    public final int mode;
    public final Object target;
    public final Object extra;

    public CheckedChangeHandler(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int mode = this.mode;
        ActivityFreeContentBinding activityFreeContentBinding;
        Object extra = this.extra;
        Object target = this.target;
        FreeContentActivity freeContentActivity;
        FreeContentActivity.Companion companion;
        int index;
        switch (mode) {
            case 0:
            {
                freeContentActivity = (FreeContentActivity)target;
                activityFreeContentBinding = (ActivityFreeContentBinding)extra;
                companion = FreeContentActivity.Companion;
                Intrinsics.checkNotNullParameter(freeContentActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityFreeContentBinding, "$this_with");
                // Only the newly checked button acts, so unchecking the other one in the same
                // group does nothing here.
                if (isChecked) {
                    freeContentActivity.showsPhotos = true;
                    ViewPager viewPager = activityFreeContentBinding.viewPagerGrids;
                    // Moves between matching pages of each media type without animation, e.g.
                    // video page 3 becomes photo page 1; this assumes the pager was on a video
                    // page.
                    index = viewPager.getCurrentItem() - 2;
                    viewPager.setCurrentItem(index, false);
                }
                break;
            }
            case 1:
            {
                freeContentActivity = (FreeContentActivity)target;
                activityFreeContentBinding = (ActivityFreeContentBinding)extra;
                companion = FreeContentActivity.Companion;
                Intrinsics.checkNotNullParameter(freeContentActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityFreeContentBinding, "$this_with");
                if (isChecked) {
                    freeContentActivity.showsPhotos = false;
                    ViewPager viewPager = activityFreeContentBinding.viewPagerGrids;
                    index = viewPager.getCurrentItem() + 2;
                    viewPager.setCurrentItem(index, false);
                }
                break;
            }
            // held back until the bug-report SDK's consent check (userConsent.a, reporting.x_2, q_2) is in the build
            /*
            default:
            {
                final com.instabug.bug.userConsent.a atomicReference = (com.instabug.bug.userConsent.a)target;
                MandatoryCheckHolder holder = (MandatoryCheckHolder)extra;
                int i = com.instabug.bug.view.reporting.x_2.i;
                Intrinsics.checkNotNullParameter(atomicReference, "$it");
                Intrinsics.checkNotNullParameter(holder, "$onMandatoryCheckStateChanged");
                // Stores the new checked state first; the follow-up call only runs when the
                // object's other flag is set.
                atomicReference.d = isChecked;
                isChecked = atomicReference.c;
                if (isChecked) {
                    target = holder.target;
                    int reportingFlag = com.instabug.bug.view.reporting.q_2.W;
                    ((com.instabug.bug.view.reporting.q_2)target).w0();
                }
                break;
            }
            */
        }
    }
}
