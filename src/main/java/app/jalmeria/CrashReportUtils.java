package app.jalmeria;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.ui.util.MathHelpersKt;

import com.instabug.library.model.State;

import geometry.PackedOffset;
import unnamed.ComposeHelpersKt;
import notifications.NotificationPayloads;
import app.handler.SqlDatabase;
import database.DatabaseProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;


import com.symero.planyourgramScheduler.utils.paymentHelper.GlLimits;
import kotlin.jvm.internal.Intrinsics;
/* held back with the members that use them (below):
import com.instabug.library.Feature$State;
import com.instabug.library.internal.video.ScreenRecordingServiceAction$CustomeActions;
import com.instabug.library.model.Attachment;
import com.symero.planyourgramScheduler.InstabugReportHandler;
import com.symero.planyourgramScheduler.utils.paymentHelper.PaymentListener;
import com.symero.planyourgramScheduler.widgets.WidgetFactory;
import crashreport.CrashReport;
import diagnostics.DiagnosticsReporter;
import holders.DataHolder;
import instances.SingletonHolder;
import app.task.LogTask;
import pages.CreatePageState;
import payloads.NotificationPayloads;
import recording.ScreenRecorder;
import repository.Repository;
import storage.DatabaseProvider;
import storage.ValueCallback;
import app.core.TaskHolder;
import validation.AttributeValidator;
import kotlin.Result;
*/

public abstract class CrashReportUtils {
   public static Method buildMethod;
   public static Constructor builderConstructor;
   public static ArrayList pendingItems;
   public static ArrayList pendingEntries;
   // The annotation's shape templates, made once (shape.recognition.ShapeMatcher): rectangles and ovals.
   public static ArrayList pendingUploads;
   public static ArrayList pendingCrashes;
   public static Method setRotationMethod;
   public static androidx.compose.ui.graphics.vector.ImageVector vectorImage;
   public static final GlLimits paymentFactory = new GlLimits(3);
   /* held back until the merged lambda classes' kinds (PaymentListener kind 4, holders.DataHolder 10,
      widgets.WidgetFactory 2, GlLimits kind 2), in no file, are in:
   public static final PaymentListener threadHelper = new PaymentListener(4);
   public static final DataHolder dataHolder = new DataHolder(10);
   public static final WidgetFactory widgetFactory = new WidgetFactory(2);
   public static final GlLimits paymentFactoryAlt = new GlLimits(2);
   */

   public static final long packFloats(float x, float y) {
      long high = Float.floatToRawIntBits(x);
      // The x bits fill the upper 32 bits and the y bits the lower 32; the mask stops a negative y
      // int from sign-extending over x. For example x = 1.0f (0x3F800000) and y = 2.0f
      // (0x40000000) pack to 0x3F80000040000000.
      long packed = Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
      int stable = PackedOffset.STABLE;
      return packed;
   }

   /**
    * Both arguments are checked for null before any parsing starts.
    */
   /* held back until the crash report pieces: commons.threading.{e_2,c_2,a}, app.jalmeria.BrandFormState (log,
      copyAttachment, processAttachments), androidx.compose.ui.input.pointer.l_2, util.h_2.o0,
      library.model.b_2, crashreport.CrashReport, repository.Repository, commons.di.a, core.g_2.{g,h},
      commons.a.a_3, settings.a.p, Feature$State, State.{getState,updateSessionIdFromLatestSession}, the user's email
      (getUserEmail), in no file, and S/InstabugReportHandler (out), are in:
   public static final com.instabug.commons.threading.e_2 parseCrashDetails(Thread thread, Throwable throwable) {
      Intrinsics.checkNotNullParameter(thread, "thread");
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      Object result;
      try {
         result = Result.constructor_impl(new com.instabug.commons.threading.e_2(new com.instabug.commons.threading.c_2(thread),
               new com.instabug.commons.threading.a(throwable), thread, 56));
      } catch (Throwable error) {
         result = Result.constructor_impl(kotlin.ResultKt.createFailure(error));
      }

      Throwable failure = Result.exceptionOrNull_impl(result);
      if (failure != null) {
         logError("Error while parsing fatal crash details", failure);
      }

      // Any parsing failure is logged and becomes null, so callers must handle a null result
      // instead of catching an exception.
      return (com.instabug.commons.threading.e_2) (Result.isFailure_impl(result) ? null : result);
   }
   */

