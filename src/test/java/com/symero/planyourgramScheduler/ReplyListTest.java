package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.model.reply.PostWithComments;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.reply.list.AccountSummary;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyListViewModel;
import com.symero.planyourgramScheduler.screens.reply.list.grid.comments.CommentsViewModel;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 38, replies: from the program's start, signed in with a Facebook account, the reply list's view
 * model (from the main screen's factory) sums up the active account as one that has comments to answer,
 * and the comments grid's view model lists the posts the account published.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyListTest {

    private final BackendStandIn backend = AppStart.startBackend();
    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theActiveAccountsPublishedPostsAreListedForReplies() throws Exception {
        new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
        backend.connectAccount("ann@example.com", "FB", new JsonObject());
        MainActivity screen = (MainActivity) AppStart.launch();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        String accountUuid = Executors.newSingleThreadExecutor().submit(() -> local.getUserAccountWithId(local.getUser().getActiveAccountId())).get().getUuid();
        backend.publishOnPlatform(accountUuid, "post", "Spring launch", backend.url() + "/media/spring.jpg");

        ReplyListViewModel replies = new ViewModelProvider(screen, screen.viewModelFactory).get(ReplyListViewModel.class);
        assertTrue(String.valueOf(replies.accountSummary.getValue()), OnboardingTest.runUntil(() -> replies.accountSummary.getValue() != null
                && "FB".equals(((AccountSummary) replies.accountSummary.getValue()).platform)));
        AccountSummary account = (AccountSummary) replies.accountSummary.getValue();
        assertFalse(account.isNude);

        CommentsViewModel comments = new ViewModelProvider(screen, screen.viewModelFactory).get(CommentsViewModel.class);
        LiveData<List<PostWithComments>> posts = comments.getPostsLive();
        posts.observeForever(list -> { });
        comments.fetchNextPosts(account.accountId, account.platform, null);
        assertTrue(OnboardingTest.runUntil(() -> posts.getValue() != null && posts.getValue().size() == 1));
        assertEquals("Spring launch", posts.getValue().get(0).getPost().getCaption());
    }
}
