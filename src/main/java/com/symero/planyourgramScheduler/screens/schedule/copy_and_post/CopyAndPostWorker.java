/*
 * Posts a high-priority notification about a post, story or reel of one account; tapping it opens
 * MainActivity with the account id, container id, platform and container type taken from the work
 * input. doWork reads the input and builds a one-shot PendingIntent. It creates the channel on API
 * 26 and later and picks the label from the container type. It then posts the notification under
 * the same time-based id as the request code and reports success.
 */
package com.symero.planyourgramScheduler.screens.schedule.copy_and_post;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.ContainerTypeKt;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import kotlin.jvm.internal.Intrinsics;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public final class CopyAndPostWorker extends Worker {
    public CopyAndPostWorker(Context applicationContext, WorkerParameters workerParams) {
        super(applicationContext, workerParams);
        Intrinsics.checkNotNullParameter(applicationContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    @Override
    public final Result doWork() {
        Context applicationContext = this.getApplicationContext();
        // Missing ids fall back to -1 and missing strings to empty, so every extra put on the
        // intent below has a value.
        int igId = getInputData().getInt("POST_NOW_ACCOUNT_ID", -1);
        String igUserName = this.getInputData().getString("POST_NOW_USER_NAME");
        if (igUserName == null) {
            igUserName = "";
        }
        int containerId = this.getInputData().getInt("POST_NOW_CONTAINER_ID", -1);
        String containerType = this.getInputData().getString("POST_NOW_EXTRA_CONTAINER_TYPE");
        if (containerType == null) {
            containerType = "";
        }
        String platform = this.getInputData().getString("POST_NOW_EXTRA_PLATFORM");
        if (platform == null) {
            platform = "";
        }

        CharSequence label;
        Context context = applicationContext;
        Intrinsics.checkNotNull(context);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("POST_NOW_CONTAINER_ID", containerId);
        intent.putExtra("POST_NOW_ACCOUNT_ID", igId);
        intent.putExtra("POST_NOW_EXTRA_PLATFORM", platform);
        intent.putExtra("POST_NOW_EXTRA_CONTAINER_TYPE", containerType);
        
        // Current millis cast to int keeps only the low 32 bits and may be negative. Runs a
        // millisecond apart still get distinct ids, both for the PendingIntent and for the
        // notification posted at the end.
        int requestCode = (int) System.currentTimeMillis();
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // ONE_SHOT allows a single use. UPDATE_CURRENT replaces the extras of an existing intent
        // with the same request code. IMMUTABLE stops the receiving side from altering it.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        String appName = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
        // Locale.ROOT keeps the id identical on any device language, so the channel created below
        // matches the one the builder names.
        String channelId = appName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(channelId, "toLowerCase(...)");
        
        if (Build.VERSION.SDK_INT >= 26) {
            MediaUtils.createNotificationChannel(notificationManager, channelId, false);
        }
        
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // Only POST, STORY and REEL are handled; any other constant ends the work with
        // NoWhenBranchMatchedException before anything is posted.
        switch (ContainerTypeKt.typeFromString(containerType)) {
            case POST:
                label = context.getString(R.string.post);
                break;
            case STORY:
                label = context.getString(R.string.story);
                break;
            case REEL:
                label = context.getString(R.string.reel);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(context.getString(R.string.complete_post_publishing, new Object[]{label}));
        builder.setContentText(context.getString(R.string.have_you_successfully_published_with_account, new Object[]{igUserName, label}));
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setFullScreenIntent(pendingIntent, true);
        // -1 is Notification.DEFAULT_ALL: default sound, vibration and lights.
        builder.setDefaults(-1);
        notificationManager.notify(requestCode, builder.build());
        return Result.success();
    }
}