   public static void fixListViewHeight(ListView listView) {
      if (listView != null) {
         Adapter adapter = listView.getAdapter();
         if (adapter == null) {
            return;
         }

         // Each row may be at most the list's current width.
         int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
         int totalHeight = 0;

         for (int index = 0; index < adapter.getCount(); ++index) {
            View item = adapter.getView(index, null, listView);
            if (item != null) {
               // A zero UNSPECIFIED height spec lets each row report its full natural height.
               item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
               totalHeight += item.getMeasuredHeight();
            }
         }

         ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
         int dividerHeight = listView.getDividerHeight();
         // The row count is the adapter count with every row measured, so the divider term is
         // count - 1; an empty adapter gives a negative divider term that only zero-height rows
         // leave unchanged.
         layoutParams.height = (adapter.getCount() - 1) * dividerHeight + totalHeight;
         listView.setLayoutParams(layoutParams);
         listView.requestLayout();
      }
   }

   /**
    * A null state is passed through untouched; only a non-null state receives the user data, and
    * failures are logged instead of being thrown.
    */
   /* held back until the crash report pieces are in:
   public static final void updateCrashState(State state) {
      Object result;
      try {
         if (state != null) {
            com.instabug.library.util.h_2.o0(state, createUserData());
         } else {
            state = null;
         }

         result = Result.constructor_impl(state);
      } catch (Throwable error) {
         result = Result.constructor_impl(kotlin.ResultKt.createFailure(error));
      }

      Throwable failure = Result.exceptionOrNull_impl(result);
      if (failure != null) {
         logError("Error while modifying fatal crash report state with user input", failure);
      }
   }

   public static void logError(String message, Throwable error) {
      BrandFormState.log(0, androidx.compose.ui.input.pointer.l_2.r(message, ": ").append(error.getMessage()).toString(), error);
   }

   public static final void performPostCrashActivities(CrashReport report) {
      Object result;
      try {
         com.instabug.commons.di.a.d().getClass();
         Repository.insert(report);
         result = Result.constructor_impl(kotlin.Unit.INSTANCE);
      } catch (Throwable error) {
         result = Result.constructor_impl(kotlin.ResultKt.createFailure(error));
      }

      Throwable failure = Result.exceptionOrNull_impl(result);
      if (failure != null) {
         logError("Error while performing post fatal crash report activities", failure);
      }
   }
   */

