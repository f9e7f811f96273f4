package com.symero.planyourgramScheduler.screens.ellaRio.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Launches MediaSourceActivity with the caller's bundle and hands back its result intent.
 */
public final class MediaSourceContract extends ActivityResultContract {

    @Override
    public Intent createIntent(Context context, Object input) {
        final Bundle input2 = (Bundle)input;
        io.sentry.util.a.p(context, "context");
        io.sentry.util.a.p(input2, "input");
        // All input keys are copied unchanged as extras of the new intent.
        Intent putExtras = new Intent(context, MediaSourceActivity.class).putExtras(input2);
        io.sentry.util.a.o(putExtras, "putExtras(...)");
        return putExtras;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // Any result code other than RESULT_OK, including cancel, yields null, so callers must
        // null-check the result.
        return resultCode == Activity.RESULT_OK ? intent : null;
    }
}
