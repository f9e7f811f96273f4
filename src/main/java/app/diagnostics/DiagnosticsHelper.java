package app.diagnostics;

import android.database.Cursor;
import android.text.Spanned;

import app.flow2.AppFlowAction;
import app.flow2.FlowCleaner;
import app.flow2.FlowStateUpdater;
// held back with invoke's kind 8: import apmconfig.ConfigEntry;
import app.bugreport2.BugReportState;
import app.core2.SdkCallbackHandler;
import com.instabug.apm.di.f_2;
import com.instabug.bug.extendedbugreport.a$a;
// held back with classifyShape below: import com.instabug.chat.annotation.recognition.e_2;
// held back with classifyShape below: import com.instabug.chat.annotation.recognition.g$a;
import com.instabug.library.Feature;
import app.database.CursorMapper;
// held back with invoke's kind 8: import app.galrario.FeatureFlags;
// held back with invoke's kind 8: import flowconfig.ConfigHandler;
import flowsettings.FlowConfigSource;
import app.apm.logging.ApmLogger;
import launch.LaunchMetrics;
import naming.FlowNameValidator;
import app.handler.ApmEnabledValidator;
import pipeline.ProcessorFactory;
import app.util.ValueProvider;
import app.flow.SessionRecord;
import screenloading.ScreenLoadingTracker;
// held back with classifyShape below: import shape.recognition.ShapeFeatures;
// held back with classifyShape below: import shape.recognition.ShapeMatcher;
import app.apm.ZeroTimeCapture;
import app.apm.settings.CachedNetworkSettings;
import app.flow3.FlowTransformer;
import unnamed.StringBuilderUtils;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several interfaces; the kind field decides what invoke and getAppFlowProvider
 * return.
 */
public final class DiagnosticsHelper implements com.instabug.apm.di.c_2, CursorMapper, ProcessorFactory, ValueProvider {
    public int kind;
    public static DiagnosticsHelper instance;
    public static DiagnosticsHelper secondaryInstance;

    /**
     * Stores the kind as given, unlike the two-argument constructor, which maps unlisted kinds to
     * 0.
     */
    public DiagnosticsHelper(int kind) { this.kind = kind; }
    // Only the listed kinds are kept; any other kind falls back to 0.
    public DiagnosticsHelper(int kind, int unused) {
        this.kind = kind;
        switch (kind) {
            case 7: this.kind = 7; return;
            case 9: this.kind = 9; return;
            case 11: this.kind = 11; return;
            case 29: this.kind = 29; return;
            case 26: this.kind = 26; return;
            case 27: this.kind = 27; return;
            case 19: this.kind = 19; return;
            case 20: this.kind = 20; return;
            case 21: this.kind = 21; return;
            case 22: this.kind = 22; return;
            case 23: this.kind = 23; return;
            default: this.kind = 0; return;
        }
    }

    /**
     * Lazily creates the shared instance with kind 24. There is no locking, so two threads calling
     * this for the first time may each create an instance.
     */
    public static DiagnosticsHelper getInstance() {
        if (instance == null)
            instance = new DiagnosticsHelper(24);
        return instance;
    }

    // The bug report settings' instance is the report's state (app.bugreport2.BugReportState): its
    // description is the spanned text, its extended report the mode and its one list the items.
    /**
     * With no settings instance, a new default object is returned on every call, so changes made
     * to it are not kept.
     */
    public static com.instabug.bug.settings.a getSettings() {
        BugReportState current = BugReportState.getInstance();
        return current == null ? new com.instabug.bug.settings.a() : current.settings;
    }
    // held back until the bug report settings' status (no field of BugReportState) is in:
    // /**
    //  * Any status other than 0 or 1 is reported as 2.
    //  */
    // public static int getStatus() {
    //     int s = BugReportSettings.getInstance().status;
    //     if (s == 0) return 0;
    //     if (s == 1) return 1;
    //     return 2;
    // }
    public static Spanned getSpannedText() {
        BugReportState current = BugReportState.getInstance();
        return current == null ? null : current.description;
    }
    /**
     * Never returns null: DISABLED is used when there are no settings or no mode is set.
     */
    public static a$a getExtendedReportMode() {
        BugReportState current = BugReportState.getInstance();
        if (current == null) return a$a.DISABLED;
        a$a mode = current.extendedReport;
        return mode == null ? a$a.DISABLED : mode;
    }
    /**
     * With no settings, a new empty list is returned each time, so items added to it are not kept.
     */
    public static java.util.ArrayList getItems() {
        BugReportState current = BugReportState.getInstance();
        return current == null ? new java.util.ArrayList() : current.attachments;
    }

