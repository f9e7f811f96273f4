/*
 * Exercises the bug-report SDK as the app wires it in: the prompt opened from the side navigation,
 * the screens of its three options, the reports BugReportsDbHelper keeps, the thanks screen, the
 * chats screen and the app token the SDK stores. signedIn starts a BackendStandIn and stores a
 * registered user's token before each test so that AppStart.launch opens MainActivity signed in,
 * and stopBackend stops it afterwards. Robolectric records started activities instead of running
 * them, so openPrompt, openReport and the chat tests pop each intent and build its activity by
 * hand. The main looper is idled after each click so posted work runs. Instabug's static accessors
 * report how many prompts were shown, which option was chosen and which locale the prompt took.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.bug.storage.BugReportsDbHelper;

import backend.BackendStandIn;

import app.cache.MemoryCache;
import cache.CacheManager;
import chat.ui.ChatConversationPresenter;
import chats.ChatsFragment;

import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.model.a;
import com.instabug.bug.view.InstabugThanksActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.chat.model.Conversation;
import com.instabug.chat.ui.ChatActivity;
import com.instabug.library.Instabug;
import com.instabug.library.settings.SettingsPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import eventbus.CoreEventBus;
import events.AppTokenChangedEvent;
import io.talbelia.internal.observers.p_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The side navigation's Contact row opens the bug-report SDK's prompt, built at the app's start; an option
 * chosen opens its report screen, whose report the SDK keeps on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * Each test gets its own backend, started in signedIn and stopped in stopBackend.
     */
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
    }

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void contactInTheSideNavigationOpensTheBugReportPrompt() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        InstabugDialogActivity prompt = openPrompt(screen);
        // One prompt counts the single opening above; later tests compare against this count to
        // prove a second opening was refused.
        assertEquals(1, Instabug.getPromptsShown());
        assertEquals("How can we help?", ((TextView) prompt.findViewById(com.instabug.bug.R.id.instabug_fragment_title)).getText().toString());
        ListView options = prompt.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);
        // Three options: position 0 reports a bug, 1 makes a suggestion and 2 asks a question, as
        // the other tests choose them.
        assertEquals(3, options.getAdapter().getCount());

        ReportingContainerActivity report = openReport(prompt, 0);
        assertEquals("Report a bug", Instabug.getChosenOption());
        assertEquals("Report a bug", ((TextView) report.findViewById(com.instabug.bug.R.id.instabug_fragment_title)).getText().toString());
        EditText message = report.findViewById(com.instabug.bug.R.id.instabug_edit_text_message);
        assertEquals("What went wrong?", message.getHint().toString());
        message.setText("The calendar is empty");
        report.findViewById(com.instabug.bug.R.id.instabug_btn_send_report).performClick();

        // Exactly one kept report is expected, of type bug with the typed message, so sending
        // wrote it to the device before the screen closed.
        List<a> kept = new BugReportsDbHelper(report).getAll(report);
        assertEquals(1, kept.size());
        assertEquals("bug", kept.get(0).type);
        assertEquals("The calendar is empty", kept.get(0).message);
        assertTrue(report.isFinishing());
    }

    @Test
    public void aSuggestionIsKeptAsFeedback() throws Exception {
        // Option 1 opens the same report screen with a different hint, and its report is kept with
        // type feedback rather than bug.
        ReportingContainerActivity report = openReport(openPrompt((MainActivity) AppStart.launch()), 1);
        EditText message = report.findViewById(com.instabug.bug.R.id.instabug_edit_text_message);
        assertEquals("What could be better?", message.getHint().toString());
        message.setText("Darker theme");
        report.findViewById(com.instabug.bug.R.id.instabug_btn_send_report).performClick();

        List<a> kept = new BugReportsDbHelper(report).getAll(report);
        assertEquals(1, kept.size());
        assertEquals("feedback", kept.get(0).type);
    }

    @Test
    public void aSentReportOpensTheSuccessScreenWhichATapCloses() throws Exception {
        ReportingContainerActivity report = openReport(openPrompt((MainActivity) AppStart.launch()), 0);
        ((EditText) report.findViewById(com.instabug.bug.R.id.instabug_edit_text_message)).setText("Posts vanish");
        report.findViewById(com.instabug.bug.R.id.instabug_btn_send_report).performClick();
        // The thanks screen is started by the report activity itself, so it is popped from that
        // activity's shadow rather than the application's.
        Intent opened = shadowOf(report).getNextStartedActivity();
        assertEquals(InstabugThanksActivity.class.getName(), opened.getComponent().getClassName());
        InstabugThanksActivity thanks = Robolectric.buildActivity(InstabugThanksActivity.class, opened).setup().get();
        assertEquals("Thank you", ((TextView) thanks.findViewById(com.instabug.bug.R.id.instabug_success_header)).getText().toString());

        // A tap anywhere on the success container closes the thanks screen with RESULT_OK.
        thanks.findViewById(com.instabug.bug.R.id.instabug_success_container).performClick();
        assertTrue(thanks.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(thanks).getResultCode());
    }

    @Test
    public void noPromptOpensWhileAReportIsWrittenAndAClosedReportIsNotKept() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        ReportingContainerActivity report = openReport(openPrompt(screen), 0);
        // Same taps as openPrompt while a report is open; the count stays at 1 because the SDK
        // shows no second prompt.
        screen.findViewById(R.id.navigation_more).performClick();
        screen.findViewById(R.id.text_view_report).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, Instabug.getPromptsShown());

        ((EditText) report.findViewById(com.instabug.bug.R.id.instabug_edit_text_message)).setText("Not sent");
        // Closing rather than sending discards the typed text, so no report is kept.
        report.findViewById(com.instabug.bug.R.id.instabug_btn_close_report).performClick();
        assertTrue(report.isFinishing());
        assertEquals(0, new BugReportsDbHelper(report).getAll(report).size());
    }

    @Test
    public void theQuestionOpensANewChatAndNoReport() throws Exception {
        InstabugDialogActivity prompt = openPrompt((MainActivity) AppStart.launch());
        // Option 2 finishes the prompt and starts chats instead of a report screen.
        chooseOption(prompt, 2);
        assertEquals("Ask a question", Instabug.getChosenOption());
        assertTrue(prompt.isFinishing());
        Intent chat = null;
        // Drains every activity started through the application, failing if any is a report
        // screen, and keeps the last ChatActivity intent.
        for (Intent opened; (opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            String name = opened.getComponent() == null ? null : opened.getComponent().getClassName();
            assertNotEquals(ReportingContainerActivity.class.getName(), name);
            if (ChatActivity.class.getName().equals(name)) chat = opened;
        }
        ChatActivity chats = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ShadowLooper.idleMainLooper();
        ChatConversationPresenter conversation = (ChatConversationPresenter) chats.getSupportFragmentManager().findFragmentByTag("chat_fragment");
        // A null chatNumber means a new chat was opened rather than an existing conversation.
        assertNull(conversation.chatNumber);
        assertEquals("Chat", ((TextView) conversation.getView().findViewById(com.instabug.bug.R.id.instabug_chat_title)).getText().toString());
        assertEquals("Conversation", conversation.getView().createAccessibilityNodeInfo().getContentDescription().toString());
        // the new chat stands over the chats list, to which back returns
        assertEquals(1, chats.getSupportFragmentManager().getBackStackEntryCount());
        // Back pops the single back-stack entry, leaving the ChatsFragment in the fragment
        // container.
        chats.onBackPressed();
        ShadowLooper.idleMainLooper();
        ChatsFragment list = (ChatsFragment) chats.getSupportFragmentManager().findFragmentById(com.instabug.bug.R.id.instabug_fragment_container);
        assertEquals("Conversations", ((TextView) list.getView().findViewById(com.instabug.bug.R.id.instabug_fragment_title)).getText().toString());
        // No chats are kept in this test, so the list is empty.
        assertEquals(0, list.chatsAdapter.getCount());
    }

    @Test
    public void theChatsListShowsTheKeptChatsNewestFirstAndOpensOne() throws Exception {
        // A MemoryCache under this name, added to CacheManager, supplies the chats the list shows;
        // it is not removed from CacheManager, so the finally empties it and drops its listeners.
        MemoryCache kept = new MemoryCache("chats_memory_cache");
        CacheManager.getInstance().addCache(kept);
        try {
            // Chat 7 has sender Support, time 1000 and two unread messages, which the first row
            // shows.
            kept.put("7", new Conversation("7", "Support", "How can we help?", 1_000L, 2));
            // Built without an intent, the screen opens on a new chat above the list, as in the
            // question flow, so back reveals the list.
            ChatActivity chats = Robolectric.buildActivity(ChatActivity.class).setup().get();
            chats.onBackPressed();
            ShadowLooper.idleMainLooper();
            ListView list = chats.findViewById(com.instabug.bug.R.id.instabug_lst_chats);
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("Support", ((TextView) row.findViewById(com.instabug.bug.R.id.instabug_txt_message_sender)).getText().toString());
            assertEquals("2", ((TextView) row.findViewById(com.instabug.bug.R.id.instabug_unread_messages_count)).getText().toString());
            // a chat kept while the list shows is listed once the changes settle, the newest first
            kept.put("8", new Conversation("8", null, "Hi", 2_000L, 0));
            // Waits 600 ms for the change to reach the list; chat 8, at time 2000, is newer than
            // chat 7, at time 1000, so it takes position 0 and chat 7 moves to 1.
            Thread.sleep(600);
            ShadowLooper.idleMainLooper();
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("8", ((Conversation) list.getAdapter().getItem(0)).getId());
            // A click at position 1 opens chat 7, which the conversation fragment's chatNumber
            // confirms.
            list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
            ShadowLooper.idleMainLooper();
            ChatConversationPresenter conversation = (ChatConversationPresenter) chats.getSupportFragmentManager().findFragmentByTag("chat_fragment");
            assertEquals("7", conversation.chatNumber);
        } finally {
            // Listeners are dropped before the entries are cleared, so clearing does not update a
            // list whose test has ended.
            kept.listeners.clear();
            kept.clear();
        }
    }

    /**
     * Clicks the option row at position, passing 0 as its id, and idles so the SDK's response
     * runs.
     */
    private static void chooseOption(InstabugDialogActivity prompt, int position) {
        ListView options = prompt.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);
        options.performItemClick(options.getAdapter().getView(position, null, options), position, 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Choosing the option must finish the prompt and start the report screen, which is then built
     * from that intent and idled until its content is laid out.
     */
    private static ReportingContainerActivity openReport(InstabugDialogActivity prompt, int position) {
        chooseOption(prompt, position);
        assertTrue(prompt.isFinishing());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportingContainerActivity.class.getName(), opened.getComponent().getClassName());
        ReportingContainerActivity report = Robolectric.buildActivity(ReportingContainerActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        return report;
    }

    /**
     * A Portuguese locale whose country the SDK lacks; the prompt falls back to pt-PT, the first
     * Portuguese locale the SDK has.
     */
    @Test
    @Config(qualifiers = "pt-rAO")
    public void thePromptTakesTheSdksFirstCountryForACountryItLacks() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        screen.findViewById(R.id.navigation_more).performClick();
        screen.findViewById(R.id.text_view_report).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("pt-PT", Instabug.getPromptLocale());
    }

    @Test
    public void noSecondPromptOpensWhileThePromptIsShowing() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        openPrompt(screen);
        screen.findViewById(R.id.navigation_more).performClick();
        screen.findViewById(R.id.text_view_report).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, Instabug.getPromptsShown());
    }

    @Test
    public void theSdksBuildPostsAChangedAppTokenOnTheCoreEventBusOnce() {
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        // The app's own build at startup stored PlannApplication.INSTABUG_TOKEN under
        // ib_app_token.
        assertEquals(PlannApplication.INSTABUG_TOKEN, SettingsPreferences.current().preferences.getString("ib_app_token", null));
        List<Object> posted = new ArrayList<>();
        // the v3 session's events may come from its own executor meanwhile
        p_2 subscription = CoreEventBus.instance.subscribe(event -> {
            if (event instanceof AppTokenChangedEvent) posted.add(event);
        });
        try {
            // The first build stores the new token and posts the event; the second finds the same
            // token already stored, so exactly one event is expected.
            new Instabug.Builder(app, "another-token").build();
            new Instabug.Builder(app, "another-token").build();
        } finally {
            // Disposing in finally stops the listener from collecting events after the test.
            subscription.dispose();
        }
        assertEquals(1, posted.size());
        // The posted event is the shared AppTokenChangedEvent.instance, not a new object.
        assertEquals(AppTokenChangedEvent.instance, posted.get(0));
        assertEquals("another-token", SettingsPreferences.current().preferences.getString("ib_app_token", null));
    }

    /**
     * Opens More and taps the report row, then pops the prompt intent from the application's
     * shadow, because the SDK starts it through the application, and builds the prompt from it.
     */
    private static InstabugDialogActivity openPrompt(MainActivity screen) {
        screen.findViewById(R.id.navigation_more).performClick();
        screen.findViewById(R.id.text_view_report).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InstabugDialogActivity.class.getName(), opened.getComponent().getClassName());
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        return prompt;
    }
}
