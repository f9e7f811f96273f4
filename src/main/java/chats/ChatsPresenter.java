package chats;

import androidx.appcompat.app.h0_2;

import app.cache.CacheListener;
/* held back until dispatch.ChatDispatcher, app.tasks.DispatchTask kind 4 and library.ThreadManager (in no file) are written:
import dispatch.ChatDispatcher;
import app.tasks.DispatchTask;
import com.instabug.bug.R;
import com.instabug.library.InstabugContext;
import com.instabug.library.ThreadManager;
*/
import mapping.ConversationsStore;
import app.tasks.MessageListener;

import com.instabug.chat.model.Conversation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatsPresenter extends h0_2
        implements ChatsPresenterContract, CacheListener<Conversation>, MessageListener {

    public io.talbelia.subjects.c_2 timeSubject;
    public ChatNotificationController subscriber;

    public ChatsPresenter(ChatsViewContract view) {
        super(view);
    }

    /**
     * All four cache callbacks only push the current time; the throttled observer, not this
     * presenter, does the refresh, so a burst of changes collapses into fewer reloads.
     */
    @Override
    public void onClear() {
        long now = System.currentTimeMillis();
        if (timeSubject != null) {
            timeSubject.onNext(now);
        }
    }

    @Override
    public void onRemoved(Conversation removedItem) {
        long now = System.currentTimeMillis();
        if (timeSubject != null) {
            timeSubject.onNext(now);
        }
    }

    @Override
    public void onReplaced(Conversation oldItem, Conversation newItem) {
        long now = System.currentTimeMillis();
        if (timeSubject != null) {
            timeSubject.onNext(now);
        }
    }

    @Override
    public void onAdded(Conversation item) {
        long now = System.currentTimeMillis();
        if (timeSubject != null) {
            timeSubject.onNext(now);
        }
    }

    public void refreshChats() {
        ArrayList<Conversation> chats = new ArrayList<>();
        // Copying inside the lock gives a snapshot that later store changes cannot alter; with no
        // store the list stays empty.
        synchronized (this) {
            if (ConversationsStore.getInstance() != null) {
                chats = new ArrayList<>(ConversationsStore.getConversations());
            }
            Collections.sort(chats, Collections.reverseOrder(new Conversation.DateComparator()));
        }
        // Sorts again outside the lock, newest conversation first by DateComparator reversed.
        Collections.sort(chats, Collections.reverseOrder(new Conversation.DateComparator()));
        // The view is weakly held, so a destroyed fragment is skipped rather than kept alive.
        WeakReference viewReference = (WeakReference) this.b_4;
        if (viewReference != null) {
            ChatsViewContract view = (ChatsViewContract) viewReference.get();
            if (view != null) {
                ((ChatsFragment) view).chats = chats;
                ((ChatsFragment) view).chatsAdapter.chats = chats;
                ((ChatsFragment) view).chatsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public List onNewMessagesReceived(final List messages) {
        WeakReference viewReference = (WeakReference) this.b_4;
        if (viewReference != null) {
            final ChatsViewContract view = (ChatsViewContract) viewReference.get();

            /* held back until dispatch.ChatDispatcher, app.tasks.DispatchTask kind 4 and library.ThreadManager (in no file) are written:
            // Nothing happens without an attached activity.
            if (view != null && ((ChatsFragment) view).getActivity() != null) {
                // When the chats list is the visible fragment, the list screen is shown again;
                // otherwise the messages go to a background dispatch task.
                if (((ChatsFragment) view).getFragmentManager() != null
                        && ((ChatsFragment) view).getFragmentManager().findFragmentById(R.id.instabug_fragment_container) instanceof ChatsFragment) {
                    ChatDispatcher.getInstance().showChats(((ChatsFragment) view).getActivity());
                } else if (InstabugContext.getContext() != null) {
                    ThreadManager.getInstance().execute(new DispatchTask(
                            4,
                            this,
                            messages));
                }
            }
            */
        }
        // Always returns null for the received messages.
        return null;
    }
}
