/*
 * Shows the conversation list in a retained fragment backed by ChatsPresenter. onCreate builds the
 * presenter and an empty list, and onViewCreated binds that list to the ListView through
 * ChatsAdapter. refreshChats later swaps in a date-sorted copy of the stored conversations for
 * both this fragment and the adapter. From onStart to onStop the presenter is hooked to the memory
 * cache, the task dispatcher and a fresh time subject, and onStop removes those hooks. Tapping a
 * row asks the host ChatActivity's presenter to open that conversation.
 */
package chats;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.h0_2;

import base.BaseLayoutFragment;
import app.cache.BaseCache;
import cache.CacheManager;
import chat.ChatLauncher;
import app.jalmeria.DBUtil;
import schedulers.SchedulerProvider;
import streams.EventStream;
import tasks.TaskDispatcher;

import com.instabug.bug.DelayedAction;
import com.instabug.bug.R;
import com.instabug.chat.model.Conversation;
import com.instabug.chat.ui.ChatActivity;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.InstabugUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Instabug Conversations Fragment.
 */
public class ChatsFragment extends BaseLayoutFragment
    implements ChatsViewContract, AdapterView.OnItemClickListener {

  public static final int INITIAL_POSITION = 0;
  /**
   * refreshChats sets this adapter's chats to the same list it assigns to chats, then notifies it;
   * stays null if the layout has no list view.
   */
  public ChatsAdapter chatsAdapter;
  /**
   * Replaced wholesale by refreshChats rather than mutated in place.
   */
  public ArrayList chats;
  /**
   * Null when the host is not a ChatActivity, in which case row taps do nothing.
   */
  public ChatsCallback callback;

  @Override
  public int getLayoutId() {
    return R.layout.instabug_fragment_chats;
  }

  @Override
  public String getTitle() {
    return InstabugUtils.getPlaceholderOrDefault(InstabugCustomTextPlaceHolder.Key.CONVERSATIONS_LIST_TITLE,
        getLocalizedString(R.string.instabug_str_conversations));
  }

  @Override
  public void onViewCreated(View view) {
    // The toolbar's right button is hidden on this screen.
    ImageButton deleteChatsButton = view.findViewById(R.id.instabug_btn_toolbar_right);
    if (deleteChatsButton != null) {
      deleteChatsButton.setVisibility(View.GONE);
    }
    ListView chatsListView = view.findViewById(R.id.instabug_lst_chats);
    if (chatsListView != null) {
      chatsListView.setOnItemClickListener(this);

      // Runs before the adapter is built so the adapter always receives a non-null list.
      initList();
      chatsAdapter = new ChatsAdapter(chats);
      chatsListView.setAdapter(chatsAdapter);
    }
    ImageButton closeButton = view.findViewById(R.id.instabug_btn_toolbar_left);
    if (closeButton != null) {
      closeButton.setTag(R.id.TAG_BTN_CLOSE, "instabug_btn_close");
      closeButton.setContentDescription(getLocalizedString(R.string.ibg_chats_conversations_close_content_description));
    }
  }

  // Called above but written nowhere: the list the adapter shows, the one kept or, with none, an empty one.
  private void initList() {
    if (chats == null) {
      chats = new ArrayList<>();
    }
  }

  @Override
  public void releaseViews() {
      // no-op
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Taken again on every attach so a retained instance follows the current host activity.
    callback = getActivity() instanceof ChatActivity ? (ChatsCallback) getActivity() : null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A retained instance keeps its presenter and list across configuration changes, so onCreate
    // does not run again for the new activity and onAttach must rebind callback.
    setRetainInstance(true);
    if (getActivity() != null && getActivity() instanceof ChatActivity) {
      callback = (ChatsCallback) getActivity();
    }
    presenter = new ChatsPresenter(this);
    chats = new ArrayList<>();
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    if (callback != null) {
      // The tapped row's Conversation supplies the id passed on to the host's presenter.
      String conversationId = ((Conversation) adapterView.getItemAtPosition(position)).getId();
      // The cast holds because callback is only set when the activity is a ChatActivity.
      h0_2 chatPresenter = ((ChatActivity) callback).presenter;
      if (chatPresenter != null) {
        ((ChatLauncher) chatPresenter).showChatFragment(conversationId);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (presenter != null) {
      ChatsPresenter chatsPresenter = (ChatsPresenter) presenter;
      // Cache and message events push timestamps into the subject; the observer refreshes the list
      EventStream timeEvents = (chatsPresenter.timeSubject = new io.talbelia.subjects.c_2())
          .c(TimeUnit.MILLISECONDS)
          .observeOn(SchedulerProvider.mainThread());
      // Kept on the presenter so onStop can dispose this subscription.
      ChatNotificationController chatsObserver = new ChatNotificationController(chatsPresenter, 0);
      timeEvents.subscribe(chatsObserver);
      chatsPresenter.subscriber = chatsObserver;

      // A failed cache subscription is only logged; the dispatcher registration and first refresh
      // still run.
      try {
        CacheManager.getInstance().subscribe("chats_memory_cache", chatsPresenter);
      } catch (IllegalArgumentException e) {
        InstabugUtils.logErrorWithException("ChatsPresenter", "Couldn't subscribe to cache", e);
        DBUtil.logError(0, "Couldn't subscribe to cache", e);
      }
      TaskDispatcher.getInstance().register(chatsPresenter);
      // Loads the list once now, since the hooks above only react to later changes.
      chatsPresenter.refreshChats();
    }
    // With TalkBack on, a DelayedAction is posted on the main looper 300 ms later.
    if (InstabugUtils.isTalkBackEnabled())
      new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 11), 300);
  }

  @Override
  public void onStop() {
    super.onStop();

    // Undoes onStart's hooks: cache listener, dispatcher listener, then the time subscription.
    if (presenter != null) {
      ChatsPresenter chatsPresenter = (ChatsPresenter) presenter;
      CacheManager cacheManager = CacheManager.getInstance();
      if (cacheManager.getCache("chats_memory_cache") != null) {
        BaseCache chatsCache = cacheManager.getCache("chats_memory_cache");
        if (chatsCache != null) {
          chatsCache.listeners.remove(chatsPresenter);
        }
      }
      TaskDispatcher.getInstance().listeners.remove(chatsPresenter);

      io.talbelia.observers.a subscriber = chatsPresenter.subscriber;
      // Disposes only a subscription that is still active.
      if (subscriber != null && !subscriber.isDisposed()) {
        chatsPresenter.subscriber.dispose();
      }
    }

  }
}
