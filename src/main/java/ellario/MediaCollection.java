/*
 * Immutable list item for a media collection: id, title, CollectionType, media count, nested
 * DelegateItems and four UI flags. Equality compares all nine fields and hashCode mixes the same
 * nine, so equal items hash alike. copy$default builds a new item that keeps chosen fields of an
 * existing one and takes the rest from its arguments.
 */
package ellario;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCollection implements DelegateItem {
    public final boolean canRearrange;
    /**
     * Nested items of this collection; they take part in equality, hashing and toString.
     */
    public final List<DelegateItem> containers;
    public final boolean enabled;
    public final String id;
    public final boolean isEditMode;
    public final boolean isExpanded;
    public final String title;
    public final CollectionType type;
    public final int totalMedia;

    public MediaCollection(String id, String title, CollectionType type, int totalMedia, List containers, boolean isEditMode, boolean isExpanded, boolean canRearrange, boolean enabled) {
        // Only id and type are checked here, so title and containers may be null through this
        // constructor; copy$default rejects both.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.title = title;
        this.type = type;
        this.totalMedia = totalMedia;
        this.containers = containers;
        this.isEditMode = isEditMode;
        this.isExpanded = isExpanded;
        this.canRearrange = canRearrange;
        this.enabled = enabled;
    }

    // Each set bit of the mask keeps the matching value of the given collection.
    public static MediaCollection copy$default(MediaCollection collection, ArrayList containers, boolean isEditMode, boolean isExpanded, boolean canRearrange, boolean enabled, int mask) {
        // A clear bit 1, 2 or 4 yields a null id, title or type, which the checks below reject, so
        // callers must set those bits; a clear bit 8 resets totalMedia to 0.
        String newId = (mask & 1) != 0 ? collection.id : null;
        String newTitle = (mask & 2) != 0 ? collection.title : null;
        CollectionType newType = (mask & 4) != 0 ? collection.type : null;
        int newTotalMedia = (mask & 8) != 0 ? collection.totalMedia : 0;
        // From bit 16 upward, a clear bit takes the argument instead. For example, mask 479 (every
        // bit from 1 to 256 except 32) keeps all fields and takes only isEditMode from the
        // argument.
        List newContainers = (mask & 16) != 0 ? collection.containers : containers;
        boolean newIsEditMode = (mask & 32) != 0 ? collection.isEditMode : isEditMode;
        boolean newIsExpanded = (mask & 64) != 0 ? collection.isExpanded : isExpanded;
        boolean newCanRearrange = (mask & 128) != 0 ? collection.canRearrange : canRearrange;
        boolean newEnabled = (mask & 256) != 0 ? collection.enabled : enabled;
        Intrinsics.checkNotNullParameter(newId, "id");
        Intrinsics.checkNotNullParameter(newTitle, "title");
        Intrinsics.checkNotNullParameter(newType, "type");
        // A null containers argument with bit 16 clear fails here, before any object is built.
        Intrinsics.checkNotNullParameter(newContainers, "containers");
        return new MediaCollection(newId, newTitle, newType, newTotalMedia, newContainers, newIsEditMode, newIsExpanded, newCanRearrange, newEnabled);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaCollection)) {
            return false;
        }
        MediaCollection other = (MediaCollection) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        if (this.totalMedia != other.totalMedia) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containers, other.containers)) {
            return false;
        }
        if (this.isEditMode != other.isEditMode) {
            return false;
        }
        if (this.isExpanded != other.isExpanded) {
            return false;
        }
        if (this.canRearrange != other.canRearrange) {
            return false;
        }
        return this.enabled == other.enabled;
    }

    public final String getId() {
        return this.id;
    }

    public final int hashCode() {
        // id and type are dereferenced directly, which relies on the constructor's checks keeping
        // them non-null.
        int result = i_2.g(this.containers, i_2.b(this.totalMedia, (this.type.hashCode() + i_2.f(this.title, this.id.hashCode() * 31, 31)) * 31, 31), 31);
        // Each flag adds 1 or 0 and is then multiplied by 31, except enabled, which is added last
        // without a multiply.
        result = (result + (this.isEditMode ? 1 : 0)) * 31;
        result = (result + (this.isExpanded ? 1 : 0)) * 31;
        result = (result + (this.canRearrange ? 1 : 0)) * 31;
        return result + (this.enabled ? 1 : 0);
    }

    public final String toString() {
        // Fields print in constructor order, so the text lines up with the constructor's
        // arguments.
        StringBuilder sb = new StringBuilder("MediaCollection(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", totalMedia=");
        sb.append(this.totalMedia);
        sb.append(", containers=");
        sb.append(this.containers);
        sb.append(", isEditMode=");
        sb.append(this.isEditMode);
        sb.append(", isExpanded=");
        sb.append(this.isExpanded);
        sb.append(", canRearrange=");
        sb.append(this.canRearrange);
        sb.append(", enabled=");
        return i_2.u(sb, this.enabled, ')');
    }
}
