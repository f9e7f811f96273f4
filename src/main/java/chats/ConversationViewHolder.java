/*
 * Caches the five child views of one conversation row, each looked up once by id so the row can be
 * rebound without repeated findViewById calls.
 */
package chats;

import android.view.View;
import android.widget.TextView;

import com.instabug.bug.R;
import com.instabug.library.ui.custom.CircularImageView;

/**
 * This ViewHolder class is used when generating Conversations ListView items
 */
public final class ConversationViewHolder {
    public final TextView senderNameText;
    public final CircularImageView senderAvatarView;
    public final TextView timeText;
    public final TextView unreadCountText;
    public final TextView snippetText;

    /**
     * An id missing from itemView leaves that field null, and each cast assumes the layout uses
     * the expected view type.
     */
    public ConversationViewHolder(View itemView) {
        senderNameText = (TextView) itemView.findViewById(R.id.instabug_txt_message_sender);
        senderAvatarView = (CircularImageView) itemView
                .findViewById(R.id.instabug_message_sender_avatar);
        timeText = (TextView) itemView.findViewById(R.id.instabug_txt_message_time);
        unreadCountText = (TextView) itemView.findViewById(R.id.instabug_unread_messages_count);
        snippetText = (TextView) itemView.findViewById(R.id.instabug_txt_message_snippet);
    }
}
