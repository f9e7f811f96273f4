package app.ui.view;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.data.model.ai_caption.AICaptionHistoryResponse;
import com.symero.planyourgramScheduler.data.model.ai_caption.AITone;
import unnamed.ComposeHelpersKt;
import app.captions.CaptionHistoryItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipOutputStream;

import kotlin.collections.CollectionsKt;
import android.content.res.Resources;
import androidx.constraintlayout.widget.ConstraintLayout;
// app.display.DebugLog is te.DebugLog
import te.DebugLog;
import app.diagnostics2.NetworkDiagnostics;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;


import kotlin.jvm.internal.Intrinsics;
/* held back with the members that use them (the shrunk internals of Compose, the camera and the bug-report SDK;
   app.jalmeria's CollectionUtils and CrashReportUtils, app.storage.DirectoryProvider, app.geometry.PackedOffset:
   in no file)
import androidx.camera.camera2.internal.i0_2;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text2.input.internal.g0_2;
import androidx.compose.foundation.text2.input.internal.selection.m_2;
import androidx.compose.foundation.text2.input.j_2;
import androidx.compose.runtime.l2_2;
import androidx.compose.ui.graphics.vector.e_2;
import androidx.compose.ui.layout.r_2;
import androidx.compose.ui.layout.s_2;
import androidx.compose.ui.node.e0_2;
import androidx.compose.ui.text.a0_2;
import androidx.compose.ui.text.b0_2;
import androidx.compose.ui.viewinterop.d_2;
import androidx.core.view.f1_2;
import androidx.core.view.t0_2;

import com.instabug.library.tracking.f_2;
import com.instabug.library.util.h_2;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import app.jalmeria.CollectionUtils;
import app.jalmeria.CrashReportUtils;
import app.storage.DirectoryProvider;
import app.geometry.PackedOffset;
import android.content.Context;
import java.util.WeakHashMap;
import kotlin.NoWhenBranchMatchedException;
*/

public abstract class AppUtils {
   /* held back until the shrunk internals of Compose and of the bug-report SDK (com.instabug,
      app.storage) are in the build
   public static e_2 cachedVector;
   public static final d_2 holder = new d_2();

   public static File getViewHierarchyImageDir(Context context) {
      // A path under the root directory; mkdir below is not recursive, so the root must already
      // exist.
      String dirName = DirectoryProvider.getRootDirectory(context) + "/view-hierarchy-images/";
      File dir = new File(dirName);
      // Logs only when the directory was actually created; the File is returned even if creation
      // failed.
      if (!dir.exists() && dir.mkdir()) {
         h_2.r0(
                 "IBG-BR",
                 "Temp directory for view hierarchy images created successfully"
         );
      }
      return dir;
   }

   public static String getPackageName(Class clazz) {
      String name = null;

      try {
         // getPackage can return null, for example for classes in the default package; null is
         // returned then.
         if (clazz.getPackage() != null) {
            name = clazz.getPackage().getName();
         }
      } catch (Exception e) {
         com.bumptech.glide.d_2.q("" + e.getMessage(), "IBG-APM", e);
      }

      return name;
   }

   */
   public static final NetworkDiagnostics parseStats(String jsonString) {
      NetworkDiagnostics networkDiagnostics;
      // Any JSONException, such as malformed text or a missing key, yields default diagnostics
      // instead of an error.
      try {
         JSONObject jsonObject = new JSONObject(jsonString);
         networkDiagnostics = new NetworkDiagnostics(
                 new Date(jsonObject.getLong("date")),
                 jsonObject.getInt("success_count"),
                 jsonObject.getInt("fail_count")
         );
      } catch (JSONException e) {
         networkDiagnostics = new NetworkDiagnostics();
      }
      return networkDiagnostics;
   }

   /**
    * The caller must already have opened a zip entry, and it still owns zipOutputStream and must
    * close the entry itself; only the input file is closed here.
    */
   public static void copyFileToZip(File file, ZipOutputStream zipOutputStream)
           throws IOException {
      FileInputStream fileInputStream = new FileInputStream(file);
      try {
         byte[] buffer = new byte[2048];
         while (true) {
            int read = fileInputStream.read(buffer);
            // read returns -1 at end of file; a read of 0 bytes is written and the loop continues.
            if (read < 0) {
               break;
            }
            zipOutputStream.write(buffer, 0, read);
         }
      } finally {
         fileInputStream.close();
      }
   }

   public static boolean getBooleanSafe(SharedPreferences preferences, String key, boolean defaultValue) {
      Intrinsics.checkNotNullParameter(key, "key");
      // A null preferences object falls back to the default value.
      return preferences != null ? preferences.getBoolean(key, defaultValue) : defaultValue;
   }

