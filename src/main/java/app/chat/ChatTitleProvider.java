/*
 * Supplies a string for a chat: getChat.b() when it is non-null, otherwise CaptionViewHolder's
 * default title. Both values of type take identical branches, so type does not change the result.
 */
package app.chat;

import com.instabug.chat.model.d_2;

import ij.CaptionViewHolder;

public final class ChatTitleProvider implements ri.StringProvider {
    public final int type;
    public final d_2 getChat;

    public ChatTitleProvider(d_2 chat, int i) {
        this.type = i;
        this.getChat = chat;
    }

    @Override
    public final String get() {
        switch (this.type) {
            case 0:
                if (this.getChat.b() == null) {
                    return CaptionViewHolder.INSTANCE.getDefaultTitle();
                }
                return this.getChat.b();
            default:
                if (this.getChat.b() == null) {
                    return CaptionViewHolder.INSTANCE.getDefaultTitle();
                }
                return this.getChat.b();
        }
    }
}
