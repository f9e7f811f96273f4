/*
 * Runs three legacy alert classes against a Robolectric activity and inspects each dialog through
 * ShadowDialog.getLatestDialog, which returns the last dialog shown. The memory-warning test
 * drives both buttons for each value of the boolean flag. The limit-warning test checks that
 * nothing is shown once the activity is finishing. The repost-preview test writes a real PNG to
 * the cache directory, so Picasso can load it through a file URL while the main looper is advanced
 * by hand.
 */
package com.symero.planyourgramScheduler.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import com.symero.planyourgramScheduler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The old generation's alerts (reached by no route): their texts, their fonts from the assets, and which button closes
 * them; the repost preview shows the thumbnail at once and the full image once it is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyAlertsTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aMemoryWarningClosesOnOkOnlyWhenItIsOne() {
        new MemoryWarningAlertDialog().showDialog(activity, false, "Storage", "Free some space");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.twoBtnPopupTitle);
        assertEquals("Storage", title.getText().toString());
        // The title must carry some typeface other than Typeface.DEFAULT, which shows that a font
        // was applied.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        // With the flag false, OK leaves the dialog open and only cancel closes it.
        dialog.findViewById(R.id.okButtonTwoBtnPopup).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancelButtonTwoBtnPopup).performClick();
        assertFalse(dialog.isShowing());

        // With the flag true, OK alone is enough to close the dialog.
        new MemoryWarningAlertDialog().showDialog(activity, true, "Storage", "Free some space");
        Dialog warning = ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.okButtonTwoBtnPopup).performClick();
        assertFalse(warning.isShowing());
    }

    @Test
    public void aLimitWarningIsNotShownOverAFinishingActivity() {
        // Once finish has run, isFinishing is true, and the alert is expected to show nothing in
        // this test.
        activity.finish();
        new ImageLimitWarningAlert().showDialog(activity, "Limit", "Too many images");
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRepostPreviewReplacesTheThumbnailWithTheLoadedImage() throws Exception {
        // Registering Picasso's content provider gives Picasso a context under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
        File full = new File(activity.getCacheDir(), "repost.png");
        try (FileOutputStream out = new FileOutputStream(full)) {
            // An 8 by 8 ARGB bitmap compressed to PNG gives Picasso a real file it can decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A solid ColorDrawable serves as the thumbnail, so an identity check can tell it apart
        // from whatever Picasso sets later.
        ColorDrawable thumbnail = new ColorDrawable(0xFF00FF00);
        RepostImagePreview preview = new RepostImagePreview(activity);
        preview.showDialog(thumbnail, "file://" + full.getAbsolutePath(), "From the feed");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.ripd_image);
        assertEquals("From the feed", ((TextView) dialog.findViewById(R.id.ripd_caption)).getText().toString());
        // This compares identity, not equality: the thumbnail object itself must be on the view
        // right after showDialog.
        assertTrue(image.getDrawable() == thumbnail);
        // Polls up to 250 times with 20 ms of real time per pass, which is at most 5 s, while
        // Picasso decodes in the background. Each pass also advances the paused main looper by 100
        // ms so the delivered result can be posted. The loop ends as soon as the drawable changes.
        for (int i = 0; i < 250 && image.getDrawable() == thumbnail; i++) {
            Thread.sleep(20);
            // Picasso hands its results over in batches, 200 ms of the (paused) clock apart.
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(image.getDrawable() != thumbnail);
        // hideDialog must dismiss the same dialog that showDialog opened.
        preview.hideDialog();
        assertFalse(dialog.isShowing());
    }
}
