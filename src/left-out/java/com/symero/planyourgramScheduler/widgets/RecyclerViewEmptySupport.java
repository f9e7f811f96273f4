package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.paging.j2_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that can cap its measured height and notify an empty-state observer.
 */
public final class RecyclerViewEmptySupport extends RecyclerView {
   public View emptyView;
   public Float maxHeight;
   public final j2_2 emptyObserver;

   public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.emptyObserver = new j2_2(this, 3);
   }

   public final Float getMaxHeight() {
      return this.maxHeight;
   }

   @Override
   public final void onMeasure(int widthSpec, int heightSpec) {
      Number limit = this.maxHeight;
      int measuredHeightSpec = heightSpec;
      if (limit != null) {
         // Integer.MIN_VALUE is AT_MOST, so the list may be shorter than maxHeight but never
         // taller; the fraction is truncated and the parent's height spec is ignored.
         measuredHeightSpec = MeasureSpec.makeMeasureSpec((int)limit.floatValue(), Integer.MIN_VALUE);
      }

      super.onMeasure(widthSpec, measuredHeightSpec);
   }

   @Override
   public void setAdapter(RecyclerView.Adapter adapter) {
      super.setAdapter(adapter);
      j2_2 observer = this.emptyObserver;
      if (adapter != null) {
         // The observer is never unregistered from a previous adapter when a new one is set.
         adapter.registerAdapterDataObserver(observer);
      }

      // Called even for a null adapter, so the empty state updates right away.
      observer.onChanged();
   }

   public final void setEmptyView(View emptyView) {
      this.emptyView = emptyView;
   }

   public final void setMaxHeight(Float maxHeight) {
      this.maxHeight = maxHeight;
   }
}
