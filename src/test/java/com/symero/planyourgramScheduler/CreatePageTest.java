package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 19's composer: for a signed-in user started from the launcher, it opens through CreatePageContract,
 * injected with its view model from the application's factory, and shows its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePageTest {

    private BackendStandIn backend;
    private String token;
    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() throws Exception {
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, "ann@example.com");
        new ClearablePreferences(app).setToken(token);
    }

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theComposerOpensThroughItsContractWithItsViewModel() throws Exception {
        Activity main = AppStart.launch();
        Intent intent = new CreatePageContract().createIntent(main, new Bundle());
        CreatePageActivity composer = Robolectric.buildActivity(CreatePageActivity.class, intent).setup().get();
        assertTrue(composer.getBinding().rootFrame.isShown());
        CreatePageViewModel viewModel = composer.getViewModel();
        // The view model works for the signed-in account, on a new post.
        assertEquals(token, viewModel.getAccount().getToken());
        assertEquals(ContainerType.POST, viewModel.getState().gridContainerType);
    }

    @Test
    public void aCancelledComposerHandsBackNoResult() {
        CreatePageContract contract = new CreatePageContract();
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, new Intent()));
        Intent saved = new Intent();
        assertEquals(saved, contract.parseResult(Activity.RESULT_OK, saved));
    }
}
