/*
 * Checks both outcomes of the full-screen image viewer. A small PNG written to the cache directory
 * ends in a showing dialog with the progress bar hidden, while a path with no file ends with the
 * activity finishing and a connection toast. Native graphics mode lets Bitmap really encode the
 * PNG.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.symero.planyourgramScheduler.screens.imageViewer.ImageViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The image viewer opens the image it is handed full screen; an image that can't load ends the screen with a toast. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewerTest {

    /**
     * Builds and sets up the viewer for one image path, then polls. Each round sleeps 30 ms of
     * real time for background loading and advances the main looper by 50 ms, stopping once a
     * dialog appears, the activity finishes, or 100 rounds have passed (about 3 s of sleeping).
     */
    private static ImageViewerActivity open(Context app, String url) throws Exception {
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class,
                new Intent(app, ImageViewerActivity.class).putExtra(ImageViewerActivity.EXTRA_IMAGE_URL, url)).setup().get();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null && !activity.isFinishing(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return activity;
    }

    @Test
    public void theImageOpensInTheViewerAndAMissingOneClosesTheScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File image = new File(app.getCacheDir(), "photo.png");
        // An 8x8 red bitmap saved as PNG gives the viewer a real, decodable file.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageViewerActivity viewer = open(app, image.getAbsolutePath());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, viewer.findViewById(R.id.layout_progressbar).getVisibility());

        // Clears the first dialog, so the second open's polling loop cannot stop early on it and
        // getLatestDialog cannot return it.
        ShadowDialog.reset();
        ImageViewerActivity missing = open(app, new File(app.getCacheDir(), "gone.png").getAbsolutePath());
        assertTrue(missing.isFinishing());
        // The failed load is reported with the connection message, although the cause here is a
        // missing local file.
        assertEquals(app.getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
