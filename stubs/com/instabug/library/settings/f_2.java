/*
 * Stand-in for com.instabug.library.settings.f_2, an obfuscated merged class of the bug-report SDK (Instabug stays
 * off the class path). Only the members called so far: A(), its one instance of the feature settings; and, made
 * with a kind, the report-a-bug option's invocation (kind 10: a bug report is started and its screen opened); of
 * the feature settings, p() a key taken off the SDK's core preferences, c() a feature's state forgotten and c the
 * core preferences themselves (app.survey6.SurveyCache, as A() hands it out); kind 13,
 * the answer to a feature request's comment (featurerequest.FeatureRequestService.addComment) handed to its callback;
 * kind 17, the announcements fetched (fetchAnnouncements: the answer's "announcements") handed to theirs.
 */
package com.instabug.library.settings;

import android.content.Context;
import android.net.Uri;
import com.instabug.bug.o_2;
import com.instabug.library.core.plugin.PluginPromptOption;
import io.sentry.z2_2;
import requests.RequestCallbacks;

public final class f_2 implements PluginPromptOption.OnInvocationListener, RequestCallbacks {
    private static final f_2 INSTANCE = new f_2(0, null, null);

    private final int kind;
    private final Object context;
    public Object c;

    public f_2(int kind, Object option, Object context) {
        this.kind = kind;
        this.context = context;
    }

    public static f_2 A() {
        INSTANCE.c = com.instabug.library.internal.sharedpreferences.CorePrefsProvider.INSTANCE.invoke();
        return INSTANCE;
    }

    public void p(String key) {
        android.content.SharedPreferences preferences =
                com.instabug.library.internal.sharedpreferences.CorePrefsProvider.INSTANCE.invoke();
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }

    public void c(String feature) {
        com.instabug.library.FeatureFlags.getInstance().removeFeatureState(feature);
    }

    @Override
    public void onInvoke(Uri screenshot) {
        if (kind == 10) {
            o_2.e().startReport((Context) context, "bug");
        }
    }

    @Override
    public void onSucceeded(Object response) {
        if (kind == 13) {
            ((z2_2) context).g(response);
        } else if (kind == 17) {
            com.instabug.bug.i_2 callback = (com.instabug.bug.i_2) context;
            try {
                org.json.JSONArray array = new org.json.JSONObject(String.valueOf(
                        ((com.instabug.library.networkv2.RequestResponse) response).getResponseBody())).optJSONArray("announcements");
                java.util.List<com.instabug.survey.announcements.models.a> announcements = new java.util.ArrayList<>();
                for (int i = 0; array != null && i < array.length(); i++) {
                    announcements.add(com.instabug.survey.announcements.models.a.fromJson(array.getJSONObject(i)));
                }
                callback.onAnnouncementsFetched(announcements);
            } catch (org.json.JSONException e) {
                callback.onAnnouncementsFailed(e);
            }
        }
    }

    @Override
    public void onFailed(Object error) {
        Throwable failure = error instanceof Throwable ? (Throwable) error : new IllegalStateException(String.valueOf(error));
        if (kind == 13) {
            ((z2_2) context).h(failure);
        } else if (kind == 17) {
            ((com.instabug.bug.i_2) context).onAnnouncementsFailed(failure);
        }
    }
}
