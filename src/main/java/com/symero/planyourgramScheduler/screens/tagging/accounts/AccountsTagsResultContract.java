/*
 * Activity-result contract for the account-tagging screen. It passes a Bundle of extras into
 * AccountsTagsActivity and reads that activity's result extras back.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public final class AccountsTagsResultContract extends ActivityResultContract<Object, Object> {
    @Override
    public Intent createIntent(Context context, Object input) {
        // The input must be a Bundle; any other type throws ClassCastException, and null fails the
        // parameter check.
        Bundle inputData = (Bundle) input;

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inputData, "input");

        Intent intent = new Intent(context, AccountsTagsActivity.class).putExtras(inputData);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtras(...)");

        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        Bundle results = null;

        // Returns null when the activity is cancelled or returns no intent; otherwise the caller
        // gets the result intent's extras.
        if ((resultCode == Activity.RESULT_OK) && (intent != null)) {
            results = intent.getExtras();
        }

        return results;
    }
}
