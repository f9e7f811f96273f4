/*
 * Drives the composer's AI caption flow end to end under Robolectric against a local backend,
 * where setup registers a user, connects an FB account and stores the token so the app starts
 * signed in. The test opens the composer for a new post the way the app routes it and taps the AI
 * caption block. It checks that Continue stays disabled until an option is picked, then reads the
 * started activity and feeds results back to the composer. The two helpers find the assistant and
 * its option rows in the composer's fragment manager and return null until they are laid out,
 * which suits polling with runUntil.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivity;
import com.symero.planyourgramScheduler.screens.ai_caption.assistant.AICaptionAssistantDialog;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The AI assistant, and the AI caption screen joined to the composer: from the start, signed in, the
 * composer's AI caption block opens the assistant; Continue waits for an option; "Write a caption" opens the
 * caption generator for the post, and the captions it hands back follow the post's caption.
 */
@RunWith(RobolectricTestRunner.class)
public class AIAssistantTest {

    /**
     * Started fresh before each test and stopped after it; every request the app makes during a
     * test goes to this instance.
     */
    private BackendStandIn backend;
    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() throws Exception {
        // Order matters: the account is registered and connected before the token is saved, so the
        // app's first load after launch already sees a signed-in user with an FB account.
        backend = AppStart.startBackend();
        String token = MainScreenTest.register(backend, "ann@example.com");
        backend.connectAccount("ann@example.com", "FB", new JsonObject());
        new ClearablePreferences(app).setToken(token);
    }

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theAssistantOpensTheCaptionGeneratorAndItsCaptionsJoinThePost() throws Exception {
        Activity main = AppStart.launch();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        // getUser runs on a separate executor thread and is awaited with get(), so the test blocks
        // until the stored user is available, then takes its active account id for the route.
        int accountId = Executors.newSingleThreadExecutor().submit(local::getUser).get().getActiveAccountId();
        // The composer's own companion builds the route with no container id, for a new POST on
        // the FB account; its extras then pass through CreatePageContract, as the app opens the
        // screen.
        Intent route = CreatePageActivity.Companion.createIntent(main, ContainerType.POST, null, accountId, "FB");
        CreatePageActivity composer = Robolectric.buildActivity(CreatePageActivity.class,
                new CreatePageContract().createIntent(main, route.getExtras())).setup().get();
        // The view model fills updatedContainer asynchronously, and the caption assertions below
        // read it, so the test waits until it is set.
        assertTrue(OnboardingTest.runUntil(() -> composer.getViewModel().getState().updatedContainer != null));

        composer.findViewById(R.id.layout_ai_caption).performClick();
        // Waiting for the row at position 1 ensures the sheet's list has bound at least two
        // options before the first one is tapped.
        assertTrue(OnboardingTest.runUntil(() -> option(composer, 1) != null));
        View proceed = assistant(composer).getView().findViewById(R.id.button_continue);
        // Continue starts disabled and becomes enabled only after an option is picked.
        assertFalse(proceed.isEnabled());
        option(composer, 0).performClick();
        assertTrue(OnboardingTest.runUntil(proceed::isEnabled));
        proceed.performClick();
        // The assistant counts as closed once no AICaptionAssistantDialog in the fragment manager
        // still has a view.
        assertTrue(OnboardingTest.runUntil(() -> assistant(composer) == null));

        // getNextStartedActivity removes the intent Robolectric recorded, so each later call
        // returns the next launch, which is how the second and third generator launches below are
        // found.
        Intent opened = Shadows.shadowOf(composer).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(AICaptionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("POST", opened.getStringExtra("ARG_CONTAINER_TYPE"));

        // receiveResult delivers the result to the composer as if the generator had finished; the
        // caption extra becomes the post's caption.
        Shadows.shadowOf(composer).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra("caption", "Summer is here."));
        assertEquals("Summer is here.", composer.getViewModel().getState().updatedContainer.getCaption());
        // A cancelled generator changes nothing; a second caption follows the first after a blank line.
        composer.applyAiCaption("caption");
        // Each applyAiCaption call starts the generator again; a cancelled result with no data
        // leaves the caption unchanged.
        Shadows.shadowOf(composer).receiveResult(Shadows.shadowOf(composer).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("Summer is here.", composer.getViewModel().getState().updatedContainer.getCaption());
        composer.applyAiCaption("caption");
        Shadows.shadowOf(composer).receiveResult(Shadows.shadowOf(composer).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("caption", "#summer"));
        // A second returned caption is appended after a blank line: "Summer is here." plus two
        // newlines plus "#summer".
        assertEquals("Summer is here.\n\n#summer", composer.getViewModel().getState().updatedContainer.getCaption());
    }

    private static AICaptionAssistantDialog assistant(CreatePageActivity composer) {
        // Only top-level fragments are searched, and a dialog that has lost its view is skipped,
        // so null also means the sheet has closed.
        for (Fragment fragment : composer.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AICaptionAssistantDialog && fragment.getView() != null) {
                return (AICaptionAssistantDialog) fragment;
            }
        }
        return null;
    }

    /** The assistant's option row at position, once the sheet is laid out. */
    private static View option(CreatePageActivity composer, int position) {
        AICaptionAssistantDialog dialog = assistant(composer);
        if (dialog == null) {
            return null;
        }
        // findViewHolderForAdapterPosition returns null until the RecyclerView has bound that
        // position, so this stays null while the sheet is being laid out.
        RecyclerView.ViewHolder row = ((RecyclerView) dialog.getView().findViewById(R.id.rv_options))
                .findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }
}
