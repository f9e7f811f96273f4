/*
 * Immutable snapshot of the account-tagging screen: the tag lists the screen opened with, the
 * current account and collaborator tag lists, and two integer limits. The view model never edits a
 * snapshot in place; it builds a replacement through copy, which chooses field by field between
 * the old snapshot and new lists, and then create. Value equality over all six fields lets two
 * snapshots with the same contents compare equal even when they are different objects.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts;

import androidx.compose.animation.i_2;

import java.util.ArrayList;
import java.util.List;

import com.symero.planyourgramScheduler.screens.tagging.shared.model.AccountTagItem;
import com.symero.planyourgramScheduler.screens.tagging.shared.model.CollaboratorTagItem;

import unnamed.ComposeHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccountTagState {

    /**
     * Account tags the screen started with; copy can carry these over unchanged from the previous
     * snapshot.
     */
    public final List<AccountTagItem> initAccountTags;
    public final List<CollaboratorTagItem> initCollaboratorTags;
    public final List<AccountTagItem> accountTags;
    public final List<CollaboratorTagItem> collaboratorTags;
    /**
     * Added to the list sizes in the view model's tag-limit check, so it counts toward the shared
     * total.
     */
    public final int accountLimit;
    public final int collaboratorLimit;

    /**
     * Every list must be non-null; a null list fails the Kotlin parameter check before any field
     * is set.
     */
    public AccountTagState(List<AccountTagItem> initAccountTags, List<CollaboratorTagItem> initCollaboratorTags, List<AccountTagItem> accountTags, List<CollaboratorTagItem> collaboratorTags, int accountLimit, int collaboratorLimit) {
        Intrinsics.checkNotNullParameter(initAccountTags, "initAccountTags");
        Intrinsics.checkNotNullParameter(initCollaboratorTags, "initCollaboratorTags");
        Intrinsics.checkNotNullParameter(accountTags, "accountTags");
        Intrinsics.checkNotNullParameter(collaboratorTags, "collaboratorTags");
        this.initAccountTags = initAccountTags;
        this.initCollaboratorTags = initCollaboratorTags;
        this.accountTags = accountTags;
        this.collaboratorTags = collaboratorTags;
        this.accountLimit = accountLimit;
        this.collaboratorLimit = collaboratorLimit;
    }

    /**
     * Repeats the non-null checks and then delegates to the constructor.
     */
    public static AccountTagState create(List<AccountTagItem> initAccountTags, List<CollaboratorTagItem> initCollaboratorTags, List<AccountTagItem> accountTags, List<CollaboratorTagItem> collaboratorTags, int accountLimit, int collaboratorLimit) {
        Intrinsics.checkNotNullParameter(initAccountTags, "initAccountTags");
        Intrinsics.checkNotNullParameter(initCollaboratorTags, "initCollaboratorTags");
        Intrinsics.checkNotNullParameter(accountTags, "accountTags");
        Intrinsics.checkNotNullParameter(collaboratorTags, "collaboratorTags");
        return new AccountTagState(initAccountTags, initCollaboratorTags, accountTags, collaboratorTags, accountLimit, collaboratorLimit);
    }

    // Each set bit of mask keeps the corresponding field from state; otherwise the given value (or null / 0) is used.
    public static AccountTagState copy(AccountTagState state, ArrayList<AccountTagItem> accountTags, ArrayList<CollaboratorTagItem> collaboratorTags, int mask) {
        // A clear bit 1 or 2 yields null, which create rejects, so callers must set both bits. For
        // example, the view model's mask 51 (1+2+16+32) keeps both starting lists and both limits
        // and takes the two given current lists.
        List newInitAccountTags = (mask & 1) != 0 ? state.initAccountTags : null;
        List newInitCollaboratorTags = (mask & 2) != 0 ? state.initCollaboratorTags : null;
        // With bit 4 set, the passed accountTags is ignored, so a caller may pass null there. Mask
        // 59 (1+2+8+16+32) replaces only the account tags, and mask 55 (1+2+4+16+32) replaces only
        // the collaborator tags.
        List newAccountTags = (mask & 4) != 0 ? state.accountTags : accountTags;
        List newCollaboratorTags = (mask & 8) != 0 ? state.collaboratorTags : collaboratorTags;
        int newAccountLimit = (mask & 0x10) != 0 ? state.accountLimit : 0;
        int newCollaboratorLimit = (mask & 0x20) != 0 ? state.collaboratorLimit : 0;
        return create(newInitAccountTags, newInitCollaboratorTags, newAccountTags, newCollaboratorTags, newAccountLimit, newCollaboratorLimit);
    }

    /**
     * Mixes the same six fields that equals compares, in field order, so equal snapshots produce
     * equal hashes.
     */
    public final int hashCode() {
        int hashCode = this.initAccountTags.hashCode() * 31;
        hashCode = i_2.g(this.initCollaboratorTags, hashCode, 31);
        hashCode = i_2.g(this.accountTags, hashCode, 31);
        hashCode = i_2.g(this.collaboratorTags, hashCode, 31);
        hashCode = i_2.b(this.accountLimit, hashCode, 31);
        return Integer.hashCode(this.collaboratorLimit) + hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AccountTagState(initAccountTags=");
        sb.append(this.initAccountTags);
        sb.append(", initCollaboratorTags=");
        sb.append(this.initCollaboratorTags);
        sb.append(", accountTags=");
        sb.append(this.accountTags);
        sb.append(", collaboratorTags=");
        sb.append(this.collaboratorTags);
        sb.append(", accountLimit=");
        sb.append(this.accountLimit);
        sb.append(", collaboratorLimit=");
        return ComposeHelpersKt.appendIntChar(sb, this.collaboratorLimit, ')');
    }

    /**
     * Compares the lists with null-safe equality and the limits by value; all six fields must
     * match.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountTagState)) {
            return false;
        }
        AccountTagState accountTagState = (AccountTagState) other;
        if (!Intrinsics.areEqual(this.initAccountTags, accountTagState.initAccountTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initCollaboratorTags, accountTagState.initCollaboratorTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountTags, accountTagState.accountTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collaboratorTags, accountTagState.collaboratorTags)) {
            return false;
        }
        if (this.accountLimit != accountTagState.accountLimit) {
            return false;
        }
        if (this.collaboratorLimit != accountTagState.collaboratorLimit) {
            return false;
        }
        return true;
    }
}
