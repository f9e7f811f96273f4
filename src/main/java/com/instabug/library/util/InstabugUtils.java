package com.instabug.library.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
/* held back until the SDK's report model (com.instabug.library.model ReportData, ConsoleLog; State's report members: its stand-in keeps only the early state items), purchase.PurchaseUtils.collectUserData, app.handler.DatabaseHolder and the user attributes' app.jalmeria.CrashReportUtils are in:
import androidx.camera.core.impl.utils.LifecycleOwnerKt;
*/
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.work.CustomPlaceHolders;

import app.cache.JsonConvertible;
import app.core.TaskHolder;
import jalmeria.AppInfoProvider;
/* held back until the SDK's report model (com.instabug.library.model ReportData, ConsoleLog; State's report members: its stand-in keeps only the early state items), purchase.PurchaseUtils.collectUserData, app.handler.DatabaseHolder and the user attributes' app.jalmeria.CrashReportUtils are in:
import app.jalmeria.CrashReportUtils;
*/
import jalmeria.RootChecker;
/* held back until the SDK's report model (com.instabug.library.model ReportData, ConsoleLog; State's report members: its stand-in keeps only the early state items), purchase.PurchaseUtils.collectUserData, app.handler.DatabaseHolder and the user attributes' app.jalmeria.CrashReportUtils are in:
import app.handler.DatabaseHolder;
*/

import com.instabug.bug.BugSettings;
import com.instabug.library.Feature;
import com.instabug.library.InstabugConfig;
import com.instabug.library.InstabugContext;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
/* held back until the SDK's report model (com.instabug.library.model ReportData, ConsoleLog; State's report members: its stand-in keeps only the early state items), purchase.PurchaseUtils.collectUserData, app.handler.DatabaseHolder and the user attributes' app.jalmeria.CrashReportUtils are in:
import com.instabug.library.model.ConsoleLog;
import com.instabug.library.model.ReportData;
import com.instabug.library.model.State;
*/
import com.instabug.library.settings.SdkSettings;
import com.instabug.library.settings.ServerTimeStore;

/* held back with createLazy:
import functions.Function1;
*/

/* held back until the SDK's log sink (app.core.TaskHolder's executor, tasks.LogTask; no file sets logSink) is in:
import tasks.LogTask;
*/

import json.JsonImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.zip.ZipOutputStream;

import kotlin.text.StringsKt;

/* held back until the SDK's report model (com.instabug.library.model ReportData, ConsoleLog; State's report members: its stand-in keeps only the early state items), purchase.PurchaseUtils.collectUserData, app.handler.DatabaseHolder and the user attributes' app.jalmeria.CrashReportUtils are in:
import logging.DropboxHelper;
*/

import org.json.JSONException;

/* held back until the SDK's report model (com.instabug.library.model ReportData, ConsoleLog; State's report members: its stand-in keeps only the early state items), purchase.PurchaseUtils.collectUserData, app.handler.DatabaseHolder and the user attributes' app.jalmeria.CrashReportUtils are in:
import purchase.PurchaseUtils;
*/

import unnamed.ComposeHelpersKt;

import com.symero.planyourgramScheduler.IterableUtils;

public abstract class InstabugUtils {
    public static WeakReference cacheDirRef;

    public static File getCacheDirectory() {
        Context ctx = InstabugContext.getContext();
        if (ctx == null) {
            return null;
        }
        // Only a weak reference is kept, so the File can be collected and looked up again on the
        // next call. A null external cache directory leaves any earlier reference untouched.
        if (cacheDirRef == null || cacheDirRef.get() == null) {
            File cacheDir = ctx.getExternalCacheDir();
            if (cacheDir != null) {
                cacheDirRef = new WeakReference(cacheDir);
            }
        }
        // The reference is read again here and may have been cleared since the check above, so
        // callers must handle null.
        return cacheDirRef != null ? (File) cacheDirRef.get() : null;
    }

    public static boolean isExternalStorageMounted() {
        try {
            if (Environment.getExternalStorageState().equals("mounted")) {
                return true;
            }
            return false;
        } catch (OutOfMemoryError | Exception e) {
            logErrorWithException("IBG-Core", "Couldn't get external Memory Available", e);
            return false;
        }
    }

