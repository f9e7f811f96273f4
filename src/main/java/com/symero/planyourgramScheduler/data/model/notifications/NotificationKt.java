/*
 * Builds a local Notification from a NotificationResponse in one static mapToLocal call. Each
 * field is read through nullable parents (container, message, user and account) and replaced by a
 * default when absent. Most strings become empty, ids pass through SurveyUtils.intOrZero, and
 * flags become false. The container type falls back to the POST type string before
 * ContainerTypeKt.typeFromString parses it. The container, message and user getters are called
 * again before each field, so one conversion calls them many times.
 */
package com.symero.planyourgramScheduler.data.model.notifications;

import app.survey.SurveyUtils;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.ContainerTypeKt;
import com.symero.planyourgramScheduler.data.model.user.OriginId;


import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationKt {

    public static final Notification mapToLocal(NotificationResponse notificationResponse) {
        List<NotificationResponse.Media> medias;
        NotificationResponse.Media firstMedia;
        NotificationResponse.Account account;
        Intrinsics.checkNotNullParameter(notificationResponse, "<this>");
        NotificationResponse.Container container = notificationResponse.getContainer();
        String containerType = container != null ? container.getContainerType() : null;
        // With no container, or no type on it, the POST type's string is what gets parsed.
        if (containerType == null) {
            containerType = ContainerType.POST.getType();
        }
        ContainerType type = ContainerTypeKt.typeFromString(containerType);
        // Ids pass through SurveyUtils.intOrZero, which takes a value that may be null and returns
        // the primitive int the constructor needs.
        int id = SurveyUtils.intOrZero(notificationResponse.getId());
        String approvalStatus = notificationResponse.getApprovalStatus();
        if (approvalStatus == null) {
            approvalStatus = "";
        }
        NotificationResponse.Message message = notificationResponse.getMessage();
        String messageId = message != null ? message.getId() : null;
        if (messageId == null) {
            messageId = "";
        }
        message = notificationResponse.getMessage();
        String text = message != null ? message.getMessage() : null;
        if (text == null) {
            text = "";
        }
        message = notificationResponse.getMessage();
        String messageType = message != null ? message.getType() : null;
        if (messageType == null) {
            messageType = "";
        }
        message = notificationResponse.getMessage();
        String createdAt = message != null ? message.getCreatedAt() : null;
        if (createdAt == null) {
            createdAt = "";
        }
        // A null read status counts as unread.
        Boolean readStatus = notificationResponse.getReadStatus();
        boolean isRead = readStatus != null ? readStatus.booleanValue() : false;
        container = notificationResponse.getContainer();
        int containerId = SurveyUtils.intOrZero(container != null ? container.getId() : null);
        container = notificationResponse.getContainer();
        // Here scheduled means only that scheduledFor is non-null; the value itself is not
        // inspected.
        boolean isScheduled = (container != null ? container.getScheduledFor() : null) != null;
        container = notificationResponse.getContainer();
        // Intrinsics.areEqual compares against Boolean.TRUE, so a null isCarousel counts as false.
        boolean isCarousel = container != null ? Intrinsics.areEqual(container.isCarousel(), Boolean.TRUE) : false;
        container = notificationResponse.getContainer();
        boolean hasVideo = container != null ? Intrinsics.areEqual(container.getHasVideo(), Boolean.TRUE) : false;
        // match holds whether the container's platform origin matches OriginId.IgReel; a missing
        // container passes null to match.
        OriginId originId = OriginId.IgReel;
        container = notificationResponse.getContainer();
        boolean match = originId.match(container != null ? container.getPlatformOrigin() : null);
        container = notificationResponse.getContainer();
        // The thumbnail comes from the first media in the container's list; an empty or missing
        // list leaves thumbUrl null.
        String thumbUrl = (container == null || (medias = container.getMedias()) == null || (firstMedia = CollectionsKt.firstOrNull(medias)) == null) ? null : firstMedia.getThumbUrl();
        container = notificationResponse.getContainer();
        // Unlike most strings here, caption and thumbUrl stay null when missing instead of
        // becoming empty.
        String caption = container != null ? container.getCaption() : null;
        container = notificationResponse.getContainer();
        int accountId = SurveyUtils.intOrZero((container == null || (account = container.getAccount()) == null) ? null : account.getId());
        container = notificationResponse.getContainer();
        String platform = (container == null || (account = container.getAccount()) == null) ? null : account.getPlatform();
        if (platform == null) {
            platform = "";
        }
        NotificationResponse.User user = notificationResponse.getUser();
        int userId = SurveyUtils.intOrZero(user != null ? user.getId() : null);
        user = notificationResponse.getUser();
        String firstName = user != null ? user.getFirstName() : null;
        if (firstName == null) {
            firstName = "";
        }
        user = notificationResponse.getUser();
        String lastName = user != null ? user.getLastName() : null;
        if (lastName == null) {
            lastName = "";
        }
        // Arguments are passed in a different order from the reads above: messageType comes after
        // createdAt, approvalStatus after containerId, and isCarousel after hasVideo.
        return new Notification(id, messageId, text, createdAt, messageType, isRead, containerId, approvalStatus, type, match, hasVideo, isCarousel, isScheduled, thumbUrl, caption, accountId, platform, userId, firstName, lastName);
    }
}
