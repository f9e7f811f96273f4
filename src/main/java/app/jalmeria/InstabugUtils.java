package app.jalmeria;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.room.RoomDatabase;



import coil.request.ImageRequest;

import com.instabug.library.model.State;



import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.WrappedDrawable;






import java.io.File;
import java.util.ArrayList;
import java.util.Map;




import org.json.JSONArray;


import app.handler.SqlDatabase;



/* held back with the members that use them (below):
import androidx.appcompat.widget.j3_2;
import androidx.compose.ui.platform.v1_2;
import attachments.AttachmentCache;
import logging.DropboxHelper;
import com.instabug.library.model.Attachment;
import dbprovider.DatabaseProvider;
import diskops.DirectoryProvider;
import drawablecompat.DrawableCompat;
import drawablecompat.WrappedDrawable;
import drawing.DrawDefaults;
import app.events.DefaultPublisher;
import app.functions.Function1;
import tasks.MultiTaskHandler;
import io.sentry.android.core.a0_2;
import kotlinx.coroutines.x_2;
import kotlinx.coroutines.y0_2;
import callbacks.AsyncLoader;
import app.instabug.tasks.MultiModeTask;
import parsers.IntegerParser;
import chat.ui.DynamicTask;
import unit.PackedPoint;
import unit.PackedSize;
import unit.PixelRect;
*/

/**
 * Static helpers for bug, attachment and announcement storage, executors, device info and image
 * loading.
 */
public abstract class InstabugUtils {
    /* held back until R8's androidx.appcompat.widget.j3_2 and coil.compose.p_2, in no file, are in:
    public static final j3_2 defaultOptions = new j3_2(null, null, null);
    */
    /**
     * Shared zero-length arrays that callers can reuse instead of allocating new ones.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    /* held back until R8's androidx.appcompat.widget.j3_2 and coil.compose.p_2, in no file, are in:
    public static final coil.compose.p_2 painterFactory = new coil.compose.p_2();
    public static j3_2 cachedConfig;
    */
    public static androidx.compose.ui.graphics.vector.ImageVector imageVector;

    /**
     * Returns the inner drawable of a WrappedDrawable and returns any other drawable unchanged.
     */
    public static Drawable unwrapDrawable(Drawable drawable) {
        if (drawable instanceof WrappedDrawable) {
            return ((WrappedDrawable) drawable).getWrappedDrawable();
        }
        return drawable;
    }

    /**
     * Rejects request data that this loader does not accept, and any request whose target is set.
     */
    public static final void validateRequest(ImageRequest request) {
        Object data = request.getData();
        if (data instanceof ImageRequest.Builder) {
            throw new IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?");
        } else if (data instanceof ImageBitmap) {
            // throwUnsupportedType always throws, so the throw after it is never reached.
            throwUnsupportedType("ImageBitmap");
            throw null;
        } else if (data instanceof androidx.compose.ui.graphics.vector.ImageVector) {
            throwUnsupportedType("ImageVector");
            throw null;
        } else {
            if (data instanceof androidx.compose.ui.graphics.painter.Painter) {
                throwUnsupportedType("Painter");
                throw null;
            }
            if (!(request.getTarget() == null)) {
                throw new IllegalArgumentException("request.target must be null.".toString());
            }
        }
    }

    /**
    /**
     * j packs the origin and j2 the size, with x and width in the high 32 bits. For an origin of
     * (10, 20) and a size of 30x40 the result is left 10, top 20, right 40, bottom 60.
     */
    /* held back until the bug and announcement stores: unit.{PixelRect,PackedPoint,PackedSize},
       dbprovider.DatabaseProvider, the bug model com.instabug.bug.model.a's getId/getState/c,
       attachments.AttachmentCache, DropboxHelper.getInstance, State.getUri, util.h_2.T,
       app.events.DefaultPublisher, diskops.DirectoryProvider, tasks.MultiTaskHandler, the announcement model's setters
       and survey.common.models.{c_2,f_2}, DBUtil.logWithLevel, R8's camera executor
       androidx.camera.core.impl.utils.executor.a, in no file, and the merged app/instabug/tasks/MultiModeTask's
       members (held back there), are in:
    public static final PixelRect toRect(long j, long j2) {
        int i = (int) (j >> 32);
        int top = PackedPoint.getY(j);
        int i2 = PackedSize.DEFAULT;
        return new PixelRect(i, top, ((int) (j2 >> 32)) + i, PackedSize.getHeight(j2) + PackedPoint.getY(j));
    }
    */

