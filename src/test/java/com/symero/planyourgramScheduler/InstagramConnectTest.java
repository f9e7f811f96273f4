/*
 * Connects Facebook-based accounts to a new user's brand under Robolectric, through the dialogs of
 * the brand's accounts step. accountsStep signs a user up, waits for the first workspace to hold a
 * brand, and gives the backend a Page linked to an Instagram business account. It then sets a
 * Facebook access token issued by the backend and opens the accounts step once six slots are
 * bound; slot 0 leads to Instagram and slot 1 to Facebook. instagramThroughFacebook walks slot 0's
 * login choice and how-to into the business accounts list. Each test starts its own backend and,
 * in finally, clears the global current Facebook token and stops the backend, so neither carries
 * into later tests.
 */
package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.SharedDialogsTest.inManager;
import static com.symero.planyourgramScheduler.SharedDialogsTest.runUntil;
import static com.symero.planyourgramScheduler.SharedDialogsTest.signedUpMain;
import static com.symero.planyourgramScheduler.SharedDialogsTest.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetDialog;

import backend.BackendStandIn;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.screens.celebrationdialog.CelebrationDialog;
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.ConnectInstagramAccountDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.HowToConnectBusinessInstagramAccountDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleConnectionDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleConnectionHelpDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.ConnectSocialAccountsDialog;
import com.symero.planyourgramScheduler.screens.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Accounts connected through Facebook: from a brand's accounts step, Instagram's "log in with Facebook"
 * lists the Instagram accounts of the user's Facebook Pages, the Facebook slot lists the Pages, and
 * the one chosen becomes the brand's account.
 */
@RunWith(RobolectricTestRunner.class)
public class InstagramConnectTest {

    /** The Instagram business account of a Facebook Page. */
    @Test
    public void theInstagramAccountOfAFacebookPageIsConnectedToTheBrand() throws Exception {
        // The backend must run before accountsStep, which signs up against it and adds the Page to
        // it.
        BackendStandIn backend = AppStart.startBackend();
        try {
            ConnectSocialAccountsDialog accounts = accountsStep(backend, "ig@example.com");
            RecyclerView slots = accounts.requireView().findViewById(R.id.rv_accounts);
            BusinessAccountsDialog business = instagramThroughFacebook(accounts);
            // The Page's Instagram account is listed; connected, it is the brand's Instagram account.
            RecyclerView list = business.requireView().findViewById(R.id.recycler_view_accounts);
            // One row, for the single Page's linked Instagram account that accountsStep added.
            assertTrue(runUntil(() -> list.getChildCount() == 1));
            assertEquals("@cafe.gram", textOf(list.getChildAt(0).findViewById(R.id.tv_name)));
            // Connecting is the row's connect button, not the row itself.
            list.getChildAt(0).findViewById(R.id.tv_connect).performClick();
            // The list closing marks the end of the connection.
            assertTrue(runUntil(() -> inManager(accounts.getChildFragmentManager(), BusinessAccountsDialog.class) == null));
            // The slot shows the handle without the @ that the list row shows.
            assertTrue(runUntil(() -> "cafe.gram".equals(textOf(slots.getChildAt(0).findViewById(R.id.text_view_name)))));
            assertCelebrated(accounts, R.string.celebration_account_connected_title_instagram);
        } finally {
            // setCurrentAccessToken needs an initialized SDK; if accountsStep failed before
            // initializing it, no token was set and there is nothing to clear.
            if (FacebookSdk.isInitialized()) {
                AccessToken.setCurrentAccessToken(null);
            }
            AppStart.stopBackend(backend);
        }
    }

