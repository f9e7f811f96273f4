/*
 * Static helpers that set an activity window's status bar colour and system UI flags. Each helper
 * that sets a colour first adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, because the window only paints
 * a status bar colour with that flag set. The helpers read the theme from two places:
 * applyStatusBarColor asks InstabugCore, while applyStatusBarStyle asks SdkSettings.
 */
package com.instabug.library.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.R;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.settings.CoreSettings;
import com.instabug.library.settings.SdkSettings;

import androidx.core.content.ContextCompat;

public abstract class ResourceIds {

    /**
     * Applies a darkened variant of the given color to the status bar.
     */
    public static void applyStatusBarColor(Activity activity, int color) {
        // The light theme darkens the caller's colour. Any other theme ignores the argument and
        // darkens the dark toolbar colour resource instead. Darkening multiplies the HSV value by
        // 0.8, so a value of 1.0 becomes 0.8 while hue and saturation stay the same.
        int statusBarColor;
        if (InstabugCore.getColorTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[2] *= 0.8f;
            statusBarColor = Color.HSVToColor(hsv);
        } else {
            statusBarColor = ContextCompat.getColor(activity, R.color.instabug_toolbar_color_dark);
            float[] hsv = new float[3];
            Color.colorToHSV(statusBarColor, hsv);
            hsv[2] *= 0.8f;
            statusBarColor = Color.HSVToColor(hsv);
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        // Zero clears every system UI flag, including a light-status-bar flag that
        // applyStatusBarStyle may have set earlier.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
    }

    public static void applyStatusBarStyle(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        SdkSettings.getInstance();
        CoreSettings.getInstance();
        // This colour is fixed and does not depend on the theme; only the icon flag below changes
        // with the theme.
        window.setStatusBarColor(-3815737);
        View decorView = activity.getWindow().getDecorView();
        SdkSettings.getInstance();
        if (SdkSettings.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            // Asks for dark status bar icons on the light theme; every other theme gets all flags
            // cleared.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(0);
        }
    }

    public static void resetStatusBar(Activity activity) {
        // A null activity or a null window makes this a no-op instead of throwing.
        if (activity == null) return;
        if (activity.getWindow() != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Translucent flags would override setStatusBarColor, so they are cleared before the
            // transparent colour is applied.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void makeStatusBarTransparent(Activity activity) {
        final Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));

        final View decorView = activity.getWindow().getDecorView();

        // ORs the immersive-sticky flag into the existing flags, so unlike the other helpers this
        // one keeps whatever flags the decor view already had.
        final int currentFlags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(currentFlags | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
