package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.bug.storage.BugReportsDbHelper;

import backend.BackendStandIn;

import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.model.a;
import com.instabug.library.Instabug;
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

import java.util.List;

/**
 * Job 49: the side navigation's Contact row opens the bug-report SDK's prompt, built at the app's start; an option
 * chosen opens its report screen, whose report the SDK keeps on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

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
        assertEquals(1, Instabug.getPromptsShown());
        assertEquals("How can we help?", ((TextView) prompt.findViewById(com.instabug.bug.R.id.instabug_fragment_title)).getText().toString());
        ListView options = prompt.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);
        assertEquals(3, options.getAdapter().getCount());

        chooseOption(prompt, 0);
        assertEquals("Report a bug", Instabug.getChosenOption());
        assertEquals("Report a bug", ((TextView) prompt.findViewById(com.instabug.bug.R.id.instabug_fragment_title)).getText().toString());
        EditText message = prompt.findViewById(com.instabug.bug.R.id.instabug_edit_text_message);
        assertEquals("What went wrong?", message.getHint().toString());
        message.setText("The calendar is empty");
        prompt.findViewById(com.instabug.bug.R.id.instabug_btn_send_report).performClick();

        List<a> kept = new BugReportsDbHelper(prompt).getAll(prompt);
        assertEquals(1, kept.size());
        assertEquals("bug", kept.get(0).type);
        assertEquals("The calendar is empty", kept.get(0).message);
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void aSuggestionIsKeptAsFeedback() throws Exception {
        InstabugDialogActivity prompt = openPrompt((MainActivity) AppStart.launch());
        chooseOption(prompt, 1);
        EditText message = prompt.findViewById(com.instabug.bug.R.id.instabug_edit_text_message);
        assertEquals("What could be better?", message.getHint().toString());
        message.setText("Darker theme");
        prompt.findViewById(com.instabug.bug.R.id.instabug_btn_send_report).performClick();

        List<a> kept = new BugReportsDbHelper(prompt).getAll(prompt);
        assertEquals(1, kept.size());
        assertEquals("feedback", kept.get(0).type);
    }

    @Test
    public void aClosedReportIsNotKept() throws Exception {
        InstabugDialogActivity prompt = openPrompt((MainActivity) AppStart.launch());
        chooseOption(prompt, 0);
        ((EditText) prompt.findViewById(com.instabug.bug.R.id.instabug_edit_text_message)).setText("Not sent");
        prompt.findViewById(com.instabug.bug.R.id.instabug_btn_close_report).performClick();

        assertTrue(prompt.isFinishing());
        assertEquals(0, new BugReportsDbHelper(prompt).getAll(prompt).size());
    }

    @Test
    public void theQuestionClosesThePrompt() throws Exception {
        InstabugDialogActivity prompt = openPrompt((MainActivity) AppStart.launch());
        chooseOption(prompt, 2);
        assertEquals("Ask a question", Instabug.getChosenOption());
        assertTrue(prompt.isFinishing());
    }

    private static void chooseOption(InstabugDialogActivity prompt, int position) {
        ListView options = prompt.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);
        options.performItemClick(options.getAdapter().getView(position, null, options), position, 0);
        ShadowLooper.idleMainLooper();
    }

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
