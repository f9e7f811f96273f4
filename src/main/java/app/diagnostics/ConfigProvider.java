/*
 * The kind field, fixed when the object is built, chooses the branch that invoke,
 * getCachedProvider and mapCursor take; no other method reads it. Static helpers manage a
 * read-receipt queue. The no-arg constructor registers the in-memory cache under the read-queue
 * key, cacheReadMessage adds to it, getReadQueueItems and getReadMessagesJson read it, and
 * saveReadQueueToDisk migrates it into a disk cache. Until that constructor has run, for example
 * through getInstance, these helpers find no cache and skip their work or return empty results.
 * process turns eleven timing captures into LaunchMetrics, and the file helpers locate or create
 * trace files.
 */
package app.diagnostics;

import android.content.Context;
import android.database.Cursor;

import app.apm.AppLaunchStageDetails;
import app.apm.ZeroTimeCapture;
import app.cache.BaseCache;
import cache.CacheManager;
import app.cache.MemoryCache;
import app.chat2.ChatReadReceipt;
import app.apm.settings.CachedNetworkSettings;
import app.database.CursorMapper;
import app.flow2.Callback;
import app.flow2.FlowCleaner;
import launch.LaunchMetrics;
import app.apm.logging.ApmLogger;
import app.mapping.StringValueMapper;
import pipeline.ProcessorFactory;
// held back with invoke's kinds 14 to 17 below: import screenloading.ScreenLoadingManager;
// held back with invoke's kinds 14 to 17 below: import screenloading.ScreenLoadingRecorder;
import syrivex.cache.SyriVexCacheModel;
// held back with invoke's kinds 14 to 17 below: import storage.ContextStore;
import app.ixdador.CrossPlatformMilaTiaHandler;
import app.milatia.MilaTiaDependencies;
import webview.WebViewCacheEntry;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigProvider implements com.instabug.apm.di.c_2, CursorMapper, ProcessorFactory {
    private static final String READ_MEMORY_CACHE_KEY = "read_queue_memory_cache_key";
    /**
     * Read again on every call rather than stored elsewhere, so reassigning this public field
     * switches behavior at once. For example, kind 2 selects the FlowCleaner branch of
     * getCachedProvider and kind 8 the composable-row branch of mapCursor.
     */
    public int kind;

    /**
     * Filled lazily by getInstance and returned on every later call. Objects built directly with
     * any constructor are separate from it.
     */
    public static ConfigProvider instance;

    /**
     * Kind 26 matches no case in invoke, so that method reaches its final fallback, and it takes
     * the default branches of getCachedProvider and mapCursor. The static read-queue helpers find
     * their queue only through the cache registered here.
     */
    public ConfigProvider() {
        kind = 26;
        MemoryCache readQueueMemoryCache = new MemoryCache(READ_MEMORY_CACHE_KEY);
        CacheManager.getInstance().addCache(readQueueMemoryCache);
    }

    public ConfigProvider(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument does not affect the result. Worked cases: (23, x) keeps 23. (26, x)
     * becomes 0 because 26 lies between the two ranges. (8, x) also becomes 0, so mapCursor then
     * takes its default branch.
     */
    public ConfigProvider(int kind, int unused) {
        // Only the known kinds are kept, any other one falls back to kind 0.
        this(kind == 1 || kind == 6 || kind == 7 || kind == 12 || kind == 20
                || (kind >= 22 && kind <= 25) || (kind >= 27 && kind <= 29) ? kind : 0);
    }

    /**
     * Static and independent of kind. After logging, it drops the receipt without error if the
     * read-queue cache is not registered or chatNumber is null, so every stored receipt is keyed
     * by a non-null chat number.
     */
    public static void cacheReadMessage(ChatReadReceipt chatReadReceipt) {
        com.instabug.library.util.h_2.r0("IBG-BR", "Adding message to read queue in-memory cache");
        BaseCache cache = CacheManager.getInstance().getCache(READ_MEMORY_CACHE_KEY);
        if (cache != null) {
            String key = chatReadReceipt.chatNumber;
            if (key != null) {
                cache.put(key, chatReadReceipt);
                com.instabug.library.util.h_2.r0("IBG-BR", "Added message to read queue in-memory cache " + cache.size());
            }
        }
    }

    /**
     * The first call also registers the read-queue cache through the no-arg constructor, and later
     * calls return the same object.
     */
    public static ConfigProvider getInstance() {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }

    // held back until com.instabug.apm.lifecycle.b_2's flag `e` is in (b_2 is AppLaunchDataRepository, model.a is
    // AppLaunchStageType; none of the repository's flags is known to be `e`):
    // /**
    //  * A missing stage yields "0" for both keys. Duration is end minus start in micros, e.g. start
    //  * 1000 and end 1500 give "500".
    //  */
    // public static HashMap buildStartMetrics(Map data, com.instabug.apm.lifecycle.b_2 appLaunchDataRepository) {
    //     HashMap<String, String> metrics = new HashMap<>();
    //     AppLaunchStageDetails akStage = (AppLaunchStageDetails) data.get(com.instabug.apm.model.a.ACTIVITY_START);
    //     metrics.put("ac_on_st_mus_st", String.valueOf(akStage != null ? akStage.stageStartTimeStampMicro : 0L));
    //     metrics.put("ac_on_st_mus", String.valueOf(akStage != null ? akStage.stageEndTimeMicro - akStage.stageStartTimeMicro : 0L));
    //     // eal_mus is written as "0" only when the repository flag is set.
    //     if (appLaunchDataRepository.e)
    //         metrics.put("eal_mus", "0");
    //     return metrics;
    // }

    // public static HashMap buildCreationMetrics(Map data, com.instabug.apm.lifecycle.b_2 appLaunchDataRepository) {
    //     // Starts from the start metrics, so both key sets end up in one map.
    //     HashMap<String, String> metrics = buildStartMetrics(data, appLaunchDataRepository);
    //     AppLaunchStageDetails aKStage = (AppLaunchStageDetails) data.get(com.instabug.apm.model.a.ACTIVITY_CREATION);
    //     metrics.put("ac_on_c_mus_st", String.valueOf(aKStage != null ? aKStage.stageStartTimeStampMicro : 0L));
    //     metrics.put("ac_on_c_mus", String.valueOf(aKStage != null ? aKStage.stageEndTimeMicro - aKStage.stageStartTimeMicro : 0L));
    //     return metrics;
    // }

    public static void saveReadQueueToDisk() {
        // If either key has no registered cache, the method returns before logging, so nothing is
        // migrated.
        BaseCache inMemoryCache = CacheManager.getInstance().getCache("read_queue_memory_cache_key");
        BaseCache cache = CacheManager.getInstance().getCache("read_queue_disk_cache_key");
        if (inMemoryCache == null || cache == null)
            return;
        com.instabug.library.util.h_2.e("IBG-BR", "Saving In-memory cache to disk, no. of items to save is " + inMemoryCache.values());
        CacheManager.getInstance().migrateCache(inMemoryCache, cache, new StringValueMapper(0));
    }

    /**
     * Returns null unless the array has exactly 11 entries. Only indexes 0, 2, 3, 5, 6, 8 and 10
     * are read. The pairs 0 to 2, 3 to 5 and 6 to 8 each give a span attribute, and index 10 may
     * extend the duration. Differences of b() values are converted from nanoseconds to
     * microseconds, while c() values are stored unconverted as the matching _st attributes.
     */
    @Override
    public final LaunchMetrics process(androidx.camera.core.impl.utils.q_2[] input) {
        // One shared placeholder replaces every null entry in the caller's array. This happens
        // before the length check, so an array rejected for its length still comes back with its
        // nulls replaced.
        ZeroTimeCapture nullPlaceholder = new ZeroTimeCapture();
        Intrinsics.checkNotNullParameter(input, "<this>");
        for (int idx = 0, j = input.length; idx < j; ++idx) {
            androidx.camera.core.impl.utils.q_2 entry = input[idx];
            if (entry == null) {
                input[idx] = nullPlaceholder;
            }
        }
        boolean MAX_MOMENT_COUNT = input.length == 11;
        if (!MAX_MOMENT_COUNT)
            return null;

        LaunchMetrics result = new LaunchMetrics();
        result.startTime = input[0].c();
        // Worked example: input[0].b() is 1,000,000, input[8].b() is 5,000,000 and a real
        // input[10].b() is 6,000,000. Index 10 is later, so duration is 5,000 microseconds and
        // esl_mus below is 1,000. If input[10] were a placeholder or not later than input[8],
        // duration would be 4,000.
        boolean RESUMED_MOMENT_LAST = !(input[10] instanceof ZeroTimeCapture) && input[10].b() > input[8].b();
        long timeElapsedMicros;
        if (RESUMED_MOMENT_LAST) {
            timeElapsedMicros = TimeUnit.NANOSECONDS.toMicros(input[10].b() - input[0].b());
        } else {
            timeElapsedMicros = TimeUnit.NANOSECONDS.toMicros(input[8].b() - input[0].b());
        }
        result.duration = timeElapsedMicros;
        result.addAttribute("ac_on_c_mus", TimeUnit.NANOSECONDS.toMicros(input[2].b() - input[0].b()));
        result.addAttribute("ac_on_c_mus_st", input[0].c());
        result.addAttribute("ac_on_st_mus", TimeUnit.NANOSECONDS.toMicros(input[5].b() - input[3].b()));
        result.addAttribute("ac_on_st_mus_st", input[3].c());
        result.addAttribute("ac_on_r_mus", TimeUnit.NANOSECONDS.toMicros(input[8].b() - input[6].b()));
        result.addAttribute("ac_on_r_mus_st", input[6].c());
        // esl_mus is written only when index 10 holds a real capture. If that capture is not later
        // than index 8, or is under 1,000 ns later and so converts to 0, the value written is 0
        // and esl_mus_st is left out.
        boolean lastEntryNaP = input[10] instanceof ZeroTimeCapture;
        if (!lastEntryNaP) {
            long extremeStatistics = TimeUnit.NANOSECONDS.toMicros(RESUMED_MOMENT_LAST ? input[10].b() - input[8].b() : 0);
            result.addAttribute("esl_mus", extremeStatistics);
            boolean nonZero = extremeStatistics != 0;
            if (nonZero) {
                result.addAttribute("esl_mus_st", input[8].c());
            }
        }
        return result;
    }

    /**
     * Kinds 2 and 5 both call getCachedProvider, where only kind 2 has its own branch, so kind 5
     * gets the provider held in g_2.j. Kind 4 reads lifecycleListener while holding the lock of
     * the dispatcher from f_2.d(). Kinds without a case, including 0 and 26, end in the fallback
     * at the bottom.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 2: {
                return getCachedProvider();
            }
            case 3: {
                return org.slf4j.helpers.g_2.p();
            }
            case 4: {
                com.instabug.apm.appStateDispacher.AppStateDispatcher appLaunchLifecycleDetector = com.instabug.apm.di.f_2.d();
                synchronized (appLaunchLifecycleDetector) {
                    return appLaunchLifecycleDetector.lifecycleListener;
                }
            }
            case 5: {
                return getCachedProvider();
            }
            // held back until the APM locator's merged com.instabug.apm.di.f_2 members Z, H, h, j, android.support.v4.media.session.u_2,
            // io.sentry.hints.h_2's kind 15, screenloading.{ScreenLoadingManager,ScreenLoadingRecorder}, storage.ContextStore
            // (in no file) are in:
            // case 9: {
            //     return com.instabug.apm.di.f_2.Z();
            // }
            // case 14: {
            //     CachedNetworkSettings nwSettings = com.instabug.apm.di.f_2.s0();
            //     Intrinsics.checkNotNullExpressionValue(nwSettings, "getApmConfigurationProvider()");
            //     final android.support.v4.media.session.u_2 mainLooper = com.instabug.apm.di.f_2.j();
            //     final Executor scrLoadingExecutor;
            //     synchronized (com.instabug.apm.di.f_2.class) {
            //         scrLoadingExecutor = com.instabug.library.util.threading.d_2.j("screen-loading-executor");
            //     }
            //     Intrinsics.checkNotNullExpressionValue(scrLoadingExecutor, "screenLoadingSingleThreadExecutor");
            //     ApmLogger apmLogger = com.instabug.apm.di.f_2.w0();
            //     return new ScreenLoadingManager(nwSettings, mainLooper, scrLoadingExecutor, apmLogger);
            // }
            // case 15: {
            //     final Executor scrLoadingExecutor;
            //     synchronized (com.instabug.apm.di.f_2.class) {
            //         scrLoadingExecutor = com.instabug.library.util.threading.d_2.j("screen-loading-executor");
            //     }
            //     Intrinsics.checkNotNullExpressionValue(scrLoadingExecutor, "screenLoadingSingleThreadExecutor");
            //     final io.sentry.hints.h_2 batteryStatusBroadcastReceiver = new io.sentry.hints.h_2(15);
            //     final CachedNetworkSettings nwSettings = com.instabug.apm.di.f_2.s0();
            //     Intrinsics.checkNotNullExpressionValue(nwSettings, "getApmConfigurationProvider()");
            //     ApmLogger apmLogger = com.instabug.apm.di.f_2.w0();
            //     return new ScreenLoadingRecorder(scrLoadingExecutor, batteryStatusBroadcastReceiver, nwSettings, apmLogger);
            // }
            // case 17: {
            //     // H is created under the class lock. If no Context is available it stays null and
            //     // is retried on the next call.
            //     synchronized (com.instabug.apm.di.f_2.class) {
            //         if (com.instabug.apm.di.f_2.H == null) {
            //             Context gracefulOrderedAnrContext = com.instabug.apm.di.f_2.h();
            //             if (gracefulOrderedAnrContext != null) {
            //                 com.instabug.apm.di.f_2.H = new ContextStore(gracefulOrderedAnrContext);
            //             }
            //         }
            //         return com.instabug.apm.di.f_2.H;
            //     }
            // }
            case 16: {
                final com.instabug.apm.milatia.repo.b_2 milaTiaRepository = MilaTiaDependencies.milaTiaRepository;
                final com.instabug.library.tracking.m_2 broadcastSender = com.instabug.library.tracking.m_2.i;
                // Each Intrinsics check throws NullPointerException at once on a null value, so
                // the handler is never built with a missing dependency.
                Intrinsics.checkNotNullExpressionValue(broadcastSender, "getInstance()");
                final Executor uiTracesExecutor;
                synchronized (com.instabug.apm.di.f_2.class) {
                    uiTracesExecutor = com.instabug.library.util.threading.d_2.j("ui-traces-ordered-executor");
                }
                Intrinsics.checkNotNullExpressionValue(uiTracesExecutor, "getSingleThreadExecutor(\u2026ACES_ORDERED_EXECUTOR_ID)");
                CachedNetworkSettings nwSettings = com.instabug.apm.di.f_2.s0();
                Intrinsics.checkNotNullExpressionValue(nwSettings, "getApmConfigurationProvider()");
                final com.instabug.apm.milatia.repo.a milaTiaRepo = MilaTiaDependencies.getMilaTiaRepository();
                ApmLogger apmLogger = com.instabug.apm.di.f_2.w0();
                // A new handler is built on every call. The constructor used here does no
                // filtering, so this object keeps kind 19, and its own invoke reaches the
                // fallback.
                ConfigProvider sessionIntacByAutoCapturing = new ConfigProvider(19);
                return new CrossPlatformMilaTiaHandler(broadcastSender, uiTracesExecutor,
                        nwSettings, milaTiaRepo, apmLogger, sessionIntacByAutoCapturing);
            }
            case 9: case 14: case 15: case 17:
                throw new UnsupportedOperationException("held back: provider kind " + kind);
        }
        return com.instabug.apm.di.f_2.u();
    }

    /**
     * Double-checked lookup of a weakly held Callback. It first reads without a lock, then reads
     * again under the f_2 class lock because another thread may have stored a provider in between;
     * without that second read, two providers could be built. Kind 2 uses slot g_2.l and wraps the
     * g_2.b() handler in a FlowCleaner. Every other kind uses g_2.j and g_2.d(). When the factory
     * yields null, null is returned, nothing is stored, and the next call tries again.
     */
    public final Callback getCachedProvider() {
        switch (kind) {
            case 2: {
                Reference weakInstance = org.slf4j.helpers.g_2.l;
                Object provider;
                if (weakInstance == null || (provider = weakInstance.get()) == null) {
                    synchronized (com.instabug.apm.di.f_2.class) {
                        weakInstance = org.slf4j.helpers.g_2.l;
                        if (weakInstance == null || (provider = weakInstance.get()) == null) {
                            com.instabug.apm.appflow.handler.AppFlowHandler handler = org.slf4j.helpers.g_2.b();
                            FlowCleaner cleaner = handler != null ? new FlowCleaner(handler, 0) : null;
                            if (cleaner != null) {
                                // Only a WeakReference is kept, so once no caller holds the
                                // provider, a later call may build a new one.
                                org.slf4j.helpers.g_2.l = new WeakReference<>(cleaner);
                            }
                            provider = cleaner;
                        }
                    }
                }
                return (Callback) provider;
            }
            default: {
                Reference weakInstance = org.slf4j.helpers.g_2.j;
                Object provider;
                if (weakInstance == null || (provider = weakInstance.get()) == null) {
                    synchronized (com.instabug.apm.di.f_2.class) {
                        weakInstance = org.slf4j.helpers.g_2.j;
                        if (weakInstance == null || (provider = weakInstance.get()) == null) {
                            provider = org.slf4j.helpers.g_2.d();
                            if (provider != null) {
                                org.slf4j.helpers.g_2.j = new WeakReference<>(provider);
                            }
                        }
                    }
                }
                return (Callback) provider;
            }
        }
    }

    /**
     * Builds one JSON object per queued receipt, in the order getReadQueueItems returns them. A
     * JSONException on one receipt is logged and skips only that receipt. With no registered
     * cache, the result is an empty array.
     */
    public final JSONArray getReadMessagesJson() {
        JSONArray cachedMessages = new JSONArray();
        for (ChatReadReceipt r : (List<ChatReadReceipt>) getReadQueueItems()) {
            try {
                JSONObject readMessageObject = new JSONObject();
                readMessageObject.put("chat_number", r.chatNumber);
                readMessageObject.put("message_id", r.messageId);
                readMessageObject.put("read_at", r.readAt);
                cachedMessages.put(readMessageObject);
            } catch (JSONException e) {
                com.instabug.library.util.h_2.g("IBG-BR", "Error: " + e.getMessage() + " occurred while getting read messages");
            }
        }
        return cachedMessages;
    }

    /**
     * With no registered read-queue cache, a new empty ArrayList is returned, so callers here need
     * no null check for that case.
     */
    public final List getReadQueueItems() {
        BaseCache queue = CacheManager.getInstance().getCache(READ_MEMORY_CACHE_KEY);
        if (queue != null) {
            return queue.values();
        }
        return new ArrayList<>();
    }

    /**
     * Only kind 8 has its own branch, and every other kind maps web view rows. Both branches
     * return null for a null cursor but differ for an empty one: the default branch returns an
     * empty list, while kind 8 returns null because moveToFirst fails.
     */
    @Override
    public final ArrayList mapCursor(Cursor cursor) {
        switch (kind) {
            default: {
                Cursor cursor2 = cursor;
                ArrayList list = null;
                if (cursor2 != null) {
                    list = new ArrayList<WebViewCacheEntry>();
                    // moveToNext starts from the cursor's current position, so a fresh cursor at
                    // -1 yields every row, but an advanced cursor yields only the rows after it.
                    // Columns are looked up by name on each row, and a missing column throws.
                    while (cursor2.moveToNext()) {
                        String vitalsJson;
                        String url = cursor2.getString(cursor2.getColumnIndexOrThrow("url"));
                        Intrinsics.checkNotNullExpressionValue(url, "getString(getColumnIndex\u2026eEntry.COLUMN_TRACE_URL))");
                        long startTimestamp = cursor2.getLong(cursor2.getColumnIndexOrThrow("start_timestamp_micro"));
                        long duration = cursor2.getLong(cursor2.getColumnIndexOrThrow("duration_micro"));
                        // Only the stored value 1 counts as full screen, so 0, 2 or any other
                        // integer gives false.
                        boolean fullScreen = cursor2.getInt(cursor2.getColumnIndexOrThrow("is_full_screen")) == 1;
                        vitalsJson = cursor2.getString(cursor2.getColumnIndexOrThrow("vitals_json"));
                        list.add(new WebViewCacheEntry(url, vitalsJson, startTimestamp, fullScreen, duration));
                    }
                }
                return list;
            }
            case 8: {
                Cursor scope = cursor;
                ArrayList list = null;
                if (scope == null) {
                    return null;
                }
                // moveToFirst rewinds to the first row whatever the current position, and the
                // do-while then reads that row before calling moveToNext.
                Cursor cursor3 = scope.moveToFirst() ? scope : null;
                if (cursor3 != null) {
                    list = new ArrayList<SyriVexCacheModel>();
                    int cName = cursor3.getColumnIndex("composable_name");
                    int spans = cursor3.getColumnIndex("spans");

                    do {
                        String composableName = cursor3.getString(cName);
                        String cSpans = cursor3.getString(spans);
                        list.add(new SyriVexCacheModel(composableName, cSpans));
                    } while (cursor3.moveToNext());
                }

                return list;
            }
        }
    }

    /**
     * Only builds the path and never touches the disk: a directory d gives d/bg_anr whether or not
     * it exists.
     */
    public final File getAnrDir(File context) {
        return new File(context.getAbsolutePath() + File.separator + "bg_anr");
    }

    /**
     * Creates bg_anr if it is missing, then trace-bl.txt inside it if that is missing, and returns
     * the same path either way, so repeated calls reuse one file. An IOException from
     * createNewFile reaches the caller.
     */
    public final File getOrCreateTraceFile(File context) throws IOException {
        File bgAnrDir = getAnrDir(context);
        File anrDir = null;
        if (bgAnrDir.exists()) {
            anrDir = bgAnrDir;
        }
        if (anrDir == null) {
            bgAnrDir.mkdirs();
        }
        File traceFile = new File(bgAnrDir.getAbsolutePath() + File.separator + "trace-bl.txt");
        anrDir = traceFile.exists() ? traceFile : null;
        if (anrDir == null) {
            traceFile.createNewFile();
        }
        return traceFile;
    }

    /**
     * replaceAll takes a regular expression, so the opening bracket must be escaped, while a lone
     * closing bracket is literal. Every bracket is removed, not only an outer pair; for example,
     * "[a, [b]]" becomes "a, b".
     */
    public final String stripBrackets(String input) {
        return input.replaceAll("\\[", "").replaceAll("]", "");
    }

    /**
     * Looks up an anr trace file below the session directory, or returns null
     * if none is found.
     *
     * @param sessionDir Directory for app session.
     */
    public final File findLatestAnrFile(File sessionDir) {
        Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
        // listFiles gives null when sessionDir cannot be listed as a directory. The first accepted
        // entry is taken, and since File.listFiles promises no order, which match comes first
        // depends on the file system.
        File[] sessionFilesArr = sessionDir.listFiles(new com.instabug.bganr.FileNameFilter(2));
        File latestSessionDir = sessionFilesArr != null ? kotlin.collections.ArraysKt.firstOrNull(sessionFilesArr) : null;
        File[] anrFilesArr = latestSessionDir != null ? latestSessionDir.listFiles(new com.instabug.bganr.FileNameFilter(0)) : null;

        // A failed listing at either level, or no match, all come back as null.
        return anrFilesArr != null ? kotlin.collections.ArraysKt.firstOrNull(anrFilesArr) : null;
    }
}
