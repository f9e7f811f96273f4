/*
 * Launches the main screen signed in as a newly registered user and reads the workspace list from
 * MainWorkspaceViewModel, which the test adds as an observer of the screen's lifecycle.
 * waitForItems polls the view model's items for a given shape and returns the last value even when
 * that shape never appears, so the assertions report what was actually there.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.MainWorkspaceViewModel;
import com.symero.planyourgramScheduler.screens.workspace.delegates.BrandHeaderItem;
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceHeaderItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the program's start, signed in: the main screen's workspace view model lists the user's
 * workspace with its brand, and collapsing the workspace leaves only its header.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceTest {

    private final BackendStandIn backend = AppStart.startBackend();

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theWorkspaceListsItsBrandAndCollapses() throws Exception {
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity screen = (MainActivity) AppStart.launch();
        MainWorkspaceViewModel workspaces = new ViewModelProvider(screen, screen.viewModelFactory).get(MainWorkspaceViewModel.class);
        // The view model is registered as a lifecycle observer before the wait, so it receives the
        // screen's lifecycle callbacks.
        screen.getLifecycle().addObserver(workspaces);
        List<?> items = waitForItems(workspaces, true);
        // The list's string form is the failure message, so a wrong shape shows the actual items:
        // the workspace header first, then the brand header.
        assertTrue(String.valueOf(items), items.get(0) instanceof WorkspaceHeaderItem && items.get(1) instanceof BrandHeaderItem);

        workspaces.collapseWorkspace(((WorkspaceHeaderItem) items.get(0)).businessId);
        // Collapsing by the header's businessId must leave a single item, the header.
        assertEquals(1, waitForItems(workspaces, false).size());
    }

    /** The newest list once it shows the expanded workspace's rows, or only its header. */
    private static List<?> waitForItems(MainWorkspaceViewModel workspaces, boolean expanded) throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            List<?> items = (List<?>) workspaces.items.getValue();
            // Expanded needs at least three items (the header, a brand header and at least one
            // more row), and collapsed needs exactly one. Each round idles the main looper for 10
            // ms before reading.
            if (items != null && (expanded ? items.size() > 2 : items.size() == 1)) return items;
            Thread.sleep(10);
        }
        // After 300 rounds the current value is returned unmatched and may be null, so the
        // caller's assertions fail on it.
        return (List<?>) workspaces.items.getValue();
    }
}
