package app.divider;

import androidx.recyclerview.widget.DiffUtil;

import industryitems.CreateItem;
import industryitems.IndustryNameChange;

/**
 * Diff rules for CreateItem rows; one shared INSTANCE is enough because the class keeps no state.
 */
public final class IndustryDiffCallback extends DiffUtil.ItemCallback {
    public static final IndustryDiffCallback INSTANCE = new IndustryDiffCallback();

    @Override
    public final boolean areItemsTheSame(Object oldObj, Object newObj) {
        CreateItem oldItem = (CreateItem) oldObj;
        CreateItem newItem = (CreateItem) newObj;
        io.sentry.util.a.p(oldItem, "oldItem");
        io.sentry.util.a.p(newItem, "newItem");
        return io.sentry.util.a.j(oldItem.getId(), newItem.getId());
    }

    @Override
    public final boolean areContentsTheSame(Object oldObj, Object newObj) {
        CreateItem oldItem = (CreateItem) oldObj;
        CreateItem newItem = (CreateItem) newObj;
        io.sentry.util.a.p(oldItem, "oldItem");
        io.sentry.util.a.p(newItem, "newItem");
        return io.sentry.util.a.j(oldItem, newItem);
    }

    @Override
    public final Object getChangePayload(Object oldObj, Object newObj) {
        CreateItem oldItem = (CreateItem) oldObj;
        CreateItem newItem = (CreateItem) newObj;
        io.sentry.util.a.p(oldItem, "oldItem");
        io.sentry.util.a.p(newItem, "newItem");
        String oldName = oldItem.industryName;
        String newName = newItem.industryName;
        if (!io.sentry.util.a.j(oldName, newName)) {
            return new IndustryNameChange(newName);
        }
        return null;
    }
}
