/*
 * Holds the binding for one published-post row and renders its schedule. With no scheduleFor
 * value, the date line reads "unscheduled" and the time line is hidden; otherwise both lines are
 * formatted in the item's timezone. isSelectable returns false for these rows.
 */
package app.grid;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StrategyItemBinding;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PublishedContainerViewHolder extends RecyclerView.ViewHolder implements Selectable {

   public final PublishedContainerDelegate delegate;
   public final StrategyItemBinding binding;

   public PublishedContainerViewHolder(PublishedContainerDelegate delegate,
                                       StrategyItemBinding binding) {
      super((ConstraintLayout) binding.evriNiaLayout);
      this.delegate = delegate;
      this.binding = binding;
   }

   @Override
   public boolean isSelectable() {
      return false;
   }

   public void bind(HorizontalPublishedItemModel item) {
      Intrinsics.checkNotNullParameter(item, "item");
      boolean isUnscheduled = item.scheduleFor == null;
      StrategyItemBinding binding = this.binding;
      ((TextView) binding.txtStrategy).setVisibility(isUnscheduled ? View.GONE : View.VISIBLE);
      // The early return keeps a null scheduleFor away from reformatDate.
      if (isUnscheduled) {
         ((TextView) binding.tvPinned).setText(R.string.unscheduled);
         return;
      }
      // Both strings use the same instant and zone, so a timezone change updates them together;
      // with these patterns, 14:30 on 5 March in an English locale gives "Mar 5" and "2:30 PM".
      String dateFormat = DateTimeUtils.reformatDate(item.scheduleFor, "MMM d",
              DateTimeUtils.getTimeZoneOrDefault(item.timezone));
      String timeFormat = DateTimeUtils.reformatDate(item.scheduleFor, "h:mm a",
              DateTimeUtils.getTimeZoneOrDefault(item.timezone));
      ((TextView) binding.tvPinned).setText(dateFormat);
      ((TextView) binding.txtStrategy).setText(timeFormat);
   }
}
