/*
 * Stand-in for R8's merged name com.instabug.library.util.h_2 (in no file): of the bug-report SDK's
 * helpers, an error logged under the SDK's tag, whether a screen reader is on, a string of the SDK in its locale (InstabugUtils.getLocalizedString),
 * the text an app set for a placeholder, a text cut to a length, an element of a list or null, and a view's
 * background tinted, a warning, an error with its cause and a debug message logged under the SDK's tag, and a text
 * announced to the screen reader; whether a context lays out right to left; the battery's level in percent (-1
 * when unknown); the keyboard hidden from an activity (R); two versions compared (c), a resolved country read from its
 * JSON (m), the app's version (p) and the SDK's locale (t);
 * an activity's window height and
 * navigation bar height, a placeholder's text or the SDK's string, the microphone unmuted.
 */
package com.instabug.library.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import com.instabug.library.InstabugContext;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import java.util.List;
import java.util.Locale;

public final class h_2 {
    public static int q(Context context) {
        android.content.Intent battery = context.registerReceiver(null,
                new android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    private h_2() {
    }

    /** Compares two dotted versions part by part: 1, 0 or -1; a part that is not a number throws. */
    public static int c(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    /** The country a resolution kept as JSON names (location.CountryInfo), or null. */
    public static Object m(String json) {
        if (json == null) {
            return null;
        }
        try {
            return location.CountryInfo.fromJson(new org.json.JSONObject(json));
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** The app's version: its name and, in brackets, its code (empty when the package can't be read). */
    public static String p(Context context) {
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + " (" + info.versionCode + ")";
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The SDK's locale as a language tag. */
    public static String t(Context context) {
        return com.instabug.library.core.g_2.j(context).toString();
    }

    /** Hides the soft keyboard from the activity's focused view, if one has it. */
    public static void R(android.app.Activity activity) {
        View focused = activity.getCurrentFocus();
        android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused != null && keyboard != null) {
            keyboard.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Logs an error of the SDK under its tag. */
    public static void g(String tag, String message) {
        InstabugUtils.logError(tag, message);
    }

    /** Logs a verbose message of the SDK under its tag (app/cache AssetMemoryCache's deleted files). */
    public static void e(String tag, String message) {
        android.util.Log.v(tag, message);
    }

    /** Whether a screen reader (touch exploration) is on. */
    public static boolean X() {
        Context context = InstabugContext.getApplicationContext();
        if (context == null) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    public static boolean V(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Announces the text to the screen reader when accessibility is on. */
    public static void h0(String text) {
        Context context = InstabugContext.getApplicationContext();
        AccessibilityManager manager = context == null ? null
                : (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager != null && manager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.getText().add(text);
            manager.sendAccessibilityEvent(event);
        }
    }

    public static String C(int resId, Context context, Locale locale, Object[] args) {
        return InstabugUtils.getLocalizedString(resId, context, locale, args);
    }

    /** The text the app set for the placeholder's key, else the SDK's own. */
    public static String G(InstabugCustomTextPlaceHolder.Key key, String defaultText) {
        return InstabugUtils.getPlaceholderOrDefault(key, defaultText);
    }

    /** The text cut to its first {@code limit} characters. */
    public static String i(int limit, String text) {
        return text == null || text.length() <= limit ? text : text.substring(0, limit);
    }

    public static Object g0(int index, List list) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Tints the drawable with the SDK's primary colour (the survey thank-you's image background). */
    public static void H(Drawable drawable) {
        drawable.mutate().setColorFilter(com.instabug.library.settings.a.q(), PorterDuff.Mode.SRC_IN);
    }

    /** Tints the view's background with the colour (or gives it the colour when it has none). */
    public static void i0(int color, View view) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background != null) {
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            view.setBackgroundColor(color);
        }
    }

    /** Writes a message of the SDK to its log file; the SDK's file log (InstabugUtils' log sink) waits, so it goes to the verbose log. */
    public static void a0(String tag, String message) {
        android.util.Log.v(tag, message);
    }

    /** Logs a warning of the SDK under its tag (app/capture's missing screen capture permission). */
    public static void s0(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    /** Logs an error of the SDK under its tag, with its cause. */
    public static void h(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }

    /** The height of the activity's window (0 while it is not measured). */
    public static int P(android.app.Activity activity) {
        return activity.getWindow() == null ? 0 : activity.getWindow().getDecorView().getHeight();
    }

    /** The height of the navigation bar the system gives, 0 when it has none. */
    public static int s(android.app.Activity activity) {
        android.content.res.Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The text the app set for the placeholder's key, else the SDK's string. */
    public static String F(Context context, InstabugCustomTextPlaceHolder.Key key, int resId) {
        return G(key, context.getString(resId));
    }

    /** Unmutes the microphone. */
    public static void n0(Context context) {
        android.media.AudioManager audioManager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
    }

    /** Logs a debug message of the SDK under its tag (fendavia's custom trace started). */
    public static void r0(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
