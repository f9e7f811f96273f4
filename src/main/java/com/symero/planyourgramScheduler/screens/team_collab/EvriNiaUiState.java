/*
 * Holds the immutable state of the thread screen: the user's id, names, email and account
 * platform, the avatar color, the container id and type, the editor and approval flags, and the
 * message list. Changes go through copy, which builds a new instance and uses a bit mask to
 * choose, field by field, between the source value and a new argument. Callers therefore replace
 * only the fields whose bits are clear. equals, hashCode and toString cover all eleven fields.
 */
package com.symero.planyourgramScheduler.screens.team_collab;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.model.ContainerType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EvriNiaUiState {

    public final String accountPlatform;
    public final String avatarColorRes;
    public final int containerId;
    public final ContainerType containerType;
    public final String firstName;
    public final boolean isContainerApproved;

    public final boolean isEditor;
    public final String lastName;
    public final List messages;
    public final String userEmail;

    public final int userId;

    public EvriNiaUiState() {
        // Defaults are -1 for the ids, empty strings, POST as the container type, false for both
        // flags, and null messages, meaning no list has been received yet.
        this(-1, "", "", "", false, "", "", -1, ContainerType.POST, false, null);
    }

    // Each set bit of mask keeps the source's value for the matching field
    public static EvriNiaUiState copy(EvriNiaUiState source, int userId, String firstName, String lastName, String userEmail, boolean isContainerApproved, String accountPlatform, String avatarColorRes, int containerId, ContainerType containerType, boolean isEditor, List messages, int mask) {
        // Bits go in parameter order from 1 (userId) to 1024 (messages). Example: mask 2031 is
        // 2047 minus 16, so only isContainerApproved comes from the argument. If a String or
        // containerType argument is null while its bit is clear, the constructor rejects it.
        return new EvriNiaUiState(
                (mask & 1) != 0 ? source.userId : userId,
                (mask & 2) != 0 ? source.firstName : firstName,
                (mask & 4) != 0 ? source.lastName : lastName,
                (mask & 8) != 0 ? source.userEmail : userEmail,
                (mask & 16) != 0 ? source.isContainerApproved : isContainerApproved,
                (mask & 32) != 0 ? source.accountPlatform : accountPlatform,
                (mask & 64) != 0 ? source.avatarColorRes : avatarColorRes,
                (mask & 128) != 0 ? source.containerId : containerId,
                (mask & 256) != 0 ? source.containerType : containerType,
                (mask & 512) != 0 ? source.isEditor : isEditor,
                (mask & 1024) != 0 ? source.messages : messages);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EvriNiaUiState)) {
            return false;
        }
        EvriNiaUiState evriNiaUiState = (EvriNiaUiState) other;
        if (this.userId != evriNiaUiState.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, evriNiaUiState.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, evriNiaUiState.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userEmail, evriNiaUiState.userEmail)) {
            return false;
        }
        if (this.isContainerApproved != evriNiaUiState.isContainerApproved) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountPlatform, evriNiaUiState.accountPlatform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarColorRes, evriNiaUiState.avatarColorRes)) {
            return false;
        }
        if (this.containerId != evriNiaUiState.containerId) {
            return false;
        }
        if (this.containerType != evriNiaUiState.containerType) {
            return false;
        }
        if (this.isEditor != evriNiaUiState.isEditor) {
            return false;
        }
        // Two null message lists compare equal here, so a fresh default state equals another
        // default state.
        return Intrinsics.areEqual(this.messages, evriNiaUiState.messages);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash is built from the same fields as equals, each folded in with a factor of 31, so
        // equal states hash alike. Null messages contribute 0.
        int nameHash = i_2.f(this.userEmail, i_2.f(this.lastName, i_2.f(this.firstName, Integer.hashCode(this.userId) * 31, 31), 31), 31);
        int approved = this.isContainerApproved ? 1 : 0;
        int containerHash = i_2.b(this.containerId, i_2.f(this.avatarColorRes, i_2.f(this.accountPlatform, (nameHash + approved) * 31, 31), 31), 31);
        int editorHash = (((this.containerType.hashCode() + containerHash) * 31) + (this.isEditor ? 1 : 0)) * 31;
        List list = this.messages;
        return editorHash + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        int userId = this.userId;
        String firstName = this.firstName;
        String lastName = this.lastName;
        String userEmail = this.userEmail;
        boolean isContainerApproved = this.isContainerApproved;
        String accountPlatform = this.accountPlatform;
        String avatarColorRes = this.avatarColorRes;
        int containerId = this.containerId;
        ContainerType containerType = this.containerType;
        boolean isEditor = this.isEditor;
        List list = this.messages;
        // The text starts with "Data(" and labels the avatar field userAvatarColorRes.
        StringBuilder sb = new StringBuilder("Data(userId=");
        sb.append(userId);
        sb.append(", firstName=");
        sb.append(firstName);
        sb.append(", lastName=");
        sb.append(lastName);
        sb.append(", userEmail=");
        sb.append(userEmail);
        sb.append(", isContainerApproved=");
        sb.append(isContainerApproved);
        sb.append(", accountPlatform=");
        sb.append(accountPlatform);
        sb.append(", userAvatarColorRes=");
        sb.append(avatarColorRes);
        sb.append(", containerId=");
        sb.append(containerId);
        sb.append(", containerType=");
        sb.append(containerType);
        sb.append(", isEditor=");
        sb.append(isEditor);
        sb.append(", messages=");
        sb.append(list);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Every String argument and containerType must be non-null, or these checks throw. Only
     * messages may be null, and the collector treats null as an empty list.
     */
    public EvriNiaUiState(int userId, String firstName, String lastName, String userEmail, boolean isContainerApproved, String accountPlatform, String userAvatarColorRes, int containerId, ContainerType containerType, boolean isEditor, List messages) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
        Intrinsics.checkNotNullParameter(userAvatarColorRes, "userAvatarColorRes");
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.userEmail = userEmail;
        this.isContainerApproved = isContainerApproved;
        this.accountPlatform = accountPlatform;
        this.avatarColorRes = userAvatarColorRes;
        this.containerId = containerId;
        this.containerType = containerType;
        this.isEditor = isEditor;
        this.messages = messages;
    }
}
