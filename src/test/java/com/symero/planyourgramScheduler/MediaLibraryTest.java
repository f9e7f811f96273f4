package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.media_collection.MediaCollectionMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 16, the media library: from the start, signed in, the library opened to make a collection (as the move
 * dialog's and the media source's "create" entries open it) makes an untitled one, lists it with its title open
 * for editing, and the title typed is saved; the main screen's Media tab lists the brand's collections, and a search
 * shows only those whose title holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaLibraryTest {

    private BackendStandIn backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, "ann@example.com");
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
    }

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void aNewCollectionIsListedWithItsTitleOpenAndIsRenamed() throws Exception {
        Activity main = AppStart.launch();
        EllaRioActivity screen = Robolectric.buildActivity(EllaRioActivity.class,
                new Intent(main, EllaRioActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(OnboardingTest.runUntil(() -> row(list) != null
                && row(list).findViewById(R.id.et_title).getVisibility() == View.VISIBLE));
        assertEquals("Untitled collection", title(list));

        EditText field = row(list).findViewById(R.id.et_title);
        field.setText("Summer launch");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(OnboardingTest.runUntil(() -> "Summer launch".equals(title(list))
                && row(list).findViewById(R.id.tv_title).getVisibility() == View.VISIBLE));
    }

    /** From the main screen's bottom navigation: Media lists the brand's collections, and a search only those whose title holds it. */
    @Test
    public void theMediaTabListsTheBrandsCollectionsAndSearchesThem() throws Exception {
        HomeGridTest.call(backend, token, "POST", "media_sections",
                "{\"account_uuid\":\"" + HomeGridTest.activeAccountUuid(backend, token) + "\",\"name\":\"Summer launch\"}");
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.navigation_media).performClick();
        assertTrue(OnboardingTest.runUntil(() -> main.getCurrentFragment() instanceof MediaCollectionMainFragment
                && main.getCurrentFragment().getView() != null && row(main.getCurrentFragment().requireView().findViewById(R.id.recycler_view)) != null));
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.recycler_view);
        assertEquals("Summer launch", title(list));
        EditText search = main.getCurrentFragment().requireView().findViewById(R.id.et_search);

        search.setText("winter");
        assertTrue(OnboardingTest.runUntil(() -> list.getVisibility() == View.GONE));
        search.setText("LAUNCH");
        assertTrue(OnboardingTest.runUntil(() -> list.getVisibility() == View.VISIBLE && row(list) != null));
        assertEquals("Summer launch", title(list));
    }

    private static View row(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    private static String title(RecyclerView list) {
        return String.valueOf(((TextView) row(list).findViewById(R.id.tv_title)).getText());
    }
}
