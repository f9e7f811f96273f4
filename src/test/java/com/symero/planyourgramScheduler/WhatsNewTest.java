/*
 * Covers two ways into the release notes activity. In the first, a stored token and
 * setIsNew(false) make the launch a returning user's start. That test scans the main screen's
 * started activities for the notes, checks that the gating preference is cleared, then builds the
 * notes from the recorded intent and clicks their closing button. In the second, the notes are
 * built directly for a purchase and advanced three slides, and the learning slide's left button
 * must open a view intent for the trainings link.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewActivityDialog;
import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What's New: a user who signed in before opens the app after an update; the main screen
 * shows the release's notes once, and the last slide's button closes them.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsNewTest {

    private BackendStandIn backend;

    @After
    public void stopBackend() {
        // Only the first test starts a backend, so in the second the field stays null and the hook
        // skips it.
        if (backend != null) {
            AppStart.stopBackend(backend);
        }
    }

    @Test
    public void theMainScreenShowsTheReleaseNotesOnce() throws Exception {
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        backend = AppStart.startBackend();
        new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
        // Marking the user as not new makes the launch count as a return after an update.
        new PersistentPreferences(app).setIsNew(false);

        Activity screen = AppStart.launch();
        assertEquals(MainActivity.class, screen.getClass());
        // The main screen also starts the permission request; the notes are the started activity named by class.
        Intent next = null;
        // Each round idles the main looper, sleeps 10 ms and pops one recorded start. Starts
        // without a component are skipped, and the loop ends at the first start with a component
        // or after 3000 rounds.
        for (int i = 0; i < 3000 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                next = started;
            }
        }
        assertNotNull(next);
        assertEquals(WhatsNewActivityDialog.class.getName(), next.getComponent().getClassName());
        // Marked seen: the next start shows nothing.
        assertFalse(new PersistentPreferences(app).shouldShowWhatsNew());

        // Building from the recorded intent hands the notes whatever extras the main screen set.
        Activity notes = Robolectric.buildActivity(WhatsNewActivityDialog.class, next).setup().get();
        // The first slide already shows this release's title, and its button reads try it now, so
        // a single click is expected to finish the notes.
        assertEquals(app.getString(R.string.whats_up_title_schedule_linktree),
                ((TextView) notes.findViewById(R.id.text_view_title)).getText().toString());
        TextView button = notes.findViewById(R.id.button_next);
        assertEquals(app.getString(R.string.whats_up_try_it_now), button.getText().toString());
        button.performClick();
        // Idling runs the work the click posted before the finishing check.
        ShadowLooper.idleMainLooper();
        assertTrue(notes.isFinishing());
    }

    /** A purchase's notes: the self-guided learning slide's left button opens the trainings page. */
    @Test
    public void thePurchasesLearningSlideOpensTheTrainings() {
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        Activity notes = Robolectric.buildActivity(WhatsNewActivityDialog.class,
                WhatsNewActivityDialog.newIntent(app, WhatsNewType.NEW_PURCHASE)).setup().get();
        // Three next clicks move from the first slide to the fourth, each idled so the change is
        // applied before the next click.
        for (int i = 0; i < 3; i++) {
            notes.findViewById(R.id.button_next).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(app.getString(R.string.whats_up_title_self_guided_learning),
                ((TextView) notes.findViewById(R.id.text_view_title)).getText().toString());
        notes.findViewById(R.id.button_action_left).performClick();
        ShadowLooper.idleMainLooper();
        // The left button starts an ACTION_VIEW intent whose data is the trainings string
        // resource.
        Intent opened = shadowOf(notes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(app.getString(R.string.plann_trainings), opened.getDataString());
    }
}
