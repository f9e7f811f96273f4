/*
 * Click listener that closes the TrialPlanDetailsDialog it was built with. The position given to
 * the constructor picks a switch branch in onClick, and both branches run the same steps.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.o_2;

import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingHelper;
import com.symero.planyourgramScheduler.screens.dialogs.trial.TrialPlanDetailsDialog;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Only 0 picks the first case; any other value, negative ones included, takes the default
     * case, with the same result.
     */
    public final int position;
    public final TrialPlanDetailsDialog dialog;

    public DismissClickListener(TrialPlanDetailsDialog dialog, int position) {
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        o_2 dialog = this.dialog;
        // Every position dismisses the dialog
        switch (position) {
            case 0:
                TroubleshootingHelper helper = TrialPlanDetailsDialog.Companion;
                io.sentry.util.a.p(dialog, "this$0");
                dialog.dismiss();
                return;
            default:
                TroubleshootingHelper helper2 = TrialPlanDetailsDialog.Companion;
                io.sentry.util.a.p(dialog, "this$0");
                dialog.dismiss();
                return;
        }
    }
}