    /**
     * The "-old" suffix goes on the snapshot directory itself, e.g. "/s" gives "/s/snapshot-old".
     */
    public static java.io.File getOldSnapshotDirectory(java.io.File sessionDir) {
        Intrinsics.checkNotNullParameter(sessionDir, "sessionDirectory");
        java.io.File snapshotDir = getSnapshotDirectory(sessionDir);
        return new java.io.File(snapshotDir.getAbsolutePath() + "-old");
    }
    /**
     * Path is the session directory, the separator, then "snapshot", e.g. "/s" gives
     * "/s/snapshot".
     */
    public static java.io.File getSnapshotDirectory(java.io.File sessionDir) {
        Intrinsics.checkNotNullParameter(sessionDir, "sessionDirectory");
        StringBuilder builder = new StringBuilder();
        builder.append(sessionDir.getAbsolutePath());
        String separator = java.io.File.separator;
        String rest = "snapshot";
        return new java.io.File(StringBuilderUtils.appendAll(builder, separator, rest));
    }
    // held back until com.instabug.chat.annotation.recognition.g$a, androidx.compose.ui.text.android.d_2 (the shape's
    // result), the shape kinds LINE, ARROW, NONE and ShapeFeatures' gaps, weights, distance, rotation and scale, in no file, are in:
    // /**
    //  * The drawn path is scored as an oval, a rectangle and 36 rotations of an arrow template, and
    //  * the best score wins. A start or end gap over 0.5 on the winning shape gives NONE.
    //  */
    // public static androidx.compose.ui.text.android.d_2 classifyShape(Path path) {
    //     androidx.compose.ui.text.android.d_2 r = new androidx.compose.ui.text.android.d_2();
    //     ShapeMatcher matcher = new ShapeMatcher(path);
    //     ShapeFeatures ovalFeature = matcher.matchShape(e_2.OVAL);
    //     Path p = matcher.path;
    //     ArrayList isoFeatures = new ArrayList();
    //     // The template is a horizontal 28-unit stroke at y = 14, so rotating it about (14, 14)
    //     // spins it around its midpoint. Here ang is 0, so the two 9-unit head strokes leave the
    //     // tip at 225 and 135 degrees.
    //     PointF start = new PointF(0.0f, 14.0f);
    //     PointF end = new PointF(28.0f, 14.0f);
    //     float endX = end.x;
    //     float endY = end.y;
    //     float startX = start.x;
    //     float startY = start.y;
    //     float ang = (float) Math.toDegrees(Math.atan2(endY - startY, endX - startX));
    //     PointF arrowEnd1 = com.instabug.library.util.h_2.c0(9.0f, 225.0f + ang, end);
    //     PointF arrowEnd2 = com.instabug.library.util.h_2.c0(9.0f, ang + 135.0f, end);
    //     Path arrow = new Path();
    //     arrow.moveTo(start.x, start.y);
    //     arrow.lineTo(end.x, end.y);
    //     arrow.moveTo(arrowEnd1.x, arrowEnd1.y);
    //     arrow.lineTo(end.x, end.y);
    //     arrow.lineTo(arrowEnd2.x, arrowEnd2.y);
    //     // Score a template arrow rotated in 10 degree steps against the drawn path.
    //     for (int k = 0; k < 36; k++) {
    //         int rotation = k * 10;
    //         Path rotatedArrow = new Path(arrow);
    //         Matrix m = new Matrix();
    //         m.postRotate((float) rotation, 14.0f, 14.0f);
    //         rotatedArrow.transform(m);
    //         Path normalized = shape.recognition.PathNormalizer.normalize(rotatedArrow);
    //         ShapeFeatures computed = matcher.computeFeatures(normalized, p);
    //         computed.rotation = rotation;
    //         isoFeatures.add(computed);
    //     }
    //     // Picks the highest element by the ordering ShapeFeatures defines as a Comparable.
    //     ShapeFeatures best = (ShapeFeatures) Collections.max(isoFeatures);
    //     int bestRotation = best.rotation;
    //     // Outside these ranges the template rotated by 180 degrees is used instead.
    //     if (!((bestRotation >= 0 && bestRotation <= 20)
    //             || (bestRotation <= 360 && bestRotation >= 340)
    //             || (bestRotation >= 160 && bestRotation <= 200)
    //             || (bestRotation > 180 && (best.bottomWeight > best.topWeight ? g$a.BOTTOM : g$a.TOP) == g$a.TOP)
    //             || (bestRotation < 180 && (best.bottomWeight > best.topWeight ? g$a.BOTTOM : g$a.TOP) == g$a.BOTTOM))) {
    //         // Entry k holds rotation k * 10, so dividing by 10 gives the list index. For example,
    //         // 250 becomes 70, which is index 7. Rotations run from 0 to 350, so the index stays
    //         // within 0 to 35.
    //         int swapRotation = bestRotation < 180 ? bestRotation + 180 : bestRotation - 180;
    //         best = (ShapeFeatures) isoFeatures.get(swapRotation / 10);
    //         for (ShapeFeatures features : (ArrayList<ShapeFeatures>) isoFeatures) {
    //             float score = features.score;
    //         }
    //         isoFeatures.size();
    //         best.getClass();
    //     }
    //     ShapeFeatures rectFeature = matcher.matchShape(e_2.RECT);
    //     if (best.score > rectFeature.score && best.score > ovalFeature.score) {
    //         // An arrow or line needs both gaps at most 0.5 and a distance below 100; a NaN
    //         // distance is rejected as well.
    //         if (best.startGap > 0.5f || best.endGap > 0.5f || !(best.distance < 100.0f)) {
    //             r.c = e_2.NONE;
    //         } else {
    //             // If the top and bottom weights differ by less than 10, and so do the left and
    //             // right weights, the shape is a line rather than an arrow.
    //             r.c = Math.abs(best.topWeight - best.bottomWeight) < 10 && Math.abs(best.rightWeight - best.leftWeight) < 10 ? e_2.LINE : e_2.ARROW;
    //             r.a = best.rotation;
    //             return r;
    //         }
    //         return r;
    //     }
    //     // When the rectangle and oval scores are equal, the oval is chosen.
    //     if (!(rectFeature.score > ovalFeature.score)) {
    //         if (ovalFeature.startGap > 0.5f || ovalFeature.endGap > 0.5f) {
    //             r.c = e_2.NONE;
    //             return r;
    //         }
    //         r.c = e_2.OVAL;
    //         r.a = ovalFeature.rotation;
    //         r.b = ovalFeature.scale;
    //         return r;
    //     }
    //     if (rectFeature.startGap > 0.5f || rectFeature.endGap > 0.5f) {
    //         r.c = e_2.NONE;
    //         return r;
    //     }
    //     r.c = e_2.RECT;
    //     r.a = rectFeature.rotation;
    //     r.b = rectFeature.scale;
    //     return r;
    // }

