/*
 * Reacts to a toggle of either checkbox in DiscloseVideoContentDialog. It passes both checked
 * states to the dialog through applyCheckedState: the changed box supplies its new value, and the
 * other box's state is read from the binding.
 */
package com.symero.planyourgramScheduler.screens.schedule.tiktok.discloseVideoContent;

import android.widget.CompoundButton;
import kotlin.jvm.internal.Intrinsics;

public final class DiscloseVideoContentListener implements CompoundButton.OnCheckedChangeListener {
    public final DiscloseVideoContentDialog dialog;
    public final int id;

    public DiscloseVideoContentListener(DiscloseVideoContentDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = 2;
        boolean z2 = false;
        int listenerId = this.id;
        DiscloseVideoContentDialog discloseVideoContentDialog = this.dialog;
        // Id 0 passes the new state as the first flag, any other id as the second; the other flag
        // takes its default, the other box's state (the mask 2 = second, 1 = first).
        switch (listenerId) {
            // Id 0 treats the change as the brand-organic state. isChecked fills the first
            // argument, and the second argument is read from the branded-content box.
            case 0:
                DiscloseVideoContentDialog.Companion companion = DiscloseVideoContentDialog.Companion;
                Intrinsics.checkNotNullParameter(discloseVideoContentDialog, "this$0");
                discloseVideoContentDialog.applyCheckedState(isChecked, discloseVideoContentDialog.getBinding().cbBrandedContent.isChecked());
                break;
            // Every other id treats the change as the branded-content state. For example, ticking
            // this box while the brand-organic box is ticked calls applyCheckedState(true, true).
            default:
                DiscloseVideoContentDialog.Companion companion2 = DiscloseVideoContentDialog.Companion;
                Intrinsics.checkNotNullParameter(discloseVideoContentDialog, "this$0");
                discloseVideoContentDialog.applyCheckedState(discloseVideoContentDialog.getBinding().cbBrandOrganic.isChecked(), isChecked);
                break;
        }
    }
}
