/*
 * Activity-result contract that opens MediaSourceActivity with the given Bundle as its extras. It
 * hands back the result Intent only for RESULT_OK; any other code, such as a cancel, yields null.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSourceContract extends ActivityResultContract {

    @Override
    public Intent createIntent(Context context, Object input) {
        final Bundle bundle = (Bundle)input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "input");
        Intent intent = new Intent(context, MediaSourceActivity.class).putExtras(bundle);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtras(...)");
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // The Intent is passed through unchanged, so an OK result that carries no data Intent also
        // comes back as null.
        return resultCode == Activity.RESULT_OK ? intent : null;
    }
}