   /**
    * Each copied attachment is added before the whole list is processed; a failure partway through
    * is only logged, so earlier additions remain.
    */
   /* held back with the block above:
   public static final void handleCrashAttachments(CrashReport report, Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      Object result;
      // The labelled block lets a failure in reading the URI map skip the copying loop and still
      // reach the shared logging below.
      attempt: {
         LinkedHashMap uris;
         try {
            uris = com.instabug.library.core.g_2.g();
         } catch (Throwable error) {
            result = Result.constructor_impl(kotlin.ResultKt.createFailure(error));
            break attempt;
         }

         com.instabug.commons.a attachments = report.attachments;
         try {
            if (uris != null) {
               for (Map.Entry entry : (Set<Map.Entry>) uris.entrySet()) {
                  Uri uri = BrandFormState.copyAttachment(context, (Uri) entry.getKey(), (String) entry.getValue());
                  // Attachments that could not be copied are skipped instead of failing the whole
                  // report.
                  if (uri != null) {
                     attachments.a(uri, Attachment.Type.ATTACHMENT_FILE, false);
                  }
               }
            }

            BrandFormState.processAttachments(attachments.a_3);
            result = Result.constructor_impl(kotlin.Unit.INSTANCE);
         } catch (Throwable error) {
            result = Result.constructor_impl(kotlin.ResultKt.createFailure(error));
         }
      }

      Throwable failure = Result.exceptionOrNull_impl(result);
      if (failure != null) {
         logError("Error while handling fatal crash report attachments", failure);
      }
   }

   public static final com.instabug.library.model.b_2 createUserData() {
      Object result;
      try {
         com.instabug.library.model.b_2 userData = new com.instabug.library.model.b_2();
         com.instabug.library.settings.a.m().getClass();
         InstabugReportHandler handler = com.instabug.library.settings.a.p();
         // The crash callback is optional; without one the user data stays empty.
         if (handler != null) {
            handler.onReportCrash(userData);
         }

         result = Result.constructor_impl(userData);
      } catch (Throwable error) {
         result = Result.constructor_impl(kotlin.ResultKt.createFailure(error));
      }

      com.instabug.library.model.b_2 fallback = new com.instabug.library.model.b_2();
      // A failed callback still yields a fresh, empty user data object, so callers never see null
      // from here.
      return (com.instabug.library.model.b_2) (Result.isFailure_impl(result) ? fallback : result);
   }

   public static final State prepareCrashState(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      Object result;
      try {
         State state = State.getState(context);
         state.updateSessionIdFromLatestSession();
         // The user's email is attached only when the custom identified-email feature is enabled.
         if (com.instabug.library.core.g_2.h("CRASHES_CUSTOM_IDENTIFIED_EMAIL") == Feature$State.ENABLED) {
            state.setUserEmail(NotificationPayloads.getUserEmail());
         }

         result = Result.constructor_impl(state);
      } catch (Throwable error) {
         result = Result.constructor_impl(kotlin.ResultKt.createFailure(error));
      }

      Throwable failure = Result.exceptionOrNull_impl(result);
      if (failure != null) {
         logError("Error while preparing fatal crash report state", failure);
      }

      // Returns null when the state cannot be built; the failure is logged first.
      return (State) (Result.isFailure_impl(result) ? null : result);
   }
   */

