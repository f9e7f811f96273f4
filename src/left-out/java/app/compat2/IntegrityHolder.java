/*
 * Pairs a per-instance AppEventLogger, built from the given Context, with one static c_2 instance
 * shared by every holder.
 */
package app.compat2;

import android.content.Context;

import com.facebook.appevents.integrity.c_2;

public final class IntegrityHolder {
   public final AppEventLogger helper;
   public static final c_2 integrityChecker = new c_2();

   public IntegrityHolder(Context context) {
      this.helper = new AppEventLogger(context, null);
   }
}
