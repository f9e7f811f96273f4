/*
 * Checks that the camera screen's builder, given a photo editor settings list, refuses to open the
 * camera while the licence does not cover it, throwing SecurityException, and that no activity
 * gets started. Before each test, setUp points the SDK context at the Robolectric application and
 * then builds a host activity.
 */
package ly.img.android.pesdk;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import editor.img.android.SdkContext;
import ly.img.android.pesdk.ui.activity.CameraPreviewBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo editor's camera screen: its licence gate. */
@RunWith(RobolectricTestRunner.class)
public class CameraPreviewTest {
    private Activity host;

    @Before
    public void setUp() {
        SdkContext.context = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theCameraScreenIsRefusedWithoutALicenceCoveringTheCamera() {
        try {
            // The builder must throw before it starts anything, so reaching the fail call means
            // the licence gate let it through.
            new CameraPreviewBuilder(host).setSettingsList(new PhotoEditorSettingsList(true)).startActivityForResult(host, 7);
            fail("the camera screen opened unlicensed");
        } catch (SecurityException expected) {
            // The shadow activity queues every activity started for a result, so an empty queue
            // shows nothing was launched.
            assertNull(shadowOf(host).getNextStartedActivityForResult());
        }
    }
}
