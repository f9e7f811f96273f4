package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;
import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookAccountsDialog;
import androidx.fragment.app.Fragment;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.model.user.token.TokenError;
import com.symero.planyourgramScheduler.data.model.user.token.UserTokenModel;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.connectAccount.browser.ConnectAccountWithBrowserActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugActivityHelper;
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenErrorEnum;
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenErrorEnumCompanion;
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.main.IgPersonalReconnectPromptModal;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Reconnect: a connected account whose token the platform no longer accepts gets, on the
 * main screen, the prompt for its error; the rules that pick the prompt from the token and platform.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconnectPromptTest {

    @Test
    public void aRestrictedAccountGetsItsPromptOverTheMainScreen() throws Exception {
        // Uncaught exceptions on the test thread are collected instead of ending the test at once,
        // so the last assert can show none happened while the prompt was shown and closed.
        List<Throwable> uncaught = new ArrayList<>();
        Thread main = Thread.currentThread();
        // The earlier handler is kept so the finally block can put it back for later tests.
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        BackendStandIn backend = AppStart.startBackend();
        try {
            // Signed up before: the stored token restores the session at the start.
            new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(register(backend));
            // Instagram answers the token check with error 25: access restricted.
            JsonObject status = new JsonObject();
            status.addProperty("token_is_valid", true);
            status.addProperty("error_code", "25");
            // The account is connected before launch, so it is present when the app first loads
            // the user and checks tokens.
            backend.connectAccount("ann@example.com", "IG_BUSINESS", status);

            Activity screen = AppStart.launch();
            // The stored token makes the start land on the main screen, not on sign-in.
            assertEquals(MainActivity.class, screen.getClass());
            // Other screens the start may open (the notification permission's) are passed over.
            Intent prompt = null;
            // Each turn runs the main looper, sleeps 10 ms and takes one started activity; any
            // other activity is dropped, and prompt stays null after 3000 turns.
            for (int i = 0; i < 3000 && prompt == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
                Intent next = shadowOf(screen).getNextStartedActivity();
                // getComponent is null for an intent that names no class, so it is checked before
                // the name comparison.
                if (next != null && next.getComponent() != null && TokenDebugActivityHelper.class.getName().equals(next.getComponent().getClassName())) {
                    prompt = next;
                }
            }
            // The helper receives the chosen prompt as the serializable TOKEN_ERROR extra.
            assertEquals(TokenErrorEnum.IG_ACCESS_RESTRICTED, prompt.getSerializableExtra("TOKEN_ERROR"));

            // Built from the captured intent, since Robolectric records started activities without
            // creating them.
            TokenDebugActivityHelper helper = Robolectric.buildActivity(TokenDebugActivityHelper.class, prompt).setup().get();
            DialogFragment dialog = null;
            // The dialog is added under ERROR_TAG some time after the helper starts, so it is
            // polled for.
            for (int i = 0; i < 3000 && dialog == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
                dialog = (DialogFragment) helper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG");
            }
            TextView subtitle = dialog.requireView().findViewById(R.id.tv_subtitle);
            // The subtitle text shows the access-restricted variant of the dialog was the one
            // chosen.
            assertEquals(helper.getString(R.string.dialog_access_restricted_desc), subtitle.getText().toString());
            // OK closes the prompt and the helper with it.
            dialog.requireView().findViewById(R.id.button_gray).performClick();
            // One idle lets the click's queued work run before the finishing check.
            ShadowLooper.idleMainLooper();
            assertTrue(helper.isFinishing());
            // An empty list means no exception escaped on the main thread during the whole flow.
            assertEquals(Collections.emptyList(), uncaught);
        } finally {
            main.setUncaughtExceptionHandler(before);
            // The backend is stopped even when an assert fails, so the next test can start its
            // own.
            AppStart.stopBackend(backend);
        }
    }

    @Test
    public void theTokenAndThePlatformPickThePrompt() {
        // One expired token reused for several platforms shows the platform alone chooses the
        // variant.
        UserTokenModel expired = token(TokenError.AuthExpired.INSTANCE);
        // Instagram personal and business accounts, Facebook, LinkedIn pages and profiles each have their own.
        assertEquals(TokenErrorEnum.IG_AUTH_EXPIRED, TokenErrorEnumCompanion.resolveTokenError(expired, "IG_PERSONAL"));
        assertEquals(TokenErrorEnum.FB_AUTH_EXPIRED, TokenErrorEnumCompanion.resolveTokenError(expired, "FB"));
        assertEquals(TokenErrorEnum.LINKEDIN_AUTH_EXPIRED, TokenErrorEnumCompanion.resolveTokenError(expired, "LINKEDIN_PERSONAL"));
        // A platform without token checks, or none, gets no prompt.
        assertNull(TokenErrorEnumCompanion.resolveTokenError(expired, "Nude"));
        // A null platform is accepted and yields no prompt rather than an exception.
        assertNull(TokenErrorEnumCompanion.resolveTokenError(expired, null));
        // Pinterest has no prompt for missing permissions.
        assertNull(TokenErrorEnumCompanion.resolveTokenError(token(TokenError.MissingPermissions.INSTANCE), "PINTEREST"));
        // On TikTok a missing basic scope comes before the expiry; an other missing scope does not.
        UserTokenModel noBasic = new UserTokenModel(Set.of(TokenError.AuthExpired.INSTANCE), List.of("video.publish,video.list"), List.of(), false);
        // The two models differ only in their first list, one string holding
        // video.publish,video.list against video.publish alone; that string decides between the
        // basic-permission prompt and the expiry one.
        assertEquals(TokenErrorEnum.TIKTOK_BASIC_MISSING_PERMISSIONS, TokenErrorEnumCompanion.resolveTokenError(noBasic, "TIKTOK"));
        UserTokenModel noPublish = new UserTokenModel(Set.of(TokenError.AuthExpired.INSTANCE), List.of("video.publish"), List.of(), false);
        assertEquals(TokenErrorEnum.TIKTOK_AUTH_EXPIRED, TokenErrorEnumCompanion.resolveTokenError(noPublish, "TIKTOK"));
    }

    @Test
    public void theFacebookReconnectButtonOpensThePagePicker() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(register(backend));
            JsonObject expired = new JsonObject();
            // A token_is_valid of false with no error_code is expected to give the expiry prompt
            // for FB.
            expired.addProperty("token_is_valid", false);
            backend.connectAccount("ann@example.com", "FB", expired);

            Activity screen = AppStart.launch();
            Intent prompt = null;
            // The same scan nextPrompt does, written out with 3000 turns.
            for (int i = 0; i < 3000 && prompt == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null && next.getComponent() != null && TokenDebugActivityHelper.class.getName().equals(next.getComponent().getClassName())) {
                    prompt = next;
                }
            }
            // The prompt chosen for this account is the Facebook expiry one.
            assertEquals(TokenErrorEnum.FB_AUTH_EXPIRED, prompt.getSerializableExtra("TOKEN_ERROR"));
            TokenDebugActivityHelper helper = Robolectric.buildActivity(TokenDebugActivityHelper.class, prompt).setup().get();
            // The owner's "Reconnect account" opens the pages to pick from.
            waitForView(helper, R.id.button_gray).performClick();
            // The click starts work that ends with the page picker added as a fragment of the
            // helper, so the helper's fragments are polled.
            boolean picker = false;
            for (int i = 0; i < 3000 && !picker; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
                // anyMatch looks at every fragment by type, since the picker is not looked up by
                // tag.
                picker = helper.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FacebookAccountsDialog);
            }
            assertTrue(picker);
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    @Test
    public void anInstagramPersonalAccountIsAskedOnceADayToReconnectAsBusiness() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(register(backend));
            JsonObject valid = new JsonObject();
            valid.addProperty("token_is_valid", true);
            // A valid token on IG_PERSONAL still yields a prompt: the ask to reconnect as a
            // business account.
            backend.connectAccount("ann@example.com", "IG_PERSONAL", valid);

            // 3000 turns give about 30 seconds for the first prompt to appear.
            Intent prompt = nextPrompt(AppStart.launch(), 3000);
            assertEquals(TokenErrorEnum.IG_PERSONAL_RECONNECT_PROMPT, prompt.getSerializableExtra("TOKEN_ERROR"));
            TokenDebugActivityHelper helper = Robolectric.buildActivity(TokenDebugActivityHelper.class, prompt).setup().get();
            IgPersonalReconnectPromptModal modal = null;
            for (int i = 0; i < 3000 && modal == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
                Fragment shown = helper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG");
                // The modal counts only once its view exists, since its semantics tree is read
                // from that view.
                modal = shown instanceof IgPersonalReconnectPromptModal && shown.getView() != null ? (IgPersonalReconnectPromptModal) shown : null;
            }
            List<SemanticsNode> nodes = new ArrayList<>();
            // The ComposeView's first child is the Compose root that exposes the semantics owner;
            // the unmerged tree keeps each text node separate, and walk flattens it into nodes.
            walk(((ViewRootForTest) ((ComposeView) modal.requireView()).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
            // The title is formatted with the first name Ann that register sends.
            String title = helper.getString(R.string.ig_personal_prompt_reconnect_title, "Ann");
            assertTrue(nodes.stream().anyMatch(node -> texts(node).contains(title)));
            // The owner's "Reconnect Instagram" goes to Instagram's sign-in for a business account.
            String reconnect = helper.getString(R.string.ig_personal_prompt_reconnect_account).toUpperCase();
            // The button is the clickable node with a child whose text is the label upper-cased;
            // its onClick action is invoked directly instead of a touch, and get throws when no
            // node matches.
            nodes.stream().filter(node -> node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                    && node.getChildren().stream().anyMatch(child -> texts(child).contains(reconnect)))
                    .findFirst().get().getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            // One idle lets the click's work run before its results are checked.
            ShadowLooper.idleMainLooper();
            // The connect view model records where the reconnect came from.
            assertEquals("personal-reconnect-prompt", helper.getConnectAccountViewModel().getSource());
            // The next started activity is the browser sign-in screen.
            assertEquals(ConnectAccountWithBrowserActivity.class.getName(), shadowOf(helper).getNextStartedActivity().getComponent().getClassName());

            // Within the day the main screen does not ask again.
            assertNull(nextPrompt(AppStart.launch(), 300));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** The token-debug screen the main screen opens within that many turns of its looper, or null when none opens. */
    private static Intent nextPrompt(Activity screen, int turns) throws InterruptedException {
        // Returns the first matching intent; other activities started on the way are taken off the
        // queue and lost.
        for (int i = 0; i < turns; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null && TokenDebugActivityHelper.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Pre-order: a node is added before its children, so nodes run from the root down.
     */
    private static void walk(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        node.getChildren().forEach(child -> walk(child, into));
    }

    private static List<String> texts(SemanticsNode node) {
        List<String> texts = new ArrayList<>();
        // A node without the Text property gives an empty list; a node with several text parts
        // contributes each.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(text -> texts.add(text.getText()));
        }
        return texts;
    }

    private static View waitForView(TokenDebugActivityHelper helper, int id) throws InterruptedException {
        // Up to 300 turns, about 3 seconds; each turn searches every fragment that has a view for
        // the id and returns the first hit.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            for (Fragment fragment : helper.getSupportFragmentManager().getFragments()) {
                View view = fragment.getView() == null ? null : fragment.getView().findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        // getResourceName turns the id into its resource name for the failure message.
        throw new AssertionError("no view " + helper.getResources().getResourceName(id));
    }

    /**
     * Package-private so other tests in this package can register; returns the access token from
     * the reply's data object, and the first name sent here is the one the Instagram title check
     * uses.
     */
    static String register(BackendStandIn backend) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/register").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"email\":\"ann@example.com\",\"password\":\"s3cret\",\"first_name\":\"Ann\",\"is_nude\":\"1\"}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        JsonObject body = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        return body.getAsJsonObject("data").get("access_token").getAsString();
    }

    /**
     * A token model holding only the given error, with both lists empty and the flag false.
     */
    private static UserTokenModel token(TokenError error) {
        return new UserTokenModel(Set.of(error), List.of(), List.of(), false);
    }
}
