/*
 * Marker interface for the chats view, adding nothing to BaseListener.
 */
package chats;

import ui.base.BaseListener;

public interface ChatsViewContract extends BaseListener {
}
