package com.symero.planyourgramScheduler.screens.dropbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Contract that opens DropboxFilesActivity with the given Bundle as extras.
 */
public final class DropboxFilesContract extends ActivityResultContract<Object, Object> {

    @Override
    public final Intent createIntent(Context context, Object input) {
        Bundle bundle = (Bundle) input;
        io.sentry.util.a.p(context, "context");
        io.sentry.util.a.p(bundle, "input");
        Intent intent = new Intent(context, DropboxFilesActivity.class);
        intent = intent.putExtras(bundle);
        io.sentry.util.a.o(intent, "putExtras(...)");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; any other code, cancel included, yields a null result.
        if (resultCode != Activity.RESULT_OK) {
            intent = null;
        }
        return intent;
    }
}
