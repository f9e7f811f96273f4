package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.industry.IndustryItem;
import app.industry.ToneItem;
import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivity;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivityContract;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorState;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorViewModel;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 35, the AI caption generator: from the program's start, signed in, the screen opens through its
 * contract; its view model lists the tones, finds an industry, and has a caption written from the post's
 * description for one AI credit of the workspace.
 */
@RunWith(RobolectricTestRunner.class)
public class AICaptionTest {

    private BackendStandIn backend;
    private CaptionGeneratorViewModel generator;

    @Before
    public void openTheGenerator() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication())
                .setToken(MainScreenTest.register(backend, "ann@example.com"));
        Activity main = AppStart.launch();
        Intent intent = new AICaptionActivityContract().createIntent(main, new Bundle());
        AICaptionActivity screen = Robolectric.buildActivity(AICaptionActivity.class, intent).setup().get();
        generator = new ViewModelProvider(screen, screen.viewModelFactory).get(CaptionGeneratorViewModel.class);
        // The free plan's credits of the month, from the signed-in user's workspace.
        assertTrue(waitFor(() -> generator.state.creditsRemaining == 10));
    }

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void aCaptionIsWrittenFromTheDescriptionToneAndIndustryForOneCredit() throws Exception {
        generator.fetchAITones();
        assertTrue(waitFor(() -> generator.filteredTones.getValue() != null));
        ToneItem witty = null;
        for (Object tone : (List<?>) generator.filteredTones.getValue()) {
            if (((ToneItem) tone).name.equals("Witty")) {
                witty = (ToneItem) tone;
            }
        }
        generator.selectTone(witty);
        generator.searchAIIndustries("fash");
        assertTrue(waitFor(() -> generator.industrySearchResults.getValue() != null));
        generator.selectIndustry((IndustryItem) ((List<?>) generator.industrySearchResults.getValue()).get(0));
        describe("our new summer collection is here");

        generator.generateCaption();

        assertTrue(waitFor(() -> generator.state.generatedCaption != null));
        String caption = generator.state.generatedCaption;
        assertTrue(caption, caption.contains("Our new summer collection is here"));
        assertTrue(caption, caption.endsWith("#fashion"));
        assertTrue(waitFor(() -> caption.equals(generator.editPrompt.getValue())));
        assertTrue(waitFor(() -> generator.state.creditsRemaining == 9));
    }

    @Test
    public void eachMissingInputIsFlaggedAndNoCreditIsSpent() throws Exception {
        generator.generateCaption();
        ShadowLooper.idleMainLooper();

        assertEquals(Boolean.TRUE, generator.noIndustryError.getValue());
        assertEquals(Boolean.TRUE, generator.noToneError.getValue());
        assertEquals(Boolean.TRUE, generator.promptError.getValue());
        assertNull(generator.state.promptSessionId);
        assertFalse(Boolean.TRUE.equals(generator.result.getValue()));
        assertEquals(10, generator.state.creditsRemaining);
    }

    /** What the generate page does as the description is typed: the state keeps it. */
    private void describe(String prompt) {
        generator.state = CaptionGeneratorState.copy$default(generator.state, null, null, false, null, 0, null, null,
                prompt, null, null, null, false, null, 0x1FFF & ~0x80);
    }

    /** Runs the main looper for up to 3 s, while requests go to the stand-in and back, or until done. */
    private static boolean waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return done.call();
    }
}