    /** The accounts step's Facebook slot lists the user's Facebook Pages; the one chosen is the brand's Facebook account. */
    @Test
    public void aFacebookPageIsConnectedToTheBrand() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            ConnectSocialAccountsDialog accounts = accountsStep(backend, "fb@example.com");
            RecyclerView slots = accounts.requireView().findViewById(R.id.rv_accounts);
            // Slot 1 opens the Facebook Pages list.
            slots.getChildAt(1).performClick();
            assertTrue(runUntil(() -> inManager(accounts.getChildFragmentManager(), FacebookAccountsDialog.class) != null));
            FacebookAccountsDialog pages = inManager(accounts.getChildFragmentManager(), FacebookAccountsDialog.class);
            RecyclerView list = pages.requireView().findViewById(R.id.recycler_view_accounts);
            // One row, for the one Page the backend holds for this user.
            assertTrue(runUntil(() -> list.getChildCount() == 1));
            assertEquals("Cafe Page", textOf(list.getChildAt(0).findViewById(R.id.tv_name)));
            list.getChildAt(0).findViewById(R.id.tv_connect).performClick();
            // The Pages list closes once the Page is connected.
            assertTrue(runUntil(() -> inManager(accounts.getChildFragmentManager(), FacebookAccountsDialog.class) == null));
            // The Facebook slot then shows the Page's name.
            assertTrue(runUntil(() -> "Cafe Page".equals(textOf(slots.getChildAt(1).findViewById(R.id.text_view_name)))));
            assertCelebrated(accounts, R.string.celebration_account_connected_title_facebook);
        } finally {
            if (FacebookSdk.isInitialized()) {
                AccessToken.setCurrentAccessToken(null);
            }
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The workspaces' top sheet, opened from the main screen's user name, lists the brand's accounts; the one
     * tapped (the Facebook Page, connected before the Instagram account) becomes the main screen's account.
     */
    @Test
    public void theWorkspacesSheetSwitchesTheMainScreenToTheAccountTapped() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            ConnectSocialAccountsDialog accounts = accountsStep(backend, "switch@example.com");
            // The accounts step is shown over the main activity, so its activity is the main
            // screen.
            MainActivity main = (MainActivity) accounts.requireActivity();
            RecyclerView slots = accounts.requireView().findViewById(R.id.rv_accounts);
            slots.getChildAt(1).performClick();
            assertTrue(runUntil(() -> inManager(accounts.getChildFragmentManager(), FacebookAccountsDialog.class) != null));
            RecyclerView pages = inManager(accounts.getChildFragmentManager(), FacebookAccountsDialog.class).requireView().findViewById(R.id.recycler_view_accounts);
            assertTrue(runUntil(() -> pages.getChildCount() == 1));
            pages.getChildAt(0).findViewById(R.id.tv_connect).performClick();
            // The Page is connected first, so it is already one of the brand's accounts when the
            // Instagram one is connected.
            assertTrue(runUntil(() -> "Cafe Page".equals(textOf(slots.getChildAt(1).findViewById(R.id.text_view_name)))));
            // then the Page's Instagram account, which the main screen goes on with
            BusinessAccountsDialog business = instagramThroughFacebook(accounts);
            RecyclerView instagram = business.requireView().findViewById(R.id.recycler_view_accounts);
            assertTrue(runUntil(() -> instagram.getChildCount() == 1));
            instagram.getChildAt(0).findViewById(R.id.tv_connect).performClick();
            // Connecting Instagram switches the main screen to that account's platform.
            assertTrue(runUntil(() -> "IG_BUSINESS".equals(main.getMainViewModel().getUiState().platform)));
            // The accounts step is dismissed so the main screen's user name can be tapped.
            accounts.dismiss();

            main.findViewById(R.id.text_view_user).performClick();
            assertTrue(runUntil(() -> inManager(main.getSupportFragmentManager(), TopSheetDialog.class) != null));
            RecyclerView list = inManager(main.getSupportFragmentManager(), TopSheetDialog.class).requireView().findViewById(R.id.recycler_view_workspaces);
            // A one-element array lets the lambda hand back the row it found.
            View[] page = new View[1];
            // Rows are matched by a name containing the Page's name rather than by position, so
            // the test does not depend on the sheet's order.
            assertTrue(runUntil(() -> {
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView name = list.getChildAt(i).findViewById(R.id.text_view_name);
                    if (name != null && name.getText().toString().contains("Cafe Page")) {
                        page[0] = list.getChildAt(i);
                    }
                }
                return page[0] != null;
            }));
            // Tapping the Page's row switches the main screen to that account.
            page[0].performClick();
            // The main screen then reports the FB platform and a user name that includes the
            // Page's name.
            assertTrue(runUntil(() -> "FB".equals(main.getMainViewModel().getUiState().platform)));
            assertTrue(main.getMainViewModel().getUiState().userName.contains("Cafe Page"));
        } finally {
            if (FacebookSdk.isInitialized()) {
                AccessToken.setCurrentAccessToken(null);
            }
            AppStart.stopBackend(backend);
        }
    }

    /** A Facebook token that Facebook no longer takes (the Graph API's code 190): the list asks to sign in to Facebook again. */
    @Test
    public void aRejectedFacebookTokenAsksToSignInToFacebookAgain() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            ConnectSocialAccountsDialog accounts = accountsStep(backend, "old@example.com");
            // Replaces the valid token from accountsStep with one the backend does not accept, so
            // the accounts request comes back as a rejected token.
            AccessToken.setCurrentAccessToken(new AccessToken("expired", FacebookSdk.getApplicationId(), "1001", null, null, null, null, null, null, null));
            BusinessAccountsDialog business = instagramThroughFacebook(accounts);
            // The sign-in-again prompt is a one-button dialog inside the business accounts list,
            // and the list itself stays empty.
            assertTrue(runUntil(() -> inManager(business.getChildFragmentManager(), RegularBottomOneButtonDialog.class) != null));
            assertEquals(0, ((RecyclerView) business.requireView().findViewById(R.id.recycler_view_accounts)).getChildCount());
        } finally {
            if (FacebookSdk.isInitialized()) {
                AccessToken.setCurrentAccessToken(null);
            }
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The troubleshooting: the Pages' "having trouble" offers ways to get help; "reach out to us" opens the help,
     * whose template is copied once and whose support address opens a mail with the user's e-mail in its subject.
     */
    @Test
    public void theTroubleshootingsHelpCopiesTheTemplateAndWritesToSupport() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            ConnectSocialAccountsDialog accounts = accountsStep(backend, "help@example.com");
            ((RecyclerView) accounts.requireView().findViewById(R.id.rv_accounts)).getChildAt(1).performClick();
            assertTrue(runUntil(() -> inManager(accounts.getChildFragmentManager(), FacebookAccountsDialog.class) != null));
            FacebookAccountsDialog pages = inManager(accounts.getChildFragmentManager(), FacebookAccountsDialog.class);
            // The "having trouble" link on the Pages list opens the troubleshooting dialog inside
            // it.
            pages.requireView().findViewById(R.id.tv_have_connection_problem).performClick();
            // Their taps count once the dialogs listen to them (from resumed on).
            assertTrue(runUntil(() -> listens(inManager(pages.getChildFragmentManager(), TroubleConnectionDialog.class), R.id.block_reach_out_to_us)));
            // The help dialog also opens inside the Pages list's manager.
            inManager(pages.getChildFragmentManager(), TroubleConnectionDialog.class).requireView().findViewById(R.id.block_reach_out_to_us).performClick();
            // Waits until the help's copy button has a click listener before tapping it.
            assertTrue(runUntil(() -> listens(inManager(pages.getChildFragmentManager(), TroubleConnectionHelpDialog.class), R.id.tv_copy_template)));
            TroubleConnectionHelpDialog help = inManager(pages.getChildFragmentManager(), TroubleConnectionHelpDialog.class);

            TextView copy = help.requireView().findViewById(R.id.tv_copy_template);
            copy.performClick();
            // The copy button disables itself after the first copy, so the template is copied
            // once.
            assertTrue(runUntil(() -> !copy.isEnabled()));
            ClipboardManager clipboard = (ClipboardManager) help.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard's first item is exactly the template string.
            assertEquals(help.getString(R.string.troubleshooting_email_facebook_template), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            TextView sendTo = help.requireView().findViewById(R.id.tv_send_email_to);
            ((Spanned) sendTo.getText()).getSpans(0, sendTo.length(), ClickableSpan.class)[0].onClick(sendTo);
            // Activities started by the span's click above are recorded on the main activity's
            // shadow.
            ShadowActivity main = shadowOf(accounts.requireActivity());
            Intent started = main.getNextStartedActivity();
            // Skips any other started activities until the chooser that wraps the mail.
            while (started != null && !Intent.ACTION_CHOOSER.equals(started.getAction())) {
                started = main.getNextStartedActivity();
            }
            // The chooser carries the mail intent itself as its EXTRA_INTENT.
            Intent mail = started.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals(help.getString(R.string.email_support), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            // The subject is the template formatted with the e-mail the user signed up with.
            assertEquals(help.getString(R.string.troubleshooting_email_subject, "help@example.com"), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        } finally {
            if (FacebookSdk.isInitialized()) {
                AccessToken.setCurrentAccessToken(null);
            }
            AppStart.stopBackend(backend);
        }
    }

    /** The first account of its platform is celebrated once, over the main screen, titled by the platform. */
    static void assertCelebrated(Fragment fragment, int title) throws Exception {
        // Uses the activity's manager rather than the fragment's, because the celebration is shown
        // over the main screen.
        FragmentManager main = fragment.requireActivity().getSupportFragmentManager();
        assertTrue(runUntil(() -> inManager(main, CelebrationDialog.class) != null));
        // The title is matched against the string resource given for the platform.
        assertEquals(fragment.getString(title), textOf(inManager(main, CelebrationDialog.class), R.id.text_view_title));
    }

    private static boolean listens(Fragment fragment, int view) {
        // True only once the fragment has a view and the given child has a click listener. A null
        // fragment or view counts as not listening, so this can be polled before the dialog
        // exists.
        return fragment != null && fragment.getView() != null && fragment.requireView().findViewById(view).hasOnClickListeners();
    }

    /** The Instagram slot's "log in with Facebook", past its how-to: the Facebook Pages' Instagram accounts. */
    private static BusinessAccountsDialog instagramThroughFacebook(ConnectSocialAccountsDialog accounts) throws Exception {
        ((RecyclerView) accounts.requireView().findViewById(R.id.rv_accounts)).getChildAt(0).performClick();
        // Slot 0 opens the Instagram connect dialog in the accounts step's own manager.
        assertTrue(runUntil(() -> inManager(accounts.getChildFragmentManager(), ConnectInstagramAccountDialog.class) != null));
        ConnectInstagramAccountDialog instagram = inManager(accounts.getChildFragmentManager(), ConnectInstagramAccountDialog.class);
        // The Facebook login option opens a how-to dialog inside the Instagram dialog.
        instagram.requireView().findViewById(R.id.block_login_with_fb).performClick();
        assertTrue(runUntil(() -> inManager(instagram.getChildFragmentManager(), HowToConnectBusinessInstagramAccountDialog.class) != null));
        // Continuing past the how-to opens the business accounts list.
        inManager(instagram.getChildFragmentManager(), HowToConnectBusinessInstagramAccountDialog.class).requireView()
                .findViewById(R.id.button_continue).performClick();
        // The list opens in the accounts step's manager, not the Instagram dialog's.
        assertTrue(runUntil(() -> inManager(accounts.getChildFragmentManager(), BusinessAccountsDialog.class) != null));
        return inManager(accounts.getChildFragmentManager(), BusinessAccountsDialog.class);
    }

    /**
     * A new user's brand's accounts step (as the create-brand dialog opens it), once the user has signed in to Facebook,
     * where they manage a Page linked to the Instagram business account cafe.gram.
     */
    private static ConnectSocialAccountsDialog accountsStep(BackendStandIn backend, String email) throws Exception {
        // Signs up a new user with the given e-mail and returns their main screen.
        MainActivity main = signedUpMain(email);
        // A one-element array holds the latest workspaces the observer received, for the polling
        // lambdas.
        List<BusinessesWithAccounts>[] workspaces = new List[1];
        // observeForever needs no lifecycle owner and keeps receiving every update.
        main.getMainViewModel().getDataSource().getWorkspacesLive().observeForever(list -> workspaces[0] = list);
        // The first workspace must hold a brand, because that brand's id opens the accounts step.
        assertTrue(runUntil(() -> workspaces[0] != null && !workspaces[0].get(0).getBrands().isEmpty()));
        // The Page and its Instagram account are added after sign-up, under this user's e-mail.
        backend.addFacebookPage(email, "Cafe Page", "cafe.gram");
        // The SDK is initialized before any AccessToken is built or set.
        FacebookSdk.sdkInitialize(main.getApplicationContext());
        // Uses the token the backend issued for this user, so requests made with it are answered
        // with this user's Page; the remaining optional fields are left null.
        AccessToken.setCurrentAccessToken(new AccessToken(backend.facebookToken(email), FacebookSdk.getApplicationId(),
                "1001", null, null, null, null, null, null, null));
        // Opens the accounts step as the create-brand dialog does, for the first workspace's
        // business and its first brand.
        ConnectSocialAccountsDialog.ConnectTroubleshootingDefaults.INSTANCE.showTroubleshooting(workspaces[0].get(0).getBusiness().getId(),
                workspaces[0].get(0).getBrands().get(0).getBrand().getId(), main.getSupportFragmentManager(), "Test");
        assertTrue(runUntil(() -> inManager(main.getSupportFragmentManager(), ConnectSocialAccountsDialog.class) != null));
        ConnectSocialAccountsDialog accounts = inManager(main.getSupportFragmentManager(), ConnectSocialAccountsDialog.class);
        RecyclerView slots = accounts.requireView().findViewById(R.id.rv_accounts);
        // Six bound slots mean every platform row is laid out, so slots 0 and 1 can be clicked.
        assertTrue(runUntil(() -> slots.getChildCount() == 6));
        return accounts;
    }
}
