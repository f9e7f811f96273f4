package app.jalmeria;

import androidx.camera.core.impl.utils.executor.f_2;

import com.symero.planyourgramScheduler.data.model.media.ContainerMessage;
import com.symero.planyourgramScheduler.data.model.media.MessageType;
import com.symero.planyourgramScheduler.data.model.media.UserMessage;
import com.symero.planyourgramScheduler.screens.models.MessageApprovalStatus;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

import messages.MessageApprove;
import messages.MessageRegular;

/**
 * The list items of a post's team review thread, built from its stored messages in their order:
 * an approval message becomes an approval item with its status, any other a regular message.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    public static ArrayList toMessageItems(int userId, List<ContainerMessage> messages) {
        ArrayList items = new ArrayList();
        for (ContainerMessage message : messages) {
            UserMessage user = message.getUser();
            String firstName = user != null ? user.getFirstName() : null;
            String lastName = user != null ? user.getLastName() : null;
            // A message without its author's colour gets the one of the author's id; colours come without the "#"
            // the rows' parseColor needs.
            String color = "#" + (message.getColor() != null ? message.getColor() : f_2.o(message.getUserId()));
            if (message.getType() == MessageType.approvals) {
                items.add(new MessageApprove(message.getId(), firstName, lastName, color,
                        MessageApprovalStatus.valueOf(message.getMessage())));
            } else {
                // An edited message has an update time other than its creation time.
                items.add(new MessageRegular(message.getId(), firstName, lastName, color,
                        !message.getCreatedAt().equals(message.getUpdatedAt()), message.getUserId() == userId,
                        DateTimeUtils.getTimeAgo(message.getCreatedAt()), message.getMessage()));
            }
        }
        return items;
    }
}
