/*
 * Sets a view's accessibility content description from the presenter whenever its node info is
 * built. When a participant name is set, that name is formatted into the conversation label;
 * otherwise the plain localized label is used.
 */
package chat.ui;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.bug.R;

public final class ConversationAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ChatConversationPresenter presenter;

    public ConversationAccessibilityDelegate(ChatConversationPresenter chatConversationPresenter) {
        this.presenter = chatConversationPresenter;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // The super call fills in the default node info first, so only the content description is
        // replaced.
        super.onInitializeAccessibilityNodeInfo(view, info);
        ChatConversationPresenter chatConversationPresenter = this.presenter;
        String participantName = chatConversationPresenter.participantName;
        if (participantName != null) {
            info.setContentDescription(chatConversationPresenter.getFormattedString(R.string.ibg_chat_conversation_with_name_content_description, participantName));
        } else {
            info.setContentDescription(chatConversationPresenter.getLocalizedString(R.string.ibg_chat_conversation_content_description));
        }
    }
}
