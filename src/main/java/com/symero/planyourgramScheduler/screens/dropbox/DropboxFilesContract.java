/*
 * Activity result contract that opens DropboxFilesActivity with a Bundle of extras and returns its
 * result Intent only on success.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public final class DropboxFilesContract extends ActivityResultContract<Object, Object> {

    @Override
    public final Intent createIntent(Context context, Object input) {
        Bundle bundle = (Bundle) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "input");
        Intent intent = new Intent(context, DropboxFilesActivity.class);
        intent = intent.putExtras(bundle);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtras(...)");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // Any code other than RESULT_OK yields null; on RESULT_OK the Intent is returned as it
        // came, which may itself be null.
        if (resultCode != Activity.RESULT_OK) {
            intent = null;
        }
        return intent;
    }
}
