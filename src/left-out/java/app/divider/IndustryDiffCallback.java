package app.divider;

import androidx.recyclerview.widget.x_2;

import industryitems.CreateItem;
import industryitems.IndustryNameChange;

/**
 * Diff rules for CreateItem rows; one shared INSTANCE is enough because the class keeps no state.
 */
public final class IndustryDiffCallback extends x_2 {
    public static final IndustryDiffCallback INSTANCE = new IndustryDiffCallback();

    @Override // androidx.recyclerview.widget.x_2
    public final boolean b(Object oldObj, Object newObj) {
        CreateItem oldItem = (CreateItem) oldObj;
        CreateItem newItem = (CreateItem) newObj;
        io.sentry.util.a.p(oldItem, "oldItem");
        io.sentry.util.a.p(newItem, "newItem");
        return io.sentry.util.a.j(oldItem.id, newItem.id);
    }

    @Override // androidx.recyclerview.widget.x_2
    public final boolean a(Object oldObj, Object newObj) {
        CreateItem oldItem = (CreateItem) oldObj;
        CreateItem newItem = (CreateItem) newObj;
        io.sentry.util.a.p(oldItem, "oldItem");
        io.sentry.util.a.p(newItem, "newItem");
        return io.sentry.util.a.j(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.x_2
    public final Object c(Object oldObj, Object newObj) {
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
