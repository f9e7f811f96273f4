/*
 * Drives WebViewActivity under Robolectric and checks the two clients installed on its WebView.
 * The WebViewClient sends some media links to another activity and leaves other URLs for the page
 * to load. The WebChromeClient's custom view takes over the screen until back is pressed. Both
 * tests read the clients back through Robolectric's WebView shadow, so they exercise whatever the
 * activity set up during creation.
 */
package com.symero.planyourgramScheduler.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.symero.planyourgramScheduler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old generation's web screen (reached by no route): media links leave for a player, back leaves a full-screen video first. */
@RunWith(RobolectricTestRunner.class)
public class LegacyWebViewTest {
    /**
     * setup() takes the activity through create, start and resume, so the WebView and its clients
     * exist before any test reads them; the "URL" extra gives it a blank page to load.
     */
    private final WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", "about:blank")).setup().get();
    private final WebView web = activity.findViewById(R.id.advanceWebView);

    @Test
    public void mediaLinksOpenInAPlayerAndOtherLinksStay() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "https://media.example/a.mp3"));
        assertEquals("audio/*", shadowOf(activity).getNextStartedActivity().getType());
        assertTrue(client.shouldOverrideUrlLoading(web, "https://media.example/a.3gp"));
        assertEquals("video/*", shadowOf(activity).getNextStartedActivity().getType());
        // With a query string after .mp4 the client returns false and starts nothing, so this URL
        // stays in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://media.example/a.mp4?t=1"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backClosesAFullScreenVideoBeforeTheScreen() {
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        View bar = activity.findViewById(R.id.backAndDoneLayout);
        // A one-element array lets the lambda record that the hide callback ran, since a lambda
        // can only capture effectively final locals.
        boolean[] hidden = {false};
        // Showing a custom view, as a page does for full-screen video, hides the back-and-done bar
        // and sets the keep-screen-on flag on the window.
        chrome.onShowCustomView(new View(activity), () -> hidden[0] = true);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The first back press goes to the custom view: its callback fires, the bar is visible
        // again, the keep-screen-on flag is cleared, and the activity keeps running.
        activity.onBackPressed();
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertFalse(activity.isFinishing());
        // Only a second press, with no custom view left, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
