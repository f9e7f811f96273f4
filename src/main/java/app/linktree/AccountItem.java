/*
 * Immutable row value for one linked account: its identifiers, avatar, page title, username and
 * whether it is the selected account. equals compares all six fields, hashCode folds them
 * together, and toString prints them under the label LinktreeAccount rather than the class name.
 */
package app.linktree;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class AccountItem {
    public final boolean isSelected;
    public final int id;
    public final AccountAvatar avatar;
    public final String pageTitle;
    public final String username;
    public final String uuid;

    public AccountItem(String uuid, int id, AccountAvatar avatar, String pageTitle, String username, boolean isSelected) {
        this.uuid = uuid;
        this.id = id;
        this.avatar = avatar;
        this.pageTitle = pageTitle;
        this.username = username;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountItem)) {
            return false;
        }
        AccountItem accountItem = (AccountItem) o;
        // Object fields are compared with Intrinsics.areEqual, which treats two nulls as equal; id
        // and isSelected are compared as primitives.
        if (!Intrinsics.areEqual(this.uuid, accountItem.uuid) || this.id != accountItem.id || !Intrinsics.areEqual(this.avatar, accountItem.avatar) || !Intrinsics.areEqual(this.pageTitle, accountItem.pageTitle) || !Intrinsics.areEqual(this.username, accountItem.username) || this.isSelected != accountItem.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode is called directly on uuid and avatar, so both must be non-null;
        // LinktreeAccountMapper always supplies a non-null uuid and avatar.
        return (this.isSelected ? 1 : 0) + i_2.f(this.username, i_2.f(this.pageTitle, (this.avatar.hashCode() + i_2.b(this.id, this.uuid.hashCode() * 31, 31)) * 31, 31), 31);
    }

    @Override
    public String toString() {
        // Logs show the prefix LinktreeAccount, not AccountItem, so searches must use that word.
        StringBuilder builder = new StringBuilder("LinktreeAccount(uuid=");
        builder.append(this.uuid);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", avatar=");
        builder.append(this.avatar);
        builder.append(", pageTitle=");
        builder.append(this.pageTitle);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(", isSelected=");
        return i_2.u(builder, this.isSelected, ')');
    }
}