    /**
     * Updates only the row whose announcement_id matches j; the id is passed as a string bind
     * argument.
     */
    /* held back with the block above:
    public static void updateAssetsStatus(int i, long j) {
        String[] strArr = {String.valueOf(j)};
        ContentValues contentValues = new ContentValues();
        contentValues.put("announceAssetsStatus", Integer.valueOf(i));
        DatabaseProvider.getInstance().getDatabase().update("announcement_table", contentValues, "announcement_id=? ", strArr);
    }
    */

    /**
     * Attachments are removed before the bug's state. Any exception is logged and not rethrown.
     */
    /* held back with the block above:
    public static final void deleteBug(com.instabug.bug.model.a bug, Context context) {
        try {
            deleteBugAttachments(bug);
            deleteBugWithState(bug, context);
        } catch (Exception e) {
            DBUtil.logWithLevel(0, "couldn't delete Bug " + bug.getId(), e);
        }
    }
    */

    /**
     * The file delete result is only logged. The cache entry is removed by id unless the id is -1,
     * in which case it is removed by name within str. If either the name or str is null, no cache
     * entry is removed.
     */
    /* held back with the block above:
    public static final void deleteAttachmentFile(Attachment attachment, String str) {
        String localPath = attachment.getLocalPath();
        if (localPath != null) {
            File file = new File(localPath);
            if (file.delete()) {
                com.instabug.library.util.h_2.r0("IBG-BR", "uploadingBugAttachmentRequest succeeded, attachment file deleted successfully");
            }
        }
        if (attachment.getId() != -1) {
            AttachmentCache.deleteById(attachment.getId());
        } else if (attachment.getName() != null && str != null) {
            AttachmentCache.deleteByName(attachment.getName(), str);
        }
    }
    */

    /**
     * Does nothing when the bug has no id.
     */
    /* held back with the block above:
    public static final void deleteStateFile(com.instabug.bug.model.a bug) {
        String id = bug.getId();
        if (id != null) {
            String filePath = com.bumptech.glide.c_2.d(com.instabug.library.f_2.b(), bug.getId());
            if (filePath != null) {
                new File(filePath).delete();
            }
            DropboxHelper.getInstance().removeById(id);
        }
    }
    */

    /**
     * Without a state URI, the state file is deleted at once and event 1 is published. With a URI,
     * deletion runs asynchronously and the callback handles what follows.
     */
    /* held back with the block above:
    public static final void deleteBugWithState(com.instabug.bug.model.a bug, Context context) {
        State state = bug.getState();
        if (state == null || state.getUri() == null) {
            com.instabug.library.util.h_2.T("IBG-BR", "No state file found. deleting the bug");
            deleteStateFile(bug);
            DefaultPublisher.instance.publish(1);
            return;
        }
        com.instabug.library.util.h_2.r0("IBG-BR", "attempting to delete state file for bug with id: " + bug.getId());
        State state2 = bug.getState();
        Uri uri = state2.getUri();
        DynamicTask deleteTask = DirectoryProvider.createTask(new MultiModeTask(uri, 12));
        MultiTaskHandler callback = new MultiTaskHandler(bug, 0);
        ((AsyncLoader) deleteTask.loader).request(callback);
    }
    */

