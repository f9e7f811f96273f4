/*
 * Immutable value object for one draft shown in a horizontal container, carrying its photo, upload
 * progress, caption, platform, schedule, message state and strategy badge. Selection changes by
 * copying: setSelected goes through copy$default, which builds a new instance from a bit mask and
 * leaves the current one untouched. equals compares all twelve fields, so two drafts that differ
 * only in selection or upload progress are unequal.
 */
package app.grid;

import androidx.compose.animation.i_2;
import app.workspace.MessagesState;
import kotlin.jvm.internal.Intrinsics;

/**
 * The grid interfaces here require getId, getContainerId and setSelected, which are the overridden
 * members below.
 */
public final class HorizontalDraftItemModel implements HorizontalContainerItemModel, HorizontalItem, ContainerIdentifiable, SelectableItem {

    public final PhotoItemModel photo;

    public final MessagesState readMessageState;

    public final String platform;

    public final StrategyInfo strategy;

    /**
     * Nullable. A null progress contributes 0 to hashCode and is appended as "null" by toString.
     */
    public final Float currentUploadProgress;

    public final boolean isSelected;

    public final boolean isSharedFromInstagram;

    public final String itemId;

    public final String caption;

    public final int containerId;

    public final String scheduleFor;

    public final String timezone;

    /**
     * Only id is null-checked here, so every other reference argument may be null at construction.
     * copy$default, however, checks platform and readMessageState, and hashCode dereferences
     * readMessageState.
     */
    public HorizontalDraftItemModel(String id, int containerId, boolean isSelected, PhotoItemModel photoItemModel, Float currentUploadProgress, String caption, String platform, String scheduleFor, MessagesState messagesState, String timezone, StrategyInfo strategyInfo, boolean isSharedFromInstagram) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.itemId = id;
        this.containerId = containerId;
        this.isSelected = isSelected;
        this.photo = photoItemModel;
        this.currentUploadProgress = currentUploadProgress;
        this.caption = caption;
        this.platform = platform;
        this.scheduleFor = scheduleFor;
        this.readMessageState = messagesState;
        this.timezone = timezone;
        this.strategy = strategyInfo;
        this.isSharedFromInstagram = isSharedFromInstagram;
    }

    // Bits set in the mask copy the field from the source item; cleared bits take the argument or a default
    public static HorizontalDraftItemModel copy$default(HorizontalDraftItemModel draftItemModel, boolean selected, Float progress, int mask) {
        // Bits follow the constructor order: 1 id, 2 containerId, 4 isSelected, 8 photo, 16
        // progress, 32 caption, 64 platform, 128 scheduleFor, 256 readMessageState, 512 timezone,
        // 1024 strategy, 2048 isSharedFromInstagram. Only isSelected and progress have arguments,
        // so any other cleared bit yields null, 0 or false.
        String id = (mask & 1) != 0 ? draftItemModel.itemId : null;
        int containerId = (mask & 2) != 0 ? draftItemModel.containerId : 0;
        boolean isSelected = (mask & 4) != 0 ? draftItemModel.isSelected : selected;
        PhotoItemModel photoItemModel = (mask & 8) != 0 ? draftItemModel.photo : null;
        Float uploadProgress = (mask & 16) != 0 ? draftItemModel.currentUploadProgress : progress;
        String caption = (mask & 32) != 0 ? draftItemModel.caption : null;
        String platform = (mask & 64) != 0 ? draftItemModel.platform : null;
        String scheduleFor = (mask & 128) != 0 ? draftItemModel.scheduleFor : null;
        MessagesState message = (mask & 256) != 0 ? draftItemModel.readMessageState : null;
        String timezone = (mask & 512) != 0 ? draftItemModel.timezone : null;
        StrategyInfo strategyInfo = (mask & 1024) != 0 ? draftItemModel.strategy : null;
        boolean isSharedFromInstagram = (mask & 2048) != 0 ? draftItemModel.isSharedFromInstagram : false;
        // These checks run after the mask is applied. A mask that clears bit 1, 64 or 256 leaves
        // id, platform or readMessageState null, and the check fails before any object is built.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(message, "readMessageState");
        return new HorizontalDraftItemModel(id, containerId, isSelected, photoItemModel, uploadProgress, caption, platform, scheduleFor, message, timezone, strategyInfo, isSharedFromInstagram);
    }

    @Override
    public final int getContainerId() {
        return this.containerId;
    }

    @Override
    public final SelectableItem setSelected(boolean selected) {
        // 4091 is 0xFFB, which sets every one of the twelve bits except 4. All fields therefore
        // come from this item and isSelected takes the argument, while the null progress argument
        // is ignored because bit 16 is set.
        return copy$default(this, selected, null, 4091);
    }

    /**
     * Nullable fields go through areEqual, so two items whose progress, photo or strategy are both
     * null still compare equal on those fields.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalDraftItemModel)) {
            return false;
        }
        HorizontalDraftItemModel draftItemModel = (HorizontalDraftItemModel) other;
        return Intrinsics.areEqual(this.itemId, draftItemModel.itemId) && this.containerId == draftItemModel.containerId && this.isSelected == draftItemModel.isSelected && Intrinsics.areEqual(this.photo, draftItemModel.photo) && Intrinsics.areEqual(this.currentUploadProgress, draftItemModel.currentUploadProgress) && Intrinsics.areEqual(this.caption, draftItemModel.caption) && Intrinsics.areEqual(this.platform, draftItemModel.platform) && Intrinsics.areEqual(this.scheduleFor, draftItemModel.scheduleFor) && Intrinsics.areEqual(this.readMessageState, draftItemModel.readMessageState) && Intrinsics.areEqual(this.timezone, draftItemModel.timezone) && Intrinsics.areEqual(this.strategy, draftItemModel.strategy) && this.isSharedFromInstagram == draftItemModel.isSharedFromInstagram;
    }

    @Override
    public final String getId() {
        return this.itemId;
    }

    /**
     * Feeds the fields that equals compares into one running value, in the same order, with each
     * nullable field contributing 0 when null.
     */
    public final int hashCode() {
        int iHashCode = this.itemId.hashCode();
        int iB = i_2.b(this.containerId, iHashCode * 31, 31);
        int i = this.isSelected ? 1 : 0;
        int iHashCode2 = (iB + i) * 31;
        PhotoItemModel photoItemModel = this.photo;
        int iHashCode3 = (iHashCode2 + (photoItemModel == null ? 0 : photoItemModel.hashCode())) * 31;
        Float uploadProgress = this.currentUploadProgress;
        int iHashCode4 = (iHashCode3 + (uploadProgress == null ? 0 : uploadProgress.hashCode())) * 31;
        String captionText = this.caption;
        int iF = i_2.f(this.platform, (iHashCode4 + (captionText == null ? 0 : captionText.hashCode())) * 31, 31);
        String scheduleForText = this.scheduleFor;
        // readMessageState has no null guard, unlike the fields around it, so hashing requires a
        // non-null message state.
        int iHashCode5 = (this.readMessageState.hashCode() + ((iF + (scheduleForText == null ? 0 : scheduleForText.hashCode())) * 31)) * 31;
        String timezoneText = this.timezone;
        int iHashCode6 = (iHashCode5 + (timezoneText == null ? 0 : timezoneText.hashCode())) * 31;
        StrategyInfo strategyInfo = this.strategy;
        int iHashCode7 = (iHashCode6 + (strategyInfo != null ? strategyInfo.hashCode() : 0)) * 31;
        // The sharing flag is folded in last and adds 1 or 0 without a further multiply.
        return iHashCode7 + (this.isSharedFromInstagram ? 1 : 0);
    }

    /**
     * Lists the fields in constructor order, each labelled with its name.
     */
    public final String toString() {
        StringBuilder sbU = new StringBuilder("HorizontalDraftItemModel(id=");
        sbU.append(this.itemId);
        sbU.append(", containerId=");
        sbU.append(this.containerId);
        sbU.append(", isSelected=");
        sbU.append(this.isSelected);
        sbU.append(", photo=");
        sbU.append(this.photo);
        sbU.append(", currentUploadProgress=");
        sbU.append(this.currentUploadProgress);
        sbU.append(", caption=");
        sbU.append(this.caption);
        sbU.append(", platform=");
        sbU.append(this.platform);
        sbU.append(", scheduleFor=");
        sbU.append(this.scheduleFor);
        sbU.append(", readMessageState=");
        sbU.append(this.readMessageState);
        sbU.append(", timezone=");
        sbU.append(this.timezone);
        sbU.append(", strategy=");
        sbU.append(this.strategy);
        sbU.append(", isSharedFromInstagram=");
        return i_2.u(sbU, this.isSharedFromInstagram, ')');
    }
}
