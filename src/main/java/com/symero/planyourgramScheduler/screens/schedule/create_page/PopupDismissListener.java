/*
 * When the popup is dismissed, waits 300 ms through rootFrame's message queue, then runs
 * CreatePageActionRunnable for the owning DropdownHelper with action code 2.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import android.widget.PopupWindow;

import app.databinding.ScheduleBinding;

import kotlin.jvm.internal.Intrinsics;
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ScheduleBinding binding;
    public final DropdownHelper owner;

    public PopupDismissListener(ScheduleBinding binding, DropdownHelper owner) {
        this.binding = binding;
        this.owner = owner;
    }

    public void onDismiss() {
        ScheduleBinding binding = this.binding;
        // Both fields are checked for null only when the popup is dismissed, not when the listener
        // is built.
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        DropdownHelper owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        
        CreatePageActionRunnable action = new CreatePageActionRunnable(owner, 2);
        binding.rootFrame.postDelayed(action, 300L);
    }
}
