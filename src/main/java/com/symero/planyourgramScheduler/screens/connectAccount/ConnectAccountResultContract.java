/*
 * Activity-result contract for account connection: the input Bundle carries the platform under
 * ACCOUNT_PLATFORM, TIKTOK opens the TikTok activity and any other platform opens the browser
 * activity, and the result comes back as an auth-code and platform Pair.
 */
package com.symero.planyourgramScheduler.screens.connectAccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.symero.planyourgramScheduler.screens.connectAccount.browser.ConnectAccountWithBrowserActivity;
import com.symero.planyourgramScheduler.screens.connectAccount.tiktok.ConnectTikTokAccountActivity;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectAccountResultContract extends ActivityResultContract {
    /** The input that connects an account on platform. */
    public static Bundle createInput(String platform) {
        Bundle bundle = new Bundle();
        bundle.putString("ACCOUNT_PLATFORM", platform);
        return bundle;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        Class<?> cls;
        // The input must be a Bundle, as made by createInput; any other type throws
        // ClassCastException.
        Bundle bundle = (Bundle) input;
        if (Intrinsics.areEqual(bundle.getString("ACCOUNT_PLATFORM"), "TIKTOK")) {
            cls = ConnectTikTokAccountActivity.class;
        } else {
            cls = ConnectAccountWithBrowserActivity.class;
        }
        // The whole input bundle is forwarded as extras, so the launched activity reads
        // ACCOUNT_PLATFORM itself.
        return new Intent(context, cls).putExtras(bundle);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // A cancelled result or a missing intent gives null; with RESULT_OK, each missing extra
        // becomes the empty string.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String authCode = intent.getStringExtra("AUTH_CODE");
            if (authCode == null) {
                authCode = "";
            }
            String accountPlatform = intent.getStringExtra("ACCOUNT_PLATFORM");
            if (accountPlatform == null) {
                accountPlatform = "";
            }
            return new Pair(authCode, accountPlatform);
        }
        return null;
    }
}
