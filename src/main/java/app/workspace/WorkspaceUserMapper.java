/*
 * Static conversion from a UserAccount to a WorkspaceUser. Account values are passed through,
 * while the owner, delete and edit flags come from the caller.
 */
package app.workspace;

import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import kotlin.jvm.internal.Intrinsics;

public abstract class WorkspaceUserMapper {
    // An account counts as a business account when its platform is "IG_BUSINESS".
    public static WorkspaceUser toWorkspaceUser(UserAccount account, boolean isOwner, Boolean isDeletable, Boolean isEditor) {
        Intrinsics.checkNotNullParameter(account, "account");
        // isEmpty is always false here, and a null platform makes isBusiness false because the
        // comparison is null-safe.
        return new WorkspaceUser(account.getAvatar(), account.getUserName(), Integer.valueOf(account.getId()), account.getFacebookId(), account.getInstagramId(), isOwner, account.isNude(), Boolean.valueOf(Intrinsics.areEqual(account.getPlatform(), "IG_BUSINESS")), isDeletable, isEditor, account.getCanAutoPost(), account.getPlatform(), false, account.getBrandId());
    }
}
