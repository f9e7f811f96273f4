/*
 * Static helpers that back the app's media, notification and plan-limit flows. Media files are
 * copied into app storage, with images re-encoded upright as JPEG, and exported to the shared
 * gallery through MediaStore rows that stay pending until the bytes are written. Post reminders
 * run as WorkManager jobs tagged with the container id, and cancelWorkByTag removes them by that
 * same tag. Every notification here is posted on one channel whose id is the lower-cased app name,
 * and that channel is created before posting on API 26 and up. Limit dialogs first log a Mixpanel
 * event, then choose the standard or Linktree upgrade dialog from the subscription category; the
 * remaining helpers map team roles, parse file names and durations, and load images with Glide.
 */
package com.symero.planyourgramScheduler.utils;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
/* held back with the methods that use them
import androidx.compose.ui.text.font.f0_2;
*/
import androidx.fragment.app.FragmentManager;
/* held back with the methods that use them
import androidx.work.a0_2;
import androidx.work.impl.b0_2;
import androidx.work.z_2;
*/

import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.StringResourceHelper;
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.SnackbarExtensions;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.BaseActivity;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingCompanion;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingHelper;
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.services.NotificationWorker;
import com.symero.planyourgramScheduler.services.container.NotificationUtils;
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper;

/* held back with the methods that use them
import coreapp.NotificationBuilder;
import coreapp.NotificationChannelHelper;
import coreapp.NotificationManagerWrapper;
import corecontent.ColorCompat;
import executors.TaskExecutors;
import exif.ExifReader;
import functions.Function0;
import functions.Function1;
import logging.AppLogger;
import toast.ToastUtils;
import transformations.CombinedTransformation;
import workutils.CancelWorkRunnable;
*/

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import logging.PlaybackLogger;
import toast.ToastUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;
/* held back with the methods that use them
import ly.img.android.pesdk.ui.panels.u0_2;
*/

public final class MediaUtils {
    /**
     * Copies the file at path into the folder file, naming the copy with createImageFile's
     * "PLANN_IMAGE_" prefix, and returns the copy's absolute path. Images are decoded, turned
     * upright from their EXIF orientation and written again as JPEG. Any other file is copied byte
     * for byte and keeps its name.
     */
    public static String copyToDirectory(File file, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        if (isImagePath(path)) {
            // Keeps the path up to and including its last dot so the extension can be replaced.
            // For example, "/x/photo.png" becomes "/x/photo." and then "/x/photo.jpg", and
            // createImageFile turns that into "<folder>/PLANN_IMAGE_photo.jpg".
            String substring = path.substring(0, kotlin.text.StringsKt.lastIndexOf(path, ".", kotlin.text.StringsKt.getLastIndex(path), false) + 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            File imageFile = createImageFile(file, substring.concat("jpg"));
            FileInputStream fileInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                fileInputStream = new FileInputStream(path);
                // decodeStream returns null for a file it cannot decode. The checkNotNull below
                // then throws a NullPointerException, which the IOException catch does not handle,
                // so it leaves the method once finally has closed the streams.
                Bitmap result = BitmapFactory.decodeStream(fileInputStream);
                // The EXIF Orientation tag is read from the source path because the decoded Bitmap
                // carries no metadata. The default 1 means the image is already upright, so
                // rotateBitmap leaves it unchanged.
                int orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
                Intrinsics.checkNotNull(result);
                Bitmap rotatedBitmap = rotateBitmap(result, orientation);
                fileOutputStream = new FileOutputStream(imageFile);
                // The written JPEG has no EXIF orientation tag, so the rotation has to be applied
                // to the pixels before compressing, or viewers would show the image sideways.
                // Quality 100 keeps re-encoding loss as low as JPEG allows.
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed here whether decoding, rotating or writing failed. The
                // nulls cover a failure that happens before a stream was opened.
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String absolutePath = imageFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            return absolutePath;
        }
        // This is the non-image branch, which copies the raw bytes under the same prefixed name.
        // For example, "/x/clip.mp4" becomes "<folder>/PLANN_IMAGE_clip.mp4".
        File copyFile = createImageFile(file, path);
        try {
            FileInputStream fileInputStream = new FileInputStream(new File(path));
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(copyFile);
                try {
                    // The copy uses a 1 KB buffer. read returns -1 at end of input, which ends the
                    // loop, and a read of 0 also stops it.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                } catch (Throwable th) {
                    // Kotlin's closeFinally closes the stream and attaches any close failure to th
                    // as a suppressed exception, so the original error is the one that is
                    // rethrown.
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
            // path is only replaced after both streams closed without error. Any exception skips
            // this line, so the caller gets back the source path.
            path = copyFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
        } catch (Exception e) {
            // On failure the original path is returned
            PlaybackLogger.logError();
        }
        return path;
    }

    /**
     * Downloads the media at the URI into Glide's data cache and saves the file to the device's photos
     * (ImageSaveRequestListener mode 1); onResult takes a failure, onSaved the saved media.
     */
    public static void loadImageForSaving(CreatePageActivity context, Uri uri, kotlin.jvm.functions.Function1 onResult, kotlin.jvm.functions.Function1 onSaved) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The application context keeps the request from being tied to the activity's lifecycle.
        // DATA caches the original downloaded bytes, and submit() starts the request with no view
        // target, so the result only reaches the caller through the listener.
        Glide.with(context.getApplicationContext()).asFile()
                .diskCacheStrategy(DiskCacheStrategy.DATA).load(uri)
                .listener(new ImageSaveRequestListener(onResult, uri, context, onSaved, 1)).submit();
    }

    /**
     * Enqueues a one-time NotificationWorker that runs when the container's scheduled time
     * arrives. Its input is the platform, the user name and the container id. A TikTok post
     * reports "TIKTOK" instead of the container's own type.
     */
    public static void scheduleNotification(PlannApplication context, String userName, MediaContainer container, boolean isTiktok) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(container, "container");
        String platform = isTiktok ? "TIKTOK" : container.getContainerType().getType();
        int containerId = container.getId();
        Pair[] pairArr = {new Pair("platform", platform), new Pair("USER_NAME", userName), new Pair("CONTAINER_ID", Integer.valueOf(containerId))};
        Data.Builder dataBuilder = new Data.Builder();
        // The bound 3 matches the three pairs in pairArr. Adding a pair means raising it, or the
        // new entry never reaches the worker's input.
        for (int index = 0; index < 3; index++) {
            Pair pair = pairArr[index];
            String key = (String) pair.getFirst();
            // Data.Builder.put takes a plain Object and stores supported types such as String and
            // Integer. USER_NAME may be null here.
            dataBuilder.put(key, pair.getSecond());
        }
        Data inputData = dataBuilder.build();
        long now = new Date().getTime();
        long scheduledTime = DateTimeUtils.parseDate(container.getScheduledFor()).getTime();
        // toSeconds truncates. For example, a time 90,500 ms ahead gives a delay of 90 s.
        long delaySeconds = TimeUnit.MILLISECONDS.toSeconds(scheduledTime - now);
        // A scheduled time in the past, or less than one second away, truncates to 0 or less. In
        // that case no job is enqueued and no reminder fires for this container.
        if (delaySeconds <= 0) {
            return;
        }
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(NotificationWorker.class);
        // The tag is the container id as text, for example 42 becomes "42". cancelWorkByTag builds
        // the same string from an Integer, which is how a reminder is withdrawn later.
        String tag = String.valueOf(containerId);
        Intrinsics.checkNotNullParameter(tag, "tag");
        requestBuilder.addTag(tag);
        requestBuilder.setInputData(inputData);
        OneTimeWorkRequest.Builder delayedBuilder = requestBuilder.setInitialDelay(delaySeconds, TimeUnit.SECONDS);
        // Each call enqueues a new request. Scheduling the same container twice leaves two jobs
        // with the same tag, and cancelAllWorkByTag removes both.
        WorkManager.getInstance(context).enqueue(Collections.singletonList(delayedBuilder.build()));
    }

