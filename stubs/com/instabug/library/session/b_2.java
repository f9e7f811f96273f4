/*
 * Stand-in for R8's merged name com.instabug.library.session.b_2 (P19; in no file): only the kind called, 10, the
 * ask-a-question option's invocation, which opens the SDK's chats screen on a new chat; and 11, a chat sync's answer
 * (app.chat.ChatSyncManager) handed to its MessagesSyncCallback; 13, a feature request's timeline
 * (featurerequest.FeatureRequestService.fetchTimeline) handed to its TimelineCallback as JSON.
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

public final class b_2 implements PluginPromptOption.OnInvocationListener, RequestCallbacks {
    private final int kind;
    private final Object context;

    public b_2(int kind, Object option, Object context) {
        this.kind = kind;
        this.context = context;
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
}