    /**
     * Never returns null. A null cursor, no matching rows, or any exception or OutOfMemoryError
     * gives an empty list. One row with malformed JSON therefore empties the whole result.
     */
    /* held back with the block above:
    public static ArrayList getReadyAnnouncements() {
        SqlDatabase database = null;
        Cursor cursor = null;
        try {
            database = DatabaseProvider.getInstance().getDatabase();
            cursor = database.query("announcement_table", null, "surveyState=? ", new String[]{com.instabug.survey.common.models.f_2.READY_TO_SEND.toString()}, null);
            if (cursor == null) {
                return new ArrayList();
            }
            // Column indexes are looked up once, before any row is read.
            int columnIndex = cursor.getColumnIndex("announcement_id");
            int columnIndex2 = cursor.getColumnIndex("announcement_type");
            int columnIndex3 = cursor.getColumnIndex("announcement_title");
            int columnIndex4 = cursor.getColumnIndex("conditions_operator");
            int columnIndex5 = cursor.getColumnIndex("answered");
            int columnIndex6 = cursor.getColumnIndex("dismissed_at");
            int columnIndex7 = cursor.getColumnIndex("shown_at");
            int columnIndex8 = cursor.getColumnIndex("isCancelled");
            int columnIndex9 = cursor.getColumnIndex("eventIndex");
            int columnIndex10 = cursor.getColumnIndex("isAlreadyShown");
            int columnIndex11 = cursor.getColumnIndex("paused");
            int columnIndex12 = cursor.getColumnIndex("targetAudiences");
            int columnIndex13 = cursor.getColumnIndex("announcement");
            int columnIndex14 = cursor.getColumnIndex("announceAssetsStatus");
            int columnIndex15 = cursor.getColumnIndex("supportedLocales");
            int columnIndex16 = cursor.getColumnIndex("isLocalized");
            int columnIndex17 = cursor.getColumnIndex("currentLocale");
            if (!cursor.moveToFirst()) {
                cursor.close();
                return new ArrayList();
            }
            ArrayList arrayList = new ArrayList();
            do {
                long j = cursor.getLong(columnIndex);
                String string = cursor.getString(columnIndex3);
                int i = cursor.getInt(columnIndex2);
                String string2 = cursor.getString(columnIndex4);
                int i2 = cursor.getInt(columnIndex5);
                int i3 = cursor.getInt(columnIndex6);
                int i4 = cursor.getInt(columnIndex7);
                int i5 = cursor.getInt(columnIndex8);
                int i6 = cursor.getInt(columnIndex9);
                int i7 = cursor.getInt(columnIndex10);
                int i8 = cursor.getInt(columnIndex11);
                String string3 = cursor.getString(columnIndex12);
                String string4 = cursor.getString(columnIndex13);
                int i9 = cursor.getInt(columnIndex14);
                String string5 = cursor.getString(columnIndex15);
                int i10 = cursor.getInt(columnIndex16);
                String string6 = cursor.getString(columnIndex17);
                com.instabug.survey.announcements.models.a announcement = new com.instabug.survey.announcements.models.a();
                announcement.b(j);
                announcement.d(i);
                announcement.b(string);
                announcement.a(string2);
                // Flag columns count as true only when they hold 1; any other value reads as
                // false.
                announcement.b(i2 == 1);
                announcement.a((long) i3);
                announcement.c(i4);
                announcement.c(i5 == 1);
                announcement.b(i6);
                announcement.a(i7 == 1);
                announcement.d(i8 == 1);
                // new JSONArray throws on text that is not a JSON array, and the catch below turns
                // that into an empty list.
                announcement.a(com.instabug.survey.announcements.models.c_2.a(new JSONArray(string4)));
                announcement.a(i9);
                announcement.j().a(new JSONArray(string5));
                announcement.j().a(string6);
                announcement.j().a(i10 == 1);
                com.instabug.survey.common.models.g_2 surveyModel = new com.instabug.survey.common.models.g_2();
                surveyModel.fromJson(string3);
                announcement.a(surveyModel);
                arrayList.add(announcement);
            } while (cursor.moveToNext());
            com.instabug.library.util.h_2.e("IBG-Surveys", arrayList.size() + " announcements have been retrieved from DB");
            return arrayList;
        } catch (Exception | OutOfMemoryError e) {
            DBUtil.logWithLevel(0, "announcement conversion failed due to " + e.getMessage(), e);
            return new ArrayList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                // Synchronizes with other users of the database
                synchronized (database) {
                }
            }
        }
    }
    */

    /**
     * Does nothing when the bug has no attachment list. Attachments without a local path are
     * skipped.
     */
    /* held back with the block above:
    public static final void deleteBugAttachments(com.instabug.bug.model.a bug) {
        Iterable attachments = bug.c();
        if (attachments != null) {
            ArrayList withLocalPath = new ArrayList();
            for (Object element : attachments) {
                if (((Attachment) element).getLocalPath() != null) {
                    withLocalPath.add(element);
                }
            }
            for (Attachment attachment : (ArrayList<Attachment>) withLocalPath) {
                deleteAttachmentFile(attachment, bug.getId());
            }
        }
    }
    */

