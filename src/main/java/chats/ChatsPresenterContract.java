/*
 * Marker interface for the chats presenter, adding nothing to BaseCallbacks.
 */
package chats;

import ui.base.BaseCallbacks;

public interface ChatsPresenterContract extends BaseCallbacks {
}
