/*
 * Stand-in for R8's merged name com.instabug.library.session.b_2 (in no file): only the kind called, 10, the
 * ask-a-question option's invocation, which opens the SDK's chats screen on a new chat; and 11, a chat sync's answer
 * (app.chat.ChatSyncManager) handed to its MessagesSyncCallback; 13, a feature request's timeline
 * (featurerequest.FeatureRequestService.fetchTimeline) handed to its TimelineCallback as JSON; 17, the announcements'
 * targeting validator (app/announcements/AnnouncementManager): the app's version name (d) and its name and code (c),
 * a version's dotted number (i), an "app_version_v2" condition (q); its log (o) and whether an announcement may show
 * now (p: still to show, and once shown, only after the days between showings its target audience sets); 16, the
 * extra screenshot button's capture (snackbar.a kind 3): the bitmap written as a PNG in the current activity's cache
 * and its Uri handed to the button's ScreenshotUriListener, an error or no activity a cancel.
 */
package com.instabug.library.session;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.instabug.chat.ui.ChatActivity;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.networkv2.RequestResponse;
import app.handler.MessagesSyncCallback;
import callbacks.TimelineCallback;
import org.json.JSONException;
import org.json.JSONObject;
import requests.RequestCallbacks;

public final class b_2 implements PluginPromptOption.OnInvocationListener, RequestCallbacks, screenshot.BitmapListener {
    private final int kind;
    private final Object context;
    public Object c;
    public Object d;

    public b_2(int kind, Object option, Object context) {
        this.kind = kind;
        this.context = context;
    }

    public b_2(String versionName, String version, int kind) {
        this.kind = kind;
        this.context = null;
        this.d = versionName;
        this.c = version;
    }

    /** A version's leading dotted number ("2.5.1 (45)" gives "2.5.1"), or null when it starts with none. */
    public String i(String version) {
        java.util.regex.Matcher matcher = version == null ? null
                : java.util.regex.Pattern.compile("^\\d+(\\.\\d+)*").matcher(version.trim());
        return matcher != null && matcher.find() ? matcher.group() : null;
    }

    /** An "app_version_v2" condition: the app's version name against the condition's, by its operator. */
    public boolean q(com.instabug.survey.common.models.c_2 condition) {
        String wanted = i(condition.c());
        String current = i((String) d);
        if (wanted == null || current == null || condition.b() == null) {
            return false;
        }
        int comparison;
        try {
            comparison = com.instabug.library.util.h_2.c(current, wanted);
        } catch (NumberFormatException e) {
            return false;
        }
        switch (condition.b()) {
            case "greater_than":
                return comparison > 0;
            case "equal":
                return comparison == 0;
            case "less_than":
                return comparison < 0;
            case "not_equal":
                return comparison != 0;
            default:
                return false;
        }
    }

    public static void o(String message) {
        com.instabug.library.util.h_2.r0("IBG-Surveys", message);
    }

    /** Whether the announcement may show now: still to show, and once shown only after the days between showings. */
    public static boolean p(com.instabug.survey.announcements.models.a announcement) {
        if (!announcement.z()) {
            return false;
        }
        if (!announcement.isAlreadyShown()) {
            return true;
        }
        int interval = announcement.n().f().a();
        long days = java.util.concurrent.TimeUnit.SECONDS.toDays(
                System.currentTimeMillis() / 1000L - announcement.getShownAt());
        return interval > 0 && days >= interval;
    }

    @Override
    public void onInvoke(Uri screenshot) {
        if (kind == 10) {
            Context context = (Context) this.context;
            context.startActivity(new Intent(context, ChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onSucceeded(Object response) {
        if (kind == 11) {
            ((MessagesSyncCallback) context).onSucceeded((RequestResponse) response);
        } else if (kind == 13) {
            try {
                ((TimelineCallback) context).onTimelineFetched(
                        new JSONObject(String.valueOf(((RequestResponse) response).getResponseBody())));
            } catch (JSONException e) {
                ((TimelineCallback) context).onTimelineFailed(e);
            }
        }
    }

    @Override
    public void onFailed(Object error) {
        if (kind == 11) {
            ((MessagesSyncCallback) context).onFailed((Throwable) error);
        } else if (kind == 13) {
            ((TimelineCallback) context).onTimelineFailed((Throwable) error);
        }
    }

    @Override
    public void onSuccess2(android.graphics.Bitmap bitmap) {
        if (kind != 16 || context == null) {
            return;
        }
        screenshot.ScreenshotUriListener listener = (screenshot.ScreenshotUriListener) context;
        Context activity = com.instabug.library.tracking.m_2.i.a();
        if (activity == null) {
            listener.onCancel();
            return;
        }
        java.io.File file = new java.io.File(activity.getCacheDir(), "extra_screenshot_" + System.currentTimeMillis() + ".png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            listener.onCancel();
            return;
        }
        listener.onUriReady(Uri.fromFile(file));
    }

    @Override
    public void onError(Throwable throwable) {
        if (kind == 16 && context != null) {
            com.instabug.library.util.h_2.r0("IBG-Core", "extra screenshot capture failed: " + throwable.getMessage());
            ((screenshot.ScreenshotUriListener) context).onCancel();
        }
    }
}