    /**
     * The instance is created at most once, under the class lock. Later calls return the cached
     * instance without taking the lock.
     */
    /* held back with the block above:
    public static androidx.camera.core.impl.utils.executor.a getSerialExecutor() {
        androidx.camera.core.impl.utils.executor.a serialExecutor;
        if (androidx.camera.core.impl.utils.executor.a.c != null) {
            return androidx.camera.core.impl.utils.executor.a.c;
        }
        synchronized (androidx.camera.core.impl.utils.executor.a.class) {
            if (androidx.camera.core.impl.utils.executor.a.c == null) {
                androidx.camera.core.impl.utils.executor.a.c = new androidx.camera.core.impl.utils.executor.a(0);
            }
            serialExecutor = androidx.camera.core.impl.utils.executor.a.c;
        }
        return serialExecutor;
    }
    */

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP. It uses the system display metrics, and the cast
     * truncates, so 10 dp at a density of 2.625 gives 26.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Android 13 (API 33) and later take the flags from a0_2.c(); older versions pass 0. A missing
     * package yields an empty PackageInfo, not null.
     */
    /* held back until R8's io.sentry.android.core.a0_2 (the package info flags), in no file, are in:
    public static PackageInfo getPackageInfoSafe(Context context) {
        PackageInfo packageInfo;
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), a0_2.c());
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
            return packageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            com.instabug.library.util.h_2.e("IBG-Core", "Failed to get package info" + e);
            return new PackageInfo();
        }
    }
    */

    /**
     * When the lookup throws, the fixed text "Could not get information" is returned in place of a
     * package name.
     */
    public static String getPackageNameSafe(Context context) {
        String packageName;
        try {
            packageName = context.getApplicationInfo().packageName;
        } catch (Exception e) {
            com.instabug.library.util.h_2.e("IBG-Core", "failed to get package name" + e);
            packageName = "Could not get information";
        }
        return packageName;
    }

    /**
     * The dispatcher is created from the query executor on the first call and stored under
     * "QueryDispatcher". Later calls return that same object.
     */
    /* held back until R8's kotlinx.coroutines.{x_2,y0_2}, Compose's androidx.compose.runtime.{j_2,n_2} and
       androidx.compose.foundation.layout.{b_2,e_2}, com.instabug.bug.i_2, parsers.IntegerParser and the camera
       executor androidx.camera.core.impl.utils.executor.e_2, in no file, are in:
    public static final x_2 getQueryDispatcher(RoomDatabase roomDatabase) {
        Map map = roomDatabase.getBackingFieldMap();
        Object obj = map.get("QueryDispatcher");
        if (obj == null) {
            obj = new y0_2(roomDatabase.getQueryExecutor());
            map.put("QueryDispatcher", obj);
        }
        return (x_2) obj;
    }

    public static final androidx.compose.foundation.layout.e_2 rememberSafeAreaPadding(androidx.compose.runtime.j_2 composer) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.V(1816710665);
        androidx.compose.foundation.layout.e_2 safeArea = androidx.compose.foundation.layout.b_2.n(composerImpl);
        composerImpl.r(false);
        return safeArea;
    }

    public static Integer loadIntPreference() {
        com.instabug.bug.i_2 preferenceQuery = new com.instabug.bug.i_2(16, 0);
        preferenceQuery.c = new androidx.navigation.p_2("IBG-Core");
        return (Integer) preferenceQuery.k(new IntegerParser(), -1);
    }

    public static androidx.camera.core.impl.utils.executor.e_2 getParallelExecutor() {
        androidx.camera.core.impl.utils.executor.e_2 parallelExecutor;
        if (androidx.camera.core.impl.utils.executor.e_2.c != null) {
            return androidx.camera.core.impl.utils.executor.e_2.c;
        }
        synchronized (androidx.camera.core.impl.utils.executor.e_2.class) {
            if (androidx.camera.core.impl.utils.executor.e_2.c == null) {
                androidx.camera.core.impl.utils.executor.e_2.c = new androidx.camera.core.impl.utils.executor.e_2();
            }
            parallelExecutor = androidx.camera.core.impl.utils.executor.e_2.c;
        }
        return parallelExecutor;
    }
    */

