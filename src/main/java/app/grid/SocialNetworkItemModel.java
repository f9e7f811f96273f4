/*
 * Immutable value object describing one social-network grid card: its id, platform and container
 * type, aspect ratio, placeholder and pinned flags, and photo view data. SocialNetworkDelegate
 * renders it, and SocialNetworkDiffCallback matches instances by id and compares them by equals.
 * equals covers all seven fields, so a change to any of them shows up as a content change.
 */
package app.grid;

import androidx.compose.animation.i_2;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import grid.photo.GridPhotoViewData;
import kotlin.jvm.internal.Intrinsics;

public final class SocialNetworkItemModel implements ContainerItem, DelegateItem {

    /**
     * Passed to setAspectRatio on the card root during bind. equals uses Float.compare, so NaN
     * equals NaN while 0.0f and -0.0f count as different.
     */
    public final float aspectRatio;

    public final ContainerType containerType;

    public final GridPhotoViewData gridPhotoViewData;

    public final String id;

    /**
     * The only field getChangePayload allows to differ when it emits PinnedPayload, so a change
     * here alone leads to a pin-only rebind.
     */
    public final boolean isPinned;

    public final boolean isPlaceholder;

    public final PlatformType platformType;

    /**
     * Only id is null-checked, but hashCode dereferences platformType, containerType and
     * gridPhotoViewData. Those three must also be non-null for the item to be hashed.
     */
    public SocialNetworkItemModel(String id, PlatformType platformType, ContainerType containerType, float aspectRatio, boolean isPlaceholder, GridPhotoViewData gridPhotoViewData, boolean isPinned) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.platformType = platformType;
        this.containerType = containerType;
        this.aspectRatio = aspectRatio;
        this.isPlaceholder = isPlaceholder;
        this.gridPhotoViewData = gridPhotoViewData;
        this.isPinned = isPinned;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SocialNetworkItemModel)) {
            return false;
        }
        SocialNetworkItemModel socialNetworkItemModel = (SocialNetworkItemModel) other;
        return Intrinsics.areEqual(this.id, socialNetworkItemModel.id) && this.platformType == socialNetworkItemModel.platformType && this.containerType == socialNetworkItemModel.containerType && Float.compare(this.aspectRatio, socialNetworkItemModel.aspectRatio) == 0 && this.isPlaceholder == socialNetworkItemModel.isPlaceholder && Intrinsics.areEqual(this.gridPhotoViewData, socialNetworkItemModel.gridPhotoViewData) && this.isPinned == socialNetworkItemModel.isPinned;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    public final int hashCode() {
        // Starts from the id and multiplies by 31 before adding each next field, following the
        // order equals uses. isPinned is added last as 1 or 0.
        int iHashCode = this.id.hashCode() * 31;
        int iHashCode2 = (this.platformType.hashCode() + iHashCode) * 31;
        int iHashCode3 = (this.containerType.hashCode() + iHashCode2) * 31;
        int iA = i_2.a(this.aspectRatio, iHashCode3, 31);
        int i = this.isPlaceholder ? 1 : 0;
        int iHashCode4 = (this.gridPhotoViewData.hashCode() + (iA + i) * 31) * 31;
        return iHashCode4 + (this.isPinned ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sbU = new StringBuilder("SocialNetworkItemModel(id=");
        sbU.append(this.id);
        sbU.append(", platformType=");
        sbU.append(this.platformType);
        sbU.append(", containerType=");
        sbU.append(this.containerType);
        sbU.append(", aspectRatio=");
        sbU.append(this.aspectRatio);
        sbU.append(", isPlaceholder=");
        sbU.append(this.isPlaceholder);
        sbU.append(", gridPhotoViewData=");
        sbU.append(this.gridPhotoViewData);
        sbU.append(", isPinned=");
        return i_2.u(sbU, this.isPinned, ')');
    }
}