    // held back until the bug report settings' flag, active and config flags (no fields of BugReportState) are in:
    // /**
    //  * Sets the flag to false regardless of the argument, and does nothing when there are no
    //  * settings.
    //  */
    // public void resetFlag(boolean v) {
    //     BugReportSettings current = BugReportSettings.getInstance();
    //     if (current != null) current.flag = false;
    // }

    /**
     * Path is the session directory, the separator, then "crashes".
     */
    public java.io.File getCrashesDirectory(java.io.File sessionDir) {
        StringBuilder builder = new StringBuilder();
        builder.append(sessionDir.getAbsolutePath());
        String separator = java.io.File.separator;
        String name = "crashes";
        return new java.io.File(StringBuilderUtils.appendAll(builder, separator, name));
    }
    /**
     * The file name is appended without checking, so a name containing separators leads into
     * subdirectories.
     */
    public java.io.File getCrashFile(java.io.File sessionDir, String fileName) {
        java.io.File crashesDir = getCrashesDirectory(sessionDir);
        StringBuilder builder = new StringBuilder();
        builder.append(crashesDir.getAbsolutePath());
        String separator = java.io.File.separator;
        String rest = fileName;
        return new java.io.File(StringBuilderUtils.appendAll(builder, separator, rest));
    }
    // The bug report settings' instance is the report's state (app.bugreport2.BugReportState).
    public boolean isFeatureEnabled() {
        BugReportState current = BugReportState.getInstance();
        if (current == null) return false;
        return current.featureState == Feature.State.ENABLED;
    }
    // held back until the bug report settings' flag, active and config flags (no fields of BugReportState) are in:
    // /**
    //  * Reports active when there are no settings.
    //  */
    // public boolean isActive() {
    //     BugReportSettings current = BugReportSettings.getInstance();
    //     if (current == null) return true;
    //     return current.active;
    // }
    // /**
    //  * Does nothing when there are no settings instance.
    //  */
    // public void setConfigFlag(String key, boolean value) {
    //     if (BugReportSettings.getInstance() == null) return;
    //     ((Map) BugReportSettings.getInstance().configFlags.values).put(key, value);
    // }

