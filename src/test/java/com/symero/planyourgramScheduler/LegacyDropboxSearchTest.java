/*
 * Runs the Dropbox search task against a backend started for each test, with a callback that
 * collects either the search result or the error. The helper waits on the main looper until
 * exactly one answer arrives, and the test checks both the matches in one folder and the error for
 * a token the backend does not take.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStandIn;

import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.v2.files.SearchMatch;
import com.dropbox.core.v2.files.SearchResult;
import com.symero.planyourgramScheduler.dropbox.SearchFileTask;

import dropboxclient.DropboxSessionStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The old generation's Dropbox search (its Dropbox screen, reached by no route): it finds the files of a folder whose
 * names hold the query, and a token Dropbox no longer takes reports an error instead.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyDropboxSearchTest {
    private final BackendStandIn backend = AppStart.startBackend();
    private final List<Object> answers = new ArrayList<>();

    @After
    public void stopBackend() {
        // Clears the token so that no later test starts with this one's session.
        DropboxSessionStore.setToken(null);
        AppStart.stopBackend(backend);
    }

    private Object search(String token, String folder, String query) throws InterruptedException {
        // Empties the list so that each search is judged only by its own answer.
        answers.clear();
        DropboxSessionStore.setToken(token);
        new SearchFileTask(DropboxSessionStore.getSession(), new SearchFileTask.Callback() {
            @Override
            public void onDataLoaded(SearchResult result) {
                answers.add(result);
            }

            @Override
            public void onError(Exception e) {
                answers.add(e);
            }
        }).execute(folder, query);
        // Waits at most 250 × 20 ms, about five seconds; idling the main looper runs whatever the
        // task has posted there.
        for (int i = 0; i < 250 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A search must answer once: a result or an error, never both.
        assertEquals(1, answers.size());
        return answers.get(0);
    }

    @Test
    public void aFolderIsSearchedByNameAndARevokedTokenReportsAnError() throws Exception {
        backend.putDropboxFile("dbx-token", "/Holiday/Sunset.jpg", new byte[]{1});
        backend.putDropboxFile("dbx-token", "/Holiday/Beach.jpg", new byte[]{2});
        backend.putDropboxFile("dbx-token", "/Work/Sunday.jpg", new byte[]{3});

        // Only Sunset.jpg matches: Beach.jpg lacks "sun", and Sunday.jpg lies in /Work.
        List<SearchMatch> matches = ((SearchResult) search("dbx-token", "/Holiday", "sun")).getMatches();
        assertEquals(1, matches.size());
        assertEquals("Sunset.jpg", matches.get(0).getMetadata().getName());

        // No files were stored under "revoked", so the backend rejects it.
        assertTrue(search("revoked", "/Holiday", "sun") instanceof InvalidAccessTokenException);
    }
}
