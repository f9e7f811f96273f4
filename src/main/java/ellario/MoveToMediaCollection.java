/*
 * Immutable list item holding a collection's id, title, media count, nested items and a selected
 * flag, with value equality and hashing over all five fields.
 */
package ellario;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MoveToMediaCollection implements DelegateItem {
    public final List containers;
    public final boolean isSelected;
    public final int totalMedia;
    public final String id;
    public final String title;

    /**
     * Arguments run totalMedia, id, title, containers, isSelected, which differs from the toString
     * order; id and containers must be non-null, and title may be null.
     */
    public MoveToMediaCollection(int totalMedia, String id, String title, List containers, boolean isSelected) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(containers, "containers");
        this.id = id;
        this.title = title;
        this.totalMedia = totalMedia;
        this.containers = containers;
        this.isSelected = isSelected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveToMediaCollection)) {
            return false;
        }
        MoveToMediaCollection other = (MoveToMediaCollection) obj;
        // Fields are compared from id to isSelected, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.totalMedia != other.totalMedia) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containers, other.containers)) {
            return false;
        }
        return this.isSelected == other.isSelected;
    }

    public final String getId() {
        return this.id;
    }

    public final int hashCode() {
        int result = i_2.g(this.containers, i_2.b(this.totalMedia, i_2.f(this.title, this.id.hashCode() * 31, 31), 31), 31);
        // isSelected is added last, as 1 for true or 0 for false.
        return result + (this.isSelected ? 1 : 0);
    }

    public final String toString() {
        // The printed text starts with the type name and lists id, title, totalMedia and
        // containers before isSelected.
        StringBuilder sb = new StringBuilder("MoveToMediaCollection(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", totalMedia=");
        sb.append(this.totalMedia);
        sb.append(", containers=");
        sb.append(this.containers);
        sb.append(", isSelected=");
        return i_2.u(sb, this.isSelected, ')');
    }
}
