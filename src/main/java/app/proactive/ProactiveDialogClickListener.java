/*
 * Dialog button listener whose type picks the action. Type 0 queues BeldaNorTask type 1 and calls
 * c0 on the view. Any other type queues a MilaTiaTaskRunnable with the activity's d and e values.
 * Both act only when the activity has a presenter, and the clicked button index is not used.
 */
package app.proactive;

import android.content.DialogInterface;

import com.instabug.bug.proactivereporting.ui.ProactiveReportingDialogActivity;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class ProactiveDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ProactiveReportingDialogActivity activity;

    public ProactiveDialogClickListener(ProactiveReportingDialogActivity beldaNorDialogActivity, int type) {
        this.type = type;
        this.activity = beldaNorDialogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                ProactiveReportingDialogActivity dialogActivity = this.activity;
                int i2 = ProactiveReportingDialogActivity.g;
                Intrinsics.checkNotNullParameter(dialogActivity, "this$0");
                BeldaNorPresenter beldaNorPresenter = dialogActivity.c;
                if (beldaNorPresenter != null) {
                    // The task runs on the presenter's executor, so c0 below is called on this
                    // thread without waiting for it and may finish first.
                    beldaNorPresenter.executor.execute(new BeldaNorTask(beldaNorPresenter, 1));
                    WeakReference weakReference = (WeakReference) beldaNorPresenter.b_4;
                    if (weakReference != null) {
                        BeldaNorView view = (BeldaNorView) weakReference.get();
                        if (view != null) {
                            ((ProactiveReportingDialogActivity) view).c0();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ProactiveReportingDialogActivity sendingActivity = this.activity;
                int i22 = ProactiveReportingDialogActivity.g;
                Intrinsics.checkNotNullParameter(sendingActivity, "this$0");
                BeldaNorPresenter sendingPresenter = sendingActivity.c;
                if (sendingPresenter != null) {
                    // d and e are read at click time and passed as they are, so a null Long
                    // reaches the runnable unchanged.
                    String str = sendingActivity.d;
                    Long l = sendingActivity.e;
                    sendingPresenter.executor.execute(new app.ixdador.MilaTiaTaskRunnable(sendingPresenter, 3, str, l));
                    return;
                }
                return;
        }
    }
}
