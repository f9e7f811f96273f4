/*
 * Stand-in for com.instabug.chat.ui.ChatActivity (P20; in no file), the bug-report SDK's chats screen: the host of
 * the chat screens in its fragment container, whose back stack keeps screen readers on the top one
 * (chat.FragmentAccessibilityListener). Nothing opens it: the question option's invocation (session.b_2 kind 10)
 * opens no chats, which are not in the build.
 */
package com.instabug.chat.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import chat.FragmentAccessibilityListener;
import com.instabug.bug.R;

public class ChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentAccessibilityListener(this));
    }
}
