/*
 * The method that is called decides how target is cast. onSuccess treats it as a Kotlin Function1,
 * and startIntentSenderForResult treats it as the UpdateAppListener. Each instance therefore works
 * only in the role that matches the object it was built with, and any other call throws
 * ClassCastException.
 */
package com.symero.planyourgramScheduler.screens.main;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared adapter: forwards task results to a wrapped callback, or launches the
 * in-app update intent through the owning {@link UpdateAppListener}.
 */
public final class UpdateAppResultHandler implements OnSuccessListener, IntentSenderForResultStarter {
    public final Object target;

    public UpdateAppResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // The task result is passed on unchanged and the callback's return value is dropped.
        callback.invoke(result);
    }

    @Override // com.google.android.play.core.common.IntentSenderForResultStarter
    public final void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) {
        UpdateAppListener listener = (UpdateAppListener) this.target;
        Intrinsics.checkNotNullParameter(listener, "this$0");
        Intrinsics.checkNotNullParameter(intentSender, "intent");
        // Only the sender, fill-in intent and flags are carried over; requestCode, extraFlags and
        // options are dropped. Note that the builder takes values before mask, the reverse of the
        // incoming parameter order.
        IntentSenderRequest requestIntent = new IntentSenderRequest.Builder(intentSender)
                .setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build();
        // The outcome arrives at the callback registered with this launcher, not by request code.
        listener.activityResultLauncher.launch(requestIntent);
    }
}
