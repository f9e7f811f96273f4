/*
 * Signs in by registering on a backend created per test instance and connecting an FB account,
 * then builds the post composer from the launched main activity and waits for its container to
 * exist. The first two tests click the composer's team icon. With two plan users, the icon starts
 * EvriNiaActivity for the container, where sending, the more menu and approval are checked through
 * views. With the default plan, an UpgradeDialog appears instead and no thread activity starts.
 * The third test drives EvriNiaViewModel directly and reads messages from the header LiveData's
 * Pair through items.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.screens.models.MessageApprovalStatus;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract;
import com.symero.planyourgramScheduler.screens.team_collab.EvriNiaActivity;
import com.symero.planyourgramScheduler.screens.team_collab.EvriNiaViewModel;
import com.symero.planyourgramScheduler.screens.team_collab.EvriNiaViewModelImpl;
import com.symero.planyourgramScheduler.screens.team_collab.dialog.EvriNiaOptionsDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.Pair;
import messages.MessageApprove;
import messages.MessageRegular;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Team review: from the program's start, signed in, on a post the composer made, the composer's team icon
 * opens the post's review thread, where a message sent is listed (its more mark offers edit and delete) and the post
 * is approved; a plan for one user offers the upgrade instead. The thread's view model
 * (from the application's factory) lists a message as the user's own, drops a blank one, and shows an approval once.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamReviewTest {

    private final BackendStandIn backend = AppStart.startBackend();
    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theComposersTeamIconOpensThePostsThreadWhereAMessageIsSentAndThePostApproved() throws Exception {
        signIn();
        // Raises the plan to two users after sign-in. The wait below for memberCountAllowed to
        // reach 2 ensures the click sees the new plan, because without it the icon offers the
        // upgrade, as the next test shows.
        backend.setPlanUsers("ann@example.com", 2);
        CreatePageActivity composer = composer();
        assertTrue(OnboardingTest.runUntil(() -> composer.getViewModel().getState().memberCountAllowed == 2));
        composer.findViewById(R.id.iv_team_collab).performClick();
        // Robolectric records started intents instead of launching them, so the thread activity is
        // built from this intent below.
        Intent opened = shadowOf(composer).getNextStartedActivity();
        assertEquals(EvriNiaActivity.class.getName(), opened.getComponent().getClassName());
        // The containerId extra must equal the composer's saved container id. The 0 passed here is
        // only the default used when the extra is missing.
        assertEquals(composer.getViewModel().getState().updatedContainer.getId(), opened.getIntExtra("containerId", 0));

        EvriNiaActivity screen = Robolectric.buildActivity(EvriNiaActivity.class, opened).setup().get();
        // The empty-list text must show first, which proves the list fills only after the send.
        assertTrue(OnboardingTest.runUntil(() -> screen.findViewById(R.id.tv_empty_list).getVisibility() == View.VISIBLE));
        ((TextView) screen.findViewById(R.id.et_message)).setText("Looks good");
        screen.findViewById(R.id.iv_send).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_messages);
        // Waits until exactly one row holds the sent text.
        assertTrue(OnboardingTest.runUntil(() -> list.getChildCount() == 1
                && ((TextView) list.getChildAt(0).findViewById(R.id.tv_message)).getText().toString().equals("Looks good")));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty_list).getVisibility());
        // The message's more mark offers to edit or delete it.
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        // The options dialog is added as a fragment, so it is searched for in the fragment manager
        // rather than as a window dialog.
        assertTrue(OnboardingTest.runUntil(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof EvriNiaOptionsDialog)));

        // Clicking the status text approves the post, and its text then changes to the approved
        // string.
        screen.findViewById(R.id.tv_approve_status).performClick();
        TextView status = screen.findViewById(R.id.tv_approve_status);
        assertTrue(OnboardingTest.runUntil(() -> status.getText().toString().equals(screen.getString(R.string.team_collab_approved))));
    }

    @Test
    public void aPlanForOneUserOffersTheUpgradeInsteadOfTheThread() throws Exception {
        signIn();
        CreatePageActivity composer = composer();
        composer.findViewById(R.id.iv_team_collab).performClick();
        // The dialog's arguments carry the title under title_res. Matching it tells the
        // team-collab limit apart from other upgrade prompts.
        String title = composer.getString(R.string.dialog_limitations_team_collab_title);
        assertTrue(OnboardingTest.runUntil(() -> composer.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof UpgradeDialog && title.equals(fragment.requireArguments().getString("title_res")))));
        // The thread is not opened.
        for (Intent started; (started = shadowOf(composer).getNextStartedActivity()) != null; ) {
            // Drains every recorded start. Intents without a component pass, and any intent aimed
            // at EvriNiaActivity fails the test.
            assertTrue(started.getComponent() == null || !EvriNiaActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void aMessageAndAnApprovalAreListedOnThePostsThread() throws Exception {
        signIn();
        CreatePageActivity composer = composer();
        int containerId = composer.getViewModel().getState().updatedContainer.getId();

        // Scopes the thread view model to the composer through the application's factory, without
        // opening EvriNiaActivity.
        EvriNiaViewModel thread = new ViewModelProvider(composer, composer.viewModelFactory).get(EvriNiaViewModel.class);
        thread.setContainer(containerId, ContainerType.POST);
        // The thread is ready once it shows the post's messages and holds both the post and the user's account.
        assertTrue(OnboardingTest.runUntil(() -> thread.getHeaderLiveData().getValue() != null
                && ((EvriNiaViewModelImpl) thread).state.containerId == containerId && "FB".equals(thread.getSelectedAccountId())));
        // Sends a whitespace-only message first. The later check for exactly one item proves that
        // it was dropped.
        thread.updateMessages("  ", Collections.emptyList());
        thread.updateMessages("Looks good", Collections.emptyList());
        // On failure, the assertion message shows the accounts flow's value, to help see why no
        // item appeared.
        assertTrue(String.valueOf(thread.getAccountsFlow().getValue()), OnboardingTest.runUntil(() -> items(thread).size() == 1));
        MessageRegular message = (MessageRegular) items(thread).get(0);
        assertEquals("Looks good", message.message);
        // isAuthor marks the message as the signed-in user's own.
        assertTrue(message.isAuthor);
        assertTrue(thread.canMarkAsUnread());

        thread.setApprovalStatus(MessageApprovalStatus.approved);
        assertTrue(OnboardingTest.runUntil(() -> Boolean.TRUE.equals(thread.getApprovalLiveData().getValue())));
        assertTrue(thread.isContainerApproved());
        // The approval also appears in the item list as a MessageApprove with approved status.
        assertTrue(items(thread).stream().anyMatch(item -> item instanceof MessageApprove && ((MessageApprove) item).status == MessageApprovalStatus.approved));
        assertEquals(kotlin.Unit.INSTANCE, thread.getUiStateLiveData().getValue());
    }

    /**
     * Registers the user, saves the token for the app, and connects the FB account whose id the
     * composer is later opened with.
     */
    private void signIn() throws Exception {
        new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
        backend.connectAccount("ann@example.com", "FB", new JsonObject());
    }

    /** From the program's start, signed in with a Facebook account, the composer of a new post, once the post is made. */
    private CreatePageActivity composer() throws Exception {
        Activity main = AppStart.launch();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        // Reads the stored user on a separate single-thread executor and waits for the result, so
        // the local read runs off the test thread.
        int accountId = Executors.newSingleThreadExecutor().submit(local::getUser).get().getActiveAccountId();
        Intent route = CreatePageActivity.Companion.createIntent(main, ContainerType.POST, null, accountId, "FB");
        // Wraps the route's extras in CreatePageContract's intent, so the activity receives them
        // exactly as the contract builds them.
        CreatePageActivity composer = Robolectric.buildActivity(CreatePageActivity.class,
                new CreatePageContract().createIntent(main, route.getExtras())).setup().get();
        // The composer creates its container asynchronously, and callers read its id, so this
        // waits until the container exists.
        assertTrue(OnboardingTest.runUntil(() -> composer.getViewModel().getState().updatedContainer != null));
        return composer;
    }

    private static List<?> items(EvriNiaViewModel thread) {
        Pair<?, ?> header = (Pair<?, ?>) thread.getHeaderLiveData().getValue();
        // The header holds a Pair whose second part is the message list. Before the header loads,
        // an empty list is returned, so wait conditions can poll without their own null check.
        return header == null ? Collections.emptyList() : (List<?>) header.getSecond();
    }
}