    public static void setBackgroundColor(@ColorInt int color, View viewToColor) {
        Drawable background = viewToColor.getBackground();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(color);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(color);
        }
    }


    public static void closeQuietly(OutputStreamWriter stream) {
        try {
            stream.close();
        } catch (Throwable throwable) {
            logErrorWithException("IBG-Core", "Failed to close " + stream.getClass().getSimpleName(),
                    throwable);
        }
    }

    public static void hideKeyboard(FragmentActivity act) {
        View v = act.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    public static boolean isRtl(@Nullable Context context) {

        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            return configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        } else {
            // With no context, only the first character of the default locale's display name
            // decides the direction. An empty display name throws StringIndexOutOfBoundsException.
            byte directionality = Character.getDirectionality(Locale.getDefault().getDisplayName().charAt(0));
            return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                    directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
        }
    }

    public static boolean isRtlLocale(@NonNull Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isSecureWindow(Activity activity) {
        return activity != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    public static long getTotalMemoryMb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // A zero totalMem is treated as a failed read and reported as -1. Otherwise the value is
        // in whole megabytes, rounded down (1 MB = 1048576 bytes).
        long result = memoryInfo.totalMem == 0 ? -1L : memoryInfo.totalMem / (1024 * 1024);
        if (result == -1) {
            logError("IBG-Core", "Got error while calculating total memory");
        }
        return result;
    }

    public static long getAvailableMemoryMb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem / (1024 * 1024);
    }

    public static long getFreeExternalStorageMb() {
        long result;
        try {
            File fileStorage = getCacheDirectory();
            if (!isExternalStorageMounted() || fileStorage == null) {
                logError("IBG-Core", "Got error while calculate free storage");
                result = -1;
            } else {
                result = fileStorage.getUsableSpace() / (1024 * 1024);
            }
        } catch (Exception e) {
            logError("IBG-Core", "Got error while calculate free storage");
            result = -1;
        }

        return result;
    }

    public static int getNavigationBarHeight(Activity activity) {
        int result = 0;

        Window window = activity.getWindow();
        if (window != null) {
            WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                // Get the rectangle of the system insets
                int apiVersion = Build.VERSION.SDK_INT;
                // getInsets(Type) has existed since API 30, so this branch condition could be
                // lowered. The stable inset is used below that level.
                if (apiVersion >= Build.VERSION_CODES.S_V2) {
                    // Use the WindowInsets method getInsets() to get the inset rectangle.
                    Insets insetRect = windowInsets.getInsets(WindowInsets.Type.systemBars());
                    result = insetRect.bottom;
                } else {
                    result = windowInsets.getStableInsetBottom();
                }
            }
        }

        return result;
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Fall back to a new view when nothing has focus

        View view = activity.getCurrentFocus();
        if (view == null) {
            // A throwaway view has a null window token, so the hide request acts only on the
            // focused view. A null InputMethodManager is not checked and would throw.
            view = new View(activity);
        }

        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static double getDistanceToLine(PointF line0, PointF line1, PointF point) {

        double[] v1 = new double[]{line0.x, line0.y};
        double[] v2 = new double[]{line1.x, line1.y};
        double[] point1 = new double[]{point.x, point.y};

        double x1 = v1[0];
        double y1 = v1[1];

        double x2 = v2[0];
        double y2 = v2[1];

        double x0 = point1[0];
        double y0 = point1[1];

        double distanceX = x1 - x2;
        double distanceY = y1 - y2;

        // Perpendicular distance from point to the infinite line through line0 and line1 (not the
        // segment): the magnitude of the 2D cross product divided by the line length. For example,
        // line (0,0)-(4,0) and point (1,3) give |3*4 - 0| / 4 = 3. Identical line points divide by
        // zero and give NaN or infinity.
        return Math.abs(((y0 - y1) * (x2 - x1) - (y2 - y1) * (x0 - x1)) / Math.sqrt(distanceY * distanceY + distanceX * distanceX));
    }

    public static int getWindowHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Window window = activity.getWindow();
        View contentView = null;
        if (window != null) {
            contentView = window.getDecorView();
        }

        return contentView == null ? 0 : contentView.getHeight();
    }

    public static long getFilesDirFreeSpaceMb() {
        Context ctx = InstabugContext.getContext();
        if (ctx != null) {
            File file = ctx.getFilesDir();
            if (file != null) {
                return file.getUsableSpace() / (1024 * 1024);
            } else {
                logError("IBG-Core", "Got Error while calculating free storage");
            }
        } else {
            logError("IBG-Core", "Context was null while calculating free storage");
        }

        return -1;
    }

    public static long getUsedStorageMb() {
        try {
            File file = getCacheDirectory();
            if (!isExternalStorageMounted() || file == null) {
                logError("IBG-Core", "Got error while calculate used storage");
                return -1;
            } else {
                // Uses the free space, not the usable space, so blocks reserved for the system
                // count as unused.
                return (file.getTotalSpace() - file.getFreeSpace()) / (1024 * 1024);
            }
        } catch (Exception e) {
            logError("IBG-Core", "Got error while calculate used storage");
            return -1;
        }
    }

    public static long getTotalStorageMb() {
        try {
            File file = getCacheDirectory();
            if (isExternalStorageMounted() && file != null) {
                // The int cast wraps for volumes larger than about 2 PB (Integer.MAX_VALUE
                // megabytes).
                return (int) (file.getTotalSpace() / (1024 * 1024));
            } else {
                logError("IBG-Core", "Got error while calculate total storage");
                return -1L;
            }
        } catch (Exception e) {
            logError("IBG-Core", "Got error while calculate total storage");
            return -1;
        }
    }

    public static String getOsLevel() {
        return "OS Level " + Build.VERSION.SDK_INT;
    }

    /* held back until the SDK's report model (com.instabug.library.model ReportData, ConsoleLog; State's report members: its stand-in keeps only the early state items), purchase.PurchaseUtils.collectUserData, app.handler.DatabaseHolder and the user attributes' app.jalmeria.CrashReportUtils are in:
    // save User Attributes
    public static String saveAttributes(HashMap mAttributes) {
        // Each value is cast to String, so a non-String value throws ClassCastException partway
        // through, after the entries before it have already been logged.
        Iterator jsonObjectIterator = mAttributes.entrySet().iterator();
        while (jsonObjectIterator.hasNext()) {
            Map.Entry pair = (Map.Entry) jsonObjectIterator.next();
            CrashReportUtils.logUserAction((String) pair.getKey(), (String) pair.getValue());
        }
        return PurchaseUtils.collectUserData();
    }
    */


    /**
     * Returns true unless the device has both a permanent menu key and a physical back key.
     */
    public static boolean lacksPermanentMenuKey(Context context) {
        if (context == null) {
            return false;
        }

        ViewConfiguration vc = ViewConfiguration.get(context);

        boolean available = vc.hasPermanentMenuKey();
        boolean physicalPresent = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // Any lookup failure maps to false. A null context returns false, not true.
        return !available || !physicalPresent;
    }

    public static void dispatchLog(String tag, String message) {
        if (message == null) {
            return;
        }

        // logSink is volatile, so it is read into a local before use. A second read could see null
        // after the check. When no sink is set, messages only reach logcat.
        if (logSink != null) {
            /* held back until the SDK's log sink (app.core.TaskHolder's executor, tasks.LogTask; no file sets logSink) is in:
            TaskHolder sink = logSink;
            String threadName = Thread.currentThread().getName();
            long currentTimeMillis = System.currentTimeMillis();
            ((Executor) sink.executor).execute(new LogTask(sink, tag, message, threadName, currentTimeMillis, 0));
            */
        }
    }

    public static void logInfo(String tag, String logMessage) {

        if (logMessage == null) {
            return;
        }
        try {
            if (InstabugCore.isWithinLimit(2)) {
                Log.i(tag, logMessage);
            }
            dispatchLog(tag, logMessage);
        } catch (Exception e) {
            logErrorWithException("IB-InstabugSDKLogger", e.getMessage(), e);
        }
    }

    public static void logWarning(String tag, String logMessage) {
        if (logMessage == null) {
            return;
        }
        try {
            if (InstabugCore.isWithinLimit(1)) {
                Log.w(tag, logMessage);
            }
            dispatchLog(tag, logMessage);
        } catch (Exception e) {
            logErrorWithException("IB-InstabugSDKLogger", e.getMessage(), e);
        }
    }

    public static void logVerbose(String tag, String logMessage) {
        if (logMessage == null) {
            return;
        }
        try {
            if (InstabugCore.isWithinLimit(3)) {
                // Long messages are split into 4000-character chunks, plus a header line giving
                // the chunk count. For example, a 9000-character message gives numOfChunks 2 and
                // prints chunks [0,4000), [4000,8000) and [8000,9000). Exactly 8000 characters
                // gives a last chunk that is empty.
                if (logMessage.length() > 4000) {
                    int numOfChunks = logMessage.length() / 4000;
                    Log.v(tag, "logMessage length = " + logMessage.length() + " divided to " + (numOfChunks + 1) + " chunks");
                    for (int i = 0; i <= numOfChunks; i++) {
                        int max = 4000 * (i + 1);
                        if (max >= logMessage.length()) {
                            Log.v(tag, "chunk " + (i + 1) + " of " + (numOfChunks + 1) + ":\n" + logMessage.substring(4000 * i));
                        } else {
                            Log.v(tag, "chunk " + (i + 1) + " of " + (numOfChunks + 1) + ":\n" + logMessage.substring(4000 * i, max));
                        }
                    }
                } else {
                    Log.v(tag, logMessage);
                }
            }
            // Level 1 is passed here and level 0 in dispatchLog. The difference is the only thing
            // that sets verbose entries apart from the other levels in the sink.
            if (logSink != null) {
                /* held back until the SDK's log sink (app.core.TaskHolder's executor, tasks.LogTask; no file sets logSink) is in:
                TaskHolder sink = logSink;
                String threadName = Thread.currentThread().getName();
                long currentTimeMillis = System.currentTimeMillis();
                ((Executor) sink.executor).execute(new LogTask(sink, tag, logMessage, threadName, currentTimeMillis, 1));
                */
            }
        } catch (Exception e) {
            logErrorWithException("IB-InstabugSDKLogger", e.getMessage(), e);
        }
    }

    public static volatile TaskHolder logSink;

    public static void logError(String tag, String logMessage) {
        if (logMessage == null) {
            return;
        }
        try {
            if (InstabugCore.isWithinLimit(1)) {
                Log.e(tag, logMessage);
            }
            dispatchLog(tag, logMessage);
        } catch (Exception e) {
            // Error paths log straight to logcat rather than through logErrorWithException, so a
            // failure here cannot recurse back into the error logger.
            Log.e("IBG-Core", e.getMessage(), e);
        }
    }

    /**
     * The text cut to at most maxLength characters.
     */
    public static String trimString(int maxLength, String text) {
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public static void logErrorWithException(String tag, String logMessage, Throwable ex) {
        if (logMessage == null) {
            return;
        }
        try {
            if (InstabugCore.isWithinLimit(1)) {
                Log.e(tag, logMessage, ex);
            }
            dispatchLog(tag, logMessage);
        } catch (Exception e) {
            Log.e("IBG-Core", e.getMessage(), e);
        }
    }

    public static void logDebug(String tag, String logMessage) {
        if (logMessage == null) {
            return;
        }
        try {
            if (InstabugCore.isWithinLimit(2)) {
                // Same 4000-character chunking as logVerbose. The whole message is still handed to
                // the sink unsplit.
                if (logMessage.length() > 4000) {
                    int numOfChunks = logMessage.length() / 4000;
                    Log.d(tag, "logMessage length = " + logMessage.length() + " divided to " + (numOfChunks + 1) + " chunks");
                    for (int i = 0; i <= numOfChunks; i++) {
                        int max = 4000 * (i + 1);
                        if (max >= logMessage.length()) {
                            Log.d(tag, "chunk " + (i + 1) + " of " + (numOfChunks + 1) + ":\n" + logMessage.substring(4000 * i));
                        } else {
                            Log.d(tag, "chunk " + (i + 1) + " of " + (numOfChunks + 1) + ":\n" + logMessage.substring(4000 * i, max));
                        }
                    }
                } else {
                    Log.d(tag, logMessage);
                }
            }
            dispatchLog(tag, logMessage);
        } catch (Exception e) {
            logErrorWithException("IB-InstabugSDKLogger", e.getMessage(), e);
        }
    }

    public static long getServerTimeSeconds() {
        InstabugConfig.getInstance().settings.getClass();
        // A zero offset stands for "unknown" and makes this return 0 rather than the local time.
        // Otherwise the result is local epoch seconds minus the stored offset.
        return ServerTimeStore.getInstance().serverTimeOffset != 0L
                ? System.currentTimeMillis() / 1000L - ServerTimeStore.getInstance().serverTimeOffset : 0L;
    }

    public static long getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static String getFormattedDate(long timeSeconds, Context context) {
        String pattern = DateFormat.is24HourFormat(context) ? "dd-MMM HH:mm" : "dd-MMM hh:mm a";
        // The timestamp is in seconds and is scaled to milliseconds before formatting, in the
        // locale chosen by InstabugCore.
        return new SimpleDateFormat(pattern, InstabugCore.getLocale(context)).format(Long.valueOf(timeSeconds * 1000L));
    }

    public static String getDensityBucket(Context context) {
        int density = getDisplayMetrics2(context).densityDpi;
        // The lower bounds are the standard density constants: 160 mdpi, 240 hdpi, 320 xhdpi, 480
        // xxhdpi, 640 xxxhdpi. Anything below 160 is reported as ldpi, including 120 and
        // tvdpi-like values.
        if (density < 160) {
            return "ldpi";
        } else if (density < 240) {
            return "mdpi";
        } else if (density < 320) {
            return "hdpi";
        } else if (density < 480) {
            return "xhdpi";
        } else if (density < 640) {
            return "xxhdpi";
        } else {
            return "xxxhdpi";
        }
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = getDisplayMetrics2(context);

        return String.format("%sx%s", metrics.widthPixels, metrics.heightPixels);
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // Real metrics include the system bars, so the size can be larger than the usable window.
        displayManager.getDisplay(Display.DEFAULT_DISPLAY).getRealMetrics(metrics);
        return metrics;
    }

    @Nullable
    public static Date parseIsoDate(String dateString) {
        Date date = null;
        // Needs exactly three millisecond digits and a literal Z. Any other form gives null rather
        // than an exception.
        SimpleDateFormat isoSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        isoSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            date = isoSimpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static int getBatteryLevel(Context context) {
        int battery_level = -1;
        try {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Both extras default to -1 when absent, which makes the ratio 1.0 and the result
                // 100. For example, level 45 on scale 200 gives 22 (the fraction is truncated, not
                // rounded). A zero scale gives a float division of infinity or NaN, which the int
                // cast turns into Integer.MAX_VALUE or 0.
                battery_level = (int) (((float) level / (float) scale) * 100.0f);
            } else {
                logDebug("IBG-Core", "Could't obtain battery level");
            }
        } catch (Exception e) {
            logErrorWithException("IBG-Core", "Got error while get battery level", e);
        }
        return battery_level;
    }

    public static String getBatteryState(Context context) {
        String batteryCharging = "Unknown";
        try {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

                int chargePlug = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
                boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
                // AC is checked before USB, and a charging status with any other plug source
                // reports plain "Charging". A full battery counts as charging. Any status other
                // than charging or full reports "Unplugged", even while the device is plugged in.
                batteryCharging = isCharging ? (acCharge ? "Charging through AC Charger" : usbCharge ? "Charging through USB cable" : "Charging") : "Unplugged";
            } else {
                logDebug("IBG-Core", "Could't obtain battery state");
            }
        } catch (Exception e) {
            logErrorWithException("IBG-Core", "Got error while get battery state", e);
        }
        return batteryCharging;
    }

    // this method could return null if the String json is null

    @Nullable
    public static JsonConvertible createFromJson(String json) {
        JsonConvertible jsonConvertible = null;
        if (json != null) {
            try {
                jsonConvertible = (JsonConvertible) JsonImpl.class.getConstructor().newInstance();
                jsonConvertible.fromJson(json);
            } catch (JSONException e) {
                jsonConvertible = null;
                // The object is reset to null only on a JSON failure. With a reflection failure it
                // was never created, so null is returned either way.
                if (e.getMessage() != null) {
                    logErrorWithException("IBG-Core", "Error while parsing json", e);
                }
            } catch (NoSuchMethodException e) {
                logErrorWithException("IBG-Core", "The object must have a public default constructor", e);
            } catch (IllegalAccessException e) {
                logErrorWithException("IBG-Core", "The object must have a public default constructor", e);
            } catch (InstantiationException e) {
                logErrorWithException("IBG-Core", "The object must have a public default constructor", e);
            } catch (InvocationTargetException e) {
                logErrorWithException("IBG-Core", "The object must have a public default constructor", e);
            }
        }
        return jsonConvertible;
    }

    /**
     * @param o list has be of ArrayList type to be able to use get() method to avoid ConcurrentModificationException
     */
    public static Object getListItemOrNull(int index, ArrayList o) {
        if (o == null) {
            return null;
        }

        if (index >= o.size() || index < 0) {
            return null;
        }

        return o.get(index);
    }

    /**
     * This method partitions a list into multiple lists, each containing maximum of a specific number of items
     *
     * @param maxSize    max size of every list
     * @param list       list to be partitioned
     * @param partitions final list of partitions
     * @param <T>        generic type
     * @return list of lists each with a max size of maxSize representing the partitions of the passed list
     */
    public static <T> List<List<T>> partitionList(int maxSize, List<T> list, ArrayList<List<T>> partitions) {
        // Recurses once per chunk, so a very long list with a small maxSize can overflow the
        // stack. Each partition is a subList view of the input, so the input list must not be
        // structurally modified while the partitions are still in use. maxSize must be positive:
        // with zero, an empty sublist is added and the same list is passed back again on every
        // call. An empty input yields a single empty partition.
        if (list.size() > maxSize) {
            partitions.add(list.subList(0, maxSize));
            return partitionList(maxSize, list.subList(maxSize, list.size()), partitions);
        } else {
            partitions.add(list);
            return partitions;
        }

    }

    public static int compareVersions(String version1, String version2) {
        String[] v1Parts = version1.split("\\.");
        String[] v2Parts = version2.split("\\.");

        for (int i = 0; i < v1Parts.length || i < v2Parts.length; i++) {
            if (i < v1Parts.length && i < v2Parts.length) {
                if (Integer.parseInt(v1Parts[i]) < Integer.parseInt(v2Parts[i])) {
                    return -1;
                } else if (Integer.parseInt(v1Parts[i]) > Integer.parseInt(v2Parts[i])) {
                    return 1;
                }
            } else if (i < v1Parts.length) {
                // version1 is greater than version2
                if (Integer.parseInt(v1Parts[i]) != 0) {
                    return 1;
                }
            } else if (i < v2Parts.length) {
                // version2 is greater than version1
                if (Integer.parseInt(v2Parts[i]) != 0) {
                    return -1;
                }
            }
        }
        // versions are equal
        return 0;
    }

    /**
     * This method adds a message logged during core flow to the SDK datastore
     */
    public static void logCoreMessage(String logMessage) {
        if (logSink != null) {
            /* held back until the SDK's log sink (app.core.TaskHolder's executor, tasks.LogTask; no file sets logSink) is in:
            TaskHolder sink = logSink;
            String threadName = Thread.currentThread().getName();
            long currentTimeMillis = TimeUtils.currentTimeMillis();
            ((Executor) sink.executor).execute(new LogTask(sink, "IBG-Core", logMessage, threadName, currentTimeMillis, 1));
            */
        }
    }

    /**
     * get the point by angle
     *
     * @param radius        radius
     * @param angleInDegree angle in degree
     * @return point on angle
     */
    public static @NonNull PointF getPointAtAngle(float radius, final float angleInDegree, @NonNull PointF origin) {
        PointF pointOnAngle = new PointF();
        computePointAtAngle(radius, angleInDegree, origin, pointOnAngle);
        return pointOnAngle;
    }

    public static void computePointAtAngle(float radius, final float angleInDegree, @NonNull PointF origin, @NonNull PointF pointOnAngle) {
        // Positive angles follow screen coordinates, where y grows downward, so 90 degrees gives
        // origin plus (0, radius), which is below the origin on screen.
        pointOnAngle.x = (float) (radius * Math.cos(angleInDegree * Math.PI / 180)) + origin.x;
        pointOnAngle.y = (float) (radius * Math.sin(angleInDegree * Math.PI / 180)) + origin.y;
    }

    public static void rotatePointAround(float px, float py, float degree, PointF point) {
        final double rad = degree * Math.PI / 180;
        double sinus = Math.sin(rad);
        double cosinus = Math.cos(rad);
        float translatedX = point.x - px;
        float translatedY = point.y - py;
        // Standard 2D rotation about (px, py): translate to the pivot, rotate, translate back. For
        // example, rotating (1,0) about (0,0) by 90 degrees gives about (0,1). The point is
        // changed in place.
        point.x = (float) (((double) translatedX * cosinus) - ((double) translatedY * sinus)) + px;
        point.y = (float) (((double) translatedX * sinus) + ((double) translatedY * cosinus)) + py;
    }

    /**
     * get the mid point of two point
     *
     * @param point1 first point
     * @param point2 second point
     * @return the mid point
     */
    public static @NonNull PointF getMidpoint(PointF point1, PointF point2) {
        PointF point = new PointF();
        point.x = (point1.x + point2.x) / 2;
        point.y = (point1.y + point2.y) / 2;

        return point;
    }

    /**
     * draw line between two point
     *
     * @param canvas Canvas draw on
     * @param p1     1st point
     * @param p2     2nd point
     * @param paint  Paint of line
     */
    public static void drawLine(Canvas canvas, PointF p1, PointF p2, Paint paint) {
        canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
    }

    @Nullable
    public static String md5Hash(String string) {
        // Null and empty input return the empty string, not a hash. Null is returned only when
        // UTF-8 or MD5 is unavailable.
        if (string == null || string.isEmpty()) {
            return "";
        }
        MessageDigest digest = null;
        String result = null;
        try {
            byte[] bytes = string.getBytes("UTF-8");
            digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking turns the signed byte into 0-255. The leading zero keeps each byte at
                // two hex digits, so the result is always 32 characters long.
                int digestValue = (aMessageDigest) & 0xFF;
                if (digestValue < 16) {
                    hexString.append("0").append(Integer.toHexString(digestValue));
                } else {
                    hexString.append(Integer.toHexString(digestValue));
                }
            }
            result = hexString.toString();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String truncateWithEllipsis(int length, String text) {
        // The length check and the cut both use the trimmed string, but a string that is short
        // enough is returned untrimmed. A cut string gets a single ellipsis character appended, so
        // the result is length + 1 characters long.
        if (text == null || text.trim().length() <= length) {
            return text;
        }
        return text.trim().substring(0, length) + "\u2026";
    }

    public static String truncateString(int length, String text) {
        // Null becomes the literal text "null" and is not truncated.
        String truncatedStr = text != null ? text : "null";
        if (text != null && text.length() > length) {
            truncatedStr = text.substring(0, length);
        }
        return truncatedStr;
    }

    public static void copyFileToZip(File file, ZipOutputStream stream) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[2048];
            while (true) {
                int count = inputStream.read(buffer);
                if (count < 0) {
                    break;
                }
                stream.write(buffer, 0, count);
            }
        } catch (FileNotFoundException e) {
            logError("IBG-Core", "FileNotFoundException: can not copy file to another stream");
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    public static ArrayList listFiles(File directory) {
        File[] files = directory.listFiles();
        List emptyList = new ArrayList<>();
        List fileList = files != null ? Arrays.asList(files) : emptyList;
        return new ArrayList<>(fileList);
    }

    public static String getAppVersion(Context context) {
        PackageInfo pInfo = AppInfoProvider.getPackageInfo(context);
        final String versionName = String.format("%s (%s)", pInfo.versionName,
                pInfo.versionCode);
        CodePushVersionStore codePushStore = CodePushVersionStore.INSTANCE;
        String codePushVersion = codePushStore.getStoredCodePushVersion();
        // This sentinel means no code-push version was recorded, so the plain version name is
        // returned without a suffix.
        if ("IBG-CPV-NOT-SET".equals(codePushVersion)) {
            codePushVersion = null;
        }
        return codePushVersion != null
                ? ComposeHelpersKt.formatString(new Object[]{versionName, codePushVersion}, 2, "%s+codepush:%s", "format(this, *args)")
                : versionName;
    }

    public static boolean isDeviceRooted() {
        boolean rooted = false;
        try {
            rooted = RootChecker.isRooted();
        } catch (Exception e) {
            IterableUtils.appendAndLog(e, new StringBuilder("Something went wrong while checking if device is rooted or not "), "IBG-Core");
        }
        return rooted;
    }

    /* held back until the SDK's report model (com.instabug.library.model ReportData, ConsoleLog; State's report members: its stand-in keeps only the early state items), purchase.PurchaseUtils.collectUserData, app.handler.DatabaseHolder and the user attributes' app.jalmeria.CrashReportUtils are in:
    public static void applyReportTags(State state, ReportData report) {
        String currentTags = TextUtils.join(", ", report.tags);
        String prevTags = state.getTags();
        // Existing tags come first, then this report's tags, joined with a comma and a space.
        if (prevTags != null && !StringsKt.isBlank(prevTags)) {
            String joinedTags = ComposeHelpersKt.concat3(prevTags, ", ", currentTags);
            if (joinedTags != null) {
                currentTags = joinedTags;
            }
        }
        state.setTags(currentTags);
        state.setUserAttributes(InstabugUtils.saveAttributes(report.userAttributes));
    }

    public static void appendReportLogs(State state, ReportData report) throws JSONException {

        ArrayList<ConsoleLog> consoleLog = report.consoleLog;
        List<String> arrayList = new ArrayList<>(consoleLog.size());

        for (ConsoleLog log : consoleLog) {
            arrayList.add(log.toJson());
        }

        state.appendConsoleLogs(arrayList);
        for (Map.Entry kv : (Iterable<Map.Entry>) report.fileAttachments.entrySet()) {
            Uri uri = (Uri) kv.getKey();
            String attachmentName = (String) kv.getValue();
            LifecycleOwnerKt.submit(new DatabaseHolder(uri, attachmentName, 14), "Instabug.addFileAttachment");
        }
    }

    public static void populateReportState(State state, ReportData report) {
        if (state == null) {
            return;
        }
        List tags = report.tags;

        List pendingTags = ComposeHelpersKt.getSettingsInstance().pendingTags;
        if (pendingTags != null) {
            // Report tags are added to the settings' pending list, and the state then takes its
            // tags from SdkSettings rather than from the report.
            pendingTags.addAll(tags);
        }

        SdkSettings.getInstance().getClass();
        String currentTags = SdkSettings.getTags();
        state.setTags(currentTags);
        state.updateConsoleLog(report.consoleLog);

        Map fileAttachments = report.fileAttachments;

        for (Map.Entry kv : (Iterable<Map.Entry>) fileAttachments.entrySet()) {
            Uri uri = (Uri) kv.getKey();
            String attachmentName = (String) kv.getValue();
            LifecycleOwnerKt.submit(new DatabaseHolder(uri, attachmentName, 14), "Instabug.addFileAttachment");
        }

        InstabugCore.getFeatureState("USER_DATA");
        HashMap userAttributes = report.userAttributes;
        String userData = InstabugUtils.saveAttributes(userAttributes);
        state.setUserAttributes(userData);

        Feature.State instabugLogsFeaturesState = InstabugCore.getFeatureState("INSTABUG_LOGS");
        if (instabugLogsFeaturesState == Feature.State.ENABLED) {
            state.setInstabugLog(DropboxHelper.getInstabugLogs());
        }
    }
    */

    /** What the app's report handler added (tags after the SDK's, user data, user attributes) put into the report's state. */
    public static void applyReport(com.instabug.library.model.State state, com.instabug.library.model.Report report) {
        if (state == null) {
            return;
        }
        if (!report.tags.isEmpty()) {
            String tags = android.text.TextUtils.join(", ", report.tags);
            String sdkTags = SdkSettings.getTags();
            state.setTags(sdkTags == null || sdkTags.trim().isEmpty() ? tags : sdkTags + ", " + tags);
        }
        if (report.userData != null) {
            state.setUserData(report.userData);
        }
        if (!report.userAttributes.isEmpty()) {
            state.setUserAttributes(new org.json.JSONObject(report.userAttributes).toString());
        }
    }

    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return info != null && info.isConnected();
        } catch (Exception e) {
            logErrorWithException("IBG-Core", "Got error while get wifi state", e);
            return false;
        }
    }

    /**
     * @param placeholderKey the key to search for in the {@link BugSettings#placeHolders}
     * @param defaultResId   default resour id to use to get the localized string in case of the key not found
     * @return null safe string value set in settings or default localized string
     */
    @Nullable
    public static String getPlaceholderText(@Nullable Context context, InstabugCustomTextPlaceHolder.Key placeholderKey, @StringRes int defaultResId) {
        String placeholder = null;
        BugSettings bugSettings = ComposeHelpersKt.getSettingsInstance().bugSettings;
        if (bugSettings != null) {
            placeholder = (String) ((CustomPlaceHolders) bugSettings.placeHolders).placeHoldersMap.get(placeholderKey);
        }
        // A blank placeholder counts as missing and falls back to the localized default.
        if (placeholder == null || placeholder.trim().isEmpty()) {
            return context == null ? "" : getLocalizedString(defaultResId, context, InstabugCore.getLocale(context), (Object[]) null);
        }
        return placeholder;
    }

    @Nullable
    public static String getPlaceholderOrDefault(InstabugCustomTextPlaceHolder.Key placeholderKey, String defaultValue) {
        String placeholder = null;
        BugSettings bugSettings = ComposeHelpersKt.getSettingsInstance().bugSettings;
        if (bugSettings == null) {
            return defaultValue;
        }
        placeholder = (String) ((CustomPlaceHolders) bugSettings.placeHolders).placeHoldersMap.get(placeholderKey);
        if (placeholder == null || placeholder.trim().equals("")) {
            return defaultValue;
        }

        return placeholder;
    }


    public static String getDeviceLocale(Context context) {

        // The first entry of the locale list is preferred. The legacy single locale field is used
        // only when the list is empty.
        if (LocaleListCompat.wrap(context.getResources().getConfiguration().getLocales()).size() > 0) {
            return LocaleListCompat.wrap(context.getResources().getConfiguration().getLocales()).get(0).toString();
        } else {
            return context.getResources().getConfiguration().locale.toString();
        }
    }

    public static String getLocaleCode(Context context) {
        return LocaleUtils.resolveLocaleCode(InstabugCore.getLocale(context));
    }

    public static void setAppLocale(Activity activity, @Nullable Locale locale) {
        Configuration config = activity.getResources().getConfiguration();
        if (locale != null) {
            // The configuration is changed in place and also set as the JVM default, so the locale
            // applies beyond this activity. A null locale just reapplies the current
            // configuration.
            config.setLocales(new LocaleList(locale));
            Locale.setDefault(locale);

            Configuration configuration = activity.getResources().getConfiguration();
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            activity.createConfigurationContext(configuration);
        }
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    public static void unmuteMicrophone(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The mode is reset to normal before unmuting. Unmuting runs only if the microphone is
        // actually muted.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
    }

    public static long getVideoDuration(String videoFilePath) {
        long videoTime = -1;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(videoFilePath);
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration is in milliseconds. -1 means unknown or a failed read.
            if (!TextUtils.isEmpty(duration)) {
                videoTime = Long.parseLong(duration);
            }
        } catch (Exception e) {
            logDebug("IBG-Core", "Error while extracting video duration" + e);
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                logDebug("IBG-Core", "Error while releasing mediaMetadataRetriever" + e);
            }

        }
        return videoTime;
    }

    /**
     * Resolves a string resource in the requested locale through three stages: a
     * configuration-derived context, then a temporary locale swap on the context's own resources,
     * then the context's current strings. With no context the result is the empty string. A format
     * failure in the first stage is caught and falls through to the next stage, but the later
     * stages format without a catch.
     */
    public static String getLocalizedString(int resId, @Nullable Context context, Locale locale, @Nullable Object... args) {
        String string = null;
        try {
            // In case the context locale differs from the locale passed to context via the config, this makes sure to
            // return the string value passed to the context config, however if the locale passed to the config is not available
            // in the string resources, this would return the string from the default locale that is available
            if (context != null) {
                // The configuration is copied before the locale is set, so the context's own
                // resources are not changed by this stage.
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(locale);
                Context newContext = context.createConfigurationContext(configuration);
                string = newContext == null ? null : newContext.getText(resId).toString();
                string = args != null && string != null ? String.format(string, args) : string;
            }
        } catch (Exception e) {
            logError("IBG-Core", "Error: " + e.getMessage() + " while getting localized string");
            string = null;
        }

        // In case the previous method has failed, the locale is applied temporarily to the context's own
        // resources; as a last resort the string is taken from the context as it is
        if (string == null && context != null) {
            // This stage changes the shared Resources of the context, so the previous locale must
            // be restored straight after the lookup. If getString throws here, the restore lines
            // are skipped and the borrowed locale stays in place.
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            Locale previousLocale = configuration.locale;
            configuration.locale = locale;
            resources.updateConfiguration(configuration, null);
            String localized = resources.getString(resId);
            configuration.locale = previousLocale;
            resources.updateConfiguration(configuration, null);
            string = args != null ? String.format(localized, args) : localized;
        }

        // Reached only when no context was given, because with a context the second stage always
        // assigns a value or throws.
        if (string == null) {
            if (context == null) {
                return "";
            }
            string = context.getString(resId);
            if (args != null) {
                string = String.format(string, args);
            }
        }
        return string;
    }

    public static void setImageTint(ImageView imageView, @ColorInt int color) {
        if (imageView != null) {
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void tintDrawable(@NonNull Drawable drawable) {
        int color = InstabugCore.getAppSetting();
        drawable.clearColorFilter();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * @return whether an enabled spoken-feedback accessibility service is TalkBack
     */
    public static boolean isTalkBackEnabled() {
        Context context = InstabugContext.getContext();
        AccessibilityManager accessibilityManager = (AccessibilityManager) (context != null
                ? context.getSystemService(Context.ACCESSIBILITY_SERVICE) : null);
        if (accessibilityManager == null) {
            return false;
        }
        List<AccessibilityServiceInfo> services = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
        if (services == null) {
            return false;
        }
        for (AccessibilityServiceInfo service : services) {
            // Matches on the service id text, so any enabled spoken-feedback service whose id
            // contains "TalkBackService" counts.
            if (service.getId().contains("TalkBackService")) {
                return true;
            }
        }
        return false;
    }

    /**
     * used to announce an event to be managed by accessibility listeners (TalkBack case!)
     * the text should tell the user about this change and what happened
     */
    public static void announceForAccessibility(@NonNull String content) {
        // The announcement is sent only while TalkBack is active.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (!isTalkBackEnabled()) {
                return;
            }
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            if (event == null) {
                return;
            }
            event.getText().add(content);
            Context context = InstabugContext.getContext();
            AccessibilityManager accessibilityManager = (AccessibilityManager) (context != null
                    ? context.getSystemService(Context.ACCESSIBILITY_SERVICE) : null);
            if (accessibilityManager != null) {
                accessibilityManager.sendAccessibilityEvent(event);
            }
        }
    }

    /* held back: its CreatePageViewModel (unimported, so this package's, not the composer's) and LazyImpl are in no file;
       nothing calls createLazy:
    public static CreatePageViewModel createLazy(Function1 initializer) {
        return new LazyImpl(initializer, null);
    }
    */

}
