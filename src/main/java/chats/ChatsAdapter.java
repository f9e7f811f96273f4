package chats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.view.ViewCompat;

import com.instabug.bug.R;
import com.instabug.chat.model.Conversation;
import com.instabug.library.util.InstabugUtils;

import java.util.ArrayList;

/**
 * The chats list's rows, a conversation each: the other participant's name (the default chat title while none has
 * answered), the last message and its time, and the unread count when there is one.
 */
public final class ChatsAdapter extends BaseAdapter {
    public ArrayList chats;

    public ChatsAdapter(ArrayList chats) {
        this.chats = chats;
    }

    @Override
    public int getCount() {
        return chats.size();
    }

    @Override
    public Object getItem(int position) {
        return chats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ConversationViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_conversation_list_item, parent, false);
            holder = new ConversationViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ConversationViewHolder) view.getTag();
        }
        Conversation conversation = (Conversation) chats.get(position);
        holder.senderNameText.setText(conversation.getName() != null ? conversation.getName()
                : parent.getContext().getString(R.string.instabug_str_chat_default_title));
        holder.snippetText.setText(conversation.getLastMessageText());
        holder.timeText.setText(InstabugUtils.getFormattedDate(conversation.getLastMessageTime() / 1000L, parent.getContext()));
        int unread = conversation.getUnreadCount();
        holder.unreadCountText.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unreadCountText.setText(String.valueOf(unread));
        // A delegate holds its row's position, so each bind gives the row a new one.
        ViewCompat.setAccessibilityDelegate(view, new ConversationAccessibilityDelegate(this, position, view));
        return view;
    }
}
