/*
 * Two shared result callbacks, one per kind: BOOLEAN_CALLBACK takes Boolean results and
 * ACTIVITY_RESULT_CALLBACK takes ActivityResult values. Each reads its result and takes no further
 * action.
 */
package com.symero.planyourgramScheduler.screens.main;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class MainResultCallbacks implements ActivityResultCallback {
    public static final MainResultCallbacks ACTIVITY_RESULT_CALLBACK;
    public static final MainResultCallbacks BOOLEAN_CALLBACK;
    public final int kind;

    static {
        MainResultCallbacks booleanCallback = new MainResultCallbacks(0);
        BOOLEAN_CALLBACK = booleanCallback;
        MainResultCallbacks activityResultCallback = new MainResultCallbacks(1);
        ACTIVITY_RESULT_CALLBACK = activityResultCallback;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        switch (kind) {
            // Unboxing throws NullPointerException if the result is null; the value itself is not
            // kept.
            case 0:
                ((Boolean) result).booleanValue();
                return;
            default:
                ActivityResult activityResult = (ActivityResult) result;
                // Throws if the ActivityResult is null; otherwise the result is not inspected
                // further.
                Intrinsics.checkNotNullParameter(activityResult, "it");
                return;
        }
    }

    public MainResultCallbacks(int kind) {
        this.kind = kind;
    }
}
