/*
 * Builds the launch-and-return contract for the free-content screen: createIntent copies the
 * caller's Bundle into an Intent aimed at FreeContentActivity, and parseResult passes that
 * activity's result Intent back only when it finished with RESULT_OK.
 */
package com.symero.planyourgramScheduler.screens.freeContent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public final class FreeContentContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        // The input is cast before the null checks, so a non-Bundle input throws
        // ClassCastException here, while a null input passes the cast and fails at the check
        // below.
        Bundle bundle = (Bundle) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "input");
        Intent intent = new Intent(context, FreeContentActivity.class).putExtras(bundle);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtras(...)");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK
        return resultCode != Activity.RESULT_OK ? null : intent;
    }
}
