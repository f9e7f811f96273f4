/*
 * Launches TokenDebugActivityHelper with the caller's Bundle as extras, and turns its result into
 * Unit for RESULT_OK or null for anything else.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

public final class TokenDebugContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object rawInput) {
        // The input must be a Bundle; any other type fails this cast with ClassCastException.
        Bundle input = (Bundle) rawInput;
        return new Intent(context, TokenDebugActivityHelper.class).putExtras(input);
    }

    @Override
    public final Unit parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        return Unit.INSTANCE;
    }
}
