package app.team;

import androidx.recyclerview.widget.x_2;

import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.AddNewMemberItemModel;

/**
 * Shared stateless instance; any item that is not an AddNewMemberItemModel fails the cast.
 */
public final class TeamMemberDiffCallback extends x_2 {
    public static final TeamMemberDiffCallback INSTANCE = new TeamMemberDiffCallback();

    // Compares the whole models
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        // Casts before the null checks, so a wrong type fails before a null one.
        AddNewMemberItemModel oldModel = (AddNewMemberItemModel) oldItem;
        AddNewMemberItemModel newModel = (AddNewMemberItemModel) newItem;
        io.sentry.util.a.p(oldModel, "oldItem");
        io.sentry.util.a.p(newModel, "newItem");
        return io.sentry.util.a.j(oldModel, newModel);
    }

    // Compares only the model ids
    @Override
    public final boolean b(Object oldItem, Object newItem) {
        // Same id means the same row, so the list animates a change rather than a remove and
        // insert.
        AddNewMemberItemModel oldModel = (AddNewMemberItemModel) oldItem;
        AddNewMemberItemModel newModel = (AddNewMemberItemModel) newItem;
        io.sentry.util.a.p(oldModel, "oldItem");
        io.sentry.util.a.p(newModel, "newItem");
        return io.sentry.util.a.j(oldModel.id, newModel.id);
    }
}