    /* held back until the notification wrappers it calls (coreapp.NotificationBuilder, NotificationManagerWrapper,
       corecontent.ColorCompat: obfuscated names, in no file) are in the build; nothing calls it
    public static void showPostReminderNotification(Context context, Integer mediaId, Integer activityId, String platform, String title, String text) {
        Intent intent = new Intent(context, MainActivity.class);
        int requestCode = (int) System.currentTimeMillis();
        // Media extras are added only when both the id and the platform are known, because the
        // receiver needs the pair together.
        if (mediaId != null && platform != null) {
            intent.putExtra("platform", platform);
            intent.putExtra("m_id", mediaId.toString());
        }
        if (activityId != null) {
            intent.putExtra("act_id", activityId.toString());
        }
        TaskStackBuilder create = TaskStackBuilder.create(context);
        create.addNextIntent(intent);
        PendingIntent pendingIntent = create.getPendingIntent(requestCode, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerWrapper notificationManager = new NotificationManagerWrapper(context);
        String appName = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
        String channelId = appName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(channelId, "toLowerCase(...)");
        // Channels exist from API 26. The channel id is the lower-cased app name, so every
        // notification in this class shares one channel.
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel(notificationManager, channelId, false);
        }
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        builder.setFlag(16, true);
        builder.notification.icon = R.drawable.ic_notification;
        builder.color = ColorCompat.getColor(context, R.color.colorPrimary);
        builder.contentIntent = pendingIntent;
        builder.setContentTitle(title == null ? "" : title);
        // Without a text, the fallback message contains no user name, because null is passed where
        // showNotification passes userName.
        builder.setContentText(text == null ? unnamed.ComposeHelpersKt.concatThreeStrings("@", null, "... - It's time to post") : text);
        builder.priority = 2;
        builder.fullScreenIntent = pendingIntent;
        builder.setFlag(128, true);
        builder.addAction(R.drawable.ic_notification, context.getString(R.string.notification_reschedule), pendingIntent);
        builder.addAction(R.drawable.ic_notification, context.getString(R.string.notification_post_manually), pendingIntent);
        builder.setDefaults(-1);
        // Nothing is posted without notification permission. Only the return value 0, the granted
        // result, allows it.
        if (ColorCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            notificationManager.notify(requestCode, builder.build());
        }
    }
    */

    public static void showPublishedNotification(Context context, String title, String platform, String link) {
        // Posts a "published" notification with two actions: one opens MainActivity, the other
        // opens MainActivity with the platform and the post link as extras.
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, MainActivity.class);
        // The current time in milliseconds, cast to int so only its low 32 bits are kept, serves
        // as the PendingIntent request code, the "id" extra and the notification id. That keeps
        // successive notifications from replacing each other.
        int requestCode = (int) System.currentTimeMillis();
        intent.putExtra("id", requestCode);
        TaskStackBuilder create = TaskStackBuilder.create(context);
        create.addNextIntent(intent);
        // FLAG_ONE_SHOT lets the intent fire once, FLAG_UPDATE_CURRENT replaces the extras of a
        // matching PendingIntent, and FLAG_IMMUTABLE is the mutability flag that Android 12 and
        // later require.
        PendingIntent pendingIntent = create.getPendingIntent(requestCode, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        String appName = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
        String channelId = appName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(channelId, "toLowerCase(...)");
        // Notification channels exist from API 26. Below that, NotificationCompat ignores the
        // channel id passed to the builder.
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel(notificationManager, channelId, false);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // Adding 100 gives the view action its own request code. Both intents target MainActivity,
        // and PendingIntents that differ only in their extras would otherwise be treated as one
        // and overwrite each other.
        int viewRequestCode = (int) System.currentTimeMillis() + 100;
        Intent viewIntent = new Intent(context, MainActivity.class);
        viewIntent.putExtra("platform_published", platform);
        viewIntent.putExtra("link", link);
        viewIntent.putExtra("id", requestCode);
        PendingIntent viewPendingIntent = PendingIntent.getActivity(context, viewRequestCode, viewIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int viewLabelRes;
        // A Java switch on a String calls hashCode, so a null platform throws here. Any value not
        // listed, including Instagram's, gets the Instagram label.
        switch (platform) {
            case "TIKTOK":
                viewLabelRes = R.string.notification_view_tiktok;
                break;
            case "PINTEREST":
                viewLabelRes = R.string.notification_view_pinterest;
                break;
            case "LINKEDIN_PAGES":
                viewLabelRes = R.string.notification_view_linkedin;
                break;
            case "YOUTUBE":
                viewLabelRes = R.string.notification_view_youtube;
                break;
            case "FB":
                viewLabelRes = R.string.notification_view_facebook;
                break;
            default:
                viewLabelRes = R.string.notification_view_ig;
                break;
        }
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(title == null ? unnamed.ComposeHelpersKt.concatThreeStrings("@", null, "... - It's time to post") : title);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // The same pendingIntent serves as the tap action, the full-screen intent and the first
        // action button. Because of FLAG_ONE_SHOT, whichever of them fires first uses it up.
        builder.setFullScreenIntent(pendingIntent, true);
        builder.addAction(R.drawable.ic_notification, context.getString(R.string.notification_open_plann), pendingIntent);
        builder.addAction(R.drawable.ic_notification, context.getString(viewLabelRes), viewPendingIntent);
        // -1 is DEFAULT_ALL, which turns on the default sound, vibration and lights.
        builder.setDefaults(-1);
        // 0 is PackageManager.PERMISSION_GRANTED. Without the notification permission, the
        // notification is built but never posted.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            notificationManager.notify(requestCode, builder.build());
        }
    }

    /* held back until an upgrade dialog with a limit and a dismissible flag (TroubleshootingCompanion.newInstance's
       five-argument form, in no file) is in the build; nothing calls it
    public static void showBrandLimitDialog(Context context, int accountCount, boolean isUpgradable, boolean isDismissible, int limit, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        MixpanelHelper.trackPlannLimitReached(context, "Accounts", LimitationFeatureType.brands.getType(), accountCount);
        TroubleshootingCompanion companion = UpgradeDialog.Companion;
        String title = context.getString(R.string.dialog_limitations_upgradable_brand_title);
        String subtitle = context.getString(R.string.dialog_limitations_upgradable_brand_subtitle);
        Intrinsics.checkNotNull(title);
        Intrinsics.checkNotNull(subtitle);
        companion.getClass();
        TroubleshootingCompanion.newInstance(title, subtitle, isUpgradable, limit, isDismissible).show(fragmentManager, "");
    }
    */

