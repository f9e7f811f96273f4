/*
 * Launches CustomUIActivity with the caller's Bundle as its extras, and hands back the result
 * intent only when the activity finished with RESULT_OK; any other result gives null.
 */
package com.symero.planyourgramScheduler.screens.imagePicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        Bundle bundle = (Bundle) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "input");
        Intent intent = new Intent(context, (Class<?>) CustomUIActivity.class).putExtras(bundle);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtras(...)");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // Cancel in CustomInteractionListener finishes without setting a result, so the caller
        // receives null, as it does for any other non-OK code.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        return intent;
    }
}
