/*
 * Stand-in for com.instabug.chat.ui.ChatActivity (in no file), the bug-report SDK's chats screen: the host of
 * the chat screens in its fragment container, whose back stack keeps screen readers on the top one
 * (chat.FragmentAccessibilityListener). The question option's invocation (session.b_2 kind 10) opens it with no chat
 * number, a new chat, whose conversation its launcher (chat.ChatLauncher, its presenter) shows over the SDK's chats
 * list (chats.ChatsFragment), to which back returns; a chat chosen there opens through the launcher. The annotated
 * screenshots waiting for it are taken; the chat's attachment messages are in no file.
 */
package com.instabug.chat.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.h0_2;
import chat.ChatLauncher;
import chat.ChatView;
import chat.FragmentAccessibilityListener;
import chats.ChatsCallback;
import chats.ChatsFragment;
import com.instabug.bug.R;
import mapping.AnnotatedScreenshots;

public class ChatActivity extends AppCompatActivity implements ChatView, ChatsCallback {
    /** The chat to show, none for a new chat. */
    public static final String EXTRA_CHAT_NUMBER = "chat_number";

    /** The screen's presenter, its launcher of chats. */
    public h0_2 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentAccessibilityListener(this));
        ChatLauncher launcher = new ChatLauncher(this);
        presenter = launcher;
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.instabug_fragment_container, new ChatsFragment(), "chats_fragment").commitNow();
            launcher.showChatFragment(getIntent().getStringExtra(EXTRA_CHAT_NUMBER));
        }
    }

    public void handleWaitingScreenshots() {
        AnnotatedScreenshots.getWaiting().clear();
    }
}