    public static void showFacebookLimitDialog(Context context, FragmentManager fragmentManager, SubscriptionType subscriptionType, Object value) {
        // Logs the limit event, then shows the Facebook upgrade dialog for the user's plan family.
        // Categories other than plann_default and linktree log the event but show nothing.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        SubscriptionCategory subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType);
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.social_platforms;
        MixpanelHelper.trackLimitReached(subscriptionCategory, context, "facebook", limitationFeatureType, value);
        // A switch on an enum throws on null, so getSubscriptionCategory must return a category.
        switch (subscriptionCategory) {
            case plann_default: {
                String title = context.getString(R.string.dialog_limitations_upgradable_facebook_title);
                UpgradeDialog upgradeDialog = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion, title, StringResourceHelper.checkAndGetString(title, "getString(...)", context, R.string.dialog_limitations_upgradable_facebook_subtitle, "getString(...)"), false, 28);
                upgradeDialog.show(fragmentManager, "");
                break;
            }
            case linktree: {
                String linktreeTitle = context.getString(R.string.dialog_limitations_upgradable_facebook_title);
                // The Linktree dialog also gets the feature type string, here the one for
                // social_platforms, alongside the same title and subtitle resources as the
                // standard dialog.
                UpgradeLinktreeDialog linktreeDialog = TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, StringResourceHelper.checkAndGetString(linktreeTitle, "getString(...)", context, R.string.dialog_limitations_upgradable_facebook_subtitle, "getString(...)"), false, 0, limitationFeatureType.getType(), 28);
                linktreeDialog.show(fragmentManager, "");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the hashtag-collection limit, logged under "hashtag-set". Unlike the platform dialogs,
     * the Linktree branch uses its own title and subtitle resources.
     */
    public static void showHashtagLimitDialog(Context context, FragmentManager fragmentManager, SubscriptionType subscriptionType, Integer count) {
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        SubscriptionCategory subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType);
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.hashtag_collections;
        MixpanelHelper.trackLimitReached(subscriptionCategory, context, "hashtag-set", limitationFeatureType, count);
        switch (subscriptionCategory) {
            case plann_default: {
                String title = context.getString(R.string.dialog_limitations_hashtags_title);
                UpgradeDialog upgradeDialog = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion, title, StringResourceHelper.checkAndGetString(title, "getString(...)", context, R.string.dialog_limitations_hashtags_subtitle, "getString(...)"), false, 28);
                upgradeDialog.show(fragmentManager, "");
                break;
            }
            case linktree: {
                String linktreeTitle = context.getString(R.string.linktree_dialog_limitations_hashtags_title);
                UpgradeLinktreeDialog linktreeDialog = TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, StringResourceHelper.checkAndGetString(linktreeTitle, "getString(...)", context, R.string.linktree_dialog_limitations_hashtags_subtitle, "getString(...)"), false, 0, limitationFeatureType.getType(), 28);
                linktreeDialog.show(fragmentManager, "");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the LinkedIn platform limit. It follows the same pattern as the Facebook dialog, with
     * the LinkedIn strings used in both branches.
     */
    public static void showLinkedinLimitDialog(Context context, FragmentManager fragmentManager, SubscriptionType subscriptionType, Object value) {
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        SubscriptionCategory subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType);
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.social_platforms;
        MixpanelHelper.trackLimitReached(subscriptionCategory, context, "linkedin", limitationFeatureType, value);
        switch (subscriptionCategory) {
            case plann_default: {
                String title = context.getString(R.string.dialog_limitations_upgradable_linkedin_title);
                UpgradeDialog upgradeDialog = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion, title, StringResourceHelper.checkAndGetString(title, "getString(...)", context, R.string.dialog_limitations_upgradable_linkedin_subtitle, "getString(...)"), false, 28);
                upgradeDialog.show(fragmentManager, "");
                break;
            }
            case linktree: {
                String linktreeTitle = context.getString(R.string.dialog_limitations_upgradable_linkedin_title);
                UpgradeLinktreeDialog linktreeDialog = TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, StringResourceHelper.checkAndGetString(linktreeTitle, "getString(...)", context, R.string.dialog_limitations_upgradable_linkedin_subtitle, "getString(...)"), false, 0, limitationFeatureType.getType(), 28);
                linktreeDialog.show(fragmentManager, "");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Always treated as a Linktree case, whatever the user's plan. The event logs the current
     * accountCount, while the dialog receives limit.
     */
    public static void showLinktreeBrandLimitDialog(Context context, int accountCount, int limit, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.brands;
        MixpanelHelper.trackLimitReached(SubscriptionCategory.linktree, context, "Accounts", limitationFeatureType, accountCount);
        String linktreeTitle = context.getString(R.string.linktree_dialog_limitation_ugradable_default_title);
        String linktreeSubtitle = context.getString(R.string.linktree_dialog_limitation_ugradable_default_subtitle);
        String type = limitationFeatureType.getType();
        Intrinsics.checkNotNull(linktreeTitle);
        Intrinsics.checkNotNull(linktreeSubtitle);
        TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, linktreeSubtitle, true, limit, type, 4).show(fragmentManager, "");
    }

