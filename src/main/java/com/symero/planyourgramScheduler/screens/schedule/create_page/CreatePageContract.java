/*
 * Launches CreatePageActivity with the given Bundle as its intent extras and hands back the result
 * Intent only when the activity finished with RESULT_OK.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

public final class CreatePageContract extends ActivityResultContract<Bundle, Intent> {
    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        return new Intent(context, CreatePageActivity.class).putExtras(bundle);
    }

    @Override
    public Intent parseResult(int resultCode, Intent intent) {
        // Any other result code, a cancel among them, yields null, so callers must null-check the
        // returned Intent.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        return intent;
    }
}
