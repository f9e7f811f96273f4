/*
 * Robolectric tests that drive the app and the photo editor SDK together, each starting the
 * backend with AppStart.startBackend before launching the app and stopping it in a finally block.
 * Editor tests write a small image into the cache directory, put its URI into a
 * PhotoEditorSettingsList and start the editor through PhotoEditorBuilder. Robolectric only
 * records that start, so the recorded intent is taken from the host's shadow and the editor
 * activity is built from it by hand. The save helper clicks save, refuses the notification
 * permission and returns the editor's result intent. Upload tests read the local data source off
 * the main thread through onIo and poll with waitFor, which also runs main-looper work between
 * checks.
 */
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
import android.view.View;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import editor.img.android.Feature;
import editor.img.android.IMGLYProduct;
import editor.img.android.LicenseManager;
import editor.img.android.SdkContext;
import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.decoder.ImageFileFormat;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.EditorSDKResultIntent;
import ly.img.android.pesdk.backend.model.constant.OutputMode;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CropMaskSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.LoadState;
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract;
import com.symero.planyourgramScheduler.screens.schedule.edit.ImageEditActivity;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Edit a photo: the app's start gives the photo editor SDK its context and loads its licence, which is
 * refused; the editor's result for a post's photo is queued as a new version of that photo; the editor's settings
 * come with its registered assets and theme; the editor opens unlicensed on a photo and its save click, heard through the editor's call table, hands the photo back (no export
 * needed), or exports the photo rendered on the render thread into a PNG that it hands back, or a JPEG (in one pass
 * or in tiles) that keeps the source's Exif upright; its back closes it canceled, asking first when the photo has an edit; a broken source is reported and closes
 * the editor; from the composer, a post's photo opens
 * the editor through the photo edit screen, its save exports a JPEG, and that is queued as a new version of it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    /**
     * Launches the app and checks the SDK's start-up state: its context is the launched activity's
     * own Application object, and the licence loaded at start is still the current one and is not
     * unrestricted.
     */
    @Test
    public void theAppStartsTheEditorSdkAndItsLicenceIsRefused() throws Exception {
        // Started before launch and stopped in the finally block, so a failing assertion still
        // shuts the backend down.
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity screen = AppStart.launch();
            // assertSame checks identity, so a wrapper around the Application would fail here.
            assertSame(screen.getApplication(), SdkContext.getContext());
            // No licence file is shipped: the SDK says so, and the photo editor stays unlicensed.
            assertEquals("Could not find \"LICENSE\" file in assets folder. Please provide one.", ShadowToast.getTextOfLatestToast());
            assertSame(LicenseManager.pesdkLicense, LicenseManager.currentPesdkLicense);
            assertFalse(LicenseManager.currentPesdkLicense.unrestricted);
            // Without an unrestricted licence the product reports the transform feature as absent;
            // each opened editor's state handler is checked for the same below.
            assertFalse(IMGLYProduct.PESDK.hasFeature(Feature.TRANSFORM));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * Uploads one post photo end to end, then hands a second file to MediaUploadViewModel and
     * checks that it is queued as an update of that same media rather than as new media.
     */
    @Test
    public void anEditedPhotoIsQueuedAsANewVersionOfThePostsPhoto() throws Exception {
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        // Every read of this data source goes through onIo, both here and in the waits below.
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        BackendStandIn backend = AppStart.startBackend();
        try {
            // The token from registering at the backend is stored before launch, and the wait
            // below holds until a user with an active account id has been stored locally.
            new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
            MainActivity main = (MainActivity) AppStart.launch();
            assertTrue(waitFor(() -> onIo(local::getUser) != null && onIo(local::getUser).getActiveAccountId() != null));
            // A post with one photo, uploaded as the upload test does.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
            File photo = jpeg(new File(app.getCacheDir(), "beach.jpg"));
            Intent start = ContainerService.Companion.createUploadServiceIntent(app, new ArrayList<>(List.of(photo.getAbsolutePath())), false, ContainerType.POST, null, null, null, null, null);
            // Robolectric does not run services on its own, so the container service is built from
            // the intent, created and given one start command with start id 1.
            Robolectric.buildService(ContainerService.class, start).create().startCommand(0, 1);
            // Both conditions are needed: containerId is unboxed into an int on the next line, and
            // a row whose container id is still null would throw there.
            assertTrue(waitFor(() -> onIo(local::getMediaToUpload).size() == 1 && onIo(local::getMediaToUpload).get(0).getContainerId() != null));
            int containerId = onIo(local::getMediaToUpload).get(0).getContainerId();
            ServiceController<UploadService> uploads = Robolectric.buildService(UploadService.class, new Intent(app, UploadService.class));
            // The upload service is driven the same way; an empty queue means every queued row was
            // uploaded and removed.
            uploads.create().startCommand(0, 1);
            assertTrue(waitFor(() -> onIo(local::getMediaToUpload).isEmpty()));
            uploads.destroy();
            // The id of the post's only photo, found through its container, is the id that the new
            // version must point back to.
            int mediaId = onIo(() -> local.getMediaContainersWithMedia(List.of(containerId))).get(0).getMedias().get(0).getId();

            // The editor's output, handed to the upload view model as ImageEditActivity does.
            File edited = jpeg(new File(app.getCacheDir(), "edited.jpg"));
            // This is the app's external pictures directory, the place where the queued copy is
            // expected to end up.
            File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            new ViewModelProvider(main, main.viewModelFactory).get(MediaUploadViewModel.class)
                    .uploadMedias(mediaId, containerId, edited.getAbsolutePath(), pictures, "IG");
            // One queued row, and the source file no longer at its old path, together show that
            // the edited file was moved into the pictures directory and not queued in place.
            assertTrue(waitFor(() -> onIo(local::getMediaToUpload).size() == 1 && !edited.exists()));
            MediaToUpload queued = onIo(local::getMediaToUpload).get(0);
            // isUpdate together with postMediaId marks the row as a replacement for mediaId inside
            // containerId, not as new media.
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

    /**
     * Opens the editor as the builder starts it and saves with EXPORT_ONLY_SETTINGS_LIST, so no
     * image is rendered and the result URI is the source photo itself.
     */
    @Test
    public void thePhotoEditorOpensUnlicensedAndASaveWithoutExportHandsBackThePhoto() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity host = AppStart.launch();
            Uri photo = Uri.fromFile(jpeg(new File(host.getCacheDir(), "beach.jpg")));
            PhotoEditorSettingsList settings = new PhotoEditorSettingsList(true);
            // The settings list comes with the editor's assets, registered by its asset registry, and its theme.
            AssetConfig assets = settings.getSettingsModel(AssetConfig.class);
            // Assets are looked up by type and id: the filter id resolves to a LUT filter, the
            // none-frame id resolves to the shared NONE_FRAME instance, and the font id resolves
            // to some asset.
            assertTrue(assets.getAssetById(FilterAsset.class, "imgly_lut_bw") instanceof LutColorFilterAsset);
            assertSame(FrameAsset.NONE_FRAME, assets.getAssetById(FrameAsset.class, FrameAsset.NONE_FRAME_ID));
            assertTrue(assets.getAssetById(FontAsset.class, "imgly_font_cookie_regular") != null);
            assertEquals(R.style.Theme_Imgly, settings.getSettingsModel(UiConfigTheme.class).getTheme());
            settings.getSettingsModel(LoadSettings.class).setSource(photo);
            // In this output mode the save hands back only the settings, which is why both URIs
            // asserted at the end equal the source.
            settings.getSettingsModel(SaveSettings.class).setOutputMode(OutputMode.EXPORT_ONLY_SETTINGS_LIST);
            // Under Robolectric this call only records the intent on the host's shadow; the editor
            // is built from that intent below and set up through resume.
            new PhotoEditorBuilder(host).setSettingsList(settings).startActivityForResult(host, 1322);
            shadowOf(Looper.getMainLooper()).idle();
            Intent start = shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(PhotoEditorActivity.class.getName(), start.getComponent().getClassName());
            PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, start).setup().get();
            assertSame(IMGLYProduct.PESDK, editor.getStateHandler().getProduct());
            assertFalse(editor.getStateHandler().hasFeature(Feature.TRANSFORM));
            // The editor shows its main menu's panel (the tool container's call table) and no progress yet.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(editor.getMenuState().getTopPanel().isAttached());
            assertEquals(View.GONE, editor.findViewById(R.id.progressView).getVisibility());
            // The accept button on the main menu saves: the save click, heard through the editor's call table,
            // starts the export on the editor's worker.
            assertEquals(View.VISIBLE, editor.findViewById(R.id.acceptButton).getVisibility());
            // The export finishes off the main thread, so the test polls for finishing; waitFor
            // idles the main looper between checks so the result posted back can be delivered.
            editor.findViewById(R.id.acceptButton).performClick();
            assertTrue(waitFor(editor::isFinishing));
            assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
            EditorSDKResultIntent result = new EditorSDKResultIntent(shadowOf(editor).getResultIntent());
            assertEquals(photo, result.getSourceUri());
            assertEquals(photo, result.getResultUri());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    @Test
    public void aSaveThatExportsRendersThePhotoOnTheRenderThreadAndHandsBackTheExport() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity host = AppStart.launch();
            File png = new File(host.getCacheDir(), "beach.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // Width and height differ, so if the export swapped them the size checks would
                // fail.
                Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri photo = Uri.fromFile(png);
            // As the photo edit screen sets it up: the output to a temporary file, always exported.
            PhotoEditorSettingsList settings = new PhotoEditorSettingsList(true);
            settings.getSettingsModel(LoadSettings.class).setSource(photo);
            settings.getSettingsModel(SaveSettings.class).setOutputToTemp();
            new PhotoEditorBuilder(host).setSettingsList(settings).startActivityForResult(host, 1322);
            shadowOf(Looper.getMainLooper()).idle();
            PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class,
                    shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
            // The save asks for the notification permission first; refused, the export runs all the same.
            // Rendered headless on the render thread (nothing draws here), the photo is written as a PNG of its size.
            EditorSDKResultIntent result = save(editor);
            // The export wrote a new file, so the result is marked as differing from the source,
            // while its source URI stays the photo.
            assertTrue(result.getResultIsDifferentThanSource());
            assertEquals(photo, result.getSourceUri());
            ImageSource exported = ImageSource.create(result.getResultUri());
            assertEquals(ImageFileFormat.PNG, exported.getImageFormat());
            assertEquals(8, exported.getSize().getWidth());
            assertEquals(6, exported.getSize().getHeight());
            // The saving flag in EditorSaveState is already cleared by the time the editor has
            // finished.
            assertFalse(editor.getStateHandler().getStateModel(EditorSaveState.class).getSaving());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    @Test
    public void aJpegIsExportedInOnePassOrInTilesWithTheSourcesExifUpright() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity host = AppStart.launch();
            // Under 64 pixels a side the photo is written in one pass; from there on, tile by tile.
            for (int[] size : new int[][]{{8, 6}, {120, 90}}) {
                // The width is part of the file name, so the second run does not overwrite the
                // first run's source.
                File photo = jpeg(new File(host.getCacheDir(), "turned" + size[0] + ".jpg"), size[0], size[1]);
                ExifInterface exif = new ExifInterface(photo);
                exif.setAttribute(ExifInterface.TAG_MAKE, "Pixel");
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_180));
                // The Make tag and a 180-degree orientation are written back into the file in
                // place before the editor reads it.
                exif.saveAttributes();
                PhotoEditorSettingsList settings = new PhotoEditorSettingsList(true);
                settings.getSettingsModel(LoadSettings.class).setSource(Uri.fromFile(photo));
                settings.getSettingsModel(SaveSettings.class).setOutputToTemp();
                new PhotoEditorBuilder(host).setSettingsList(settings).startActivityForResult(host, 1322);
                shadowOf(Looper.getMainLooper()).idle();
                PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class,
                        shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
                Uri output = save(editor).getResultUri();
                ImageSource exported = ImageSource.create(output);
                assertEquals(ImageFileFormat.JPEG, exported.getImageFormat());
                // A 180-degree turn keeps width and height in the same order, so the export must
                // again be 8 by 6 and then 120 by 90.
                assertEquals(size[0], exported.getSize().getWidth());
                assertEquals(size[1], exported.getSize().getHeight());
                // The pixels are written upright, so the orientation is reset; the other tags are the source's.
                ExifInterface written = new ExifInterface(output.getPath());
                assertEquals("Pixel", written.getAttribute(ExifInterface.TAG_MAKE));
                // The default of 0 (undefined) makes a missing tag fail the check instead of
                // passing, since normal is 1.
                assertEquals(ExifInterface.ORIENTATION_NORMAL, written.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
            }
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    @Test
    public void theEditorsBackClosesItCanceledAndAsksFirstWhenThePhotoHasAnEdit() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity host = AppStart.launch();
            Uri photo = Uri.fromFile(jpeg(new File(host.getCacheDir(), "beach.jpg")));
            PhotoEditorActivity editor = openEditor(host, photo);
            // An edit in the history: the back asks first; a second back answers no and the editor stays.
            editor.getStateHandler().getStateModel(CropMaskSettings.class).setRadius(12);
            editor.getStateHandler().getStateModel(HistoryState.class).save(0, CropMaskSettings.class);
            editor.onBackPressed();
            ShadowLooper.idleMainLooper();
            // The shown dialog is identified by its text view holding the close-editor alert
            // string.
            assertEquals(editor.getString(R.string.pesdk_editor_text_closeImageEditorAlert),
                    ((TextView) editor.findViewById(R.id.contentText)).getText().toString());
            // A second back while the alert is showing closes only the alert, not the editor.
            editor.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertFalse(editor.isFinishing());
            // Asked again, a yes closes it, canceled, with its photo.
            editor.onBackPressed();
            ShadowLooper.idleMainLooper();
            editor.findViewById(R.id.agreeButton).performClick();
            assertTrue(editor.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
            // A canceled result still carries the source URI.
            assertEquals(photo, new EditorSDKResultIntent(shadowOf(editor).getResultIntent()).getSourceUri());

            // Without an edit, the back closes at once.
            PhotoEditorActivity unedited = openEditor(host, photo);
            unedited.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertTrue(unedited.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(unedited).getResultCode());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEditorOnAFileThatIsNoImageSaysSoAndCloses() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity host = AppStart.launch();
            File notes = new File(host.getCacheDir(), "notes.jpg");
            // The name ends in .jpg but the file holds only text, so the extension alone cannot
            // make it readable as an image.
            java.nio.file.Files.write(notes.toPath(), "no photo".getBytes(StandardCharsets.UTF_8));
            PhotoEditorActivity editor = openEditor(host, Uri.fromFile(notes));
            // The source read, as the editor's preview asks for it: found broken, the editor says so.
            assertEquals(LoadState.SourceType.BROKEN, editor.getStateHandler().getStateModel(LoadState.class).getSourceType());
            // Idling the main looper lets the error alert be shown before its text is checked.
            ShadowLooper.idleMainLooper();
            assertEquals(editor.getString(R.string.pesdk_editor_text_somethingWentWrongAlert),
                    ((TextView) editor.findViewById(R.id.contentText)).getText().toString());
            // Accepting the error alert closes the editor with a canceled result.
            editor.findViewById(R.id.agreeButton).performClick();
            assertTrue(editor.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** The editor's save clicked, the notification permission it asks for refused: what it hands back once done. */
    private static EditorSDKResultIntent save(PhotoEditorActivity editor) throws Exception {
        // The save is raised as a menu event by name, the same event the accept button leads to.
        editor.getMenuState().dispatchEvent("UiStateMenu.SAVE_CLICKED", false);
        // The permission request is polled for, since the save does not always make it before
        // dispatch returns.
        assertTrue(waitFor(() -> shadowOf(editor).getLastRequestedPermission() != null));
        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        // Only the first requested permission is checked, and the refusal below answers with a
        // single denied result.
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // Even with the permission refused, the editor finishes with RESULT_OK.
        assertTrue(waitFor(editor::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        return new EditorSDKResultIntent(shadowOf(editor).getResultIntent());
    }

    /** The editor on a photo, as the builder starts it. */
    private static PhotoEditorActivity openEditor(Activity host, Uri source) {
        PhotoEditorSettingsList settings = new PhotoEditorSettingsList(true);
        settings.getSettingsModel(LoadSettings.class).setSource(source);
        // Request code 1322 is the one the other starts use and the one the photo edit screen is
        // checked for below.
        new PhotoEditorBuilder(host).setSettingsList(settings).startActivityForResult(host, 1322);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(PhotoEditorActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Creates a post at the backend, opens it in the composer, edits its photo through the photo
     * edit screen and the editor, and checks the export is queued as a new version of that media.
     */
    @Test
    public void aPhotoEditedFromTheComposerOpensTheEditorAndIsQueuedAsANewVersionOfItsMedia() throws Exception {
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        BackendStandIn backend = AppStart.startBackend();
        try {
            // The same token is used for the direct backend calls below and is also stored for the
            // app.
            String token = MainScreenTest.register(backend, "ann@example.com");
            new ClearablePreferences(app).setToken(token);
            new ClearablePreferences(app).setDontShowAIIdeasGeneratorModal();
            Activity main = AppStart.launch();
            assertTrue(waitFor(() -> onIo(local::getUser) != null && onIo(local::getUser).getActiveAccountId() != null));
            int accountId = onIo(local::getUser).getActiveAccountId();
            // A post of one photo, stored at the backend.
            byte[] bytes = java.nio.file.Files.readAllBytes(jpeg(new File(app.getCacheDir(), "stored.jpg"), 100, 70).toPath());
            // The presigned-URL request sends the path, the content type and the exact byte count;
            // its data carries presigned_url for the upload and public_url for the container.
            JsonObject signed = call(backend, token, "POST", "s3/generate-presigned-url",
                    "{\"path\":\"beach.jpg\",\"content_type\":\"image/jpeg\",\"filesize\":" + bytes.length + "}");
            // The bytes are sent straight to the presigned URL with the same content type, and
            // anything but a 200 fails the test.
            HttpURLConnection put = (HttpURLConnection) new URL(signed.get("presigned_url").getAsString()).openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            put.setRequestProperty("Content-Type", "image/jpeg");
            put.getOutputStream().write(bytes);
            assertEquals(200, put.getResponseCode());
            // The post container is created under the account's uuid with one media given by its
            // public URL, and its id is read from the response data.
            int containerId = call(backend, token, "POST", "post_containers", "{\"account_uuid\":\""
                    + onIo(() -> local.getUserAccountWithId(accountId)).getUuid() + "\",\"array\":[{\"remote_url\":\""
                    + signed.get("public_url").getAsString() + "\"}]}").get("id").getAsInt();
            // The route intent's extras are passed through CreatePageContract to build the
            // composer's own start intent, from which the composer is built by hand.
            Intent route = CreatePageActivity.Companion.createIntent(main, ContainerType.POST, containerId, accountId, "FB");
            CreatePageActivity composer = Robolectric.buildActivity(CreatePageActivity.class,
                    new CreatePageContract().createIntent(main, route.getExtras())).setup().get();
            assertTrue(waitFor(() -> !composer.getViewModel().getState().medias.isEmpty()));
            // Clicking the first media tile's image selects it, and the selected media's id is the
            // one the queued update must point back to.
            CreatePageTest.firstMedia(composer).findViewById(R.id.iv_media).performClick();
            assertTrue(waitFor(() -> composer.getViewModel().getSelectedMediaLive().getValue() != null));
            int mediaId = composer.getViewModel().getSelectedMediaLive().getValue().getId();

            // The effects button downloads the photo and opens the photo edit screen on it, which opens the editor.
            assertTrue(composer.findViewById(R.id.navigation_effects).isClickable());
            composer.findViewById(R.id.navigation_effects).performClick();
            // A one-element array lets the lambda store the intent it finds.
            Intent[] started = new Intent[1];
            assertTrue(waitFor(() -> {
                // (the composer also asks for the notification permission)
                for (Intent next; started[0] == null && (next = shadowOf(composer).getNextStartedActivity()) != null; ) {
                    started[0] = next.getComponent() != null && ImageEditActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
                }
                return started[0] != null;
            }));
            // Setting up the photo edit screen starts the editor for a result right away, and that
            // start is read from its shadow.
            ImageEditActivity edit = Robolectric.buildActivity(ImageEditActivity.class, started[0]).setup().get();
            ShadowActivity.IntentForResult editorStart = shadowOf(edit).getNextStartedActivityForResult();
            assertEquals(1322, editorStart.requestCode);
            PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, editorStart.intent).setup().get();
            assertFalse(editor.getStateHandler().hasFeature(Feature.TRANSFORM));
            Uri source = editor.getStateHandler().getSettingsModel(LoadSettings.class).getSource();
            // The editor loads a content URI, not the downloaded file's path.
            assertEquals("content", source.getScheme());
            // The pack's first five frames, then the composer's four borders.
            assertEquals(9, editor.getStateHandler().getSettingsModel(UiConfigFrame.class).getFrameList().size());
            assertEquals("Black thin border", editor.getStateHandler().getSettingsModel(UiConfigFrame.class).getFrameList().get(8).getId());

            // The save exports the photo as a JPEG, as its source is one, tile by tile (nothing draws here), into a
            // temporary file that the editor hands back.
            EditorSDKResultIntent result = save(editor);
            // The result's source equals the URI the editor loaded.
            assertEquals(source, result.getSourceUri());
            // The output file is kept so the test can later see it removed once its copy is
            // queued.
            File output = new File(result.getResultUri().getPath());
            ImageSource exported = ImageSource.create(result.getResultUri());
            assertEquals(ImageFileFormat.JPEG, exported.getImageFormat());
            assertEquals(100, exported.getSize().getWidth());
            assertEquals(70, exported.getSize().getHeight());
            // The editor's result intent is delivered to the photo edit screen as the result of
            // its 1322 start, which makes it finish and hand the file on for queuing.
            shadowOf(edit).receiveResult(editorStart.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
            assertTrue(edit.isFinishing());
            // One queued row, and the temporary export gone, show that the file was taken over
            // into the queue.
            assertTrue(waitFor(() -> onIo(local::getMediaToUpload).size() == 1 && !output.exists()));
            MediaToUpload queued = onIo(local::getMediaToUpload).get(0);
            assertEquals(Boolean.TRUE, queued.isUpdate());
            assertEquals(Integer.valueOf(mediaId), queued.getPostMediaId());
            assertEquals(Integer.valueOf(containerId), queued.getContainerId());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * Sends an authenticated JSON request to the backend under /api/v4/ and returns the data
     * object of the JSON reply; HttpURLConnection throws on an error status when the input stream
     * is read, so a failed call fails the test.
     */
    private static JsonObject call(BackendStandIn backend, String token, String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + token);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Only the data member is returned, so callers read fields such as id or presigned_url
            // directly from it.
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * An 8 by 8 JPEG, for tests that do not care about the size.
     */
    private static File jpeg(File file) throws Exception {
        return jpeg(file, 8, 8);
    }

    /**
     * Writes a fresh ARGB_8888 bitmap of the given size as a JPEG at quality 90 and returns the
     * same file, so the call can be nested inside Uri.fromFile.
     */
    private static File jpeg(File file, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Room refuses the main thread. */
    private static <T> T onIo(Callable<T> read) throws Exception {
        // The call blocks until the read is done, and an exception from the read comes back
        // wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    /**
     * Polls up to 3000 times, each time running 10 ms of main-looper work and then sleeping 10 ms,
     * so at least 30 seconds of sleep before giving up; the last check is made once more after the
     * loop, so a condition that turns true at the very end still passes.
     */
    private static boolean waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 3000 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return done.call();
    }
}