   public static boolean validateAttributeLength(String key, String value) {
      boolean isValid = true;
      // held back: an unused read of tracking.f_2 (in no file): f_2 activityTracker = com.instabug.library.internal.servicelocator.a.a_3;

      // Both the key and the value may be up to 90 characters inclusive, so a length of 91 in
      // either one fails.
      if (key.length() <= 90 && value.length() <= 90) {
      } else {
         isValid = false;
      }
      if (!isValid) {
         com.instabug.library.util.h_2.s0(
                 "IBG-Core",
                 "Some user attributes weren't added. Max allowed user attributes characters limit is reached. Please note that you can add user attributes (key, value) with characters count up to 90 characters."
         );
      }

      return isValid;
   }

   /* held back until the bug-report SDK's and Compose's shrunk internals, app.display and the
      camera's insets listener (camera2.internal.i0_2, in no file) are in the build

   public static final void layoutAndroidView(androidx.compose.ui.viewinterop.c_2 androidView, e0_2 node) {
      // The placement is a packed offset; x and y are rounded to whole pixels independently.
      long placement = s_2.o(node.I.b);
      int left = FlowUtils.roundToInt(PackedOffset.getX(placement));
      int top = FlowUtils.roundToInt(PackedOffset.getY(placement));

      // The view keeps its measured size and is only moved to the node's position.
      androidView.layout(
              left,
              top,
              left + androidView.getMeasuredWidth(),
              top + androidView.getMeasuredHeight()
      );
   }

   public static void applyWindowInsetsListener(ViewGroup viewGroup) {
      Resources resources = viewGroup.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");

      final int navigationBarHeight = DebugLog.getNavigationBarHeight(resources);
      i0_2 listener = new i0_2(navigationBarHeight);
      WeakHashMap viewCompatMap = f1_2.a;

      t0_2.u(viewGroup, listener);
   }

   */
   public static final String statsToJson(NetworkDiagnostics stats) throws JSONException {
      Intrinsics.checkNotNullParameter(stats, "<this>");

      JSONObject jsonObject = new JSONObject();
      jsonObject.put("date", stats.date.getTime());
      jsonObject.put("success_count", stats.successCount);
      jsonObject.put("fail_count", stats.failCount);

      String jsonString = jsonObject.toString();
      Intrinsics.checkNotNullExpressionValue(jsonString, "json.toString()");

      return jsonString;
   }

