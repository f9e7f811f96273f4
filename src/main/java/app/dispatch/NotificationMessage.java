package app.dispatch;

/**
 * A new chat message as the SDK's in-app chat notification shows it: who sent it, its text and the sender's avatar.
 */
public final class NotificationMessage {
    public final String senderName;
    public final String messageText;
    private final String avatarUrl;

    public NotificationMessage(String senderName, String messageText, String avatarUrl) {
        this.senderName = senderName;
        this.messageText = messageText;
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
