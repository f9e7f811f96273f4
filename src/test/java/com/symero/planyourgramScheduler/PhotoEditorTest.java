package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import editor.img.android.Feature;
import editor.img.android.IMGLYProduct;
import editor.img.android.LicenseManager;
import editor.img.android.SdkContext;
import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.EditorSDKResultIntent;
import ly.img.android.pesdk.backend.model.constant.OutputMode;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.SaveSettings;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;
import ly.img.android.pesdk.utils.ThreadUtils;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload;
import com.symero.planyourgramScheduler.data.model.media.State;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.schedule.edit.MediaUploadViewModel;
import com.symero.planyourgramScheduler.services.container.ContainerService;
import com.symero.planyourgramScheduler.services.upload.UploadService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 29 (edit a photo): the app's start gives the photo editor SDK its context and loads its licence, which is
 * refused; the editor's result for a post's photo is queued as a new version of that photo; the editor opens
 * unlicensed on a photo and a save that needs no export hands the photo back.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    @Test
    public void theAppStartsTheEditorSdkAndItsLicenceIsRefused() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity screen = AppStart.launch();
            assertSame(screen.getApplication(), SdkContext.getContext());
            // No licence file is shipped: the SDK says so, and the photo editor stays unlicensed.
            assertEquals("Could not find \"LICENSE\" file in assets folder. Please provide one.", ShadowToast.getTextOfLatestToast());
            assertSame(LicenseManager.pesdkLicense, LicenseManager.currentPesdkLicense);
            assertFalse(LicenseManager.currentPesdkLicense.unrestricted);
            assertFalse(IMGLYProduct.PESDK.hasFeature(Feature.TRANSFORM));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    @Test
    public void anEditedPhotoIsQueuedAsANewVersionOfThePostsPhoto() throws Exception {
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
            MainActivity main = (MainActivity) AppStart.launch();
            assertTrue(waitFor(() -> onIo(local::getUser) != null && onIo(local::getUser).getActiveAccountId() != null));
            // A post with one photo, uploaded as job 28 does.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
            File photo = jpeg(new File(app.getCacheDir(), "beach.jpg"));
            Intent start = ContainerService.Companion.createUploadServiceIntent(app, new ArrayList<>(List.of(photo.getAbsolutePath())), false, ContainerType.POST, null, null, null, null, null);
            Robolectric.buildService(ContainerService.class, start).create().startCommand(0, 1);
            assertTrue(waitFor(() -> onIo(local::getMediaToUpload).size() == 1 && onIo(local::getMediaToUpload).get(0).getContainerId() != null));
            int containerId = onIo(local::getMediaToUpload).get(0).getContainerId();
            ServiceController<UploadService> uploads = Robolectric.buildService(UploadService.class, new Intent(app, UploadService.class));
            uploads.create().startCommand(0, 1);
            assertTrue(waitFor(() -> onIo(local::getMediaToUpload).isEmpty()));
            uploads.destroy();
            int mediaId = onIo(() -> local.getMediaContainersWithMedia(List.of(containerId))).get(0).getMedias().get(0).getId();

            // The editor's output, handed to the upload view model as ImageEditActivity does.
            File edited = jpeg(new File(app.getCacheDir(), "edited.jpg"));
            File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            new ViewModelProvider(main, main.viewModelFactory).get(MediaUploadViewModel.class)
                    .uploadMedias(mediaId, containerId, edited.getAbsolutePath(), pictures, "IG");
            assertTrue(waitFor(() -> onIo(local::getMediaToUpload).size() == 1 && !edited.exists()));
            MediaToUpload queued = onIo(local::getMediaToUpload).get(0);
            assertEquals(Boolean.TRUE, queued.isUpdate());
            assertEquals(Integer.valueOf(mediaId), queued.getPostMediaId());
            assertEquals(Integer.valueOf(containerId), queued.getContainerId());
            assertEquals(pictures, new File(queued.getLocalPath()).getParentFile());
            assertTrue(new File(queued.getLocalPath()).exists());
            assertEquals(State.PAUSED, onIo(() -> local.getMediaStateWithContainerId(containerId)).getState());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    @Test
    public void thePhotoEditorOpensUnlicensedAndASaveWithoutExportHandsBackThePhoto() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity host = AppStart.launch();
            Uri photo = Uri.fromFile(jpeg(new File(host.getCacheDir(), "beach.jpg")));
            PhotoEditorSettingsList settings = new PhotoEditorSettingsList(true);
            settings.getSettingsModel(LoadSettings.class).setSource(photo);
            settings.getSettingsModel(SaveSettings.class).setOutputMode(OutputMode.EXPORT_ONLY_SETTINGS_LIST);
            new PhotoEditorBuilder(host).setSettingsList(settings).startActivityForResult(host, 1322);
            shadowOf(Looper.getMainLooper()).idle();
            Intent start = shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(PhotoEditorActivity.class.getName(), start.getComponent().getClassName());
            PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, start).setup().get();
            assertSame(IMGLYProduct.PESDK, editor.getStateHandler().getProduct());
            assertFalse(editor.getStateHandler().hasFeature(Feature.TRANSFORM));
            // The save click's export starter, on the editor's worker.
            ThreadUtils.getWorker().addTask(editor.getExportStarter());
            assertTrue(waitFor(editor::isFinishing));
            assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
            EditorSDKResultIntent result = new EditorSDKResultIntent(shadowOf(editor).getResultIntent());
            assertEquals(photo, result.getSourceUri());
            assertEquals(photo, result.getResultUri());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    private static File jpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Room refuses the main thread. */
    private static <T> T onIo(Callable<T> read) throws Exception {
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    private static boolean waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 3000 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return done.call();
    }
}
