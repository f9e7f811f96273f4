package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.models.MessageApprovalStatus;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract;
import com.symero.planyourgramScheduler.screens.team_collab.EvriNiaViewModel;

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
 * Job 25, team review: from the program's start, signed in, on a post the composer made, the review
 * thread's view model (from the application's factory) sends a message, which the thread lists as the
 * user's own, then approves the post, which the thread shows with its approval and celebrates once.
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
    public void aMessageAndAnApprovalAreListedOnThePostsThread() throws Exception {
        new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
        backend.connectAccount("ann@example.com", "FB", new JsonObject());
        Activity main = AppStart.launch();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        int accountId = Executors.newSingleThreadExecutor().submit(local::getUser).get().getActiveAccountId();
        Intent route = CreatePageActivity.Companion.createIntent(main, ContainerType.POST, null, accountId, "FB");
        CreatePageActivity composer = Robolectric.buildActivity(CreatePageActivity.class,
                new CreatePageContract().createIntent(main, route.getExtras())).setup().get();
        assertTrue(OnboardingTest.runUntil(() -> composer.getViewModel().getState().updatedContainer != null));
        int containerId = composer.getViewModel().getState().updatedContainer.getId();

        EvriNiaViewModel thread = new ViewModelProvider(composer, composer.viewModelFactory).get(EvriNiaViewModel.class);
        thread.setContainer(containerId, ContainerType.POST);
        assertTrue(OnboardingTest.runUntil(() -> thread.getHeaderLiveData().getValue() != null));
        thread.updateMessages("  ", Collections.emptyList());
        thread.updateMessages("Looks good", Collections.emptyList());
        assertTrue(String.valueOf(thread.getAccountsFlow().getValue()), OnboardingTest.runUntil(() -> items(thread).size() == 1));
        MessageRegular message = (MessageRegular) items(thread).get(0);
        assertEquals("Looks good", message.message);
        assertTrue(message.isAuthor);
        assertTrue(thread.canMarkAsUnread());

        thread.setApprovalStatus(MessageApprovalStatus.approved);
        assertTrue(OnboardingTest.runUntil(() -> Boolean.TRUE.equals(thread.getApprovalLiveData().getValue())));
        assertTrue(thread.isContainerApproved());
        assertTrue(items(thread).stream().anyMatch(item -> item instanceof MessageApprove && ((MessageApprove) item).status == MessageApprovalStatus.approved));
        assertEquals(kotlin.Unit.INSTANCE, thread.getUiStateLiveData().getValue());
    }

    private static List<?> items(EvriNiaViewModel thread) {
        Pair<?, ?> header = (Pair<?, ?>) thread.getHeaderLiveData().getValue();
        return header == null ? Collections.emptyList() : (List<?>) header.getSecond();
    }
}
