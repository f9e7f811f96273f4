/*
 * Opens AICaptionActivity with the caller's Bundle copied in as extras, and hands back the
 * returned Intent only when that activity finished with RESULT_OK.
 */
package com.symero.planyourgramScheduler.screens.ai_caption;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public final class AICaptionActivityContract extends ActivityResultContract<Bundle, Intent> {
    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "input");
        Intent putExtras = new Intent(context, (Class<?>) AICaptionActivity.class).putExtras(bundle);
        Intrinsics.checkNotNullExpressionValue(putExtras, "putExtras(...)");
        return putExtras;
    }

    @Override
    public Intent parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK
        if (resultCode != Activity.RESULT_OK) {
            // Any other result code, such as RESULT_CANCELED from a back press, yields null, so
            // the result callback must null-check before reading extras.
            return null;
        }
        return intent;
    }
}