   public static void rateApp(Context context) {
      Uri uri = Uri.parse("market://details?id=" + InstabugUtils.getPackageNameSafe(context));
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      // This adds launch flags so the store opens as a separate task, not on top of this app's
      // back stack.
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      try {
         context.startActivity(intent);
      } catch (ActivityNotFoundException notFound) {
         try {
            Intent webIntent = new Intent("android.intent.action.VIEW",
                  Uri.parse("https://play.google.com/store/apps/details?id=" + InstabugUtils.getPackageNameSafe(context)));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webIntent);
         } catch (Exception error) {
            com.instabug.library.util.h_2.g("IBG-Surveys", "Error: " + error.getMessage() + " while rating app");
         }
      }
   }

   /* held back until the crash's pre-report steps: commons.diagnostics.event.c_2, crash.diagnostics.a,
      commons.diagnostics.di.b_2, diagnostics.DiagnosticsReporter, crash.di.a, kotlin.g_2, commons.di.a, commons.b_2,
      settings.a.G, instances.SingletonHolder, pages.CreatePageState, settings.e_2.o, recording.ScreenRecorder,
      ScreenRecordingServiceAction$CustomeActions, in no file, are in:
   public static final void performPreCrashActivities() {
      Object result;
      try {
         com.instabug.commons.diagnostics.event.c_2 event = new com.instabug.commons.diagnostics.event.c_2(new com.instabug.crash.diagnostics.a(),
               "captured", "sdk");
         com.instabug.commons.diagnostics.di.b_2.a().getClass();
         DiagnosticsReporter.report(event);
         kotlin.g_2 crashModule = com.instabug.crash.di.a.a_3;
         com.instabug.commons.di.a commonsModule = com.instabug.commons.di.a.a_3;
         ((com.instabug.commons.b_2) com.instabug.commons.di.a.g_3.getValue()).a("Crash");
         com.instabug.library.settings.a.m().getClass();
         com.instabug.library.settings.a.G();
         // The singleton is created on first use here, and it is never replaced once it is set.
         if (SingletonHolder.instance == null) {
            SingletonHolder.instance = new SingletonHolder(28);
         }

         SingletonHolder.instance.getClass();
         // Stops and deletes an active screen recording before the crash is reported, but only
         // when the setting at this point is on.
         if (CreatePageState.getInstance().isActive()) {
            com.instabug.library.settings.a.m().getClass();
            if (com.instabug.library.settings.e_2.a().o) {
               ScreenRecorder.getInstance().sendAction(ScreenRecordingServiceAction$CustomeActions.STOP_DELETE);
            }
         }

         result = Result.constructor_impl(kotlin.Unit.INSTANCE);
      } catch (Throwable error) {
         result = Result.constructor_impl(kotlin.ResultKt.createFailure(error));
      }

      Throwable failure = Result.exceptionOrNull_impl(result);
      if (failure != null) {
         logError("Error while performing pre fatal crash report activities", failure);
      }
   }
   */

   /* held back until R8's androidx.concurrent.futures.{j_2,k_2,m_2} (CallbackToFutureAdapter's pieces, their fields
      package-private in the library), in no file, are in:
   public static androidx.concurrent.futures.m_2 buildFuture(androidx.concurrent.futures.k_2 resolver) {
      androidx.concurrent.futures.j_2 completer = new androidx.concurrent.futures.j_2();
      androidx.concurrent.futures.m_2 future = new androidx.concurrent.futures.m_2(completer);
      // The completer and the future refer to each other; the resolver's class serves as the tag
      // until the resolver returns one.
      completer.b = future;
      completer.a = resolver.getClass();

      try {
         Object tag = resolver.u(completer);
         if (tag != null) {
            completer.a = tag;
         }
      } catch (Exception error) {
         // An exception from the resolver fails the future instead of reaching the caller.
         future.c.setException(error);
      }

      return future;
   }
   */

   public static int getUserAttributeType(String key) {
      String[] selectionArgs = new String[2];
      String uuid = NotificationPayloads.getUuid();
      SqlDatabase database = DatabaseProvider.getInstance().getDatabase();
      String[] columns = {"type"};
      // The key is wrapped in % wildcards, so any stored key that contains it matches, and only
      // the first matching row's type is read.
      selectionArgs[0] = ComposeHelpersKt.concatThreeStrings("%", key, "%");
      selectionArgs[1] = uuid;
      Cursor cursor = null;
      // Stays -1 when no row matches or the query fails.
      int type = -1;

      try {
         cursor = database.query("user_attributes_table", columns, "key LIKE ? AND uuid =? ", selectionArgs, null);
         if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getInt(cursor.getColumnIndex("type"));
         }
      } catch (Exception error) {
         com.bumptech.glide.d_2.q("Failed to get UserAttribute type due to: " + error.getMessage(),
               "IBG-Core", error);
      } finally {
         if (cursor != null) {
            cursor.close();
         }

         synchronized (database) {
         }
      }

      return type;
   }

   /* held back until the user attributes' pieces: storage.ValueCallback, the user data's
      cachedValue/source/isIdentifiedUser, library.diagnostics.d_2, validation.AttributeValidator,
      library.model.{g_2,h_2}, settings.a.s, core.d_2, the SDK's task queue (the build's app.core.TaskHolder is the
      binding helper), in no file, and app/task/LogTask (out), are in:
   public static void attachPendingLog(ValueCallback callback) {
      // A cached value goes straight to the callback; otherwise the value is loaded into the cache
      // and the callback is posted to a thread.
      if (NotificationPayloads.cachedValue != null) {
         callback.onValue(NotificationPayloads.cachedValue);
      } else {
         NotificationPayloads.cachedValue = NotificationPayloads.source.load();
         com.instabug.library.util.threading.d_2.m(new com.instabug.library.diagnostics.d_2(callback, 13));
      }
   }

   public static void logUserAction(String key, String value) {
      if (!AttributeValidator.isValid(key, value)) {
         return;
      }

      String uuid = NotificationPayloads.getUuid();
      com.instabug.library.model.g_2 builder = new com.instabug.library.model.g_2(key, value);
      // Attributes from anonymous users are flagged, and they are stored under the current uuid.
      builder.c = 0;
      builder.e = !NotificationPayloads.isIdentifiedUser();
      builder.d = uuid;
      com.instabug.library.model.h_2 attribute = builder.a();
      Executor executor = com.instabug.library.util.threading.d_2.j("user-actions-executor");
      TaskHolder taskHolder = new TaskHolder(executor);
      com.instabug.library.settings.a.m().getClass();
      int limit = com.instabug.library.settings.a.s();
      LogTask logTask = new LogTask(uuid, limit);
      ((List) taskHolder.tasks).add(logTask);
      com.instabug.library.core.d_2 coreTask = new com.instabug.library.core.d_2(attribute, 2);
      ((List) taskHolder.tasks).add(coreTask);
      taskHolder.runCallbacks();
   }
   */

   public static final boolean isFiniteSize(long packed) {
      float x = PackedOffset.getX(packed);
      // Both coordinates must be neither infinite nor NaN to count as finite.
      if (!Float.isInfinite(x) && !Float.isNaN(x)) {
         float y = PackedOffset.getY(packed);
         if (!Float.isInfinite(y) && !Float.isNaN(y)) {
            return true;
         }
      }

      return false;
   }

   public static boolean hasMediaProjectionPermission(Context context) {
      try {
         int sdkVersion = Build.VERSION.SDK_INT;
         boolean found = false;
         // Before API 34 no dedicated media projection permission is needed.
         if (sdkVersion >= 34) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            String[] requestedPermissions;
            if (packageManager != null
                  && (packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS)) != null) {
               requestedPermissions = packageInfo.requestedPermissions;
            } else {
               requestedPermissions = null;
            }

            if (requestedPermissions != null) {
               int length = requestedPermissions.length;

               for (int index = 0; index < length; ++index) {
                  if (Intrinsics.areEqual(requestedPermissions[index],
                        "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION")) {
                     return true;
                  }
               }

               return found;
            }

            // On API 34 and above, a missing package manager, missing package info or missing list
            // all count as no permission.
            return found;
         }

         return true;
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   public static final boolean isNotUnspecified(long packed) {
      int stable = PackedOffset.STABLE;
      return packed != PackedOffset.UNSPECIFIED;
   }

   public static final boolean isUnspecified(long packed) {
      int stable = PackedOffset.STABLE;
      return packed == PackedOffset.UNSPECIFIED;
   }

   /**
    * Each axis is interpolated on its own and packed again.
    */
   public static final long lerpPackedSize(long start, float fraction, long stop) {
      return packFloats(
         MathHelpersKt.lerp(PackedOffset.getX(start), PackedOffset.getX(stop), fraction),
         MathHelpersKt.lerp(PackedOffset.getY(start), PackedOffset.getY(stop), fraction)
      );
   }

   public static final ParcelableSnapshotMutableFloatState createFloatState(float value) {
      return new ParcelableSnapshotMutableFloatState(value);
   }

   public static void loadScaleRotateTransform() {
      try {
         // The reflective lookups run once and are then cached in static fields; if any one of
         // them is missing, all are looked up again.
         if (builderConstructor == null || setRotationMethod == null || buildMethod == null) {
            Class<?> builderClass = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation$Builder");
            builderConstructor = builderClass.getConstructor();
            setRotationMethod = builderClass.getMethod("setRotationDegrees", float.class);
            buildMethod = builderClass.getMethod("build");
         }
      } catch (Throwable error) {
         // A missing class or method is rethrown unchecked to the caller.
         throw rethrow(error);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
