package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;

import backend.BackendStandIn;

import com.instabug.library.Instabug;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ComposeHelpersKt;

/** Job 49: the side navigation's Contact row opens the bug-report SDK's prompt, built at the app's start. */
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
        screen.findViewById(R.id.navigation_more).performClick();
        screen.findViewById(R.id.text_view_report).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, Instabug.getPromptsShown());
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
    public void noSecondPromptOpensWhileAnSdkScreenIsShowing() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        ComposeHelpersKt.getSettingsInstance().isJalreRioScreenShow = true;
        try {
            screen.findViewById(R.id.navigation_more).performClick();
            screen.findViewById(R.id.text_view_report).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(0, Instabug.getPromptsShown());
        } finally {
            ComposeHelpersKt.getSettingsInstance().isJalreRioScreenShow = false;
        }
    }
}
