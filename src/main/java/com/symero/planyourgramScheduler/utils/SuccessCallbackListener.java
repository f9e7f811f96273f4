/*
 * Play services success listener that forwards the task result to a one-argument Kotlin function.
 * Type 0 routes it through ReviewUtils$startReviewFlow$1.handleSuccess; any other type invokes the
 * function directly after a null check.
 */
package com.symero.planyourgramScheduler.utils;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessCallbackListener implements OnSuccessListener<Object> {
    public final int type;
    public final kotlin.jvm.functions.Function1 callback;

    public SuccessCallbackListener(kotlin.jvm.functions.Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.type) {
            case 0:
                ReviewUtils$startReviewFlow$1.handleSuccess(this.callback, result);
                return;
            default:
                // Throws before invoking if callback is null, reporting the name $tmp0.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
        }
    }
}
