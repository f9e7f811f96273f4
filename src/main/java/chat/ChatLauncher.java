/*
 * Adds a chat conversation fragment for a given chat number to the activity behind a chat view. It
 * reads the view from a weak reference and first lets the activity handle any waiting annotated
 * screenshots. Then, unless the activity is finishing, it adds a new fragment tagged chat_fragment
 * to the fragment container.
 */
package chat;

import android.os.Bundle;

import androidx.appcompat.app.h0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import mapping.AnnotatedScreenshots;

import com.instabug.bug.R;
import com.instabug.chat.ui.ChatActivity;
import com.instabug.library.util.InstabugUtils;

import chat.ui.ChatConversationPresenter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ChatLauncher extends h0_2 {

    public ChatLauncher(ChatView view) {
        super(view);
    }

    public void showChatFragment(String chatNumber) {
        // The field is cast to a WeakReference. A null or cleared reference yields null, and then
        // the method does nothing.
        Reference viewReference = (WeakReference) b_4;
        ChatView chatViewRef = viewReference != null
                ? (ChatView) viewReference.get()
                : null;
        boolean hasWaitingAnnotatedScreenShot = AnnotatedScreenshots.getWaiting().size() > 0;
        if (hasWaitingAnnotatedScreenShot && chatViewRef != null) {
            ((ChatActivity) chatViewRef).handleWaitingScreenshots();
        }
        // The view must be a ChatActivity, because any other ChatView makes these casts throw
        // ClassCastException.
        if (chatViewRef != null && !((ChatActivity) chatViewRef).isFinishing()) {
            try {
                ChatActivity activity = (ChatActivity) chatViewRef;
                FragmentManager
                        fragmentManager = activity.getSupportFragmentManager();
                // Flushing pending commits first lets the container check below see fragments
                // added by earlier calls.
                fragmentManager.executePendingTransactions();

                FragmentManager transactionManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = transactionManager.beginTransaction();
                transaction.add(R.id.instabug_fragment_container,
                        createChatConversationFragment(chatNumber),
                        "chat_fragment");
                // This is checked before commit, so the new fragment is not counted. The first
                // fragment shown goes unstacked and later ones are stacked, so Back removes them.
                if (activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container) != null) {
                    transaction.addToBackStack("chat_fragment");
                }

                transaction.commit();
            } catch (IllegalStateException e) {
                InstabugUtils.logError("IBG-BR", "Couldn't show Chat fragment due to " + e.getMessage());
            }
        }
    }

    /**
     * The chat number travels in the arguments bundle under chat_number, which the fragment can
     * read after it is recreated.
     */
    private Fragment createChatConversationFragment(String chatNumber) {
        Fragment fragment = new ChatConversationPresenter();

        Bundle arguments = new Bundle();
        arguments.putString("chat_number", chatNumber);
        fragment.setArguments(arguments);

        return fragment;
    }
}
