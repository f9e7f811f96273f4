package chat.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.instabug.bug.R;

import ui.base.BaseFragment;

/**
 * The chat's conversation screen, which the chats screen shows for its chat number (argument "chat_number", none
 * for a new chat): the chat's title, and the spoken description of its view, which names the other participant
 * once one has answered (a new chat has none).
 */
public class ChatConversationPresenter extends BaseFragment<ChatConversationCallbacks> implements ChatConversationListener {

    public String chatNumber;
    public String participantName;

    @Override
    public int getLayoutId() {
        return R.layout.ibg_chat_fragment_conversation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chatNumber = getArguments().getString("chat_number");
        }
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        TextView title = rootView.findViewById(R.id.instabug_chat_title);
        title.setText(getLocalizedString(R.string.instabug_str_chat_default_title));
        ViewCompat.setAccessibilityDelegate(rootView, new ConversationAccessibilityDelegate(this));
    }
}
