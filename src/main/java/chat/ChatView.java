/*
 * Chat view type adding nothing to BaseListener; ChatLauncher expects ChatActivity instances.
 */
package chat;

import ui.base.BaseListener;

public interface ChatView extends BaseListener {

}
