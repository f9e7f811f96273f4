/*
 * DiffUtil callback for AddNewMemberItemModel rows, shared as one INSTANCE. Two rows are the same
 * item when their ids match, and unchanged when the whole models are equal. So a row that keeps
 * its id but changes a field is updated in place rather than removed and inserted.
 */
package app.team;

import androidx.recyclerview.widget.DiffUtil;

import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.AddNewMemberItemModel;
import kotlin.jvm.internal.Intrinsics;

public final class TeamMemberDiffCallback extends DiffUtil.ItemCallback<Object> {
    public static final TeamMemberDiffCallback INSTANCE = new TeamMemberDiffCallback();

    // Compares the whole models
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Both arguments are cast first, so any other item type in the list throws
        // ClassCastException.
        AddNewMemberItemModel oldModel = (AddNewMemberItemModel) oldItem;
        AddNewMemberItemModel newModel = (AddNewMemberItemModel) newItem;
        Intrinsics.checkNotNullParameter(oldModel, "oldItem");
        Intrinsics.checkNotNullParameter(newModel, "newItem");
        // Intrinsics.areEqual handles null and otherwise calls equals, so the result rests on the
        // model's equals.
        return Intrinsics.areEqual(oldModel, newModel);
    }

    // Compares only the model ids
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        AddNewMemberItemModel oldModel = (AddNewMemberItemModel) oldItem;
        AddNewMemberItemModel newModel = (AddNewMemberItemModel) newItem;
        Intrinsics.checkNotNullParameter(oldModel, "oldItem");
        Intrinsics.checkNotNullParameter(newModel, "newItem");
        return Intrinsics.areEqual(oldModel.id, newModel.id);
    }
}
