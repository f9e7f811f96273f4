/*
 * Collects static helpers for timestamped files, parent-activity navigation, media session tokens,
 * view inflation, keyframe parsing, list diffing and lazily built, process-wide trace objects. The
 * trace objects form a chain: getDataManager builds and caches a ComposeTraceConfig under a lock
 * on f_2.class, getCachedSession reuses or rebuilds a ComposeSessionHandler held only through a
 * WeakReference, and createEventDispatcher needs both before it builds a y_2 and stores it in
 * eventDispatcher. A missing dependency anywhere along the chain makes the builder return null
 * rather than throw.
 */
package app.support;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.y_2;
import androidx.compose.ui.graphics.vector.e_2;
import androidx.versionedparcelable.ParcelImpl;

import com.airbnb.lottie.i_2;
import com.facebook.appevents.internal.m_2;
import com.instabug.apm.di.f_2;
import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.j_2;
import com.instabug.library.util.threading.l_2;
import com.symero.planyourgramScheduler.screens.dropbox.ConfigSource;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateAdapter;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateBuilder;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateDiffCallback;

import cr.Function0;

import app.diagnostics.ConfigProvider;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import animatable.ScalableAnimatableValue;
import animatable.TypedAnimatableValue;
import apmconfig.ApmConfigurationProvider;
import apmsession.SessionStoreApi;
import apmstore.SessionCacheHandler;
import app.cache.DatabaseProvider;
import app.trace.ComposeTraceConfig;
import composetrace.ComposeSessionHandler;
import app.handlers.DispatchHandler;
import events.ComposeEventMapper;
import executors.NamedQueueExecutor;
import holders.ValueHolder;
import mappers.ModelMapper;
import media.SessionToken;
import prefs.PreferenceStore;
import tracestore.ComposeTraceStore;
import valueparsers.DegreeValueParser;
import valueparsers.ScaleValueParser;

import kotlin.text.s_2;
import kotlin.text.t_2;

import keyframes.KeyframesParser;

import display.DisplayUtils;

import collections.CollectionUtils;

public abstract class AppUtils {
    public static com.instabug.bug.screenshot.a screenshot;
    public static e_2 vectorCache;
    /**
     * Written only inside the lock in getDataManager; volatile so the unlocked first read there
     * sees a fully published object.
     */
    public static volatile ComposeTraceConfig dataManager;
    /**
     * Weak, so the session handler can be garbage collected once nobody else holds it;
     * getCachedSession then builds a new one.
     */
    public static volatile WeakReference sessionRef;
    public static volatile y_2 eventDispatcher;

