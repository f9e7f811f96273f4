package com.symero.planyourgramScheduler.screens.schedule.tiktok.discloseVideoContent;

import android.widget.CompoundButton;

import androidx.compose.foundation.text2.input.internal.z_2;

public final class DiscloseVideoContentListener implements CompoundButton.OnCheckedChangeListener {
    public final DiscloseVideoContentDialog dialog;
    public final int id;

    public DiscloseVideoContentListener(DiscloseVideoContentDialog discloseVideoContentDialog, int i) {
        this.id = i;
        this.dialog = discloseVideoContentDialog;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = 2;
        boolean z2 = false;
        int i2 = this.id;
        DiscloseVideoContentDialog discloseVideoContentDialog = this.dialog;
        // Id 0 passes the new state as the first flag, any other id as the second; the last
        // argument is a default mask saying which flag takes its default (2 = second, 1 = first).
        switch (i2) {
            case 0:
                z_2 companion = DiscloseVideoContentDialog.Companion;
                io.sentry.util.a.p(discloseVideoContentDialog, "this$0");
                // z2 is always false here, but the mask means the second flag's default is used
                // instead.
                DiscloseVideoContentDialog.applyCheckedState$default(discloseVideoContentDialog, z, z2, i);
                break;
            default:
                z_2 companion2 = DiscloseVideoContentDialog.Companion;
                io.sentry.util.a.p(discloseVideoContentDialog, "this$0");
                DiscloseVideoContentDialog.applyCheckedState$default(discloseVideoContentDialog, z2, z, 1);
                break;
        }
    }
}
