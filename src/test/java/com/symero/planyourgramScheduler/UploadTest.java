package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.webkit.MimeTypeMap;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia;
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 28: a picked photo goes through the container service (a container for it on the server) and the upload
 * service (a pre-signed URL, the file PUT to it, the public URL added to the container as its media).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
    private final LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);

    @Test
    public void aPickedPhotoIsUploadedIntoANewPostContainer() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
            AppStart.launch();
            // Online, the main screen's connection check starts the container service for stored uploads.
            assertEquals(ContainerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            assertTrue(waitFor(() -> onIo(() -> local.getUser()) != null && onIo(() -> local.getUser()).getActiveAccountId() != null));

            // The device knows the photo's type by its extension.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
            File photo = new File(app.getCacheDir(), "beach.jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ArrayList<String> paths = new ArrayList<>(List.of(photo.getAbsolutePath()));
            Intent start = ContainerService.Companion.createUploadServiceIntent(app, paths, false, ContainerType.POST, null, null, null, null, null);
            Robolectric.buildService(ContainerService.class, start).create().startCommand(0, 1);

            // Its container made on the server, the upload is handed to the upload service.
            assertTrue(waitFor(() -> nextService(UploadService.class) != null));
            Intent upload = nextService(UploadService.class);
            List<MediaToUpload> queued = onIo(() -> local.getMediaToUpload());
            assertEquals(1, queued.size());
            int containerId = queued.get(0).getContainerId();
            Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);

            assertTrue(waitFor(() -> onIo(() -> local.getMediaToUpload()).isEmpty()));
            List<MediaContainerWithMedia> stored = onIo(() -> local.getMediaContainersWithMedia(List.of(containerId)));
            assertEquals(1, stored.size());
            List<Media> media = stored.get(0).getMedias();
            assertEquals(1, media.size());
            assertTrue(media.get(0).getUrl().startsWith(backend.url()));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    @Test
    public void offlineTheMainScreenStopsUploadingInsteadOfStartingIt() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            AppStart.launch();
            assertNull(shadowOf(app).getNextStartedService());
            assertEquals(UploadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    private Intent started;

    private Intent nextService(Class<?> type) {
        for (Intent next; started == null && (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                started = next;
            }
        }
        return started;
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
