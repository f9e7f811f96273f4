package app.team;

import androidx.recyclerview.widget.DiffUtil;

import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.AddNewMemberItemModel;

/**
 * Shared stateless instance; any item that is not an AddNewMemberItemModel fails the cast.
 */
public final class TeamMemberDiffCallback extends DiffUtil.ItemCallback<Object> {
    public static final TeamMemberDiffCallback INSTANCE = new TeamMemberDiffCallback();

    // Compares the whole models
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Casts before the null checks, so a wrong type fails before a null one.
        AddNewMemberItemModel oldModel = (AddNewMemberItemModel) oldItem;
        AddNewMemberItemModel newModel = (AddNewMemberItemModel) newItem;
        io.sentry.util.a.p(oldModel, "oldItem");
        io.sentry.util.a.p(newModel, "newItem");
        return io.sentry.util.a.j(oldModel, newModel);
    }

    // Compares only the model ids
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Same id means the same row, so the list animates a change rather than a remove and
        // insert.
        AddNewMemberItemModel oldModel = (AddNewMemberItemModel) oldItem;
        AddNewMemberItemModel newModel = (AddNewMemberItemModel) newItem;
        io.sentry.util.a.p(oldModel, "oldItem");
        io.sentry.util.a.p(newModel, "newItem");
        return io.sentry.util.a.j(oldModel.id, newModel.id);
    }
}
