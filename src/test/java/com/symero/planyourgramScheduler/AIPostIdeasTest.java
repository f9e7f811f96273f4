/*
 * Tests the AI post ideas offer in the composer against a local backend, signed in with an FB
 * account. post creates a post container at the backend with one remote image and an optional
 * caption, and returns its id. composer opens that post as the app does and waits for its media.
 * shown and offer wait for a dialog in a given fragment manager: shown fails if none appears,
 * while offer returns null after about 2 s. The first test walks through offer, ideas list,
 * caption generator, adjust and add, checking the credit count at each step; the second opens
 * several composers to check when the offer appears.
 */
package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.AIPostIdeasCaptionGeneratorDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.AdjustCaptionFromIdeaDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIPostIdeasImageGeneratedDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.info.AIPostIdeasDialog;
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

/**
 * AI post ideas: from the start, signed in, the composer of a post with one image and no caption offers
 * ideas for the image; three ideas cost three credits, the one picked becomes a caption for another, a "come back"
 * shortens it for one more, and it is added to the post. The offer shows once a post, and not after "don't show again".
 */
@RunWith(RobolectricTestRunner.class)
public class AIPostIdeasTest {

    private BackendStandIn backend;
    private String token;
    /**
     * Launched on the first composer call and reused by every later one, so all composers in a
     * test share one MainActivity.
     */
    private Activity main;

