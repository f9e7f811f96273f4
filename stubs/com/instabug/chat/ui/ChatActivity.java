/*
 * Stand-in for com.instabug.chat.ui.ChatActivity (P20; in no file), the bug-report SDK's chats screen: the host of
 * the chat screens in its fragment container, whose back stack keeps screen readers on the top one
 * (chat.FragmentAccessibilityListener). The question option's invocation (session.b_2 kind 10) opens it with no chat
 * number, a new chat, whose conversation its launcher (chat.ChatLauncher) shows; the SDK's chats list is not in the
 * build. The annotated screenshots waiting for it are taken; the chat's attachment messages are in no file.
 */
package com.instabug.chat.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import chat.ChatLauncher;
import chat.ChatView;
import chat.FragmentAccessibilityListener;
import com.instabug.bug.R;
import mapping.AnnotatedScreenshots;

public class ChatActivity extends AppCompatActivity implements ChatView {
    /** The chat to show, none for a new chat. */
    public static final String EXTRA_CHAT_NUMBER = "chat_number";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentAccessibilityListener(this));
        if (savedInstanceState == null) {
            new ChatLauncher(this).showChatFragment(getIntent().getStringExtra(EXTRA_CHAT_NUMBER));
        }
    }

    public void handleWaitingScreenshots() {
        AnnotatedScreenshots.getWaiting().clear();
    }
}
