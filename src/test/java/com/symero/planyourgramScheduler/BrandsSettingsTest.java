package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.accountSettings.SettingsActivity;
import com.symero.planyourgramScheduler.screens.accountSettings.SettingsPages;
import com.symero.planyourgramScheduler.screens.celebrationdialog.CelebrationDialog;
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.onboarding.OnboardingActivity;
import com.symero.planyourgramScheduler.screens.workspace.delegates.AccountItem;
import com.symero.planyourgramScheduler.screens.workspace.delegates.BrandHeaderItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter;

import java.util.List;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The settings' brands page from the side navigation's Account settings: the owner's workspace with
 * its brands and their accounts; disconnecting an account asks first, and only the confirmation takes it out
 * of the workspace on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandsSettingsTest {

    private BackendStandIn backend;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void anAccountIsDisconnectedOnlyAfterItsConfirmation() throws Exception {
        SettingsActivity screen = brandsPage("bea@example.com");
        // The TikTok account connected in brandsPage is listed on the page.
        assertTrue(AppStart.visibleText(screen).contains("TIKTOK"));
        // The owner of the workspace makes no other one.
        assertEquals(View.GONE, brands(screen).getView().findViewById(R.id.btn_create_workspace).getVisibility());

        // The first disconnect attempt is cancelled with the gray button: the dialog closes and
        // the row's disconnect is still there.
        click(disconnect(screen));
        assertTrue(waitFor(() -> confirmation(screen) != null && confirmation(screen).getView() != null));
        click(confirmation(screen).getView().findViewById(R.id.button_gray));
        assertTrue(waitFor(() -> confirmation(screen) == null));
        assertNotNull(disconnect(screen));

        // The second attempt is confirmed with the accent button; afterwards no account row is
        // left, while the text TIKTOK is still shown on the page.
        click(disconnect(screen));
        assertTrue(waitFor(() -> confirmation(screen) != null && confirmation(screen).getView() != null));
        click(confirmation(screen).getView().findViewById(R.id.button_accent));
        assertTrue(waitFor(() -> disconnect(screen) == null));
        assertTrue(AppStart.visibleText(screen).contains("TIKTOK"));
    }

    /**
     * A platform's first account connected from the page (the connect dialog's pick, Pinterest's sign-in handing
     * back its code) joins the page's list, and the page celebrates it.
     */
    @Test
    public void aPlatformsFirstAccountConnectedFromThePageIsListedAndCelebrated() throws Exception {
        SettingsActivity screen = brandsPage("cy@example.com");
        RecyclerDelegationAdapter rows = (RecyclerDelegationAdapter) ((RecyclerView) brands(screen).getView().findViewById(R.id.recycler_view_workspaces)).getAdapter();
        // Keeps the brandId of the last brand header in the list; it stays -1 if the list has
        // none.
        int brandId = -1;
        for (DelegateItem row : rows.getItems()) {
            brandId = row instanceof BrandHeaderItem ? ((BrandHeaderItem) row).brandId : brandId;
        }
        // The connect dialog's pick for Pinterest, made as the page itself would make it; it
        // starts the platform's sign-in activity.
        screen.onAccountSelected(brandId, "settings", "PINTEREST");
        // The started sign-in intent is taken so its result can be delivered back to the screen.
        Intent connect = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(connect, Activity.RESULT_OK, new Intent().putExtra("ACCOUNT_PLATFORM", "PINTEREST")
                .putExtra("AUTH_CODE", backend.signInOnPlatform("cy@example.com", "PINTEREST")));
        // The celebration is shown as a child dialog of the brands fragment.
        assertTrue(waitFor(() -> brands(screen).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CelebrationDialog)));
        // Two account rows: the TikTok one connected in brandsPage and the new Pinterest one.
        assertTrue(waitFor(() -> rows.getItems().stream().filter(row -> row instanceof AccountItem).count() == 2));
    }

    /** The settings of a new user (email), from the side navigation, on the brands page; a brand with a TikTok account. */
    private SettingsActivity brandsPage(String email) throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, email));
        backend.connectAccount(email, "TIKTOK", new JsonObject());
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.text_view_account_settings).performClick();
        // The tap starts SettingsActivity, which is built from the captured intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        ((ViewPager2) screen.findViewById(R.id.view_pager_grids)).setCurrentItem(SettingsPages.brands.ordinal(), false);
        // The page is ready once its first account row is bound and has a disconnect view.
        assertTrue(waitFor(() -> disconnect(screen) != null));
        return screen;
    }

    /** A member invited to a workspace owns none, so the page offers one; confirmed, it is theirs and the onboarding starts over. */
    @Test
    public void aMemberCreatesAWorkspaceOfTheirOwn() throws Exception {
        backend = AppStart.startBackend();
        String ann = MainScreenTest.register(backend, "ann@example.com");
        backend.connectAccount("ann@example.com", "TIKTOK", new JsonObject());
        // The first business in Ann's user record; its uuid, brands and accounts are used to
        // invite Bob.
        JsonObject business = HomeGridTest.call(backend, ann, "GET", "user", null).getAsJsonObject("data")
                .getAsJsonArray("businesses").get(0).getAsJsonObject();
        String workspace = business.get("uuid").getAsString();
        // Bob is created inside Ann's workspace; the response's uuid names him in the next call.
        String bob = HomeGridTest.call(backend, ann, "POST", "users", "{\"business_uuid\":\"" + workspace
                + "\",\"email\":\"bob@example.com\",\"first_name\":\"Bob\",\"password\":\"pw-12345\"}").getAsJsonObject("data").get("uuid").getAsString();
        // Bob joins the brand at index 1 of the workspace as Editor, with the account at index 1
        // of its accounts.
        HomeGridTest.call(backend, ann, "POST", "business/" + workspace + "/brands/attach_user", "{\"brand_uuid\":\""
                + business.getAsJsonArray("business_brands").get(1).getAsJsonObject().get("uuid").getAsString() + "\",\"user_uuid\":\"" + bob
                + "\",\"role\":\"Editor\",\"account_uuids\":[\"" + business.getAsJsonArray("accounts").get(1).getAsJsonObject().get("uuid").getAsString() + "\"]}");
        String token = HomeGridTest.call(backend, null, "POST", "authorize", "{\"email\":\"bob@example.com\",\"password\":\"pw-12345\"}")
                .getAsJsonObject("data").get("access_token").getAsString();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.text_view_account_settings).performClick();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewPager2) screen.findViewById(R.id.view_pager_grids)).setCurrentItem(SettingsPages.brands.ordinal(), false);
        // once the page lists the workspace Bob is a member of
        assertTrue(waitFor(() -> brands(screen) != null && brands(screen).getView() != null && ((RecyclerView) brands(screen).getView()
                .findViewById(R.id.recycler_view_workspaces)).getAdapter().getItemCount() > 0));
        // Bob owns no workspace, so the page shows the create button.
        assertEquals(View.VISIBLE, brands(screen).getView().findViewById(R.id.btn_create_workspace).getVisibility());

        click(brands(screen).getView().findViewById(R.id.btn_create_workspace));
        FragmentManager dialogs = brands(screen).getChildFragmentManager();
        // The create button's dialog is added to the brands fragment's child manager and is waited
        // for until it has a view.
        assertTrue(waitFor(() -> !dialogs.getFragments().isEmpty() && dialogs.getFragments().get(0).getView() != null));
        click(dialogs.getFragments().get(0).getView().findViewById(R.id.button_accent));
        // Peeks, so the intent stays queued between polls and can be read again.
        assertTrue(waitFor(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && OnboardingActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        JsonObject me = HomeGridTest.call(backend, token, "GET", "user", null).getAsJsonObject("data");
        // Bob's own id is now the owner_id of his first business, so the new workspace is his.
        assertEquals(me.get("id"), me.getAsJsonArray("businesses").get(0).getAsJsonObject().get("owner_id"));
    }

    /**
     * Matched by simple class name; null while the pager has not created the page.
     */
    private static Fragment brands(SettingsActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("SettingsBrandsFragment")) {
                return fragment;
            }
        }
        return null;
    }

    /** The disconnect of the page's first account row (scrolled to), or null. */
    private static View disconnect(SettingsActivity screen) {
        // Null until the page exists and has a view, which lets callers poll on it.
        Fragment brands = brands(screen);
        if (brands == null || brands.getView() == null) {
            return null;
        }
        RecyclerView list = brands.getView().findViewById(R.id.recycler_view_workspaces);
        List<DelegateItem> rows = ((RecyclerDelegationAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof AccountItem) {
                // Scrolling and then idling the main looper lets the list bind a view holder for
                // the row before it is looked up.
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                // Null if the row is not bound yet, even though an account row exists.
                return row == null ? null : row.itemView.findViewById(R.id.text_view_disconnect);
            }
        }
        // Null when the list has no account row, which is how the disconnection is detected.
        return null;
    }

    /**
     * Searches only the screen's own fragment manager, where the confirmation is added.
     */
    private static RegularWarningBottomTwoOptionsDialog confirmation(SettingsActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RegularWarningBottomTwoOptionsDialog) {
                return (RegularWarningBottomTwoOptionsDialog) fragment;
            }
        }
        return null;
    }

    /** A tap, and the time the screens' debounced clicks wait. */
    private static void click(View view) throws Exception {
        view.performClick();
        // 40 rounds of 10 ms on both the looper's clock and real time, about 400 ms in all.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }
}
