/*
 * Marker interface for chat conversation callbacks that adds nothing to BaseCallbacks.
 */
package chat.ui;

import ui.base.BaseCallbacks;

public interface ChatConversationCallbacks extends BaseCallbacks {
}
