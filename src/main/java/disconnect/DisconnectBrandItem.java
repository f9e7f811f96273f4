/*
 * Immutable brand entry in the disconnect list, holding an id, a name and a selection flag.
 * Equality covers all three fields, so two entries that differ only in isSelected are unequal.
 */
package disconnect;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class DisconnectBrandItem implements DisconnectItem {
    public final int id;
    public final String name;
    public final boolean isSelected;

    public DisconnectBrandItem(int id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisconnectBrandItem)) {
            return false;
        }
        DisconnectBrandItem disconnectBrandItem = (DisconnectBrandItem) other;
        if (this.id != disconnectBrandItem.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, disconnectBrandItem.name)) {
            return false;
        }
        return this.isSelected == disconnectBrandItem.isSelected;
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
     * The hash starts from id times 31, folds in name through i_2.f, then adds 1 when selected and
     * 0 otherwise.
     */
    @Override
    public final int hashCode() {
        return i_2.f(this.name, Integer.hashCode(this.id) * 31, 31) + (this.isSelected ? 1 : 0);
    }

    /**
     * Prints id, name and isSelected in that order.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DisconnectBrandItem(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", isSelected=");
        return i_2.u(sb, this.isSelected, ')');
    }
}
