package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that can cap its measured height and notify an empty-state observer.
 */
public final class RecyclerViewEmptySupport extends RecyclerView {
   public View emptyView;
   public Float maxHeight;
   public final RecyclerView.AdapterDataObserver emptyObserver;

   public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.emptyObserver = new EmptyObserver();
   }

   public final Float getMaxHeight() {
      return this.maxHeight;
   }

   @Override
   public final void onMeasure(int widthSpec, int heightSpec) {
      Number limit = this.maxHeight;
      int measuredHeightSpec = heightSpec;
      if (limit != null) {
         // AT_MOST lets the list be shorter than maxHeight but never taller; the fraction is
         // truncated and the parent's height spec is ignored.
         measuredHeightSpec = MeasureSpec.makeMeasureSpec((int)limit.floatValue(), MeasureSpec.AT_MOST);
      }

      super.onMeasure(widthSpec, measuredHeightSpec);
   }

   @Override
   public void setAdapter(RecyclerView.Adapter adapter) {
      RecyclerView.Adapter oldAdapter = getAdapter();
      if (oldAdapter != null) {
         oldAdapter.unregisterAdapterDataObserver(this.emptyObserver);
      }
      super.setAdapter(adapter);
      RecyclerView.AdapterDataObserver observer = this.emptyObserver;
      if (adapter != null) {
         // The observer is unregistered from the previous adapter before the new one is set.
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

   /**
    * Shows the empty view in place of the list while the adapter holds no item (or there is none).
    */
   private final class EmptyObserver extends RecyclerView.AdapterDataObserver {
      @Override
      public void onChanged() {
         Adapter<?> adapter = getAdapter();
         if (emptyView != null) {
            boolean empty = adapter == null || adapter.getItemCount() == 0;
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            setVisibility(empty ? View.GONE : View.VISIBLE);
         }
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
         onChanged();
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
         onChanged();
      }
   }
}
