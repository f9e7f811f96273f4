/*
 * Stand-in for R8's merged name com.instabug.library.core.g_2 (in no file): of the bug-report SDK's core
 * helpers, the SDK's locale (InstabugCore.getLocale), its colour theme and the "powered by" badge of a screen
 * (InstabugCore.updatePoweredByBadge), a non-fatal error reported (ToastUtils.reportError) and the current
 * activity (the tracking delegate's) and whether a feature of the SDK is on (InstabugCore.isFeatureEnabled) or can be
 * used at all (InstabugCore.isFeatureAvailable), and its primary colour (the settings'), and a view's background in
 * the theme's colour (`s`, the survey thank-you's footer); the push token kept (`m`, InstabugCore.getPushNotificationToken); a feature's
 * state (`h`) and when the app was last seen (`i`).
 */
package com.instabug.library.core;

import android.content.Context;
import android.view.View;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.settings.SdkSettings;
import java.util.Locale;

public final class g_2 {
    private g_2() {
    }

    public static com.instabug.library.Feature.State h(String feature) {
        return InstabugCore.getFeatureState(feature);
    }

    public static long i() {
        return InstabugCore.getLastSeenTimestamp();
    }

    public static String m() {
        return InstabugCore.getPushNotificationToken();
    }

    public static android.app.Activity n() {
        return com.instabug.library.tracking.m_2.i.a();
    }

    public static android.app.Activity p() {
        return n();
    }

    public static boolean y(String feature) {
        return InstabugCore.isFeatureEnabled(feature);
    }

    public static boolean x(String feature) {
        return InstabugCore.isFeatureAvailable(feature);
    }

    public static Locale j(Context context) {
        return InstabugCore.getLocale(context);
    }

    public static int l() {
        return com.instabug.library.settings.a.q();
    }

    public static InstabugColorTheme q() {
        return SdkSettings.getTheme();
    }

    public static void r(View contentView) {
        InstabugCore.updatePoweredByBadge(contentView);
    }

    /** Gives the view the background colour of the SDK's theme: the dark one's or the light one's resource. */
    public static void s(View view, int darkColorRes, int lightColorRes) {
        int colorRes = q() == InstabugColorTheme.InstabugColorThemeLight ? lightColorRes : darkColorRes;
        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(view.getContext(), colorRes));
    }

    /** Reports a non-fatal error of the SDK with its message. */
    public static void E(String message, Throwable error) {
        utils.ToastUtils.reportError(new RuntimeException(message, error));
    }
}
