package ly.img.android.pesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.symero.planyourgramScheduler.R;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import editor.img.android.SdkContext;
import ly.img.android.acs.constants.CameraFacing;
import ly.img.android.acs.constants.FlashMode;
import ly.img.android.pesdk.backend.model.EditorSDKResultIntent;
import ly.img.android.pesdk.backend.model.state.CameraSettings;
import ly.img.android.pesdk.backend.model.state.CameraState;
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity;
import ly.img.android.pesdk.ui.activity.CameraPreviewBuilder;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The photo editor's camera screen: its licence gate, its controls and where a shot goes. */
@RunWith(RobolectricTestRunner.class)
public class CameraPreviewTest {
    private Activity host;

    @Before
    public void setUp() {
        SdkContext.context = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The screen as its builder's intent opens it (the test's own start: the licence refuses the builder), created
     * only: resumed, it would bind the device's camera, which the test machine lacks.
     */
    private CameraPreviewActivity open(boolean openEditorAfterCapture) {
        PhotoEditorSettingsList settings = new PhotoEditorSettingsList(true);
        settings.getSettingsModel(CameraSettings.class).setDoOpenEditorAfterCapture(openEditorAfterCapture);
        Intent start = new CameraPreviewBuilder(host).setSettingsList(settings).getIntent();
        CameraPreviewActivity camera = Robolectric.buildActivity(CameraPreviewActivity.class, start).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    @Test
    public void theCameraScreenIsRefusedWithoutALicenceCoveringTheCamera() {
        try {
            new CameraPreviewBuilder(host).setSettingsList(new PhotoEditorSettingsList(true)).startActivityForResult(host, 7);
            fail("the camera screen opened unlicensed");
        } catch (SecurityException expected) {
            assertNull(shadowOf(host).getNextStartedActivityForResult());
        }
    }

    @Test
    public void theFlashCyclesOnAutoOffAndTheLensSwitchesBetweenBackAndFront() {
        CameraPreviewActivity camera = open(true);
        CameraState state = camera.getCameraState();
        FlashMode[] modes = {FlashMode.ON, FlashMode.AUTO, FlashMode.OFF};
        state.setFlashMode(FlashMode.OFF);
        camera.applyFlashMode(FlashMode.OFF);
        for (int i = 0; i < modes.length; i++) {
            camera.findViewById(R.id.flashButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(modes[i], state.getFlashMode());
        }
        CameraFacing before = state.getCameraFacing();
        camera.findViewById(R.id.switchCameraButton).performClick();
        assertEquals(before == CameraFacing.BACK ? CameraFacing.FRONT : CameraFacing.BACK, state.getCameraFacing());
        camera.findViewById(R.id.switchCameraButton).performClick();
        assertEquals(before, state.getCameraFacing());
    }

    @Test
    public void aShotOpensTheEditorOrIsHandedBackAsTheResult() throws InterruptedException {
        Uri shot = Uri.fromFile(new java.io.File(host.getCacheDir(), "shot.jpg"));
        CameraPreviewActivity toEditor = open(true);
        toEditor.handleLoadedImage(shot);
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(toEditor).getNextStartedActivityForResult().intent;
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());

        CameraPreviewActivity handBack = open(false);
        handBack.handleLoadedImage(shot);
        assertTrue(waitFor(handBack::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(handBack).getResultCode());
        EditorSDKResultIntent result = new EditorSDKResultIntent(shadowOf(handBack).getResultIntent());
        assertEquals(shot, result.getSourceUri());
        assertEquals(shot, result.getResultUri());
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }
}