    /**
     * Each branch caches its object in a WeakReference and uses double-checked locking on
     * f_2.class. The first check avoids the lock while the object is still reachable, and the
     * check inside the lock stops two threads from building separate copies. A result is cached
     * only when it was built. When a dependency is missing, null is returned and the next call
     * tries again. If the object has been collected, it is rebuilt.
     */
    public app.flow2.Callback getAppFlowProvider() {
        Object result = null;
        switch (this.kind) {
            case 3:
                Reference strictRef2 = org.slf4j.helpers.g_2.o;
                if (strictRef2 == null || (result = strictRef2.get()) == null) {
                    synchronized (f_2.class) {
                        Reference strictRef3 = org.slf4j.helpers.g_2.o;
                        if (strictRef3 == null || (result = strictRef3.get()) == null) {
                            com.instabug.apm.appflow.handler.AppFlowHandler handler = org.slf4j.helpers.g_2.b();
                            FlowStateUpdater updater = null;
                            if (handler != null) {
                                FlowConfigSource config = org.slf4j.helpers.g_2.a();
                                if (config != null) {
                                    updater = new FlowStateUpdater(handler, config, 1);
                                }
                            }
                            if (updater != null) {
                                org.slf4j.helpers.g_2.o = new WeakReference(updater);
                            }
                            result = updater;
                        }
                    }
                }
                return (app.flow2.Callback) result;
            case 4:
                Reference strictRef4 = org.slf4j.helpers.g_2.k;
                if (strictRef4 == null || (result = strictRef4.get()) == null) {
                    synchronized (f_2.class) {
                        Reference strictRef5 = org.slf4j.helpers.g_2.k;
                        if (strictRef5 == null || (result = strictRef5.get()) == null) {
                            com.instabug.apm.appflow.handler.AppFlowHandler handler = org.slf4j.helpers.g_2.b();
                            FlowCleaner cleaner = null;
                            if (handler != null) {
                                cleaner = new FlowCleaner(handler, 1);
                            }
                            if (cleaner != null) {
                                org.slf4j.helpers.g_2.k = new WeakReference(cleaner);
                            }
                            result = cleaner;
                        }
                    }
                }
                return (app.flow2.Callback) result;
            // Kind 5 and every other kind not handled above reach this branch.
            default:
                Reference strictRef1 = org.slf4j.helpers.g_2.h;
                if (strictRef1 == null || (result = strictRef1.get()) == null) {
                    synchronized (f_2.class) {
                        Reference strictRef6 = org.slf4j.helpers.g_2.h;
                        if (strictRef6 == null || (result = strictRef6.get()) == null) {
                            com.instabug.apm.appflow.handler.AppFlowHandler handler = org.slf4j.helpers.g_2.b();
                            FlowConfigSource config2 = null;
                            if (handler != null) {
                                config2 = org.slf4j.helpers.g_2.a();
                            }
                            ApmEnabledValidator helper2 = null;
                            if (config2 != null) {
                                helper2 = new ApmEnabledValidator("startFlow",
                                        f_2.s0(),
                                        config2,
                                        f_2.w0());
                            }
                            AppFlowAction mapper = null;
                            if (helper2 != null) {
                                FlowNameValidator persist = new FlowNameValidator(f_2.w0());
                                FlowTransformer transformer = new FlowTransformer(f_2.w0());
                                ConfigProvider indexedProvider = new ConfigProvider(4);
                                mapper = new AppFlowAction(handler, f_2.w0(), helper2, persist, transformer, indexedProvider, org.slf4j.helpers.g_2.f(handler));
                            }
                            if (mapper != null) {
                                org.slf4j.helpers.g_2.h = new WeakReference(mapper);
                            }
                            result = mapper;
                        }
                    }
                }
                return (app.flow2.Callback) result;
        }
    }
    /**
     * Kinds 3, 4 and 5 all go to getAppFlowProvider, which handles the difference between them.
     * Kinds not listed fall to the default.
     */
    @Override
    public Object invoke() {
        switch (this.kind) {
            case 2:
                DiagnosticsHelper helperMode = new DiagnosticsHelper(3);
                io.sentry.hints.h_2 diagnostics = new io.sentry.hints.h_2(3);
                java.util.concurrent.ExecutorService executor = org.slf4j.helpers.g_2.p();
                return new app.apm.sessions.SessionComponents(helperMode, diagnostics, executor);
            case 3:
                return this.getAppFlowProvider();
            case 4:
                return this.getAppFlowProvider();
            case 5:
                return this.getAppFlowProvider();
            case 14:
                CachedNetworkSettings provider = f_2.s0();
                Intrinsics.checkNotNullExpressionValue(provider, "getApmConfigurationProvider()");
                ApmLogger logger = f_2.w0();
                return new SdkCallbackHandler(provider, logger);
            // held back until apmconfig.ConfigEntry, flowconfig.ConfigHandler, the APM
            // locator's merged com.instabug.apm.di.f_2 members k and D, MilaTiaDependencies' traceEntities, in no file, are in:
            // case 8:
            //     FeatureFlags flags = f_2.u();
            //     ConfigHandler flagHandler = flags != null ? new ConfigHandler(flags) : null;
            //     FlowConfigSource configSource = org.slf4j.helpers.g_2.a();
            //     ConfigHandler configHandler = configSource != null ? new ConfigHandler(configSource) : null;
            //     // Either element may be null when its source is unavailable.
            //     return new ConfigEntry[]{flagHandler, configHandler};
            // case 16:
            //     // Runs under the same lock that getAppFlowProvider uses for its caches.
            //     synchronized (f_2.class) {
            //         return f_2.k();
            //     }
            // case 17:
            //     return app.milatia.MilaTiaDependencies.traceEntities;
            // default:
            //     return f_2.D();
            default:
                throw new UnsupportedOperationException("held back: provider kind " + kind);
        }
    }
    /**
     * Null slots are filled in place with a blank capture before the length check, so the caller's
     * array is changed even when null is returned. Only an array of exactly 11 events is
     * processed.
     */
    @Override
    public LaunchMetrics process(androidx.camera.core.impl.utils.q_2[] events) {
        ZeroTimeCapture blank = new ZeroTimeCapture();
        Intrinsics.checkNotNullParameter(events, "<this>");
        int n = events.length;
        int i = 0;
        while (i < n) {
            if (events[i] == null) {
                events[i] = blank;
            }
            i++;
        }
        if (events.length != 11) {
            return null;
        }
        LaunchMetrics metrics = new LaunchMetrics();
        metrics.startTime = events[1].c();
        TimeUnit units = TimeUnit.NANOSECONDS;
        long startTime;
        androidx.camera.core.impl.utils.q_2 zero = events[10];
        // Duration ends at event 9 unless event 10 is real and later. For example, with b() values
        // of 1000 ns at event 1, 5000 ns at event 9 and 8000 ns at event 10, the duration is 7000
        // ns, which is 7 µs.
        if (zero instanceof ZeroTimeCapture || !(zero.b() > events[9].b())) {
            startTime = events[9].b() - events[1].b();
        } else {
            startTime = events[10].b() - events[1].b();
        }
        metrics.duration = units.toMicros(startTime);
        metrics.addAttribute("ac_on_c_mus", units.toMicros(events[4].b() - events[1].b()));
        metrics.addAttribute("ac_on_c_mus_st", events[1].c());
        metrics.addAttribute("ac_on_st_mus", units.toMicros(events[7].b() - events[4].b()));
        metrics.addAttribute("ac_on_st_mus_st", events[4].c());
        metrics.addAttribute("ac_on_r_mus", units.toMicros(events[9].b() - events[7].b()));
        metrics.addAttribute("ac_on_r_mus_st", events[7].c());
        androidx.camera.core.impl.utils.q_2 zT = events[10];
        if (!(zT instanceof ZeroTimeCapture)) {
            // When event 10 is not after event 9, the gap is 0. The start attribute is added only
            // when the gap is at least 1 µs.
            long value = zT.b() > events[9].b() ? zT.b() - events[9].b() : 0L;
            long micro = units.toMicros(value);
            metrics.addAttribute("esl_mus", micro);
            if (micro != 0) {
                metrics.addAttribute("esl_mus_st", events[9].c());
            }
        }
        return metrics;
    }
    /**
     * Rows must arrive grouped by id, one row per metadata pair. Consecutive rows with the same id
     * fill a single session's map. The same id appearing again later, not next to its group,
     * starts a new session. Returns null for a null or empty cursor.
     */
    @Override
    public ArrayList mapCursor(Cursor cursor) {
        if (cursor == null) return null;
        if (!cursor.moveToFirst()) return null;
        ArrayList results = new ArrayList();
        long currentId = -1L;
        int idIndex = cursor.getColumnIndexOrThrow("id");
        int nameIndex = cursor.getColumnIndexOrThrow("name");
        int startTimeStampIndex = cursor.getColumnIndexOrThrow("start_time_stamp_mu");
        int startTimeIndex = cursor.getColumnIndexOrThrow("start_time_mu");
        int endTimeIndex = cursor.getColumnIndexOrThrow("end_time_mu");
        int endReasonIndex = cursor.getColumnIndexOrThrow("end_reason");
        int isBackgroundIndex = cursor.getColumnIndexOrThrow("is_background");
        int coreSessionIdIndex = cursor.getColumnIndexOrThrow("first_core_session_id");
        int keyIndex = cursor.getColumnIndexOrThrow("key");
        int valueIndex = cursor.getColumnIndexOrThrow("value");
        HashMap metadataMap = null;
        do {
            long rowId = cursor.getLong(idIndex);
            if (currentId != rowId) {
                metadataMap = new HashMap();
                String sessionName = cursor.getString(nameIndex);
                Intrinsics.checkNotNullExpressionValue(sessionName, "cursor.getString(nameIndex)");
                long start = cursor.getLong(startTimeStampIndex);
                long startMu = cursor.getLong(startTimeIndex);
                // getLong cannot report a SQL NULL, so isNull decides whether the end time is
                // absent.
                Long endMu = cursor.getLong(endTimeIndex);
                if (cursor.isNull(endTimeIndex)) {
                    endMu = null;
                }
                int endReason = cursor.getInt(endReasonIndex);
                boolean isBg = cursor.getInt(isBackgroundIndex) == 1;
                String coreId = cursor.getString(coreSessionIdIndex);
                SessionRecord session = new SessionRecord(sessionName, start, startMu, endMu, endReason, isBg, coreId, metadataMap);
                results.add(session);
                currentId = rowId;
            }
            // A row with a null key or value adds no metadata, but its session is still created.
            String key = cursor.getString(keyIndex);
            if (key != null) {
                String value = cursor.getString(valueIndex);
                if (value != null && metadataMap != null) {
                    metadataMap.put(key, value);
                }
            }
        } while (cursor.moveToNext());
        return results;
    }
    /**
     * A new tracker and validator are built on every call.
     */
    @Override
    public Object provide() {
        com.instabug.apm.screenloading.validator.a validator = new com.instabug.apm.screenloading.validator.a();
        return new ScreenLoadingTracker(new io.sentry.hints.h_2(14), f_2.j(), validator);
    }
}
