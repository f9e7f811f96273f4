package com.symero.planyourgramScheduler.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.widget.TextView;

import com.symero.planyourgramScheduler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The old generation's alerts (reached by no route): their texts, their fonts from the assets, and which button closes them. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAlertsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aMemoryWarningClosesOnOkOnlyWhenItIsOne() {
        new MemoryWarningAlertDialog().showDialog(activity, false, "Storage", "Free some space");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.twoBtnPopupTitle);
        assertEquals("Storage", title.getText().toString());
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        dialog.findViewById(R.id.okButtonTwoBtnPopup).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancelButtonTwoBtnPopup).performClick();
        assertFalse(dialog.isShowing());

        new MemoryWarningAlertDialog().showDialog(activity, true, "Storage", "Free some space");
        Dialog warning = ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.okButtonTwoBtnPopup).performClick();
        assertFalse(warning.isShowing());
    }

    @Test
    public void aLimitWarningIsNotShownOverAFinishingActivity() {
        activity.finish();
        new ImageLimitWarningAlert().showDialog(activity, "Limit", "Too many images");
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
