/*
 * Marker interface for chat conversation listeners that adds nothing to BaseListener.
 */
package chat.ui;

import ui.base.BaseListener;

public interface ChatConversationListener extends BaseListener {
}