   /**
    * apply writes asynchronously, so a read straight after this call still sees the in-memory
    * value.
    */
   public static void setBooleanTrue(SharedPreferences preferences, String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            editor.putBoolean(key, true);
            editor.apply();
         }
      }
   }

   /**
    * Returns PackedOffset.Zero when there is no drag position, the text is empty, no handle is
    * active, the layout is unavailable, or the drag is too far from the line.
    */
   /* held back until Compose's text-field internals, app.jalmeria and app.geometry are in the build
   public static final long computeSelectionHandlePosition(androidx.compose.foundation.text2.input.internal.i0_2 textFieldState, m_2 selectionState, g0_2 layoutState, long textFieldSize) {
      long handleDragPosition = selectionState.n();
      if (!CrashReportUtils.isUnspecified(handleDragPosition) && (((j_2)textFieldState.c()).length() != 0)) {
         long initialSelection = ((j_2)textFieldState.c()).c;
         Handle selectionHandle = selectionState.m();
         int handleIndex;
         if (selectionHandle == null) {
            handleIndex = -1;
         } else {
            handleIndex = androidx.compose.foundation.text2.input.internal.selection.e_2.$SwitchMap$androidx$compose$foundation$text$Handle[selectionHandle.ordinal()];
         }
         if (handleIndex == -1) {
            return PackedOffset.Zero;
         }
         int convertedOffset;
         if (handleIndex == 1 || handleIndex == 2) {
            int textRangeField = b0_2.c;
            // The upper 32 bits of the packed selection hold its start index.
            convertedOffset = (int)(initialSelection >> 32);
         } else if (handleIndex == 3) {
            convertedOffset = b0_2.d(initialSelection);
         } else {
            throw new NoWhenBranchMatchedException();
         }
         a0_2 layoutResult = layoutState.b();
         if (layoutResult == null) {
            return PackedOffset.Zero;
         } else {
            float handleX = PackedOffset.getX(handleDragPosition);
            int line = layoutResult.g(convertedOffset);
            float minX = layoutResult.i(line);
            float maxX = layoutResult.j(line);
            // The bounds are ordered with min and max because the line's left edge can exceed its
            // right edge, for example in right-to-left text.
            float adjustedX = CollectionUtils.coerceIn(
                    handleX,
                    Math.min(minX, maxX),
                    Math.max(minX, maxX)
            );
            // The upper 32 bits of the size hold the width; for example, a width of 200 allows a
            // drag up to 100 pixels past the line.
            if (Math.abs(handleX - adjustedX) > ((int)(textFieldSize >> 32)) / 2) {
               return PackedOffset.Zero;
            } else {
               float lineTop = layoutResult.l(line);
               float lineBottom = layoutResult.e(line);
               // This is the vertical middle of the line; for example, a top of 10 and a bottom of
               // 30 give 20.
               float midY = (lineBottom - lineTop) / 2 + lineTop;
               long adjustedPosition = CrashReportUtils.packFloats(adjustedX, midY);
               r_2 coords = layoutState.d();
               // The position is converted only when the coordinates are attached.
               if (coords != null && coords.i()) {
                  adjustedPosition = androidx.compose.foundation.text2.input.internal.e_2.b(
                          adjustedPosition,
                          androidx.compose.foundation.text.selection.e0_2.c(coords)
                  );
               }
               r_2 innerCoords = layoutState.d();
               if (innerCoords != null && innerCoords.i()) {
                  r_2 boundsCoords = (r_2)layoutState.e.getValue();
                  if (boundsCoords != null && boundsCoords.i()) {
                     adjustedPosition = boundsCoords.d(innerCoords, adjustedPosition);
                  }
               }
               return adjustedPosition;
            }
         }
      } else {
         return PackedOffset.Zero;
      }
   }

   */
   public static final void checkParallelism(int parallelism) {
      // Zero and negative values are rejected; 1 is the smallest level accepted.
      if ((parallelism < 1 ? 0 : 1) == 0) {
         String message = "Expected positive parallelism level, but got ";
         String errorMsg = ComposeHelpersKt.concatInt(message, parallelism).toString();
         throw new IllegalArgumentException(errorMsg);
      }
   }

   public static <T extends View> T findViewByIdRecursive(int id, View view) {
      // Only the children are searched, so the view itself is never matched even if its id equals
      // the one requested.
      if (!(view instanceof ViewGroup)) {
         return null;
      }
      ViewGroup viewGroup = (ViewGroup) view;
      int childCount = viewGroup.getChildCount();
      View foundView = null;

      // The first child, in child order, with a match wins.
      for (int i = 0; i < childCount; i++) {
         View childView = viewGroup.getChildAt(i).findViewById(id);
         if (childView != null) {
            foundView = childView;
            break;
         }
      }
      return (T) foundView;
   }

   public static final ArrayList mapCaptionHistory(String timezone, List responses) {
      Intrinsics.checkNotNullParameter(responses, "<this>");
      // The list is presized from the size of the response list.
      ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(responses, 10));

      for (Object responseObj : responses) {
         AICaptionHistoryResponse response = (AICaptionHistoryResponse) responseObj;
         String historyId = response.getId();
         String caption = response.getCaption();
         AITone tone = response.getTone();
         String toneName = tone != null ? tone.getShow() : null;
         // A missing tone or tone label becomes an empty string.
         if (toneName == null) {
            toneName = "";
         }
         String createdAt = response.getCreatedAt();
         items.add(
                 new CaptionHistoryItem(historyId, caption, createdAt, toneName, timezone, false)
         );
      }
      return items;
   }

   /* held back until Compose's runtime internals are in the build
   public static final void skipGroupsUntil(l2_2 reader, androidx.compose.runtime.d_2 writer, int key) {
      while (true) {
         int current = reader.t;
         // Stops once the key lies strictly inside the current group's range, or when both the key
         // and the current position are 0.
         if ((key > current && key < reader.s || current == 0 && key == 0 ? 1 : 0) != 0) {
            return;
         }
         reader.E();
         // The writer is notified only when the reader reports true for the current group.
         if (reader.q(reader.t)) {
            writer.h();
         }
         reader.g();
      }
   }
   */

   public static final void applySystemBarPadding(ConstraintLayout layout) {
      Resources resources = layout.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");

      int statusBarHeight = DebugLog.getStatusBarHeight(resources);
      Resources navBarResources = layout.getResources();
      Intrinsics.checkNotNullExpressionValue(navBarResources, "getResources(...)");

      int navigationBarHeight = DebugLog.getNavigationBarHeight(navBarResources);

      // The top and bottom padding are replaced by the bar heights, while the left and right
      // padding are kept.
      layout.setPadding(
              layout.getPaddingLeft(),
              statusBarHeight,
              layout.getPaddingRight(),
              navigationBarHeight
      );
   }
}
