/*
 * One click listener class serves two kinds of rows, and the constructor used sets kind. Kind 0 is
 * a brand row with its BrandItemModel and BrandViewHolder, and kind 1 is a Pinterest board row
 * with its BoardViewHolder and board id. onClick casts target and argument back according to kind,
 * so they must come from the matching constructor. Brand clicks go to the
 * SettingsTeamDetailsDialogFragment behind the holder's callback. Board clicks go to the
 * PinterestBoardsDialog view model.
 */
package teamsettings;

import android.content.Context;
import android.view.View;

import app.brand.model.BrandItemModel;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.SettingsTeamDetailsDialogFragment;

import com.symero.planyourgramScheduler.screens.schedule.pinterest.boards_list.PinterestBoardsDialog;

import boards.BoardViewHolder;

import toast.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    // 0: brand role switch, 1: Pinterest board selection
    public final int kind;
    /**
     * BrandItemModel when kind is 0, BoardViewHolder when kind is 1.
     */
    public final Object target;
    public final boolean active;
    /**
     * BrandViewHolder when kind is 0, the board id String when kind is 1.
     */
    public final Object argument;

    public ItemClickListener(BrandItemModel brandItemModel, BrandViewHolder brandViewHolder, boolean active) {
        this.kind = 0;
        this.target = brandItemModel;
        this.argument = brandViewHolder;
        this.active = active;
    }


    public ItemClickListener(BoardViewHolder boardViewHolder, boolean active, String boardId) {
        this.kind = 1;
        this.target = boardViewHolder;
        this.active = active;
        this.argument = boardId;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        boolean active = this.active;
        Object argument = this.argument;
        Object target = this.target;
        String selectedBoardId = null;
        // Any kind other than 0 takes the default board branch, whose casts need the second
        // constructor.
        switch (kind) {
            case 0:
                BrandItemModel brandItemModel = (BrandItemModel) target;
                BrandViewHolder brandViewHolder = (BrandViewHolder) argument;
                Intrinsics.checkNotNullParameter(brandItemModel, "$item");
                Intrinsics.checkNotNullParameter(brandViewHolder, "this$0");
                // The checks run in order. Without edit permission the owner-limitation dialog
                // shows; otherwise, if no role can be added, a toast shows. Only a row passing
                // both checks changes access. The callback must be a
                // SettingsTeamDetailsDialogFragment, or the casts throw.
                if (!brandItemModel.canEdit) {
                    ((SettingsTeamDetailsDialogFragment) brandViewHolder.callback).showOwnerLimitationDialog();
                    return;
                } else if (!brandItemModel.canAddRole) {
                    Context requireContext = ((SettingsTeamDetailsDialogFragment) brandViewHolder.callback).requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    ToastUtils.INSTANCE.showToast(requireContext, requireContext.getString(R.string.settings_add_brand_no_member_warning));
                    return;
                } else {
                    int brandId = brandItemModel.brandId;
                    // active mirrors hasRole from bindActions: a brand with a role loses access,
                    // and one without opens role editing with its current role.
                    if (active) {
                        ((SettingsTeamDetailsDialogFragment) brandViewHolder.callback).onRemoveAccessFromBrand(brandId);
                        return;
                    } else {
                        ((SettingsTeamDetailsDialogFragment) brandViewHolder.callback).onEditRole(brandId, brandItemModel.role, true);
                        return;
                    }
                }
            default:
                BoardViewHolder boardViewHolder = (BoardViewHolder) target;
                String boardId = (String) argument;
                Intrinsics.checkNotNullParameter(boardViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(boardId, "$id");
                // An active board sends null instead of its id to selectPinterestBoard.
                if (!active) {
                    selectedBoardId = boardId;
                }
                ((PinterestBoardsDialog) boardViewHolder.callback).getViewModel().selectPinterestBoard(selectedBoardId);
                return;
        }
    }
}