    /**
     * AI-credit limits are always logged under the Linktree category, with the feature type's
     * string as the event name.
     */
    public static void showAiCreditsLimitDialog(Context context, ViewGroup viewGroup, boolean allCreditsUsed, Integer credits, SubscriptionType subscriptionType, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.ai_credits_monthly;
        String type = limitationFeatureType.getType();
        MixpanelHelper.trackLimitReached(SubscriptionCategory.linktree, context, type, limitationFeatureType, credits);
        // linktree_premium users get a message instead of an upgrade dialog: a toast when
        // allCreditsUsed is true, otherwise a snackbar on viewGroup. Every other plan falls
        // through to the Linktree upgrade dialog.
        if (subscriptionType == SubscriptionType.linktree_premium) {
            if (allCreditsUsed) {
                ToastUtils.INSTANCE.showToast(context, context.getString(R.string.linktree_all_credits_used));
            } else {
                SnackbarExtensions.showSnackbar(viewGroup, R.string.linktree_not_enough_credits);
            }
            return;
        }
        String linktreeTitle = context.getString(R.string.linktree_dialog_limitation_ugradable_default_title);
        UpgradeLinktreeDialog linktreeDialog = TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, StringResourceHelper.checkAndGetString(linktreeTitle, "getString(...)", context, R.string.linktree_dialog_limitation_ugradable_default_subtitle, "getString(...)"), false, 0, limitationFeatureType.getType(), 28);
        linktreeDialog.show(fragmentManager, "");
    }

    /**
     * Team-member limit, always shown as a Linktree dialog. The event records memberCount, which
     * may be null, and the dialog receives limit.
     */
    public static void showTeamMembersLimitDialog(Context context, Integer memberCount, int limit, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.users;
        MixpanelHelper.trackLimitReached(SubscriptionCategory.linktree, context, "team-members", limitationFeatureType, memberCount);
        String linktreeTitle = context.getString(R.string.linktree_dialog_limitation_ugradable_default_title);
        String linktreeSubtitle = context.getString(R.string.linktree_dialog_limitation_ugradable_default_subtitle);
        String type = limitationFeatureType.getType();
        Intrinsics.checkNotNull(linktreeTitle);
        Intrinsics.checkNotNull(linktreeSubtitle);
        TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, linktreeSubtitle, true, limit, type, 4).show(fragmentManager, "");
    }

    /**
     * The brand limit of a workspace's plan: the upgrade dialog offers the plan to move to (Build, or
     * Grow past Build) for the workspace [businessId].
     */
    public static void showUpgradeSubscriptionDialog(Context context, int limit, boolean isBuild, boolean isGrow, int businessId, FragmentManager fragmentManager) {
        // The event records limit, not the current account count.
        MixpanelHelper.trackLimitReached(SubscriptionCategory.plann_default, context, "Accounts", LimitationFeatureType.brands, Integer.valueOf(limit));
        UpgradeDialog upgradeDialog = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion,
                context.getString(R.string.dialog_limitations_upgradable_brand_title), context.getString(R.string.dialog_limitations_upgradable_brand_subtitle), isBuild, 0);
        // requireArguments throws IllegalStateException if the dialog has no arguments Bundle. The
        // two extras are added before show so they are in place when the dialog is created.
        upgradeDialog.requireArguments().putBoolean("ignore_build", isGrow);
        upgradeDialog.requireArguments().putInt("business_id", businessId);
        upgradeDialog.show(fragmentManager, "");
    }

    /**
     * The Linktree plans' upgrade offered from a page of the app (the settings' header and current plan), not on a limit:
     * [source] tags the billing link it opens.
     */
    public static void showLinktreeUpgradeDialog(Context context, String source, FragmentManager fragmentManager) {
        // Nothing is logged here. The caller's source goes where the limit dialogs pass a feature
        // type.
        TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, context.getString(R.string.linktree_dialog_limitation_ugradable_default_title),
                context.getString(R.string.linktree_dialog_limitation_ugradable_default_subtitle), false, 0, source, 28).show(fragmentManager, "");
    }

    /** The brand limit of a workspace's Linktree plan: the Linktree upgrade dialog for [businessId]. */
    public static void showLinktreeLimitDialog(Context context, int limit, int businessId, FragmentManager fragmentManager) {
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.brands;
        MixpanelHelper.trackLimitReached(SubscriptionCategory.linktree, context, "Accounts", limitationFeatureType, Integer.valueOf(limit));
        // businessId is passed in the same argument position where showLinktreeBrandLimitDialog
        // passes its limit.
        TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, context.getString(R.string.linktree_dialog_limitation_ugradable_default_title),
                context.getString(R.string.linktree_dialog_limitation_ugradable_default_subtitle), true, businessId, limitationFeatureType.getType(), 0).show(fragmentManager, "");
    }

    /**
     * Media-upload limit, logged under "media" with limit as the value.
     */
    public static void showMediaUploadLimitDialog(Context context, SubscriptionType subscriptionType, int limit, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        SubscriptionCategory subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType);
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.media_uploads;
        MixpanelHelper.trackLimitReached(subscriptionCategory, context, "media", limitationFeatureType, Integer.valueOf(limit));
        switch (subscriptionCategory) {
            case plann_default: {
                String title = context.getString(R.string.limitation_dialog_title_unlimited_media);
                UpgradeDialog upgradeDialog = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion, title, StringResourceHelper.checkAndGetString(title, "getString(...)", context, R.string.limitation_dialog_description_unlimited_media, "getString(...)"), false, 28);
                upgradeDialog.show(fragmentManager, "");
                break;
            }
            case linktree: {
                String linktreeTitle = context.getString(R.string.linktree_dialog_limitation_ugradable_upload_media_title);
                Intrinsics.checkNotNullExpressionValue(linktreeTitle, "getString(...)");
                // Only the Linktree subtitle is formatted with the limit. For example, a limit of
                // 10 is inserted into that string's placeholder.
                String linktreeSubtitle = context.getString(R.string.linktree_dialog_limitation_ugradable_upload_media_subtitle, Integer.valueOf(limit));
                Intrinsics.checkNotNullExpressionValue(linktreeSubtitle, "getString(...)");
                UpgradeLinktreeDialog linktreeDialog = TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, linktreeSubtitle, false, 0, limitationFeatureType.getType(), 28);
                linktreeDialog.show(fragmentManager, "");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the Pinterest platform limit. It follows the same pattern as the other platforms, with
     * the Pinterest strings used in both branches.
     */
    public static void showPinterestLimitDialog(Context context, FragmentManager fragmentManager, SubscriptionType subscriptionType, Object value) {
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        SubscriptionCategory subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType);
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.social_platforms;
        MixpanelHelper.trackLimitReached(subscriptionCategory, context, "pinterest", limitationFeatureType, value);
        switch (subscriptionCategory) {
            case plann_default: {
                String title = context.getString(R.string.dialog_limitations_upgradable_pinterest_title);
                UpgradeDialog upgradeDialog = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion, title, StringResourceHelper.checkAndGetString(title, "getString(...)", context, R.string.dialog_limitations_upgradable_pinterest_subtitle, "getString(...)"), false, 28);
                upgradeDialog.show(fragmentManager, "");
                break;
            }
            case linktree: {
                String linktreeTitle = context.getString(R.string.dialog_limitations_upgradable_pinterest_title);
                UpgradeLinktreeDialog linktreeDialog = TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, StringResourceHelper.checkAndGetString(linktreeTitle, "getString(...)", context, R.string.dialog_limitations_upgradable_pinterest_subtitle, "getString(...)"), false, 0, limitationFeatureType.getType(), 28);
                linktreeDialog.show(fragmentManager, "");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Post-scheduling limit. Unlike the other limit dialogs, this one logs no Mixpanel event.
     */
    public static void showPostScheduleLimitDialog(BaseActivity context, SubscriptionType subscriptionType, int limit, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        switch (GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType)) {
            case plann_default: {
                String title = context.getString(R.string.dialog_limitations_upgradable_post_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // The standard subtitle is formatted with limit. The Linktree subtitle below takes
                // no argument.
                String subtitle = context.getString(R.string.dialog_limitations_upgradable_post_subtitle, Integer.valueOf(limit));
                Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                UpgradeDialog upgradeDialog = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion, title, subtitle, false, 28);
                upgradeDialog.show(fragmentManager, "");
                break;
            }
            case linktree: {
                String linktreeTitle = context.getString(R.string.linktree_dialog_limitation_ugradable_schedule_title);
                Intrinsics.checkNotNullExpressionValue(linktreeTitle, "getString(...)");
                String linktreeSubtitle = context.getString(R.string.linktree_dialog_limitation_ugradable_schedule_subtitle);
                Intrinsics.checkNotNullExpressionValue(linktreeSubtitle, "getString(...)");
                UpgradeLinktreeDialog linktreeDialog = TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, linktreeSubtitle, false, 0, LimitationFeatureType.posts_scheduling_limit_monthly.getType(), 24);
                linktreeDialog.show(fragmentManager, "");
                break;
            }
            default:
                break;
        }
    }

    // Bits of mask mark the parameters that fall back to their default value
    public static void showNotification(int mask, Context context, Integer mediaId, Integer activityId, String title, String text, String userName, String platform) {
        if ((mask & 2) != 0) {
            title = null;
        }
        if ((mask & 4) != 0) {
            text = null;
        }
        if ((mask & 8) != 0) {
            userName = null;
        }
        if ((mask & 16) != 0) {
            mediaId = null;
        }
        if ((mask & 32) != 0) {
            platform = null;
        }
        if ((mask & 128) != 0) {
            activityId = null;
        }
        Intent intent = new Intent(context, MainActivity.class);
        // MainActivity only gets the media extras when both the id and the platform are present.
        // With either one missing, a tap just opens the app.
        if (mediaId != null && platform != null) {
            intent.putExtra("platform", platform);
            intent.putExtra("m_id", mediaId.toString());
        }
        if (activityId != null) {
            intent.putExtra("act_id", activityId.toString());
        }
        TaskStackBuilder create = TaskStackBuilder.create(context);
        create.addNextIntent(intent);
        PendingIntent pendingIntent = create.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        String appName = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
        String channelId = appName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(channelId, "toLowerCase(...)");
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel(notificationManager, channelId, false);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setAutoCancel(true);
        builder.setContentTitle(title == null ? "" : title);
        // With no text, the body is built from userName. For example, "user1" gives "@user1... -
        // It's time to post", and a null name gives "@... - It's time to post".
        builder.setContentText(text == null ? "@" + (userName == null ? "" : userName) + "... - It's time to post" : text);
        builder.setContentIntent(pendingIntent);
        builder.setFullScreenIntent(pendingIntent, true);
        builder.setDefaults(-1);
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            // The notification id comes from a second read of the clock, separate from the request
            // code above. Each call therefore posts a new notification instead of updating an
            // earlier one.
            notificationManager.notify((int) System.currentTimeMillis(), builder.build());
        }
    }

    /**
     * Shows a short toast telling the user that their role does not allow the action.
     */
    public static void showInvalidRoleToast(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Toast.makeText(context, context.getString(R.string.invalid_user_role), Toast.LENGTH_SHORT).show();
    }

    /**
     * Custom-strategy limit, logged under "custom-strategy". Each plan family has its own title
     * and subtitle resources.
     */
    public static void showStrategyLimitDialog(Context context, FragmentManager fragmentManager, SubscriptionType subscriptionType, Integer count) {
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        SubscriptionCategory subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType);
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.custom_strategy;
        MixpanelHelper.trackLimitReached(subscriptionCategory, context, "custom-strategy", limitationFeatureType, count);
        switch (subscriptionCategory) {
            case plann_default: {
                String title = context.getString(R.string.dialog_limitations_upgradable_strategy_title);
                UpgradeDialog upgradeDialog = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion, title, StringResourceHelper.checkAndGetString(title, "getString(...)", context, R.string.dialog_limitations_upgradable_strategy_subtitle, "getString(...)"), false, 28);
                upgradeDialog.show(fragmentManager, "");
                break;
            }
            case linktree: {
                String linktreeTitle = context.getString(R.string.linktree_dialog_limitation_ugradable_strategy_title);
                UpgradeLinktreeDialog linktreeDialog = TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, StringResourceHelper.checkAndGetString(linktreeTitle, "getString(...)", context, R.string.linktree_dialog_limitation_ugradable_strategy_subtitle, "getString(...)"), false, 0, limitationFeatureType.getType(), 28);
                linktreeDialog.show(fragmentManager, "");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the TikTok platform limit. It follows the same pattern as the other platforms, with
     * the TikTok strings used in both branches.
     */
    public static void showTiktokLimitDialog(Context context, FragmentManager fragmentManager, SubscriptionType subscriptionType, Object value) {
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        SubscriptionCategory subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType);
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.social_platforms;
        MixpanelHelper.trackLimitReached(subscriptionCategory, context, "tiktok", limitationFeatureType, value);
        switch (subscriptionCategory) {
            case plann_default: {
                String title = context.getString(R.string.dialog_limitations_upgradable_tiktok_title);
                UpgradeDialog upgradeDialog = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion, title, StringResourceHelper.checkAndGetString(title, "getString(...)", context, R.string.dialog_limitations_upgradable_tiktok_subtitle, "getString(...)"), false, 28);
                upgradeDialog.show(fragmentManager, "");
                break;
            }
            case linktree: {
                String linktreeTitle = context.getString(R.string.dialog_limitations_upgradable_tiktok_title);
                UpgradeLinktreeDialog linktreeDialog = TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, StringResourceHelper.checkAndGetString(linktreeTitle, "getString(...)", context, R.string.dialog_limitations_upgradable_tiktok_subtitle, "getString(...)"), false, 0, limitationFeatureType.getType(), 28);
                linktreeDialog.show(fragmentManager, "");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Video-length limit. onDismiss is attached before show so it runs when either dialog closes.
     */
    public static void showVideoLimitDialog(Context context, long durationMillis, SubscriptionType subscriptionType, FragmentManager fragmentManager, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        // toMinutes truncates. For example, 150,000 ms becomes 2, and that value is used both in
        // the event and as the format argument of the standard title.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis);
        SubscriptionCategory subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType);
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.video_upload_duration;
        MixpanelHelper.trackLimitReached(subscriptionCategory, context, "video-length", limitationFeatureType, Long.valueOf(minutes));
        switch (subscriptionCategory) {
            case plann_default: {
                String title = context.getString(R.string.dialog_limitations_upgradable_video_title, Long.valueOf(minutes));
                UpgradeDialog upgradeDialog = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion, title, StringResourceHelper.checkAndGetString(title, "getString(...)", context, R.string.dialog_limitations_upgradable_video_subtitle, "getString(...)"), false, 28);
                upgradeDialog.setOnDismissListener(onDismiss);
                upgradeDialog.show(fragmentManager, "");
                break;
            }
            case linktree: {
                // The Linktree branch ignores the duration and shows the default Linktree upgrade
                // strings.
                String linktreeTitle = context.getString(R.string.linktree_dialog_limitation_ugradable_default_title);
                UpgradeLinktreeDialog linktreeDialog = TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, StringResourceHelper.checkAndGetString(linktreeTitle, "getString(...)", context, R.string.linktree_dialog_limitation_ugradable_default_subtitle, "getString(...)"), false, 0, limitationFeatureType.getType(), 28);
                linktreeDialog.setDismissListener(onDismiss);
                linktreeDialog.show(fragmentManager, "");
                break;
            }
            default:
                break;
        }
    }

    public static void showVideoLimitDialog(Context context, long durationMillis, SubscriptionType subscriptionType, FragmentManager fragmentManager) {
        // Overload that delegates with a shared Function0 instance as the dismiss callback.
        showVideoLimitDialog(context, durationMillis, subscriptionType, fragmentManager, LimitDialogsUtils$showVideoLimitDialog$1.INSTANCE);
    }

    /**
     * Video-count limit, logged as "5-video-limit" with count. As in showVideoLimitDialog, the
     * dismiss callback is set before show.
     */
    public static void showVideoUploadLimitDialog(Context context, Integer count, SubscriptionType subscriptionType, FragmentManager fragmentManager, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        SubscriptionCategory subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType);
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.video_uploads;
        MixpanelHelper.trackLimitReached(subscriptionCategory, context, "5-video-limit", limitationFeatureType, count);
        switch (subscriptionCategory) {
            case plann_default: {
                String title = context.getString(R.string.dialog_limitations_upgradable_limit_video_title);
                UpgradeDialog upgradeDialog = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion, title, StringResourceHelper.checkAndGetString(title, "getString(...)", context, R.string.dialog_limitations_upgradable_limit_video_subtitle, "getString(...)"), false, 28);
                upgradeDialog.setOnDismissListener(onDismiss);
                upgradeDialog.show(fragmentManager, "");
                break;
            }
            case linktree: {
                String linktreeTitle = context.getString(R.string.linktree_dialog_limitation_ugradable_default_title);
                UpgradeLinktreeDialog linktreeDialog = TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, StringResourceHelper.checkAndGetString(linktreeTitle, "getString(...)", context, R.string.linktree_dialog_limitation_ugradable_default_subtitle, "getString(...)"), false, 0, limitationFeatureType.getType(), 28);
                linktreeDialog.setDismissListener(onDismiss);
                linktreeDialog.show(fragmentManager, "");
                break;
            }
            default:
                break;
        }
    }

    public static void showVideoUploadLimitDialog(Context context, Integer count, SubscriptionType subscriptionType, FragmentManager fragmentManager) {
        // Overload that delegates with a shared Function0 instance as the dismiss callback.
        showVideoUploadLimitDialog(context, count, subscriptionType, fragmentManager, LimitDialogsUtils$showVideoUploadLimitDialog$1.INSTANCE);
    }

    /**
     * Shows the YouTube platform limit. It follows the same pattern as the other platforms, with
     * the YouTube strings used in both branches.
     */
    public static void showYoutubeLimitDialog(Context context, FragmentManager fragmentManager, SubscriptionType subscriptionType, Object value) {
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        SubscriptionCategory subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType);
        LimitationFeatureType limitationFeatureType = LimitationFeatureType.social_platforms;
        MixpanelHelper.trackLimitReached(subscriptionCategory, context, "youtube", limitationFeatureType, value);
        switch (subscriptionCategory) {
            case plann_default: {
                String title = context.getString(R.string.dialog_limitations_upgradable_youtube_title);
                UpgradeDialog upgradeDialog = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion, title, StringResourceHelper.checkAndGetString(title, "getString(...)", context, R.string.dialog_limitations_upgradable_youtube_subtitle, "getString(...)"), false, 28);
                upgradeDialog.show(fragmentManager, "");
                break;
            }
            case linktree: {
                String linktreeTitle = context.getString(R.string.dialog_limitations_upgradable_youtube_title);
                UpgradeLinktreeDialog linktreeDialog = TroubleshootingHelper.newInstanceWithDefaults(UpgradeLinktreeDialog.Companion, linktreeTitle, StringResourceHelper.checkAndGetString(linktreeTitle, "getString(...)", context, R.string.dialog_limitations_upgradable_youtube_subtitle, "getString(...)"), false, 0, limitationFeatureType.getType(), 28);
                linktreeDialog.show(fragmentManager, "");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Maps a role name to a Role by exact, case-sensitive match. "Admin" gives OWNER, not ADMIN;
     * "Nude" and "View Only" both give VIEW_ONLY; and any other text, including different casing,
     * gives NUDE.
     */
    public static Role parseRole(String roleName) {
        Intrinsics.checkNotNullParameter(roleName, "roleName");
        switch (roleName) {
            case "Nude":
            case "View Only":
                return Role.VIEW_ONLY;
            case "Admin":
                return Role.OWNER;
            case "Editor":
                return Role.EDITOR;
            default:
                return Role.NUDE;
        }
    }

    /**
     * Builds a "Plann" path under the external storage root and creates that folder if it is
     * absent. mkdir creates only the last segment and its result is ignored, so the path is
     * returned even when the folder could not be made.
     */
    public static final String getPlannDirectory() {
        File file = new File(unnamed.ComposeHelpersKt.appendTwoStrings(new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()), File.separator, "Plann"));
        if (!file.isDirectory() && !file.exists()) {
            file.mkdir();
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        return absolutePath;
    }

    /**
     * Writes the decoded image at cropResult into the gallery under DCIM/<app name> and passes the
     * new MediaStore Uri to callback. The MIME type comes from imageUri, not from the file that is
     * written.
     */
    public static final void saveImageToGallery(Uri imageUri, Context context, kotlin.jvm.functions.Function1 callback, File cropResult, String fileName) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // decodeFile returns null for a file it cannot decode, in which case the next line throws
        // a NullPointerException before any row is inserted.
        Bitmap bitmap = BitmapFactory.decodeFile(cropResult.getAbsolutePath(), options);
        // Large bitmaps are written at quality 80. For example, 2000 × 1500 pixels at 4 bytes each
        // is 12,000,000 bytes, which exceeds 5,000,000 and gives 80, while 1000 × 1000 (4,000,000
        // bytes) keeps 100.
        int quality = bitmap.getAllocationByteCount() > 5000000 ? 80 : 100;
        String mimeType = getMimeType(context, imageUri);
        // "external_primary" is the primary shared-storage volume. The relative_path and
        // is_pending columns used below exist from API 29.
        Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", fileName);
        contentValues.put("mime_type", mimeType);
        contentValues.put("relative_path", Environment.DIRECTORY_DCIM + File.separator + context.getString(R.string.app_name));
        // is_pending set to 1 hides the row from other apps while its bytes are being written. It
        // is cleared only after the stream has been closed.
        contentValues.put("is_pending", (Integer) 1);
        Uri insert = context.getContentResolver().insert(contentUri, contentValues);
        Intrinsics.checkNotNull(insert);
        OutputStream outputStream = context.getContentResolver().openOutputStream(insert, "w");
        if (outputStream != null) {
            try {
                boolean isPng = mimeType != null && kotlin.text.StringsKt.contains(mimeType, "png", false);
                boolean isHeic = mimeType != null && kotlin.text.StringsKt.contains(mimeType, "heic", false);
                // PNG and HEIC sources are written as PNG, where the quality value has no effect
                // because PNG is lossless. All other types, including a null MIME type, are
                // written as JPEG.
                bitmap.compress(!isPng && !isHeic ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quality, outputStream);
            } catch (Throwable th) {
                // On a failed write, the stream is closed and the half-written row is deleted
                // before the error is rethrown, so no broken entry stays in the gallery.
                kotlin.io.CloseableKt.closeFinally(outputStream, th);
                context.getContentResolver().delete(insert, null, null);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(outputStream, null);
        }
        // Clearing first makes the update change only is_pending. Setting it to 0 publishes the
        // item to other apps.
        contentValues.clear();
        contentValues.put("is_pending", (Integer) 0);
        context.getContentResolver().update(insert, contentValues, null, null);
        callback.invoke(insert);
    }

    /**
     * Copies the video file at cropResult into the gallery under DCIM/<app name>, always labelled
     * video/mp4, and passes the new MediaStore Uri to callback.
     */
    public static final void saveVideoToGallery(Context context, kotlin.jvm.functions.Function1 callback, File cropResult, String fileName) throws IOException {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", fileName);
        contentValues.put("mime_type", "video/mp4");
        contentValues.put("relative_path", Environment.DIRECTORY_DCIM + File.separator + context.getString(R.string.app_name));
        contentValues.put("is_pending", (Integer) 1);
        Uri contentUri = MediaStore.Video.Media.getContentUri("external_primary");
        Uri insert = context.getContentResolver().insert(contentUri, contentValues);
        Intrinsics.checkNotNull(insert);
        // Opened in write mode on the pending row. checkNotNull throws if the resolver gives no
        // descriptor.
        ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(insert, "w");
        Intrinsics.checkNotNull(openFileDescriptor);
        FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
        FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor);
        FileInputStream fileInputStream = null;
        // The row is published only once the copy reaches end of input. An exception during the
        // copy deletes the pending row; the streams are closed either way.
        try {
            fileInputStream = new FileInputStream(cropResult);
            // The copy uses an 8 KB buffer. A read of -1 (end of input) or 0 ends the loop.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Throwable t) {
            context.getContentResolver().delete(insert, null, null);
            throw t;
        } finally {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            fileOutputStream.close();
            openFileDescriptor.close();
        }
        // Clearing first makes the update change only is_pending. Setting it to 0 publishes the
        // video to other apps.
        contentValues.clear();
        contentValues.put("is_pending", (Integer) 0);
        context.getContentResolver().update(insert, contentValues, null, null);
        callback.invoke(insert);
    }

    /**
     * True only when getRole returns OWNER, that is, when the member's id equals the business
     * owner id. A roleId of 0 also gives OWNER.
     */
    public static boolean isOwner(UserBusiness businessData, TeamMember teamMember) {
        switch (getRole(businessData, teamMember)) {
            case OWNER:
                return true;
            default:
                return false;
        }
    }

    /**
     * Owners, admins and editors may manage content. VIEW_ONLY and NUDE may not, and that includes
     * an unknown or missing role.
     */
    public static boolean canManageContent(UserBusiness businessData, TeamMember teamMember) {
        switch (getRole(businessData, teamMember)) {
            case OWNER:
            case ADMIN:
            case EDITOR:
                return true;
            default:
                return false;
        }
    }

    /**
     * Cancels every WorkManager job carrying this tag. String.valueOf on a null Integer gives
     * "null", which matches no tag scheduleNotification creates.
     */
    public static void cancelWorkByTag(PlannApplication context, Integer tag) {
        Intrinsics.checkNotNullParameter(context, "context");
        WorkManager workManager = WorkManager.getInstance(context);
        String key = String.valueOf(tag);
        workManager.cancelAllWorkByTag(key);
    }

    /**
     * The channel's id, name and description are all channelId. Both callers in this class pass
     * false for important, so their channel gets no custom vibration or sound.
     */
    public static void createNotificationChannel(NotificationManagerCompat notificationManager, String channelId, boolean important) {
        NotificationChannel channel = NotificationUtils.createChannel(channelId, channelId);
        channel.setDescription(channelId);
        if (important) {
            NotificationUtils.enableVibration(channel);
            // In a vibration pattern the values alternate between off and on, starting with an
            // initial delay. Here that is 1 s of wait, then 1 s on, 1 s off, and so on.
            channel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, new AudioAttributes.Builder().setUsage(4).setContentType(4).build());
        }
        // Creating a channel whose id already exists leaves its importance and sound as they were;
        // only the name and description can change. Settings applied here therefore only take
        // effect the first time.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Prefetches the URL into Glide's disk cache with no target. DATA stores the original bytes,
     * so later loads of the same URL that also use DATA, such as loadImage, can be served from
     * disk.
     */
    public static void downloadImage(PlannApplication context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        "download url ".concat(url);
        PlaybackLogger.logDebug();
        Glide.with(context.getApplicationContext()).downloadOnly()
                .diskCacheStrategy(DiskCacheStrategy.DATA).load(url).submit();
    }

    /**
     * Returns the text after the last dot, or the whole string if there is no dot. For example,
     * "a/b.JPG" gives "JPG" with its case kept, "x." gives an empty string, and "a.b/c" gives
     * "b/c" because the dot belongs to a folder name.
     */
    public static String getFileExtension(String filePath) {
        String substring = filePath.substring(kotlin.text.StringsKt.lastIndexOf(filePath, ".", kotlin.text.StringsKt.getLastIndex(filePath), false) + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    /**
     * Only the last path segment is used. For example, "/sdcard/DCIM/pic.png" becomes
     * filesDir/PLANN_IMAGE_pic.png. No file is created here, and the same name always maps to the
     * same File.
     */
    public static File createImageFile(File filesDir, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        String name = new File(path).getName();
        return new File(filesDir, "PLANN_IMAGE_".concat(name));
    }

    /**
     * The storage path a media of a container is uploaded to: the folder the server gives for the
     * container's next media, then the media's file name.
     */
    public static String buildUploadUrl(String nextMediaUrl, MediaToUpload media) {
        // A null local path gives an empty name. No separator is added, so nextMediaUrl must
        // already end with one. For example, "users/5/" plus "clip.mp4" gives "users/5/clip.mp4",
        // and a null nextMediaUrl returns just "clip.mp4".
        String name = new File(media.getLocalPath() == null ? "" : media.getLocalPath()).getName();
        return nextMediaUrl == null ? name : nextMediaUrl.concat(name);
    }

    public static String getFilesDirPath(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // java.io.File drops the trailing separator when it normalizes the path, so the result is
        // the plain files-directory path.
        File file = new File(context.getFilesDir().getAbsolutePath() + File.separator);
        if (!file.isDirectory() && !file.exists()) {
            file.mkdir();
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        return absolutePath;
    }

    public static String getMimeType(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        String type;
        if (Intrinsics.areEqual("content", uri.getScheme())) {
            type = context.getContentResolver().getType(uri);
        } else {
            // getFileExtensionFromUrl returns an empty string when the URL has no extension, and
            // the lookup then gives null.
            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            Intrinsics.checkNotNull(fileExtensionFromUrl);
            String lowerCase = fileExtensionFromUrl.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            type = singleton.getMimeTypeFromExtension(lowerCase);
        }
        return type;
    }

    /**
     * The owner check runs first, so the owner is OWNER whatever their roleId. Otherwise roleId is
     * used as an index: 0 OWNER, 1 ADMIN, 2 EDITOR, 3 VIEW_ONLY. A null roleId or any other value
     * gives NUDE.
     */
    public static Role getRole(UserBusiness userBusiness, TeamMember teamMember) {
        Integer ownerId = userBusiness != null ? userBusiness.getOwnerId() : null;
        int roleIndex = 4;
        // areEqual treats two nulls as equal. With no business or owner id and no member, this
        // branch is taken and the result is OWNER.
        if (Intrinsics.areEqual(ownerId, teamMember != null ? Integer.valueOf(teamMember.getId()) : null)) {
            roleIndex = 0;
        } else if (teamMember == null) {
            roleIndex = 4;
        } else {
            Integer roleId = teamMember.getRoleId();
            if (roleId != null) {
                roleIndex = roleId.intValue();
            }
        }
        switch (roleIndex) {
            case 0:
                return Role.OWNER;
            case 1:
                return Role.ADMIN;
            case 2:
                return Role.EDITOR;
            case 3:
                return Role.VIEW_ONLY;
            default:
                return Role.NUDE;
        }
    }

    /**
     * Returns the duration value for a file, or 0 for images. A missing value becomes "" so that
     * parseLong throws and the catch returns 0. The retriever is always released.
     */
    public static long getVideoDurationOfFile(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        if (isImagePath(absolutePath)) {
            return 0L;
        }
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(context, Uri.fromFile(file));
                // Key 9 is METADATA_KEY_DURATION, a length in milliseconds.
                String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                if (extractMetadata == null) {
                    extractMetadata = "";
                }
                return Long.parseLong(extractMetadata);
            } finally {
                mediaMetadataRetriever.release();
            }
        } catch (Exception ignored) {
            return 0L;
        }
    }

    /**
     * Builds the name a media is uploaded under: a base name followed by the lower-cased extension
     * of its local file, where any image is named .jpg because copyToDirectory re-encodes images
     * as JPEG.
     */
    public static String getUploadFileName(String fileName, MediaToUpload mediaToUpload) {
        // Carousel names must look like base.N.x.ext with a numeric N. With fewer dots a substring
        // throws StringIndexOutOfBoundsException, and a non-numeric N throws
        // NumberFormatException.
        if (Intrinsics.areEqual(mediaToUpload.isCarousel(), Boolean.TRUE)) {
            Integer number = null;
            String baseName;
            if (fileName != null) {
                baseName = fileName.substring(0, kotlin.text.StringsKt.indexOf(fileName, ".", 0, false));
                Intrinsics.checkNotNullExpressionValue(baseName, "substring(...)");
            } else {
                baseName = null;
            }
            String withoutExtension;
            if (fileName != null) {
                withoutExtension = fileName.substring(0, kotlin.text.StringsKt.lastIndexOf(fileName, ".", kotlin.text.StringsKt.getLastIndex(fileName), false));
                Intrinsics.checkNotNullExpressionValue(withoutExtension, "substring(...)");
            } else {
                withoutExtension = null;
            }
            if (withoutExtension != null) {
                // This takes the text between the first and last dot of the name without its
                // extension. For example, "post.2.1.jpg" gives withoutExtension "post.2.1" and
                // numberPart "2".
                String numberPart = withoutExtension.substring(kotlin.text.StringsKt.indexOf(withoutExtension, ".", 0, false) + 1, kotlin.text.StringsKt.lastIndexOf(withoutExtension, ".", kotlin.text.StringsKt.getLastIndex(withoutExtension), false));
                Intrinsics.checkNotNullExpressionValue(numberPart, "substring(...)");
                number = Integer.parseInt(numberPart);
            }
            int startNumber = number != null ? number.intValue() : 0;
            Integer orderNumber = mediaToUpload.getOrderNumber();
            // The order number is added to the parsed one. For example, "post.2.1.jpg" with
            // orderNumber 3 gives "post.5.1.", which becomes "post.5.1.jpg" for an image. A null
            // orderNumber adds 0.
            fileName = baseName + "." + (startNumber + (orderNumber != null ? orderNumber.intValue() : 0)) + ".1.";
        }
        String localPath = mediaToUpload.getLocalPath();
        String extension;
        if (isImagePath(localPath == null ? "" : localPath)) {
            extension = "jpg";
        } else {
            String currentLocalPath = mediaToUpload.getLocalPath();
            // Non-image media keep their own extension. A non-carousel fileName must already end
            // in a dot, because the extension is appended directly.
            extension = getFileExtension(currentLocalPath != null ? currentLocalPath : "");
        }
        StringBuilder newBuilderWith = unnamed.ComposeHelpersKt.newBuilderWith(fileName);
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        newBuilderWith.append(lowerCase);
        return newBuilderWith.toString();
    }

    /**
     * Same lookup as getVideoDurationOfFile, but without the image check. A missing value or any
     * failure returns 0, and the retriever is always released.
     */
    public static long getVideoDuration(Context context, String filePath) {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(context, Uri.fromFile(new File(filePath)));
                String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                // A missing value skips the return, so control reaches the final 0 after the
                // retriever has been released.
                if (extractMetadata != null) {
                    return Long.parseLong(extractMetadata);
                }
            } finally {
                mediaMetadataRetriever.release();
            }
        } catch (Exception ignored) {
        }
        return 0L;
    }

    /**
     * True when MimeTypeMap maps the extension to a type containing "image". For example,
     * "photo.png" gives image/png and returns true, "clip.mp4" gives video/mp4 and returns false,
     * and an unknown extension gives null and returns false.
     */
    public static boolean isImagePath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        String fileExtension = getFileExtension(path);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        return mimeType != null && kotlin.text.StringsKt.contains(mimeType, "image", false);
    }

    public static boolean isBusinessOwner(UserBusiness userBusiness, TeamMember member) {
        switch (getRole(userBusiness, member)) {
            case OWNER:
                return true;
            default:
                return false;
        }
    }

    /**
     * Shows a solid placeholder colour while loading, then the center-cropped image. The DATA
     * strategy shares cached source bytes with downloadImage.
     */
    public static void loadImage(ImageView view, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        com.bumptech.glide.Glide.with(view.getContext()).load(path).centerCrop()
                .placeholder(new ColorDrawable(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.colorPlaceholderImage)))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(view);
    }

    /**
     * Like loadImage, but the placeholder is the empty-container drawable instead of a colour.
     */
    public static void loadImageWithDefaultPlaceholder(ImageView view, String url) {
        Integer placeholder = R.drawable.ic_empty_container;
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(view.getContext()).load(url).centerCrop();
        Intrinsics.checkNotNull(placeholder);
        request.placeholder(placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(view);
    }

    public static void loadRoundedImage(int radius, ImageView view, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the final cropped
        // bounds. radius is in pixels.
        com.bumptech.glide.Glide.with(view.getContext())
                .load(path)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius))
                .placeholder(new ColorDrawable(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.colorPlaceholderImage)))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(view);
    }

    /**
     * Loads the image as it is, with no crop, no placeholder and the DATA disk strategy.
     */
    public static void loadImageCached(ImageView view, String path) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(path, "path");
        com.bumptech.glide.Glide.with(view.getContext()).load(path)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(view);
    }

    // Bits of mask mark the parameters that fall back to their default value
    public static void loadImageWithOptions(AppCompatImageView imageView, String url, boolean crop, int placeholderResId, kotlin.jvm.functions.Function1<? super android.graphics.Bitmap, kotlin.Unit> onBitmapLoaded, kotlin.jvm.functions.Function0<kotlin.Unit> onLoaded, int mask) {
        // The existing bits map as follows: 2 clears url, 4 crop, 8 sets the placeholder to
        // ic_empty_container, 16 makes fallback equal the placeholder, 32 clears onBitmapLoaded
        // and 64 clears onLoaded. For example, mask 24 (8 | 16) uses ic_empty_container for both.
        if ((mask & 2) != 0) {
            url = null;
        }
        // The fallback is 0, meaning no drawable, unless bit 16 is set. Bit 16 is checked after
        // bit 8, so it picks up the default placeholder when both are set.
        int fallbackResId = 0;
        if ((mask & 4) != 0) {
            crop = false;
        }
        if ((mask & 8) != 0) {
            placeholderResId = R.drawable.ic_empty_container;
        }
        if ((mask & 16) != 0) {
            fallbackResId = placeholderResId;
        }
        if ((mask & 32) != 0) {
            onBitmapLoaded = null;
        }
        if ((mask & 64) != 0) {
            onLoaded = null;
        }
        com.bumptech.glide.load.engine.DiskCacheStrategy strategy = com.bumptech.glide.load.engine.DiskCacheStrategy.DATA;
        // With no bitmap callback, the view gets a Drawable and onLoaded runs once the load ends.
        // Otherwise the request decodes a Bitmap and hands view, placeholder and both callbacks to
        // ImageViewBitmapTarget.
        if (onBitmapLoaded == null) {
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(imageView.getContext()).load(url);
            // This final copy lets the anonymous listener capture the callback.
            final kotlin.jvm.functions.Function0<kotlin.Unit> loaded = onLoaded;
            (crop ? request.centerCrop() : request).placeholder(placeholderResId).error(placeholderResId).fallback(fallbackResId)
                    .diskCacheStrategy(strategy)
                    .listener(new com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>() {
                        @Override
                        public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
                            if (loaded != null) loaded.invoke();
                            // Returning false lets Glide go on to set the error drawable, which is
                            // the placeholder here, on the view. onLoaded is called on failure
                            // too.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            if (loaded != null) loaded.invoke();
                            // Returning false lets Glide put the loaded drawable into the view
                            // itself. The listener only adds the callback.
                            return false;
                        }
                    }).into(imageView);
        } else {
            com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(imageView.getContext()).asBitmap().load(url);
            com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> builder = (crop ? request.centerCrop() : request).placeholder(placeholderResId)
                    .error(placeholderResId).fallback(fallbackResId).diskCacheStrategy(strategy);
            builder.into(new ImageViewBitmapTarget(imageView, placeholderResId, onLoaded, onBitmapLoaded));
        }
    }

    public static void loadImageWithPlaceholder(ImageView imageView, String url, Integer placeholderResId) {
        Intrinsics.checkNotNullParameter(url, "url");
        // A null placeholder id throws here instead of inside Glide.
        Intrinsics.checkNotNull(placeholderResId);
        // Center-cropped, with the placeholder while it loads.
        com.bumptech.glide.Glide.with(imageView.getContext()).load(url).centerCrop().placeholder(placeholderResId).into(imageView);
    }

    public static void loadUserAvatar(ImageView imageView, String url) {
        // Uses the generic user icon as the placeholder.
        loadImageWithPlaceholder(imageView, url, R.drawable.ic_user);
    }

    /**
     * Applies an EXIF orientation to a bitmap: 2 mirrors horizontally, 3 rotates 180°, 4 mirrors
     * vertically, 6 rotates 90° clockwise and 8 rotates 270°. Any other value, including 1, keeps
     * the identity matrix.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        if (orientation != 2) {
            if (orientation != 3) {
                if (orientation != 4) {
                    if (orientation != 6) {
                        if (orientation == 8) {
                            matrix.postRotate(270.0f);
                        }
                    } else {
                        matrix.postRotate(90.0f);
                    }
                } else {
                    matrix.postScale(1.0f, -1.0f);
                }
            } else {
                matrix.postRotate(180.0f);
            }
        } else {
            matrix.postScale(-1.0f, 1.0f);
        }
        // createBitmap applies the matrix to the full bitmap; true turns on filtering for smoother
        // rotated pixels. For 90° and 270° the result has width and height swapped.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        return createBitmap;
    }
}
