/*
 * Event carrying the tag lists to be saved: one list of collaborator tags and one of account tags.
 * Equality and hashing are by value over both lists, so two events holding equal lists compare
 * equal.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SaveAccountTags extends AccountTagEvent {

    public final List collaboratorTags;
    public final List accountTags;

    /**
     * Both lists must be non-null; a null list fails the parameter check.
     */
    public SaveAccountTags(List newCollaboratorTags, List newAccountTags) {
        Intrinsics.checkNotNullParameter(newCollaboratorTags, "newCollaboratorTags");
        Intrinsics.checkNotNullParameter(newAccountTags, "newAccountTags");
        this.collaboratorTags = newCollaboratorTags;
        this.accountTags = newAccountTags;
    }

    /**
     * Labels the fields newCollaboratorTags and newAccountTags, after the constructor parameters
     * rather than the field names.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("SaveAccountTags(newCollaboratorTags=");
        sb.append(this.collaboratorTags);
        sb.append(", newAccountTags=");
        return sb.append(this.accountTags).append(')').toString();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveAccountTags)) {
            return false;
        }
        SaveAccountTags saveAccountTags = (SaveAccountTags) other;
        if (!Intrinsics.areEqual(this.collaboratorTags, saveAccountTags.collaboratorTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountTags, saveAccountTags.accountTags)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the same two lists that equals compares: the collaborator list's hash times 31,
        // plus the account list's hash.
        return this.accountTags.hashCode() + (this.collaboratorTags.hashCode() * 31);
    }
}
