/*
 * Immutable value for one row of the notification list, carrying the notification's own data, the
 * container it refers to, the related account and the user's name and avatar colour. It implements
 * NotificationListItem and reports notificationId as its id, so rows can be told apart in a list
 * holding other item kinds too. equals, hashCode and toString each go field by field in
 * declaration order, so they stay consistent only if a new field is added to all three.
 */
package app.notification.centre;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.notifications.centre.model.ContainerApprovalStatus;
import com.symero.planyourgramScheduler.screens.notifications.centre.model.NotificationType;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationItem
        implements NotificationListItem {
    /**
     * Also returned by getId, so it is the row's list identity.
     */
    public final int notificationId;
    public final String message;
    /**
     * A Pair kept as given; it takes part in equality, hashing and the text form through the
     * Pair's own methods.
     */
    public final Pair messageCreated;
    public final NotificationType notificationType;
    public final boolean readStatus;
    /**
     * The container fields describe the item the notification concerns; among the reference ones,
     * containerMediaUrl and containerCaption are the only ones allowed to be null.
     */
    public final int containerId;
    public final boolean containerIsReel;
    public final boolean containerIsVideo;
    public final boolean containerIsCarousel;
    public final ContainerApprovalStatus containerStatus;
    public final ContainerType containerType;
    public final boolean containerIsScheduled;
    public final String containerMediaUrl;
    public final String containerCaption;
    /**
     * Account and user fields; every reference one here must be non-null.
     */
    public final int accountId;
    public final String accountPlatform;
    public final String userAvatarColorHex;
    public final String userFirstName;
    public final String userLastName;

    public NotificationItem(int notificationId, String message, Pair messageCreated, NotificationType notificationType, boolean readStatus,
                            int containerId, boolean containerIsReel, boolean containerIsVideo, boolean containerIsCarousel,
                            ContainerApprovalStatus containerStatus, ContainerType containerType, boolean containerIsScheduled,
                            String containerMediaUrl, String containerCaption, int accountId, String accountPlatform, String userAvatarColorHex,
                            String userFirstName, String userLastName) {
        // Eight reference parameters are null-checked, each throwing with its parameter name when
        // null; messageCreated, containerMediaUrl and containerCaption are not checked.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(notificationType, "notificationType");
        Intrinsics.checkNotNullParameter(containerStatus, "containerStatus");
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
        Intrinsics.checkNotNullParameter(userAvatarColorHex, "userAvatarColorHex");
        Intrinsics.checkNotNullParameter(userFirstName, "userFirstName");
        Intrinsics.checkNotNullParameter(userLastName, "userLastName");
        this.notificationId = notificationId;
        this.message = message;
        this.messageCreated = messageCreated;
        this.notificationType = notificationType;
        this.readStatus = readStatus;
        this.containerId = containerId;
        this.containerIsReel = containerIsReel;
        this.containerIsVideo = containerIsVideo;
        this.containerIsCarousel = containerIsCarousel;
        this.containerStatus = containerStatus;
        this.containerType = containerType;
        this.containerIsScheduled = containerIsScheduled;
        this.containerMediaUrl = containerMediaUrl;
        this.containerCaption = containerCaption;
        this.accountId = accountId;
        this.accountPlatform = accountPlatform;
        this.userAvatarColorHex = userAvatarColorHex;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationItem)) return false;

        NotificationItem otherItem = (NotificationItem) other;

        // The first differing field returns false, so later fields are not compared.
        if (this.notificationId != otherItem.notificationId) return false;
        if (!Intrinsics.areEqual(this.message, otherItem.message))
            return false;
        if (!Intrinsics.areEqual(this.messageCreated, otherItem.messageCreated))
            return false;
        // notificationType, containerStatus and containerType are compared by reference with !=,
        // not through equals.
        if (this.notificationType != otherItem.notificationType) return false;
        if (this.readStatus != otherItem.readStatus) return false;
        if (this.containerId != otherItem.containerId) return false;
        if (this.containerIsReel != otherItem.containerIsReel) return false;
        if (this.containerIsVideo != otherItem.containerIsVideo) return false;
        if (this.containerIsCarousel != otherItem.containerIsCarousel) return false;
        if (this.containerStatus != otherItem.containerStatus) return false;
        if (this.containerType != otherItem.containerType) return false;
        if (this.containerIsScheduled != otherItem.containerIsScheduled) return false;
        // areEqual treats two nulls as equal, so the nullable strings compare without a separate
        // null check.
        if (!Intrinsics.areEqual(this.containerMediaUrl, otherItem.containerMediaUrl))
            return false;
        if (!Intrinsics.areEqual(this.containerCaption, otherItem.containerCaption))
            return false;
        if (this.accountId != otherItem.accountId) return false;
        if (!Intrinsics.areEqual(this.accountPlatform, otherItem.accountPlatform))
            return false;
        if (!Intrinsics.areEqual(this.userAvatarColorHex, otherItem.userAvatarColorHex))
            return false;
        if (!Intrinsics.areEqual(this.userFirstName, otherItem.userFirstName))
            return false;
        return Intrinsics.areEqual(this.userLastName, otherItem.userLastName);
    }

    @Override
    public final int getId() {
        return notificationId;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash to the running value and multiplies by 31, booleans
        // adding 1 or 0; e.g. notificationId 2 gives 62 before the message hash is mixed in.
        int result = Integer.hashCode(notificationId) * 31;
        result = i_2.f(message, result, 31);
        // messageCreated.hashCode() is called directly, so hashing needs a non-null
        // messageCreated.
        result = (messageCreated.hashCode() + result) * 31;
        result = (notificationType.hashCode() + result) * 31;
        result = (result + (readStatus ? 1 : 0)) * 31;
        result = i_2.b(containerId, result, 31);
        result = (result + (containerIsReel ? 1 : 0)) * 31;
        result = (result + (containerIsVideo ? 1 : 0)) * 31;
        result = (result + (containerIsCarousel ? 1 : 0)) * 31;
        result = (containerStatus.hashCode() + result) * 31;
        result = (containerType.hashCode() + result) * 31;
        result = (result + (containerIsScheduled ? 1 : 0)) * 31;
        // The two nullable strings add 0 when null, matching equals, which treats two nulls as
        // equal.
        result = (result + (containerMediaUrl == null ? 0 : containerMediaUrl.hashCode())) * 31;
        result = (result + (containerCaption == null ? 0 : containerCaption.hashCode())) * 31;
        result = i_2.b(accountId, result, 31);
        result = i_2.f(accountPlatform, result, 31);
        result = i_2.f(userAvatarColorHex, result, 31);
        result = i_2.f(userFirstName, result, 31);
        // The last field is added without a trailing multiply.
        return userLastName.hashCode() + result;
    }

    @Override
    public String toString() {
        // notificationId appears under the label id.
        return "NotificationItem(id=" + notificationId + ", message=" + message + ", messageCreated=" + messageCreated + ", notificationType=" + notificationType + ", readStatus=" + readStatus + ", containerId=" + containerId + ", containerIsReel=" + containerIsReel + ", containerIsVideo=" + containerIsVideo + ", containerIsCarousel=" + containerIsCarousel + ", containerStatus=" + containerStatus + ", containerType=" + containerType + ", containerIsScheduled=" + containerIsScheduled + ", containerMediaUrl=" + containerMediaUrl + ", containerCaption=" + containerCaption + ", accountId=" + accountId + ", accountPlatform=" + accountPlatform + ", userAvatarColorHex=" + userAvatarColorHex + ", userFirstName=" + userFirstName + ", userLastName=" + userLastName + ')';
    }
}
