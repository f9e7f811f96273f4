/*
 * Handles incoming Firebase Cloud Messaging messages in two ways. A message without a notification
 * part is a data signal: its action and account_id values are read and, only while the process is
 * resumed, forwarded to FetchUserService. A message with a notification part first goes to
 * MessagingAnalyticsHelper. It is then routed by its "category" data value either to
 * MediaUtils.showNotification (title, body, messageId, act_id, platform) or to
 * MediaUtils.showPublishedNotification (body, platform constant, link). Unknown categories show
 * nothing, and a new token only triggers a log call.
 */
package com.symero.planyourgramScheduler.services;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.services.fetchUser.FetchUserService;
import com.symero.planyourgramScheduler.statistics.MessagingAnalyticsHelper;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import logging.PlaybackLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        super.onMessageReceived(remoteMessage);
        // Data-only messages take this branch; the data keys read are "action" and "account_id",
        // and either may be missing.
        if (remoteMessage.getNotification() == null) {
            String action = remoteMessage.getData().get("action");
            String accountIdStr = remoteMessage.getData().get("account_id");
            // account_id defaults to 0 when absent or not a valid int: "42" gives 42, while "abc"
            // or "" gives 0.
            int accountId = 0;
            if (accountIdStr != null) {
                Integer parsedAccountId = StringsKt.toIntOrNull(accountIdStr);
                if (parsedAccountId != null) {
                    accountId = parsedAccountId;
                }
            }

            Application application = this.getApplication();
            boolean isAppOnForeground;
            // An Application that is not a PlannApplication counts as background, so no fetch is
            // started.
            PlannApplication app = application instanceof PlannApplication ? (PlannApplication) application : null;
            if (app == null) {
                isAppOnForeground = false;
            } else {
                int activityCount = PlannApplication.activityCount;
                // ProcessLifecycleOwner is RESUMED only while some activity of the process is
                // resumed, so a data message that arrives with the app in the background, or with
                // only paused activities, is dropped rather than queued.
                isAppOnForeground = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            }

            if (isAppOnForeground) {
                Context context = this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                Intent intent = new Intent(context, FetchUserService.class);
                intent.putExtra("ACCOUNT_ID", accountId);
                intent.putExtra("ACTION", action);
                // On Android 8 and later, startService from an app in the background throws
                // IllegalStateException, and the RESUMED check above keeps this call to the
                // foreground case. The service receives "ACCOUNT_ID" as an int and "ACTION" as a
                // String that may be null.
                this.startService(intent);
            }
        } else {
            // Every message with a notification part is passed to the helper before the category
            // is checked, including those whose category shows nothing below.
            MessagingAnalyticsHelper.handleVeroMessage(remoteMessage);
            String category = remoteMessage.getData().get("category");
            // A missing category and an empty one are treated alike and take the generic path.
            boolean isCategoryEmpty = category == null || category.length() == 0;

            if (isCategoryEmpty) {
                Context context = this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                RemoteMessage.Notification notification = remoteMessage.getNotification();
                // The null checks on getNotification cannot trigger in this branch, since it runs
                // only when a notification part exists; title and body can still be null when that
                // part lacks them.
                String title = notification != null ? notification.getTitle() : null;
                notification = remoteMessage.getNotification();
                String body = notification != null ? notification.getBody() : null;
                String mIdStr = remoteMessage.getData().get("m_id");
                Integer messageId;
                if (mIdStr != null) {
                    // m_id is parsed with Integer.parseInt, so a non-numeric value throws
                    // NumberFormatException out of onMessageReceived and nothing is shown. act_id
                    // instead falls back to null through toIntOrNull, and every branch below
                    // repeats this pattern.
                    messageId = Integer.parseInt(mIdStr);
                } else {
                    messageId = 0;
                }

                // The platform comes from the message data and is passed on unchanged, null when
                // the key is absent.
                String platform = remoteMessage.getData().get("platform");
                String actIdStr = remoteMessage.getData().get("act_id");
                Integer actId = null;
                if (actIdStr != null) {
                    actId = StringsKt.toIntOrNull(actIdStr);
                }

                // The seventh argument is null in every showNotification call in this service, and
                // the first is 72 for this path.
                MediaUtils.showNotification(72, context, messageId, actId, title, body, (String) null, platform);
            } else {
                // category is non-null and non-empty here, so the string switch cannot throw
                // NullPointerException; matching is exact and case-sensitive.
                switch (category) {
                    case "auto_post_failed":
                    case "fb_auto_post_failed":
                    case "pinterest_auto_post_failed":
                    case "youtube_auto_post_failed":
                    // These five failure categories share one body and take the platform from the
                    // message data. They call showNotification with 8, where the informational
                    // categories use 72.
                    case "tiktok_auto_post_failed": {
                        Context context = this.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                        String platform = remoteMessage.getData().get("platform");
                        String mIdStr = remoteMessage.getData().get("m_id");
                        Integer messageId;
                        if (mIdStr != null) {
                            messageId = Integer.parseInt(mIdStr);
                        } else {
                            messageId = 0;
                        }

                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String title = notification != null ? notification.getTitle() : null;
                        notification = remoteMessage.getNotification();
                        String body = notification != null ? notification.getBody() : null;
                        String actIdStr = remoteMessage.getData().get("act_id");
                        Integer actId = null;
                        if (actIdStr != null) {
                            actId = StringsKt.toIntOrNull(actIdStr);
                        }

                        // The platform may be null when the data lacks it, as on the
                        // empty-category path.
                        MediaUtils.showNotification(8, context, messageId, actId, title, body, null, platform);
                        break;
                    }
                    // Same handling as the other failure categories, except that the platform is
                    // fixed to "LINKEDIN_PAGES" and any "platform" data value is ignored.
                    case "linkedin_auto_post_failed": {
                        Context context = this.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                        String mIdStr = remoteMessage.getData().get("m_id");
                        Integer messageId;
                        if (mIdStr != null) {
                            messageId = Integer.parseInt(mIdStr);
                        } else {
                            messageId = 0;
                        }

                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String title = notification != null ? notification.getTitle() : null;
                        notification = remoteMessage.getNotification();
                        String body = notification != null ? notification.getBody() : null;
                        String actIdStr = remoteMessage.getData().get("act_id");
                        Integer actId = null;
                        if (actIdStr != null) {
                            actId = StringsKt.toIntOrNull(actIdStr);
                        }

                        MediaUtils.showNotification(8, context, messageId, actId, title, body, null, "LINKEDIN_PAGES");
                        break;
                    }
                    // Success categories read only the notification body and the "link" data
                    // value; title, m_id and act_id are not used. The service itself is passed as
                    // the context rather than the application context.
                    case "auto_post_succeed": {
                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String body = null;
                        if (notification != null) {
                            body = notification.getBody();
                        }

                        // The success cases differ only in the platform constant, here
                        // "IG_BUSINESS".
                        MediaUtils.showPublishedNotification(this, body, "IG_BUSINESS", remoteMessage.getData().get("link"));
                        break;
                    }
                    case "fb_auto_post_succeed": {
                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String body = null;
                        if (notification != null) {
                            body = notification.getBody();
                        }

                        MediaUtils.showPublishedNotification(this, body, "FB", remoteMessage.getData().get("link"));
                        break;
                    }
                    case "pinterest_auto_post_succeed": {
                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String body = null;
                        if (notification != null) {
                            body = notification.getBody();
                        }

                        MediaUtils.showPublishedNotification(this, body, "PINTEREST", remoteMessage.getData().get("link"));
                        break;
                    }
                    // Uses "LINKEDIN_PAGES", the same constant as the "linkedin_auto_post_failed"
                    // branch, so both map to one platform value.
                    case "linkedin_auto_post_succeed": {
                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String body = null;
                        if (notification != null) {
                            body = notification.getBody();
                        }

                        MediaUtils.showPublishedNotification(this, body, "LINKEDIN_PAGES", remoteMessage.getData().get("link"));
                        break;
                    }
                    case "youtube_auto_post_succeed": {
                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String body = null;
                        if (notification != null) {
                            body = notification.getBody();
                        }

                        MediaUtils.showPublishedNotification(this, body, "YOUTUBE", remoteMessage.getData().get("link"));
                        break;
                    }
                    case "tiktok_auto_post_succeed": {
                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String body = null;
                        if (notification != null) {
                            body = notification.getBody();
                        }

                        MediaUtils.showPublishedNotification(this, body, "TIKTOK", remoteMessage.getData().get("link"));
                        break;
                    }
                    // Informational categories like this one fix the platform in code rather than
                    // reading the "platform" data key.
                    case "linkedin_notification": {
                        Context context = this.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String title = notification != null ? notification.getTitle() : null;
                        notification = remoteMessage.getNotification();
                        String body = notification != null ? notification.getBody() : null;
                        String mIdStr = remoteMessage.getData().get("m_id");
                        Integer messageId;
                        if (mIdStr != null) {
                            messageId = Integer.parseInt(mIdStr);
                        } else {
                            messageId = 0;
                        }

                        String actIdStr = remoteMessage.getData().get("act_id");
                        Integer actId = null;
                        if (actIdStr != null) {
                            actId = StringsKt.toIntOrNull(actIdStr);
                        }

                        MediaUtils.showNotification(72, context, messageId, actId, title, body, (String) null, "LINKEDIN_PAGES");
                        break;
                    }
                    // Maps to "FB", the same constant the "fb_auto_post_succeed" branch passes.
                    case "facebook_notification": {
                        Context context = this.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String title = notification != null ? notification.getTitle() : null;
                        notification = remoteMessage.getNotification();
                        String body = notification != null ? notification.getBody() : null;
                        String mIdStr = remoteMessage.getData().get("m_id");
                        Integer messageId;
                        if (mIdStr != null) {
                            messageId = Integer.parseInt(mIdStr);
                        } else {
                            messageId = 0;
                        }

                        String actIdStr = remoteMessage.getData().get("act_id");
                        Integer actId = null;
                        if (actIdStr != null) {
                            actId = StringsKt.toIntOrNull(actIdStr);
                        }

                        MediaUtils.showNotification(72, context, messageId, actId, title, body, (String) null, "FB");
                        break;
                    }
                    // Both categories share one body with the platform fixed to "TIKTOK", matching
                    // the "tiktok_auto_post_succeed" constant.
                    case "tiktok_notification":
                    case "tiktok_time_to_post": {
                        Context context = this.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String title = notification != null ? notification.getTitle() : null;
                        notification = remoteMessage.getNotification();
                        String body = notification != null ? notification.getBody() : null;
                        String mIdStr = remoteMessage.getData().get("m_id");
                        Integer messageId;
                        if (mIdStr != null) {
                            messageId = Integer.parseInt(mIdStr);
                        } else {
                            messageId = 0;
                        }

                        String actIdStr = remoteMessage.getData().get("act_id");
                        Integer actId = null;
                        if (actIdStr != null) {
                            actId = StringsKt.toIntOrNull(actIdStr);
                        }

                        MediaUtils.showNotification(72, context, messageId, actId, title, body, (String) null, "TIKTOK");
                        break;
                    }
                    case "pinterest_notification": {
                        Context context = this.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String title = notification != null ? notification.getTitle() : null;
                        notification = remoteMessage.getNotification();
                        String body = notification != null ? notification.getBody() : null;
                        String mIdStr = remoteMessage.getData().get("m_id");
                        Integer messageId;
                        if (mIdStr != null) {
                            messageId = Integer.parseInt(mIdStr);
                        } else {
                            messageId = 0;
                        }

                        String actIdStr = remoteMessage.getData().get("act_id");
                        Integer actId = null;
                        if (actIdStr != null) {
                            actId = StringsKt.toIntOrNull(actIdStr);
                        }

                        MediaUtils.showNotification(72, context, messageId, actId, title, body, (String) null, "PINTEREST");
                        break;
                    }
                    // As with "pinterest_notification" and "PINTEREST", the constant matches the
                    // one its success category uses.
                    case "youtube_notification": {
                        Context context = this.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String title = notification != null ? notification.getTitle() : null;
                        notification = remoteMessage.getNotification();
                        String body = notification != null ? notification.getBody() : null;
                        String mIdStr = remoteMessage.getData().get("m_id");
                        Integer messageId;
                        if (mIdStr != null) {
                            messageId = Integer.parseInt(mIdStr);
                        } else {
                            messageId = 0;
                        }

                        String actIdStr = remoteMessage.getData().get("act_id");
                        Integer actId = null;
                        if (actIdStr != null) {
                            actId = StringsKt.toIntOrNull(actIdStr);
                        }

                        MediaUtils.showNotification(72, context, messageId, actId, title, body, (String) null, "YOUTUBE");
                        break;
                    }
                    // Unlike the other informational categories, these four take the platform from
                    // the message data, like the empty-category path. Example: "reel_time_to_post"
                    // with no platform key passes null.
                    case "instagram_notification":
                    case "story_time_to_post":
                    case "post_time_to_post":
                    case "reel_time_to_post": {
                        Context context = this.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                        RemoteMessage.Notification notification = remoteMessage.getNotification();
                        String title = notification != null ? notification.getTitle() : null;
                        notification = remoteMessage.getNotification();
                        String body = notification != null ? notification.getBody() : null;
                        String mIdStr = remoteMessage.getData().get("m_id");
                        Integer messageId;
                        if (mIdStr != null) {
                            messageId = Integer.parseInt(mIdStr);
                        } else {
                            messageId = 0;
                        }

                        String platform = remoteMessage.getData().get("platform");
                        String actIdStr = remoteMessage.getData().get("act_id");
                        Integer actId = null;
                        if (actIdStr != null) {
                            actId = StringsKt.toIntOrNull(actIdStr);
                        }

                        MediaUtils.showNotification(72, context, messageId, actId, title, body, (String) null, platform);
                        break;
                    }
                    // Any other category shows nothing, although the message was already handed to
                    // MessagingAnalyticsHelper.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The new token is not passed on: after the superclass call, only PlaybackLogger.log() runs,
     * with no arguments.
     */
    @Override
    public final void onNewToken(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        super.onNewToken(s);
        PlaybackLogger.log();
    }

}
