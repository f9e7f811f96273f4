/*
 * Starts the Drive files screen through the Activity Result API and hands back its result.
 * createIntent takes a Bundle as input and copies its extras onto an intent for
 * GoogleDriveFilesActivity. parseResult returns either the result intent or null.
 */
package com.symero.planyourgramScheduler.screens.googleDrive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public final class DriveFilesContract extends ActivityResultContract<Object, Object> {
   @Override
   public final Intent createIntent(Context context, Object input) {
      // An input that is not a Bundle fails this cast with a ClassCastException.
      Bundle bundle = (Bundle) input;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(bundle, "input");
      Intent intent = (new Intent(context, GoogleDriveFilesActivity.class)).putExtras(bundle);
      Intrinsics.checkNotNullExpressionValue(intent, "putExtras(...)");
      return intent;
   }

   // The result intent is only passed on for RESULT_OK (-1).
   @Override
   public final Object parseResult(int resultCode, Intent intent) {
      return resultCode != Activity.RESULT_OK ? null : intent;
   }
}
