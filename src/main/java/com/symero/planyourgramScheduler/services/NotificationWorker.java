/*
 * Background WorkManager job that shows one reminder notification from its input data, unless
 * FlowUtils.shouldSkipReminder says to skip. It reports success in both cases, so WorkManager
 * never retries it.
 */
package com.symero.planyourgramScheduler.services;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import kotlin.jvm.internal.Intrinsics;
public final class NotificationWorker extends Worker {
    public NotificationWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    @Override
    public final Result doWork() {
        Result result;
        if (FlowUtils.shouldSkipReminder(this.getApplicationContext())) {
            result = Result.success();
        } else {
            String userName = this.getInputData().getString("USER_NAME");
            String platform = this.getInputData().getString("platform");
            // A missing CONTAINER_ID gives 0, and a missing USER_NAME or platform gives null; all
            // three are passed on as they are.
            int containerId = this.getInputData().getInt("CONTAINER_ID", 0);
            Context context = this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
            // Passes 198 as the first argument and the container id where the messaging service
            // passes the parsed m_id. USER_NAME goes in the seventh position, which the messaging
            // service always leaves null.
            MediaUtils.showNotification(198, context, containerId, null, null, null, userName, platform);
            result = Result.success();
        }

        return result;
    }
}