    /**
     * Creates an empty file named by the current millisecond time plus .txt inside the given
     * directory, e.g. dir/1234.txt. Returns null for a null directory or when createNewFile
     * reports false, and returns an already existing file of that name as is. Any failure,
     * including a checked IOException, is rethrown unwrapped through sneakyThrow.
     */
    public static final File createTimestampFile(File file) {
        try {
            File noFile = null;
            if (file == null) {
                return null;
            }
            File timestampFile = new File(file.getAbsolutePath() + "/" + TimeUtils.currentTimeMillis() + ".txt");
            if (timestampFile.exists()) {
                return timestampFile;
            }
            if (!timestampFile.createNewFile()) {
                return noFile;
            }
            return timestampFile;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a fresh session handler from the cache handler, database provider and data manager,
     * returning null when any of them is null. Callers normally reach it through getCachedSession,
     * which holds the lock on f_2.class while calling it.
     */
    public static ComposeSessionHandler createCachedSession() {
        DatabaseProvider databaseProvider;
        SessionCacheHandler cacheHandler = f_2.e();
        if (cacheHandler == null || (databaseProvider = f_2.n()) == null) {
            return null;
        }
        ComposeTraceStore traceStore = new ComposeTraceStore(f_2.w0(), databaseProvider, new ModelMapper(4), new ConfigProvider(8));
        ComposeTraceConfig dataManager = getDataManager();
        if (dataManager == null) {
            return null;
        }
        ComposeSessionHandler session = new ComposeSessionHandler(traceStore, cacheHandler, dataManager, f_2.w0());
        // Kept only weakly, so a caller must hold its own strong reference or a later
        // getCachedSession may build another handler.
        sessionRef = new WeakReference<>(session);
        return session;
    }

    /**
     * Wraps the cached session in a session profiler, the profiler in a DispatchHandler, and
     * finally builds a y_2 dispatcher on a queue named ComposeEventDispatcher. Each stage becomes
     * null when its input is null, so the method returns null, and leaves eventDispatcher
     * unchanged, when the session or data manager cannot be built.
     */
    public static y_2 createEventDispatcher() {
        com.instabug.library.sessionprofiler.c_2 sessionProfiler;
        DispatchHandler dispatchHandler;
        ComposeSessionHandler cachedSession = getCachedSession();
        y_2 dispatcher = null;
        if (cachedSession != null) {
            SessionStoreApi store = f_2.a();
            sessionProfiler = new com.instabug.library.sessionprofiler.c_2(cachedSession, store, new ModelMapper(3), new ComposeEventMapper(f_2.w0()));
        } else {
            sessionProfiler = null;
        }
        if (sessionProfiler != null) {
            dispatchHandler = new DispatchHandler(sessionProfiler, 1);
        } else {
            dispatchHandler = null;
        }
        if (dispatchHandler != null) {
            ComposeTraceConfig dataManager = getDataManager();
            if (dataManager != null) {
                // Looked up again instead of reusing cachedSession; because sessionRef is weak
                // this can return a different, newly built handler.
                ComposeSessionHandler cachedSession2 = getCachedSession();
                if (cachedSession2 != null) {
                    ApmConfigurationProvider configurationProvider = f_2.s0();
                    io.sentry.util.a.o(configurationProvider, "getApmConfigurationProvider()");
                    l_2 orderedExecutor = com.instabug.library.util.threading.d_2.e().d;
                    io.sentry.util.a.o(orderedExecutor, "getInstance().orderedExecutor");
                    dispatcher = new y_2(configurationProvider, new NamedQueueExecutor(orderedExecutor, "ComposeEventDispatcher"), dispatchHandler, dataManager, cachedSession2);
                    eventDispatcher = dispatcher;
                }
            }
        }
        return dispatcher;
    }

    /**
     * Deletes exactly one entry of the directory: the first element of a copied listing after it
     * has been passed to j_2.r. Nothing happens for a null directory, a null listing or an empty
     * one.
     */
    public static final void deleteOldestFile(File file) {
        File[] files;
        ArrayList sortedFiles;
        if (file != null) {
            files = file.listFiles();
        } else {
            files = null;
        }
        // true ^ (length == 0) is simply length != 0.
        if (files != null && (true ^ (files.length == 0))) {
            sortedFiles = CollectionUtils.arrayListOf(Arrays.copyOf(files, files.length));
            j_2.r(sortedFiles);
            ((File) sortedFiles.get(0)).delete();
        }
    }

    /**
     * Returns the file name, after the .txt handling below, parsed as a long. A null file, or any
     * Exception inside the try such as a name that Long.parseLong rejects, gives -1.
     */
    public static final long parseFileTimestamp(File file) {
        if (file != null) {
            try {
                String name = file.getName();
                io.sentry.util.a.o(name, "fileName");
                if (t_2.D0(name, ".txt", false)) {
                    name = s_2.A0(name, ".txt", "");
                }
                return Long.parseLong(name);
            } catch (Exception ignored) {
            }
        }
        return -1;
    }

    /**
     * Resolves the Up-navigation target: the platform's getParentActivityIntent first, then the
     * parent name found by getParentActivityName. If that parent declares no parent of its own the
     * intent comes from Intent.makeMainActivity, otherwise it is a plain component intent. A
     * missing manifest entry for the activity itself becomes IllegalArgumentException, while one
     * for the named parent is logged and gives null.
     */
    public static Intent findParentIntent(Activity activity) {
        Intent parentActivityIntent = activity.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        String parentName;
        try {
            parentName = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentName == null) {
            return null;
        }
        ComponentName componentName = new ComponentName(activity, parentName);
        try {
            if (getParentActivityName(activity, componentName) == null) {
                return Intent.makeMainActivity(componentName);
            }
            return new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            StringBuilder message = new StringBuilder("getParentActivityIntent: bad parentActivityName '");
            message.append(parentName);
            message.append("' in manifest");
            Log.e("NavUtils", message.toString());
            return null;
        }
    }

    /**
     * Same resolution as the fallback in findParentIntent but for any component; the parent is
     * looked up in that component's own package and NameNotFoundException propagates to the
     * caller.
     */
    public static Intent createParentIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (getParentActivityName(context, componentName2) == null) {
            return Intent.makeMainActivity(componentName2);
        }
        return new Intent().setComponent(componentName2);
    }

    /**
     * Returns ActivityInfo.parentActivityName if set, else the android.support.PARENT_ACTIVITY
     * meta-data value, else null. A meta-data value starting with a dot is relative to the app's
     * package, so ".Main" in package a.b becomes "a.b.Main".
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String result;
        int flags;
        PackageManager packageManager = context.getPackageManager();
        // The lookup flags differ from API 29 on; getActivityInfo throws NameNotFoundException
        // when the component is not installed.
        if (Build.VERSION.SDK_INT >= 29) {
            flags = 269222528;
        } else {
            flags = 787072;
        }
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, flags);
        String parentActivityName = activityInfo.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        Bundle bundle = activityInfo.metaData;
        if (bundle == null) {
            return null;
        }
        String string = bundle.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        if (string.charAt(0) == '.') {
            result = context.getPackageName() + string;
        } else {
            result = string;
        }
        return result;
    }

    /**
     * Reads the nested SESSION_TOKEN2 bundle and returns the versioned parcel held in its "a"
     * entry. A missing bundle gives null, and so does any RuntimeException while reading,
     * including a wrong entry type and the "Invalid parcel" error thrown below.
     */
    public static SessionToken fromSessionTokenBundle(Bundle bundle) {
        try {
            Bundle tokenBundle = (Bundle) bundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (tokenBundle == null) {
                return null;
            }
            // Set before reading "a" so the ParcelImpl class can be resolved while the bundle is
            // unparcelled.
            tokenBundle.setClassLoader(AppUtils.class.getClassLoader());
            Parcelable parcelable = tokenBundle.getParcelable("a");
            if (parcelable instanceof ParcelImpl) {
                return ((ParcelImpl) parcelable).getVersionedParcel();
            }
            throw new IllegalArgumentException("Invalid parcel");
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    /**
     * Inflates with the group's context and passes the group as parent so its layout params apply,
     * but attachToRoot is false, leaving the caller to add the view.
     */
    public static final View inflateView(ViewGroup viewGroup, int layoutId) {
        io.sentry.util.a.p(viewGroup, "<this>");
        Context context = viewGroup.getContext();
        io.sentry.util.a.o(context, "getContext(...)");
        LayoutInflater from = LayoutInflater.from(context);
        io.sentry.util.a.o(from, "from(...)");
        View inflate = from.inflate(layoutId, viewGroup, false);
        io.sentry.util.a.o(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Double-checked lazy creation: the volatile field is read once without a lock and again
     * inside the lock on f_2.class, so at most one ComposeTraceConfig is stored. When the config
     * source or preferences are unavailable it returns null without caching, so a later call tries
     * again.
     */
    public static ComposeTraceConfig getDataManager() {
        ComposeTraceConfig current = dataManager;
        if (current == null) {
            synchronized (f_2.class) {
                current = dataManager;
                if (current == null) {
                    ConfigSource configSource = f_2.n0();
                    current = null;
                    if (configSource != null) {
                        SharedPreferences preferences = f_2.g();
                        PreferenceStore preferenceStore;
                        if (preferences != null) {
                            preferenceStore = new PreferenceStore(preferences);
                        } else {
                            preferenceStore = null;
                        }
                        if (preferenceStore != null) {
                            ApmConfigurationProvider configurationProvider = f_2.s0();
                            Object companion = ComposeTraceConfig.Companion;
                            io.sentry.util.a.o(configurationProvider, "apmConfigurationProvider");
                            DispatchHandler coreExecutor = com.instabug.library.internal.servicelocator.a.d();
                            current = dataManager = new ComposeTraceConfig(configurationProvider, coreExecutor, configSource, preferenceStore);
                        }
                    }
                }
            }
        }
        return current;
    }

    /**
     * Returns the live handler from sessionRef, otherwise builds one through createCachedSession
     * while holding the lock on f_2.class, so concurrent callers do not each build a handler. Java
     * monitors are reentrant, so the nested getDataManager lock on the same class does not
     * deadlock. May return null.
     */
    public static ComposeSessionHandler getCachedSession() {
        ComposeSessionHandler session;
        if (sessionRef != null && (session = (ComposeSessionHandler) sessionRef.get()) != null) {
            return session;
        }
        synchronized (f_2.class) {
            if (sessionRef != null) {
                ComposeSessionHandler current = (ComposeSessionHandler) sessionRef.get();
                if (current != null) {
                    return current;
                }
            }
            return createCachedSession();
        }
    }

    /**
     * Each of the four parsers below reads keyframes through KeyframesParser.parse with a scale
     * factor, a value parser and a flag; the trailing int on TypedAnimatableValue tags the result
     * (0, 2 or 3 here). This one uses no scaling.
     */
    public static TypedAnimatableValue parseFloatAnimatable(com.airbnb.lottie.parser.moshi.b_2 reader, i_2 composition) {
        return new TypedAnimatableValue(KeyframesParser.parse(reader, composition, 1.0f, com.facebook.appevents.integrity.c_2.i, false), 0);
    }

    public static ScalableAnimatableValue parseOptionalAnimatable(com.airbnb.lottie.parser.moshi.a reader, i_2 composition, boolean scaled) {
        // Values are multiplied by DisplayUtils.dpScale() only when scaled is true; otherwise the
        // factor 1.0f leaves them as stored.
        return new ScalableAnimatableValue(KeyframesParser.parse(reader, composition, scaled ? DisplayUtils.dpScale() : 1.0f, m_2.j, false));
    }

    public static TypedAnimatableValue parseDegreeAnimatable(com.airbnb.lottie.parser.moshi.b_2 reader, i_2 composition) {
        // Degree values are read without scaling.
        return new TypedAnimatableValue(KeyframesParser.parse(reader, composition, 1.0f, DegreeValueParser.INSTANCE, false), 2);
    }

    public static TypedAnimatableValue parseScaleAnimatable(com.airbnb.lottie.parser.moshi.b_2 reader, i_2 composition) {
        // Unlike the others, values are scaled by dpScale() and the final flag is true.
        return new TypedAnimatableValue(KeyframesParser.parse(reader, composition, DisplayUtils.dpScale(), ScaleValueParser.INSTANCE, true), 3);
    }

    /**
     * Diffs a copy of the adapter's current items against a copy of newItems, using a copy of the
     * builder's delegate map, and passes the result with function0 to DelegateAdapter.applyDiff.
     * Copying first means later changes to those collections do not alter the diff.
     */
    public static final void updateListWithDiff(DelegateAdapter adapter, List newItems, DelegateBuilder builder, Function0 function0) {
        io.sentry.util.a.p(adapter, "<this>");
        io.sentry.util.a.p(newItems, "newItems");
        io.sentry.util.a.p(builder, "builder");
        ArrayList oldItems = adapter.items;
        io.sentry.util.a.p(oldItems, "oldList");
        DelegateAdapter.applyDiff(adapter, newItems,
                new DelegateDiffCallback(new ArrayList(oldItems), new ArrayList((Collection) newItems), new HashMap(builder.delegates)),
                function0);
    }

    public static final ValueHolder createDefaultHolder() {
        return new ValueHolder(13);
    }

    /**
     * Codes 1, 2 and 3 map to Clip, Ellipsis and Visible; any other value, such as 0, gives
     * Invalid.
     */
    public static String overflowName(int overflow) {
        String overflowName;
        if (overflow == 1) {
            overflowName = "Clip";
        } else if (overflow == 2) {
            overflowName = "Ellipsis";
        } else if (overflow == 3) {
            overflowName = "Visible";
        } else {
            overflowName = "Invalid";
        }
        return overflowName;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op, so the original throwable escapes; the declared
        // RuntimeException return only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
