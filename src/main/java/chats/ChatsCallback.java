package chats;

/**
 * The host of the chats list (the SDK's chats screen), whose presenter opens the chat chosen from it.
 */
public interface ChatsCallback {
}
