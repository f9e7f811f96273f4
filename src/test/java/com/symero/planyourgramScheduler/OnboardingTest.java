/*
 * Drives sign-up and onboarding through the screens against a backend started and stopped inside
 * each test. signUp launches the app, follows the dashboard's sign-up link into the login screen,
 * fills it in and builds the onboarding from the intent that screen starts. Each test then picks
 * one of the two goals, steps through the brand's name and industry, and checks that the
 * onboarding finishes by starting the main activity. The business helper reads the saved token as
 * the app's account module does and fetches the user's first business over HTTP to compare with
 * what was chosen; runUntil, also used by the other tests, steps the main looper until a condition
 * holds.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.account.AccountModule;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog;
import com.symero.planyourgramScheduler.screens.onboarding.OnboardingActivity;
import com.symero.planyourgramScheduler.screens.onboarding.brand.business.OnboardingBrandFragment;
import com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandIndustryFragment;
import com.symero.planyourgramScheduler.widgets.BrandOptionItemView;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the program's start, a new user signs up and is taken through the onboarding that follows:
 * the goal, the role, the brand's name and industry (skipped); the onboarding then opens the main
 * screen, and the stand-in holds the role and the brand as they were chosen. A business goal leads to the
 * business brand step instead.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void aSignUpIsFollowedByTheOnboardingWhichSetsUpTheBrand() throws Exception {
        // Started in the method, not a field, with try/finally so it is stopped even when an
        // assertion fails.
        BackendStandIn backend = AppStart.startBackend();
        try {
            OnboardingActivity onboarding = signUp();
            // The title greets the user by the name typed at sign-up.
            assertTrue(((TextView) onboarding.findViewById(R.id.tv_title)).getText().toString().contains("Ann"));
            // Row 1 of the two goals leads the personal path, which is expected to offer six role
            // options next.
            listOf(onboarding, R.id.rv_roles).getChildAt(1).performClick();
            assertTrue(runUntil(() -> shown(onboarding, R.id.recycler_view) == 6));
            // Takes the first role option; the brand name field appears once the next step is
            // shown.
            listOf(onboarding, R.id.recycler_view).getChildAt(0).performClick();
            assertTrue(runUntil(() -> onboarding.findViewById(R.id.et_brand_name) != null));
            type(onboarding, R.id.et_brand_name, "Ann's Studio");
            onboarding.findViewById(R.id.button_continue).performClick();
            assertTrue(runUntil(() -> onboarding.findViewById(R.id.button_skip) != null));
            // Skips the industry step, which ends the onboarding.
            onboarding.findViewById(R.id.button_skip).performClick();
            // Waits for the activity to finish before reading the intent it started.
            assertTrue(runUntil(onboarding::isFinishing));
            assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());

            // The role and the brand are saved as the onboarding ends: wait for the stand-in to hold them.
            assertTrue(runUntil(() -> {
                try {
                    JsonObject saved = business(backend);
                    return "Business owner".equals(saved.get("business_role").getAsString()) && saved.getAsJsonArray("business_brands").size() > 0
                            && saved.getAsJsonArray("business_brands").get(0).getAsJsonObject().get("industry").toString().contains("Personal Social Media");
                } catch (Exception e) {
                    // BooleanSupplier cannot throw checked exceptions, so a failed HTTP read is
                    // rethrown unchecked and fails the test.
                    throw new IllegalStateException(e);
                }
            }));
            // Read again after the wait so each field gets its own assertion and message.
            JsonObject business = business(backend);
            assertEquals("Business owner", business.get("business_role").getAsString());
            JsonObject brand = business.getAsJsonArray("business_brands").get(0).getAsJsonObject();
            assertEquals("Ann's Studio", brand.get("name").getAsString());
            // With the industry step skipped, the brand is expected to hold this industry, not one
            // the user picked.
            assertEquals("Personal Social Media", brand.get("industry").getAsString());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The business goal leads to the business brand step: its name, an industry created in the picker, the team
     * size shown first; continuing updates the brand and the onboarding ends on the main screen.
     */
    @Test
    public void theBusinessGoalSetsUpTheBrandWithItsIndustry() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            OnboardingActivity onboarding = signUp();
            // Row 0 of the goals leads to the business brand step instead of the personal one.
            listOf(onboarding, R.id.rv_roles).getChildAt(0).performClick();
            // Any option will do here, so only a non-empty list is awaited.
            assertTrue(runUntil(() -> shown(onboarding, R.id.recycler_view) > 0));
            listOf(onboarding, R.id.recycler_view).getChildAt(0).performClick();
            // The brand step is added by a fragment transaction, so it is awaited in the fragment
            // manager before use.
            assertTrue(runUntil(() -> SharedDialogsTest.inManager(onboarding.getSupportFragmentManager(), OnboardingBrandFragment.class) != null));
            OnboardingBrandFragment brandStep = SharedDialogsTest.inManager(onboarding.getSupportFragmentManager(), OnboardingBrandFragment.class);
            type(onboarding, R.id.et_brand_name, "Acme Bakery");
            ((BrandOptionItemView) onboarding.findViewById(R.id.view_industry)).getBinding().tvValue.performClick();
            assertTrue(runUntil(() -> SharedDialogsTest.inManager(brandStep.getChildFragmentManager(), BrandIndustriesDialog.class) != null));
            BrandIndustriesDialog picker = SharedDialogsTest.inManager(brandStep.getChildFragmentManager(), BrandIndustriesDialog.class);
            ((TextView) picker.requireView().findViewById(R.id.et_search)).setText("Food");
            RecyclerView industries = picker.requireView().findViewById(R.id.rv_list);
            assertTrue(runUntil(() -> industries.getChildCount() == 1 && SharedDialogsTest.textOf(industries.getChildAt(0)).contains("Create Food")));
            TextView createRow = (TextView) industries.getChildAt(0);
            ((Spanned) createRow.getText()).getSpans(0, createRow.length(), ClickableSpan.class)[0].onClick(createRow);
            // After creation the single row is the new industry, which is then picked.
            assertTrue(runUntil(() -> industries.getChildCount() == 1 && "Food".equals(SharedDialogsTest.textOf(industries.getChildAt(0)))));
            industries.getChildAt(0).performClick();
            // Picking closes the dialog; continuing before that could leave the industry unset.
            assertTrue(runUntil(() -> SharedDialogsTest.inManager(brandStep.getChildFragmentManager(), BrandIndustriesDialog.class) == null));
            onboarding.findViewById(R.id.button_continue).performClick();
            assertTrue(runUntil(onboarding::isFinishing));
            assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());

            JsonObject brand = business(backend).getAsJsonArray("business_brands").get(0).getAsJsonObject();
            assertEquals("Acme Bakery", brand.get("name").getAsString());
            assertEquals("Food", brand.get("industry").getAsString());
            // The team size was never chosen, so the brand is expected to hold the first team size
            // option.
            assertEquals(onboarding.getString(R.string.brand_team_member_1), brand.get("team_members_count").getAsString());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** The personal brand's industry chosen in the picker (one created there) is the brand's industry. */
    @Test
    public void thePersonalBrandTakesTheIndustryPicked() throws Exception {
        // The personal path again, but the industry step is completed through the picker instead
        // of skipped.
        BackendStandIn backend = AppStart.startBackend();
        try {
            OnboardingActivity onboarding = signUp();
            listOf(onboarding, R.id.rv_roles).getChildAt(1).performClick();
            assertTrue(runUntil(() -> shown(onboarding, R.id.recycler_view) == 6));
            listOf(onboarding, R.id.recycler_view).getChildAt(0).performClick();
            assertTrue(runUntil(() -> onboarding.findViewById(R.id.et_brand_name) != null));
            type(onboarding, R.id.et_brand_name, "Ann's Studio");
            onboarding.findViewById(R.id.button_continue).performClick();
            // Waits for both the fragment and its inflated industry view, since the view can lag
            // behind the fragment.
            assertTrue(runUntil(() -> SharedDialogsTest.inManager(onboarding.getSupportFragmentManager(), OnboardingPersonalBrandIndustryFragment.class) != null
                    && onboarding.findViewById(R.id.view_industry) != null));
            // Its child fragment manager is where the picker is opened.
            OnboardingPersonalBrandIndustryFragment industryStep = SharedDialogsTest.inManager(onboarding.getSupportFragmentManager(), OnboardingPersonalBrandIndustryFragment.class);
            ((BrandOptionItemView) onboarding.findViewById(R.id.view_industry)).getBinding().tvValue.performClick();
            assertTrue(runUntil(() -> SharedDialogsTest.inManager(industryStep.getChildFragmentManager(), BrandIndustriesDialog.class) != null));
            BrandIndustriesDialog picker = SharedDialogsTest.inManager(industryStep.getChildFragmentManager(), BrandIndustriesDialog.class);
            ((TextView) picker.requireView().findViewById(R.id.et_search)).setText("Food");
            RecyclerView industries = picker.requireView().findViewById(R.id.rv_list);
            assertTrue(runUntil(() -> industries.getChildCount() == 1 && SharedDialogsTest.textOf(industries.getChildAt(0)).contains("Create Food")));
            TextView createRow = (TextView) industries.getChildAt(0);
            ((Spanned) createRow.getText()).getSpans(0, createRow.length(), ClickableSpan.class)[0].onClick(createRow);
            assertTrue(runUntil(() -> industries.getChildCount() == 1 && "Food".equals(SharedDialogsTest.textOf(industries.getChildAt(0)))));
            industries.getChildAt(0).performClick();
            assertTrue(runUntil(() -> SharedDialogsTest.inManager(industryStep.getChildFragmentManager(), BrandIndustriesDialog.class) == null));
            onboarding.findViewById(R.id.button_continue).performClick();
            assertTrue(runUntil(onboarding::isFinishing));

            JsonObject brand = business(backend).getAsJsonArray("business_brands").get(0).getAsJsonObject();
            assertEquals("Food", brand.get("industry").getAsString());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** From the start, Ann signs up; the onboarding that follows shows its goals. */
    private static OnboardingActivity signUp() throws Exception {
        // The app starts signed out, so launch lands on the dashboard with the sign-up link.
        Activity dashboard = AppStart.launch();
        dashboard.findViewById(R.id.text_view_dashboard_signup).performClick();
        // The dashboard's intent is only recorded, so the login screen is built from it here.
        LoginActivity signUp = Robolectric.buildActivity(LoginActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // Lets work posted during the login screen's setup run before its fields are filled.
        ShadowLooper.idleMainLooper();
        type(signUp, R.id.edit_text_name, "Ann");
        type(signUp, R.id.edit_text_email, "ann@example.com");
        type(signUp, R.id.edit_text_password, "s3cret-pass");
        // The same button signs up here, with the name field filled.
        signUp.findViewById(R.id.button_login).performClick();
        // The login screen finishes after the backend answers the sign-up.
        assertTrue(runUntil(signUp::isFinishing));
        Intent next = shadowOf(signUp).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        // The onboarding is ready once its goal list shows both goals.
        assertTrue(runUntil(() -> shown(onboarding, R.id.rv_roles) == 2));
        return onboarding;
    }

    /** The signed-in user's first business, as the stand-in holds it. */
    private static JsonObject business(BackendStandIn backend) throws Exception {
        // Reads the token the same way the app does, from its three preference stores through the
        // account module.
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        String token = new AccountModule().provideAccount(new ClearablePreferences(app), new PersistentPreferences(app),
                new EncryptedPreferences(app)).getToken();
        // Only the first business is returned; a new user is expected to have exactly one.
        return user(backend, token).getAsJsonArray("businesses").get(0).getAsJsonObject();
    }

    /**
     * Returns null while the list is not in the layout; callers either check for null or expect it
     * to be there.
     */
    private static RecyclerView listOf(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The number of rows the list on screen holds, or -1 while it is not shown. */
    private static int shown(Activity activity, int id) {
        RecyclerView list = listOf(activity, id);
        // Returns -1 rather than 0 so a list not yet shown differs from one shown empty.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Sets the text directly without key events, which is enough for listeners that watch text
     * changes.
     */
    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /** The signed-in user as the stand-in answers {@code user}, with its businesses. */
    private static JsonObject user(BackendStandIn backend, String token) throws Exception {
        // A plain GET with the bearer token; unlike the other test's api helper it sends no body.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/user").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Returns the data member of the response envelope, which for this call holds the
            // user.
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** Runs the main looper for up to 3 s, while requests go to the stand-in and back, or until done. */
    static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        // Each round idles the main looper 10 ms of its clock and sleeps 10 ms of real time, so
        // replies from the backend can arrive between rounds.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Checked once more, so a condition met in the last round still returns true.
        return done.getAsBoolean();
    }
}
