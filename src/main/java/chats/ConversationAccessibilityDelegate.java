/*
 * Gives each conversation row a spoken description for accessibility services. It is built with
 * the adapter, the row position and the row view. Each time the node is initialized, it looks up
 * the conversation at that position in the adapter's current chats list, so the text follows the
 * list held at that moment.
 */
package chats;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.bug.R;
import com.instabug.chat.model.Conversation;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugUtils;

/** This class overrides the onInitializeAccessibilityNodeInfo of each ListView item. */
public final class ConversationAccessibilityDelegate extends AccessibilityDelegateCompat {

  public final ChatsAdapter chatsAdapter;
  public final int position;
  public final View itemView;

  public ConversationAccessibilityDelegate(
    ChatsAdapter chatsAdapter, int position, View itemView) {
    super();
    this.chatsAdapter = chatsAdapter;
    this.position = position;
    this.itemView = itemView;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(
    View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);

    String conversationContentDescription;

    // A named conversation fills the format string with its name as the only argument; an unnamed
    // one gets a fixed description instead.
    if (((Conversation) chatsAdapter.chats.get(position)).getName() != null) {
      Context context = itemView.getContext();
      conversationContentDescription =
        String.format(
          InstabugUtils.getLocalizedString(
            R.string.ibg_chat_conversation_with_name_content_description,
            context, InstabugCore.getLocale(context), null),
          ((Conversation) chatsAdapter.chats.get(position)).getName());

    } else {
      Context context = itemView.getContext();
      conversationContentDescription =
        InstabugUtils.getLocalizedString(
          R.string.ibg_chat_conversation_content_description,
          context, InstabugCore.getLocale(context), null);
    }

    // Set after the super call so it overrides the default description.
    info.setContentDescription(conversationContentDescription);
  }

}
