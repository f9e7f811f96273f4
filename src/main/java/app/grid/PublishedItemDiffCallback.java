/*
 * Tells DiffUtil how published-post models change. Identity is the id field, and content equality
 * is the model's own equals. A changed timezone yields a list holding SelectionPayload, so
 * PublishedContainerDelegate reruns only the holder's schedule binding; every other difference
 * returns null, and the row gets a full rebind.
 */
package app.grid;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PublishedItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {

   /**
    * Holds no state, so this one shared instance can serve every list.
    */
   public static final PublishedItemDiffCallback INSTANCE = new PublishedItemDiffCallback();

   @Override
   public boolean areContentsTheSame(Object oldObject, Object newObject) {
      HorizontalPublishedItemModel oldItem = (HorizontalPublishedItemModel) oldObject;
      HorizontalPublishedItemModel newItem = (HorizontalPublishedItemModel) newObject;
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
   }

   @Override
   public boolean areItemsTheSame(Object oldObject, Object newObject) {
      HorizontalPublishedItemModel oldItem = (HorizontalPublishedItemModel) oldObject;
      HorizontalPublishedItemModel newItem = (HorizontalPublishedItemModel) newObject;
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem.id, newItem.id);
   }

   @Override
   public Object getChangePayload(Object oldObject, Object newObject) {
      HorizontalPublishedItemModel oldItem = (HorizontalPublishedItemModel) oldObject;
      HorizontalPublishedItemModel newItem = (HorizontalPublishedItemModel) newObject;
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      ArrayList changes = null;
      // Only timezone is inspected; for example, the same id with a new caption and the same
      // timezone returns null, so the caption change takes the full-bind path.
      if (!Intrinsics.areEqual(oldItem.timezone, newItem.timezone)) {
         changes = new ArrayList();
         changes.add(SelectionPayload.INSTANCE);
      }
      return changes;
   }
}
