/*
 * Immutable member entry in the disconnect list, holding an id, a name, an email and flags for
 * selection and main membership. Equality and hashing use all five fields, and email is handled as
 * nullable.
 */
package disconnect;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class DisconnectMemberItem implements DisconnectItem {
    public final int id;
    public final String name;
    public final boolean isSelected;
    public final boolean isMainMember;
    public final String email;

    /**
     * The parameter order is name, email, isSelected, id, isMainMember, unlike the field order, so
     * positional calls must follow this signature.
     */
    public DisconnectMemberItem(String name, String email, boolean isSelected, int id, boolean isMainMember) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
        this.isMainMember = isMainMember;
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisconnectMemberItem)) {
            return false;
        }
        DisconnectMemberItem disconnectMemberItem = (DisconnectMemberItem) other;
        if (this.id != disconnectMemberItem.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, disconnectMemberItem.name)) {
            return false;
        }
        if (this.isSelected != disconnectMemberItem.isSelected) {
            return false;
        }
        if (this.isMainMember != disconnectMemberItem.isMainMember) {
            return false;
        }
        // areEqual treats two null emails as equal.
        return Intrinsics.areEqual(this.email, disconnectMemberItem.email);
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Each step multiplies by 31 before the next field is added. For example, isSelected true and
     * isMainMember false add 1 and then 0 between multiplications, and a null email adds 0 at the
     * end.
     */
    @Override
    public final int hashCode() {
        int result = i_2.f(this.name, Integer.hashCode(this.id) * 31, 31);
        result = (result + (this.isSelected ? 1 : 0)) * 31;
        result = (result + (this.isMainMember ? 1 : 0)) * 31;
        String email = this.email;
        return result + (email == null ? 0 : email.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DisconnectMemberItem(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", isMainMember=");
        sb.append(this.isMainMember);
        sb.append(", email=");
        return sb.append(this.email).append(')').toString();
    }
}
