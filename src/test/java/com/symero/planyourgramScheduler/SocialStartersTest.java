/*
 * Drives the AI caption screen against a backend started afresh for each test. Before each test, a
 * newly registered user's token is stored and two caption templates are published to the CMS;
 * after each test, the backend is stopped. The test opens the screen through its activity result
 * contract and moves the pager to its second page. It then reads list rows through row and
 * caption, which find the RecyclerView's view holders by adapter position. Clicks are processed on
 * the main looper and polled with OnboardingTest.runUntil. The handed-back caption is read from
 * Robolectric's shadow of the finishing activity and parsed by the same contract.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivity;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivityContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Social starters: from the start, signed in on the free plan, the AI caption screen's second page lists
 * the caption templates the CMS published for Instagram, free ones first; a template the plan locks cannot be
 * picked, and the one picked is handed back to the caller as the caption.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialStartersTest {

    /**
     * Created in signedIn and stopped in stopBackend, so each test gets its own backend and
     * published posts.
     */
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = AppStart.startBackend();
        // Registering needs the running backend, so this must follow startBackend; the token is
        // stored before any activity launches, so the app starts signed in.
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication())
                .setToken(MainScreenTest.register(backend, "ann@example.com"));
        // The paid template is published before the free one, yet the test expects the free one at
        // row 0, so the list's order does not follow publish order.
        backend.publishCmsPost("social_starters", starter("7", "Launch", "Paid", "Members get [early access] today."));
        backend.publishCmsPost("social_starters", starter("8", "Launch", "Free", "[Big news] We are open!"));
    }

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void aFreeStarterIsPickedAndHandedBackAndALockedOneIsNot() throws Exception {
        Activity main = AppStart.launch();
        // The intent comes from the same contract a caller uses, with an empty bundle; setup()
        // takes the activity through create, start and resume before the pager moves to item 1,
        // the second page.
        AICaptionActivity screen = Robolectric.buildActivity(AICaptionActivity.class,
                new AICaptionActivityContract().createIntent(main, new Bundle())).setup().get();
        ((ViewPager) screen.findViewById(R.id.view_pager_pages)).setCurrentItem(1);
        RecyclerView starters = screen.findViewById(R.id.rv_captions);
        // A bound view holder at position 1 means both templates were fetched and laid out; row
        // returns null until then.
        assertTrue(OnboardingTest.runUntil(() -> row(starters, 1) != null));
        assertEquals("[Big news] We are open!", caption(starters, 0));
        assertEquals("Launch", String.valueOf(((TextView) screen.findViewById(R.id.tv_category)).getText()));
        // The free plan sees the upgrade banner over the locked template.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_upgrade).getVisibility());

        // The locked row is clicked first and the looper drained, so anything the click posts has
        // run before the check that the selected panel stays hidden.
        row(starters, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.findViewById(R.id.container_selected).getVisibility() == View.VISIBLE);
        row(starters, 0).performClick();
        // The free row's click shows the selected panel once the main looper has processed it,
        // which runUntil polls for.
        assertTrue(OnboardingTest.runUntil(() -> screen.findViewById(R.id.container_selected).getVisibility() == View.VISIBLE));
        screen.findViewById(R.id.btn_add_to_caption).performClick();
        // The add button finishes the screen with a result; the result code and intent are read
        // from the shadow only after isFinishing turns true.
        assertTrue(OnboardingTest.runUntil(screen::isFinishing));
        Intent handedBack = new AICaptionActivityContract().parseResult(Shadows.shadowOf(screen).getResultCode(),
                Shadows.shadowOf(screen).getResultIntent());
        // The caption comes back as the free template's exact text, brackets included.
        assertEquals("[Big news] We are open!", handedBack.getStringExtra("caption"));
    }

    /** A post of the CMS's social starters list, as its editor publishes it. */
    private static JsonObject starter(String id, String purpose, String freeOrPaid, String caption) {
        // Builds the shape served for a CMS post: a string id plus an acf object holding purpose,
        // free_or_paid and caption as strings.
        JsonObject fields = new JsonObject();
        fields.addProperty("purpose", purpose);
        fields.addProperty("free_or_paid", freeOrPaid);
        fields.addProperty("caption", caption);
        JsonObject post = new JsonObject();
        post.addProperty("id", id);
        post.add("acf", fields);
        return post;
    }

    private static View row(RecyclerView list, int position) {
        // Null when no view holder is bound at that position, for example before the list has laid
        // that row out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String caption(RecyclerView list, int position) {
        // Throws a NullPointerException if the row is not bound, so callers wait for the row
        // first.
        return String.valueOf(((TextView) row(list, position).findViewById(R.id.tv_caption)).getText());
    }
}