    /**
     * A heuristic check: one matching build property is enough to report an emulator.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") || Build.BOARD.equals("QC_Reference_Phone") || Build.MANUFACTURER.contains("Genymotion") || Build.MANUFACTURER.contains("unknown") || Build.HOST.startsWith("Build") || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk".equals(Build.PRODUCT);
    }

    public static boolean isTablet(Context context) {
        // 15 is Configuration.SCREENLAYOUT_SIZE_MASK, and 3 or more means SIZE_LARGE or
        // SIZE_XLARGE.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    /**
     * Tasks on this executor are posted to a Handler bound to the main looper.
     */
    /* held back until R8's camera executors androidx.camera.core.impl.utils.executor.{d_2,f_2}, in no file, are in:
    public static androidx.camera.core.impl.utils.executor.d_2 getMainExecutor() {
        androidx.camera.core.impl.utils.executor.d_2 mainThreadExecutor;
        if (androidx.camera.core.impl.utils.executor.f_2.a_3 != null) {
            return androidx.camera.core.impl.utils.executor.f_2.a_3;
        }
        synchronized (androidx.camera.core.impl.utils.executor.f_2.class) {
            if (androidx.camera.core.impl.utils.executor.f_2.a_3 == null) {
                androidx.camera.core.impl.utils.executor.f_2.a_3 = new androidx.camera.core.impl.utils.executor.d_2(new Handler(Looper.getMainLooper()));
            }
            mainThreadExecutor = androidx.camera.core.impl.utils.executor.f_2.a_3;
        }
        return mainThreadExecutor;
    }
    */

    public static void walkToRootView(View view, EditorInfo editorInfo, InputConnection inputConnection) {
        // Nothing further happens when there is no input connection or a hint text is already set.
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        // Walks up the view hierarchy
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
        }
    }

    /* held back until the image painter's R8 names coil.{h_2,compose.o_2,compose.h0_2},
       androidx.compose.runtime.{j_2,n_2,i_2}, androidx.compose.ui.layout.{h_2,i_2}, androidx.compose.ui.platform.v1_2,
       drawing.DrawDefaults and app.functions.Function1, in no file, are in:
    public static final coil.compose.o_2 rememberAsyncImagePainter(ImageRequest imageRequest, coil.h_2 imageLoader, Function1 function1, Function1 function12, androidx.compose.ui.layout.i_2 contentScale, int i, androidx.compose.runtime.j_2 composer, int i2) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.V(1645646697);
        // Each set bit in i2 replaces an argument with its default. For example, i2 = 48 (bits 16
        // and 32) keeps the given callbacks but uses the default content scale and
        // DrawDefaults.filterQuality.
        if ((i2 & 4) != 0) {
            function1 = coil.compose.o_2.q;
        }
        if ((i2 & 8) != 0) {
            function12 = null;
        }
        if ((i2 & 16) != 0) {
            contentScale = androidx.compose.ui.layout.h_2.b;
        }
        if ((i2 & 32) != 0) {
            i = DrawDefaults.filterQuality;
        }
        composerImpl.V(952940650);
        // The finally block ends this trace section even when validateRequest throws.
        Trace.beginSection("rememberAsyncImagePainter");
        coil.compose.o_2 painter;
        try {
            ImageRequest rememberRequest = coil.compose.h0_2.a(imageRequest, composerImpl);
            // Validation runs before any painter is created or updated, so a rejected request
            // leaves the stored painter untouched.
            validateRequest(rememberRequest);
            composerImpl.V(1094691773);
            Object rememberedValue = composerImpl.K();
            // A new painter is built only when the stored value equals the i_2.b marker. Otherwise
            // the stored instance is reused, and the assignments below overwrite its settings on
            // every call.
            if (rememberedValue == androidx.compose.runtime.i_2.b) {
                rememberedValue = new coil.compose.o_2(imageLoader, rememberRequest);
                composerImpl.h0(rememberedValue);
            }
            painter = (coil.compose.o_2) rememberedValue;
            composerImpl.r(false);
            painter.i = function1;
            painter.j = function12;
            painter.k = contentScale;
            painter.l = i;
            painter.m = (Boolean) composerImpl.k(v1_2.a);
            painter.p.setValue(imageLoader);
            painter.o.setValue(rememberRequest);
            painter.onRemembered();
            composerImpl.r(false);
        } finally {
            Trace.endSection();
        }
        composerImpl.r(false);
        return painter;
    }
    */

    public static void setTintColor(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    public static void setTintList(Drawable drawable, ColorStateList colorStateList) {
        DrawableCompat.setTintList(drawable, colorStateList);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(drawable, mode);
    }

    /**
     * Always throws, naming the type and pointing to androidx.compose.foundation.Image.
     */
    public static void throwUnsupportedType(String typeName) {
        throw new IllegalArgumentException("Unsupported type: " + typeName + ". " + unnamed.ComposeHelpersKt.concatThreeStrings("If you wish to display this ", typeName, ", use androidx.compose.foundation.Image."));
    }
}
