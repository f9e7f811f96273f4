package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivity;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivityContract;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorViewModel;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings.IndustriesDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings.TonesDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.dialog.AdjustDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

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
 * The AI caption generator: from the program's start, signed in, the screen opens through its
 * contract; with a tone and an industry picked in their lists, the post's description typed and Generate tapped, a caption
 * is written for one AI credit of the workspace, adjusted for another, listed in the brand's history, and handed back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class AICaptionTest {

    private BackendStandIn backend;
    private AICaptionActivity screen;
    private CaptionGeneratorViewModel generator;

    @Before
    public void openTheGenerator() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication())
                .setToken(MainScreenTest.register(backend, "ann@example.com"));
        Activity main = AppStart.launch();
        Intent intent = new AICaptionActivityContract().createIntent(main, new Bundle());
        screen = Robolectric.buildActivity(AICaptionActivity.class, intent).setup().get();
        generator = new ViewModelProvider(screen, screen.viewModelFactory).get(CaptionGeneratorViewModel.class);
        // The free plan's credits of the month, from the signed-in user's workspace.
        assertTrue(waitFor(() -> generator.state.creditsRemaining == 10));
    }

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void aCaptionIsWrittenAdjustedAndHandedBackToTheCaller() throws Exception {
        TextView credits = screen.findViewById(R.id.tv_credits_remaining);
        assertTrue(waitFor(() -> "10 AI credits remaining".equals(String.valueOf(credits.getText()))));
        // The tone picker lists the tones; a tap on one picks it and closes the picker.
        screen.findViewById(R.id.layout_tone).performClick();
        assertTrue(waitFor(() -> row(TonesDialog.class, "Witty") != null));
        row(TonesDialog.class, "Witty").performClick();
        // The industry picker searches what is typed; a tap on a found industry picks it.
        screen.findViewById(R.id.layout_industry).performClick();
        assertTrue(waitFor(() -> dialog(IndustriesDialog.class) != null));
        ((EditText) dialog(IndustriesDialog.class).getView().findViewById(R.id.et_search)).setText("fash");
        assertTrue(waitFor(() -> row(IndustriesDialog.class, "Fashion") != null));
        row(IndustriesDialog.class, "Fashion").performClick();
        TextView tone = screen.findViewById(R.id.tv_selected_tone);
        TextView industry = screen.findViewById(R.id.tv_selected_industry);
        assertTrue(waitFor(() -> "Witty".contentEquals(tone.getText()) && "Fashion".contentEquals(industry.getText())));

        ((EditText) screen.findViewById(R.id.et_caption)).setText("our new summer collection is here");
        assertEquals("33/2200", ((TextView) screen.findViewById(R.id.tv_letters_count)).getText().toString());
        screen.findViewById(R.id.button_generate).performClick();

        // The generator moves on to its result page, which shows the caption.
        assertTrue(waitFor(() -> screen.findViewById(R.id.et_result) != null
                && ((EditText) screen.findViewById(R.id.et_result)).getText().toString().contains("Our new summer collection is here")));
        EditText result = screen.findViewById(R.id.et_result);
        String caption = result.getText().toString();
        assertTrue(caption, caption.endsWith("#fashion"));
        assertTrue(waitFor(() -> generator.state.creditsRemaining == 9));

        // Adjust: shorten keeps the first sentence, for one more credit.
        screen.findViewById(R.id.layout_adjust).performClick();
        assertTrue(waitFor(() -> adjustTile(2) != null));
        adjustTile(2).performClick();
        assertTrue(waitFor(() -> !result.getText().toString().equals(caption)));
        assertEquals("Plot twist: you are going to love this \uD83D\uDE0F Our new summer collection is here.", result.getText().toString());
        assertTrue(waitFor(() -> generator.state.creditsRemaining == 8));

        // The history lists the brand's captions; a tap on one selects it for adding.
        screen.findViewById(R.id.layout_caption_history).performClick();
        assertTrue(waitFor(() -> historyRow(result.getText().toString()) != null));
        historyRow(result.getText().toString()).performClick();
        View history = dialog(CaptionHistoryFragment.class).getView();
        assertTrue(waitFor(() -> history.findViewById(R.id.container_selected).getVisibility() == View.VISIBLE));
        history.findViewById(R.id.iv_back).performClick();
        assertTrue(waitFor(() -> dialog(CaptionHistoryFragment.class) == null));

        screen.findViewById(R.id.button_add_to_caption).performClick();
        assertTrue(waitFor(screen::isFinishing));
        Intent handedBack = new AICaptionActivityContract().parseResult(Shadows.shadowOf(screen).getResultCode(),
                Shadows.shadowOf(screen).getResultIntent());
        assertEquals(result.getText().toString(), handedBack.getStringExtra("caption"));
    }

    /** The generator's dialog of that class, once shown with its view. */
    private Fragment dialog(Class<?> type) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.getView() != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The row of that text in the list of the dialog of that class, once laid out. */
    private View row(Class<?> type, String text) {
        Fragment dialog = dialog(type);
        if (dialog == null || dialog.isRemoving()) {
            return null;
        }
        RecyclerView list = dialog.getView().findViewById(R.id.rv_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView && text.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The history's row of that caption, once listed and laid out. */
    private View historyRow(String caption) {
        Fragment history = dialog(CaptionHistoryFragment.class);
        if (history == null) {
            return null;
        }
        RecyclerView list = history.getView().findViewById(R.id.rv_caption_history);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_caption);
            if (text != null && text.getText().toString().startsWith(caption.substring(0, 20))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The adjust sheet's tile at position, once the sheet is shown and laid out. */
    private View adjustTile(int position) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof AdjustDialog && child.getView() != null) {
                    RecyclerView.ViewHolder tile = ((RecyclerView) child.getView().findViewById(R.id.recycler_view))
                            .findViewHolderForAdapterPosition(position);
                    return tile == null ? null : tile.itemView;
                }
            }
        }
        return null;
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

    /** Runs the main looper for up to 3 s, while requests go to the stand-in and back, or until done. */
    private static boolean waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 3000 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return done.call();
    }
}
