/*
 * Drives the reply screens end to end against a local backend, signed in with a stored token and a
 * connected account. Each test registers an account, connects it on the backend and launches the
 * main screen, in that order. It then either reads view models through the main screen's factory
 * or clicks through the reply list, the post's comments screen and the dialogs they open.
 * OnboardingTest.runUntil polls for every asynchronous result. The account's uuid is read from the
 * local data source so that posts and comments can be published on the backend for that account.
 * commentsGrid finds the comments tab's RecyclerView, which the click-through tests share.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.model.reply.PostWithComments;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessIGReconnectType;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.screens.reply.details.ReplyActivity;
import com.symero.planyourgramScheduler.screens.reply.details.ReplyDetailsViewModel;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyFragment;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyListActivity;
import com.symero.planyourgramScheduler.screens.reply.list.grid.comments.CommentsFragment;
import com.symero.planyourgramScheduler.widgets.comment.CommentView;
import com.symero.planyourgramScheduler.screens.reply.list.AccountSummary;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyListViewModel;
import com.symero.planyourgramScheduler.screens.reply.list.grid.ReplyGridAdapter;
import com.symero.planyourgramScheduler.screens.reply.list.grid.comments.CommentsViewModel;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Replies: from the program's start, signed in with a Facebook account, the reply list's view
 * model (from the main screen's factory) sums up the active account as one that has comments to answer,
 * and the comments grid's view model lists the posts the account published. Through the screens: the side
 * navigation's Reply opens the reply list, a published post of its grid opens the post's comments, and a reply
 * sent to a comment is listed under it. On the free plan Reply keeps the reply box closed, and the owner deletes a
 * comment.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyListTest {

    /**
     * JUnit builds a new instance for each test method, so this initializer starts a fresh backend
     * for every test, and stopBackend shuts it down after that test.
     */
    private final BackendStandIn backend = AppStart.startBackend();
    /**
     * The Robolectric application, cast so it can be handed to ClearablePreferences and the data
     * module.
     */
    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();

    @After
    public void stopBackend() {
        // Runs even when the test fails, so a failed test does not leave its backend running into
        // the next one.
        AppStart.stopBackend(backend);
    }

    @Test
    public void theActiveAccountsPublishedPostsAreListedForReplies() throws Exception {
        // The token is stored before AppStart.launch so that the launched main screen starts
        // signed in as the registered user.
        new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
        // The empty JsonObject connects the account with no extra options.
        backend.connectAccount("ann@example.com", "FB", new JsonObject());
        MainActivity screen = (MainActivity) AppStart.launch();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        // The two lookups run on a single-thread executor and get() blocks the test until they
        // return. Only the resulting uuid is kept, because the backend's publish call takes it.
        String accountUuid = Executors.newSingleThreadExecutor().submit(() -> local.getUserAccountWithId(local.getUser().getActiveAccountId())).get().getUuid();
        // Publishes exactly one post, so the grid's list below is expected to hold one entry with
        // this caption.
        backend.publishOnPlatform(accountUuid, "post", "Spring launch", backend.url() + "/media/spring.jpg");

        // ViewModelProvider with the activity as owner returns the activity-scoped instance,
        // created through the screen's own factory.
        ReplyListViewModel replies = new ViewModelProvider(screen, screen.viewModelFactory).get(ReplyListViewModel.class);
        // Waits until the summary exists and names the FB platform; if the wait fails, the current
        // summary is printed as the assertion message.
        assertTrue(String.valueOf(replies.accountSummary.getValue()), OnboardingTest.runUntil(() -> replies.accountSummary.getValue() != null
                && "FB".equals(((AccountSummary) replies.accountSummary.getValue()).platform)));
        AccountSummary account = (AccountSummary) replies.accountSummary.getValue();
        // The summary for this account must not be flagged isNude.
        assertFalse(account.isNude);

        CommentsViewModel comments = new ViewModelProvider(screen, screen.viewModelFactory).get(CommentsViewModel.class);
        LiveData<List<PostWithComments>> posts = comments.getPostsLive();
        // observeForever makes the LiveData active without a lifecycle owner. The lambda does
        // nothing, and the test reads getValue() instead.
        posts.observeForever(list -> { });
        // Asks for the posts of the account and platform taken from the summary, with null as the
        // third argument.
        comments.fetchNextPosts(account.accountId, account.platform, null);
        // The size must reach exactly one, matching the single published post.
        assertTrue(OnboardingTest.runUntil(() -> posts.getValue() != null && posts.getValue().size() == 1));
        assertEquals("Spring launch", posts.getValue().get(0).getPost().getCaption());
    }

    @Test
    public void aReplySentFromTheSideNavigationsReplyListIsListedUnderTheComment() throws Exception {
        new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
        backend.connectAccount("ann@example.com", "FB", new JsonObject());
        // Starts a trial so that replying is allowed, unlike the free-plan test below, where Reply
        // keeps the box closed.
        backend.startTrial("ann@example.com", 7);
        MainActivity screen = (MainActivity) AppStart.launch();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        String accountUuid = Executors.newSingleThreadExecutor().submit(() -> local.getUserAccountWithId(local.getUser().getActiveAccountId())).get().getUuid();
        // The returned post id is kept to check the extra that the grid's click puts on the next
        // intent.
        String postId = backend.publishOnPlatform(accountUuid, "post", "Spring launch", backend.url() + "/media/spring.jpg");
        // Adds one comment, so the post's screen should hold exactly one CommentView.
        backend.commentOnPlatform(accountUuid, postId, "bob", "Love it");

        // Robolectric records the activity started by this click instead of running it; the next
        // line reads that intent.
        screen.findViewById(R.id.text_view_reply).performClick();
        // getNextStartedActivity hands out each started intent once, so it is read exactly once
        // here.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReplyListActivity.class.getName(), opened.getComponent().getClassName());
        // setup() moves the reply list through create, start and resume, so its fragments attach
        // and begin loading.
        ReplyListActivity list = Robolectric.buildActivity(ReplyListActivity.class, opened).setup().get();
        RecyclerView grid = commentsGrid(list);
        // Position 0 has a view holder only after the adapter has data and the grid has been laid
        // out; clicking earlier would dereference null.
        assertTrue(OnboardingTest.runUntil(() -> grid.findViewHolderForAdapterPosition(0) != null));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent post = shadowOf(list).getNextStartedActivity();
        // The grid's item click must carry the published post's id under POST_ID.
        assertEquals(postId, post.getStringExtra("POST_ID"));

        ReplyActivity replies = Robolectric.buildActivity(ReplyActivity.class, post).setup().get();
        LinearLayout comments = replies.findViewById(R.id.linear_comments_container);
        // Waits for the single comment to be inflated into the container.
        assertTrue(OnboardingTest.runUntil(() -> comments.getChildCount() == 1));
        CommentView comment = (CommentView) comments.getChildAt(0);
        comment.findViewById(R.id.text_view_reply).performClick();
        // With the trial active, Reply opens the reply box.
        assertEquals(View.VISIBLE, comment.createContainer.getVisibility());
        comment.editTextCreateReply.setText("@bob thank you!");
        // The keyboard's send clicks Send.
        comment.editTextCreateReply.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        // The sent reply must reach the comment's replies adapter before its list and rows are
        // checked.
        assertTrue(OnboardingTest.runUntil(() -> comment.repliesAdapter.getItemCount() == 1));
        assertEquals(View.VISIBLE, comment.recyclerView.getVisibility());
        // Checks that the reply row is actually laid out in the visible list, not just present in
        // the adapter.
        assertTrue(OnboardingTest.runUntil(() -> comment.recyclerView.getChildCount() == 1));
        assertEquals("@bob thank you!", ((com.symero.planyourgramScheduler.data.model.reply.Reply) comment.repliesAdapter.replies.get(0)).getText());
    }

    @Test
    public void onTheFreePlanReplyStaysClosedAndTheOwnerDeletesAComment() throws Exception {
        new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
        backend.connectAccount("ann@example.com", "FB", new JsonObject());
        MainActivity screen = (MainActivity) AppStart.launch();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        String accountUuid = Executors.newSingleThreadExecutor().submit(() -> local.getUserAccountWithId(local.getUser().getActiveAccountId())).get().getUuid();
        String postId = backend.publishOnPlatform(accountUuid, "post", "Spring launch", backend.url() + "/media/spring.jpg");
        backend.commentOnPlatform(accountUuid, postId, "bob", "Love it");
        // The posts are fetched and awaited through the grid's view model before the comments
        // screen for the post is opened.
        CommentsViewModel grid = new ViewModelProvider(screen, screen.viewModelFactory).get(CommentsViewModel.class);
        LiveData<List<PostWithComments>> posts = grid.getPostsLive();
        posts.observeForever(list -> { });
        // The active account id is read on an executor thread, like the uuid above, and get()
        // waits for it.
        grid.fetchNextPosts(Executors.newSingleThreadExecutor().submit(() -> local.getUser().getActiveAccountId()).get(), "FB", null);
        assertTrue(OnboardingTest.runUntil(() -> posts.getValue() != null && posts.getValue().size() == 1));

        // Opens the post's comments screen straight from the companion's createIntent with the
        // post id, not through the grid.
        ReplyActivity replies = Robolectric.buildActivity(ReplyActivity.class, ReplyActivity.Companion.createIntent(screen, postId)).setup().get();
        // Activity-scoped, so this is the view model the opened screen uses through its own
        // factory.
        ReplyDetailsViewModel details = new ViewModelProvider(replies, replies.viewModelFactory).get(ReplyDetailsViewModel.class);
        LinearLayout comments = replies.findViewById(R.id.linear_comments_container);
        // The free plan does not allow replies: Reply leaves the reply box closed.
        assertTrue(OnboardingTest.runUntil(() -> comments.getChildCount() == 1 && !details.getAccountState().isReplyAllowed));
        CommentView comment = (CommentView) comments.getChildAt(0);
        comment.findViewById(R.id.text_view_reply).performClick();
        // GONE rather than VISIBLE: without reply permission, the click does not open the box.
        assertEquals(View.GONE, comment.createContainer.getVisibility());
        // Instead, the plan's upgrade is offered.
        assertTrue(OnboardingTest.runUntil(() -> replies.getSupportFragmentManager().getFragments().stream().anyMatch(UpgradeDialog.class::isInstance)));

        // The owner's long press offers the deletion; confirmed, the comment is gone from the post.
        comment.constraintParent.performLongClick();
        // The long press makes the delete icon visible; it must be shown before it is clicked.
        assertEquals(View.VISIBLE, comment.imageViewDelete.getVisibility());
        comment.imageViewDelete.performClick();
        // A one-element array lets the polling lambda store the fragment it found, since captured
        // locals must be effectively final.
        Fragment[] confirm = new Fragment[1];
        // The confirmation must be resumed, not just added, so that requireView returns its view
        // before its button is clicked.
        assertTrue(OnboardingTest.runUntil(() -> (confirm[0] = replies.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "".equals(f.getTag()) && !(f instanceof UpgradeDialog)).findFirst().orElse(null)) != null
                && confirm[0].isResumed()));
        // button_accent is the dialog's confirming button.
        confirm[0].requireView().findViewById(R.id.button_accent).performClick();
        // Success is an empty container with the empty view shown, meaning the post's only comment
        // was removed.
        assertTrue(OnboardingTest.runUntil(() -> comments.getChildCount() == 0
                && replies.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aPersonalAccountsReplyListOffersToConnectABusinessAccount() throws Exception {
        new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
        // Connects a personal Instagram account instead of FB, which the reply list meets with its
        // limit view.
        backend.connectAccount("ann@example.com", "IG_PERSONAL", new JsonObject());
        MainActivity screen = (MainActivity) AppStart.launch();
        screen.findViewById(R.id.text_view_reply).performClick();
        ReplyListActivity list = Robolectric.buildActivity(ReplyListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Replies are a business account's: the limit view offers to connect one, as a switch of this Instagram account.
        View[] connect = new View[1];
        // isShown requires the view and all of its ancestors to be visible, not just the view to
        // exist.
        assertTrue(OnboardingTest.runUntil(() -> (connect[0] = list.findViewById(R.id.text_view_upgrade)) != null && connect[0].isShown()));
        connect[0].performClick();
        BusinessAccountsDialog[] dialog = new BusinessAccountsDialog[1];
        // The dialog is found by its type among the reply list's fragments once the click has
        // added it.
        assertTrue(OnboardingTest.runUntil(() -> (dialog[0] = (BusinessAccountsDialog) list.getSupportFragmentManager().getFragments().stream()
                .filter(BusinessAccountsDialog.class::isInstance).findFirst().orElse(null)) != null));
        // The arguments record the reply page as the origin and an Instagram reconnect as the kind
        // of switch.
        assertEquals("reply", dialog[0].requireArguments().getString("from_page"));
        assertEquals(BusinessIGReconnectType.IG, dialog[0].requireArguments().get("reconnect_type"));
    }

    /** The comments tab's grid of the reply list (the first page of its pager). */
    /** Scrolled to its end, the comments' grid lists the next page of the account's published posts (12 a page). */
    @Test
    public void theCommentsGridsEndLoadsTheNextPage() throws Exception {
        new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
        backend.connectAccount("ann@example.com", "FB", new JsonObject());
        MainActivity screen = (MainActivity) AppStart.launch();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        String accountUuid = Executors.newSingleThreadExecutor().submit(() -> local.getUserAccountWithId(local.getUser().getActiveAccountId())).get().getUuid();
        // Fourteen posts span two pages of twelve: the first load shows 12 and the next page adds
        // 2.
        for (int i = 0; i < 14; i++) {
            backend.publishOnPlatform(accountUuid, "post", "Post " + i, backend.url() + "/media/spring.jpg");
        }
        screen.findViewById(R.id.text_view_reply).performClick();
        ReplyListActivity list = Robolectric.buildActivity(ReplyListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView grid = commentsGrid(list);
        ReplyGridAdapter adapter = (ReplyGridAdapter) grid.getAdapter();
        // Only items whose post id differs from "-123" are counted, so the first page must count
        // exactly 12.
        assertTrue(OnboardingTest.runUntil(() -> adapter.getItems().stream().filter(p -> !"-123".equals(p.getPost().getId())).count() == 12));
        // A scroll of 10000 pixels reaches the grid's end, which triggers the load of the next
        // page.
        grid.scrollBy(0, 10000);
        // 12 plus the remaining 2 gives 14 counted items.
        assertTrue(OnboardingTest.runUntil(() -> adapter.getItems().stream().filter(p -> !"-123".equals(p.getPost().getId())).count() == 14));
    }

    /**
     * Polls the activity's fragments for a ReplyFragment, then its child fragments for a
     * CommentsFragment whose view exists. The view must exist because its RecyclerView is read
     * from it.
     */
    private static RecyclerView commentsGrid(ReplyListActivity list) throws Exception {
        Fragment[] tab = new Fragment[1];
        assertTrue(OnboardingTest.runUntil(() -> {
            for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ReplyFragment) {
                    for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                        if (page instanceof CommentsFragment && page.getView() != null) {
                            tab[0] = page;
                        }
                    }
                }
            }
            // True once a matching page has been found. Without one, runUntil keeps polling and
            // the assert fails if none appears.
            return tab[0] != null;
        }));
        // The comments tab's RecyclerView, looked up by its id inside the page's view.
        return tab[0].getView().findViewById(R.id.recycler_view);
    }
}
