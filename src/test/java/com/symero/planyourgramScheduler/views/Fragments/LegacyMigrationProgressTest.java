/*
 * Registers a subscriber on the GlobalBus and creates MigrationProgressFragment by calling
 * onCreateView and onViewCreated directly, with no host activity. It then advances the paused main
 * looper in steps of 30, 29 and 2 seconds. The bar reads 51 after 30 seconds and 100 after 59. The
 * bus event arrives only in the last step, once 61 seconds have passed.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The old generation's backup progress (its migration, reached by no route): the bar fills over a minute,
 * faster than the clock, and when the minute ends the grid is told on the old event bus.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyMigrationProgressTest {
    public static class Grid {
        final List<Object> told = new ArrayList<>();

        @Subscribe
        public void onMigrated(EventClass.MigrationListner event) {
            told.add(event);
        }
    }

    private final Grid grid = new Grid();

    /**
     * Unregistering after each test keeps a Grid from one test off the bus returned by
     * GlobalBus.getBus.
     */
    @After
    public void unregister() {
        GlobalBus.getBus().unregister(grid);
    }

    @Test
    public void theBarFillsWithinTheMinuteAndTheGridIsToldAtItsEnd() {
        GlobalBus.getBus().register(grid);
        MigrationProgressFragment fragment = new MigrationProgressFragment();
        // The view is inflated with a null container and no saved state, and onViewCreated is
        // called by hand on that view.
        View view = fragment.onCreateView(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, null);
        fragment.onViewCreated(view, null);
        ProgressBar bar = view.findViewById(R.id.migration_progress_bar);
        TextView text = view.findViewById(R.id.migration_progress_text);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Half a minute gives 51, one ahead of the 50 that a linear fill would show.
        assertEquals(51, bar.getProgress());
        assertEquals("we're backing you up (51%)", text.getText().toString());
        assertTrue(grid.told.isEmpty());

        // At 59 seconds the bar is full, but the event is still held back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(100, bar.getProgress());
        assertEquals("we're backing you up (100%)", text.getText().toString());
        assertTrue(grid.told.isEmpty());

        // After two more seconds, 61 in all, the grid has received exactly one event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, grid.told.size());
    }
}