    @Before
    public void signedIn() throws Exception {
        // Each test gets a fresh backend; the token is kept because post calls the backend's API
        // directly with it.
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, "ann@example.com");
        backend.connectAccount("ann@example.com", "FB", new JsonObject());
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
    }

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void anIdeaForTheImageBecomesThePostsCaption() throws Exception {
        CreatePageActivity composer = composer(post(null));
        AIPostIdeasDialog offer = shown(composer.getSupportFragmentManager(), AIPostIdeasDialog.class);
        // When the offer first shows, it includes the don't-show-again button.
        assertEquals(View.VISIBLE, offer.getView().findViewById(R.id.button_dont_show_again).getVisibility());
        TextView offered = offer.getView().findViewById(R.id.tv_credits_remaining);
        // The credit count arrives after the dialog appears, so it is polled rather than read
        // once.
        assertTrue(waitFor(() -> "10 AI credits remaining".contentEquals(offered.getText())));
        offer.getView().findViewById(R.id.button_generate).performClick();

        AIPostIdeasImageGeneratedDialog ideas = shown(composer.getSupportFragmentManager(), AIPostIdeasImageGeneratedDialog.class);
        RecyclerView list = ideas.getView().findViewById(R.id.rv_ideas);
        // A holder at position 1 means the ideas are bound; the adapter then holds three, and the
        // three ideas cost three of the ten credits, leaving 7.
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(1) != null));
        assertEquals(3, list.getAdapter().getItemCount());
        TextView credits = ideas.getView().findViewById(R.id.tv_credits_remaining);
        assertTrue(waitFor(() -> "7 AI credits remaining".contentEquals(credits.getText())));
        View generate = ideas.getView().findViewById(R.id.button_generate);
        // Generate is disabled until an idea is selected; tapping the second idea enables it at
        // once, without any waiting.
        assertFalse(generate.isEnabled());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(generate.isEnabled());
        generate.performClick();

        AIPostIdeasCaptionGeneratorDialog captionDialog = shown(composer.getSupportFragmentManager(), AIPostIdeasCaptionGeneratorDialog.class);
        EditText result = captionDialog.getView().findViewById(R.id.et_result);
        // Only the start and end of the written caption are checked, not its middle.
        assertTrue(waitFor(() -> result.getText().toString().startsWith("Hey friends \uD83D\uDC4B Ask your audience\n\nAsk followers what this red bike")));
        assertTrue(result.getText().toString().endsWith("Follow us on Facebook for more."));
        captionDialog.getView().findViewById(R.id.layout_adjust).performClick();
        // The adjust sheet is a child of the caption dialog, so it is looked up in that dialog's
        // child fragment manager rather than the composer's.
        AdjustCaptionFromIdeaDialog adjust = shown(captionDialog.getChildFragmentManager(), AdjustCaptionFromIdeaDialog.class);
        RecyclerView tiles = adjust.getView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> tiles.findViewHolderForAdapterPosition(2) != null));
        // The tile at position 2 shortens the caption: the expected text keeps the heading and
        // only the body's first sentence, and drops the closing line checked above.
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        String shortened = "Hey friends \uD83D\uDC4B Ask your audience\n\nAsk followers what this red bike makes them think of, and answer in the comments.";
        assertTrue(waitFor(() -> shortened.equals(result.getText().toString())));
        TextView left = captionDialog.getView().findViewById(R.id.tv_caption_credits);
        // 10 credits minus 3 for the ideas, 1 for the caption and 1 for the adjustment leaves 5.
        assertTrue(waitFor(() -> "5 AI credits".contentEquals(left.getText())));

        captionDialog.getView().findViewById(R.id.button_add_to_caption).performClick();
        // Adding hands the shortened text to the composer, whose post caption then equals it.
        assertTrue(waitFor(() -> shortened.equals(composer.getViewModel().getState().updatedContainer.getCaption())));
    }

    @Test
    public void theOfferShowsOnceAPostAndNotAfterDontShowAgain() throws Exception {
        // A post that already has a caption gets no offer.
        assertNull(offer(composer(post("Already written"))));
        int id = post(null);
        // The offer is cancelled for this post, so reopening the same post shows none: the offer
        // appears once per post.
        offer(composer(id)).getView().findViewById(R.id.button_cancel).performClick();
        assertNull(offer(composer(id)));
        AIPostIdeasDialog another = offer(composer(post(null)));
        // Don't show again sets a preference, polled until it reads true; after that, even a fresh
        // post with no caption gets no offer.
        another.getView().findViewById(R.id.button_dont_show_again).performClick();
        assertTrue(waitFor(() -> new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).getDontShowAIIdeasGeneratorModal()));
        assertNull(offer(composer(post(null))));
    }

    /** A post of the user's account at the backend holding one image (red-bike.jpg), with the caption given. */
    private int post(String caption) throws Exception {
        // The user's active_account id is matched against the accounts list to find that account's
        // uuid, which the post_containers request needs; if nothing matches, uuid stays null and
        // is concatenated as the text null.
        JsonObject user = HomeGridTest.call(backend, token, "GET", "user", null).getAsJsonObject("data");
        String uuid = null;
        for (JsonElement account : user.getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("id").equals(user.get("active_account"))) {
                uuid = account.getAsJsonObject().get("uuid").getAsString();
            }
        }
        // The JSON body is built by concatenation, so the caption must contain no quotes or
        // backslashes; a null caption leaves the field out, giving a post with no caption.
        return HomeGridTest.call(backend, token, "POST", "post_containers", "{\"account_uuid\":\"" + uuid + "\","
                + (caption == null ? "" : "\"caption\":\"" + caption + "\",")
                + "\"array\":[{\"remote_url\":\"https://cdn.example/red-bike.jpg\"}]}").getAsJsonObject("data").get("id").getAsInt();
    }

    /** The composer of the post, opened as the app opens it, once its image is in. */
    private CreatePageActivity composer(int id) throws Exception {
        // MainActivity is launched only on the first call of a test.
        main = main == null ? AppStart.launch() : main;
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource((PlannApplication) RuntimeEnvironment.getApplication());
        int accountId = Executors.newSingleThreadExecutor().submit(local::getUser).get().getActiveAccountId();
        CreatePageActivity composer = Robolectric.buildActivity(CreatePageActivity.class, new CreatePageContract().createIntent(main,
                CreatePageActivity.Companion.createIntent(main, ContainerType.POST, id, accountId, "FB").getExtras())).setup().get();
        // The post loads asynchronously; waiting until medias is non-empty ensures the image is in
        // before the offer is checked.
        assertTrue(waitFor(() -> !composer.getViewModel().getState().medias.isEmpty()));
        return composer;
    }

    /** The ideas offer over the composer, once the composer has decided (within 2 s), or null. */
    private static AIPostIdeasDialog offer(CreatePageActivity composer) throws Exception {
        // The deadline lets waitFor stop after about 2 s when no offer appears, so absence is
        // decided by timeout; the final find reports whatever is there at that moment.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> find(composer.getSupportFragmentManager(), AIPostIdeasDialog.class) != null || System.currentTimeMillis() > end);
        return find(composer.getSupportFragmentManager(), AIPostIdeasDialog.class);
    }

    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) throws Exception {
        // The class's simple name is the failure message, naming the dialog that never appeared.
        assertTrue(type.getSimpleName(), waitFor(() -> find(manager, type) != null));
        return find(manager, type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Only fragments with a view count, so a dismissed dialog is treated as absent.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
