/*
 * An activity result contract for product tagging. The input Bundle is forwarded as extras to
 * ProductTagsActivity, and an OK result is read back as a Pair of the media id and the product tag
 * list.
 */
package com.symero.planyourgramScheduler.screens.tagging.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ProductTagsContract extends ActivityResultContract<Object, Object> {

    @Override
    public final Intent createIntent(Context context, Object input) {
        // The cast runs before the null check, so a non-Bundle input fails with
        // ClassCastException, while null passes the cast and fails the check.
        Bundle bundle = (Bundle) input;

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "input");

        Intent intent = new Intent(context, ProductTagsActivity.class)
                .putExtras(bundle);

        Intrinsics.checkNotNullExpressionValue(intent, "putExtras(...)");

        return intent;
    }


    @Override
    public final Object parseResult(int resultCode, Intent intent) {

        // Any result other than RESULT_OK yields null, as does a missing intent or an intent
        // without extras.
        if (resultCode != Activity.RESULT_OK) return null;
        if (intent == null) return null;

        Bundle extras = intent.getExtras();

        // A missing media_id reads as 0 and a missing product_tags reads as null, because those
        // are the Bundle getter defaults.
        return extras == null ? null : new Pair(extras.getInt("media_id"), extras.getParcelableArrayList("product_tags"));
    }
}
