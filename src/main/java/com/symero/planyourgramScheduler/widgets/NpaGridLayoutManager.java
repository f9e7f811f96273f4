/*
 * Grid layout manager that reports no support for predictive item animations, so the RecyclerView
 * using it skips them.
 */
package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NpaGridLayoutManager extends GridLayoutManager {
   public NpaGridLayoutManager(Context context) {
      // The one-argument form passes no attributes and zero style values.
      this(context, null, 0, 0);
   }

   public NpaGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttrs, int defStyleRes) {
      super(context, attrs, defStyleAttrs, defStyleRes);
   }

   @Override
   public final boolean supportsPredictiveItemAnimations() {
      return false;
   }
}
