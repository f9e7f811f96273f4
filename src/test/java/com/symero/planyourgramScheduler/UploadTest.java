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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia;
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.services.container.ContainerService;
import com.symero.planyourgramScheduler.services.productTaggingMedia.ProductTagUpdateMediaService;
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
 * A picked photo goes through the container service (a container for it on the server) and the upload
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
            // getNextStartedService pops the oldest recorded start, so this check also removes the
            // container service's entry before nextService scans for the upload service.
            AppStart.launch();
            // Online, the main screen's connection check starts the container service for stored uploads.
            assertEquals(ContainerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            // The wait holds until the user row is stored locally and has an active account id,
            // and both reads run through onIo.
            assertTrue(waitFor(() -> onIo(() -> local.getUser()) != null && onIo(() -> local.getUser()).getActiveAccountId() != null));

            // The device knows the photo's type by its extension.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
            File photo = new File(app.getCacheDir(), "beach.jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // An 8 by 8 bitmap compressed as JPEG at quality 90 gives a small but real image
                // file at the picked path.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ArrayList<String> paths = new ArrayList<>(List.of(photo.getAbsolutePath()));
            // Only the path list and ContainerType.POST are supplied. The boolean is false and the
            // remaining arguments are null.
            Intent start = ContainerService.Companion.createUploadServiceIntent(app, paths, false, ContainerType.POST, null, null, null, null, null);
            // startCommand(0, 1) delivers the intent with no flags and start id 1.
            Robolectric.buildService(ContainerService.class, start).create().startCommand(0, 1);

            // Its container made on the server, the upload is handed to the upload service.
            assertTrue(waitFor(() -> nextService(UploadService.class) != null));
            Intent upload = nextService(UploadService.class);
            // Exactly one row is queued for upload, and its container id is kept because the row
            // disappears once the upload ends.
            List<MediaToUpload> queued = onIo(() -> local.getMediaToUpload());
            assertEquals(1, queued.size());
            int containerId = queued.get(0).getContainerId();
            Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);

            // An empty queue marks the upload as finished, and the container is then read back by
            // the id saved above.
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
            // A null active network makes the main screen's connection check see the device as
            // offline.
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            AppStart.launch();
            // Offline, no service may start, and the upload service is the one recorded as
            // stopped.
            assertNull(shadowOf(app).getNextStartedService());
            assertEquals(UploadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The product tags' refresh (its service, as MainActivity starts it with the account's id): a tagged
     * product whose image the shop changed takes its new name and image, one the shop no longer has is dropped.
     */
    @Test
    public void theProductTagsOfAPostFollowTheShopsCatalogue() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            String token = MainScreenTest.register(backend, "ann@example.com");
            backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
            new ClearablePreferences(app).setToken(token);
            // The catalogue product holds the new name and image, and its returned id is the id
            // the first tag refers to.
            long mug = backend.addCatalogProduct("Blue mug", "https://cdn.example/mug-2.jpg?w=100");
            AppStart.launch();
            JsonObject user = HomeGridTest.call(backend, token, "GET", "user", null).getAsJsonObject("data");
            // The active account's id is matched against the accounts array to find its uuid for
            // the container request. uuid stays null if no account matches.
            int accountId = user.get("active_account").getAsInt();
            String uuid = null;
            for (var account : user.getAsJsonArray("accounts")) {
                if (account.getAsJsonObject().get("id").getAsInt() == accountId) {
                    uuid = account.getAsJsonObject().get("uuid").getAsString();
                }
            }
            // Waits until the account is stored locally, since the refresh service is started with
            // this account's id.
            assertTrue(waitFor(() -> onIo(() -> local.getUserAccountWithId(accountId)) != null));
            int containerId = HomeGridTest.call(backend, token, "POST", "post_containers", "{\"account_uuid\":\"" + uuid
                    + "\",\"array\":[{\"remote_url\":\"https://cdn.example/a.jpg\"}]}").getAsJsonObject("data").get("id").getAsInt();
            int mediaId = postMedia(backend, token, containerId).get("id").getAsInt();
            // Two tags are written. One points at the catalogue product but carries an older name
            // and image. The other uses product id 999, which was never added to the catalogue.
            HomeGridTest.call(backend, token, "PUT", "post_media/" + mediaId, "{\"tags\":{\"products\":["
                    + "{\"product_id\":" + mug + ",\"product_name\":\"Mug\",\"image_url\":\"https://cdn.example/mug-1.jpg?w=100\",\"x\":0.5,\"y\":0.5},"
                    + "{\"product_id\":999,\"product_name\":\"Old bag\",\"image_url\":\"https://cdn.example/bag.jpg\",\"x\":0.2,\"y\":0.2}]}}");

            // The service is started directly with the account id under the ACCOUNT_ID extra.
            Robolectric.buildService(ProductTagUpdateMediaService.class,
                    new Intent(app, ProductTagUpdateMediaService.class).putExtra("ACCOUNT_ID", accountId)).create().startCommand(0, 1);

            // The server copy is polled until one product remains. The kept tag must then carry
            // the catalogue's name and image, while its x position stays 0.5.
            assertTrue(waitFor(() -> products(backend, token, containerId).size() == 1));
            JsonObject tag = products(backend, token, containerId).get(0).getAsJsonObject();
            assertEquals(mug, tag.get("product_id").getAsLong());
            assertEquals("Blue mug", tag.get("product_name").getAsString());
            assertEquals("https://cdn.example/mug-2.jpg?w=100", tag.get("image_url").getAsString());
            assertEquals(0.5f, tag.get("x").getAsFloat(), 0f);
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * Fetches the container from the server and returns its first post media object.
     */
    private static JsonObject postMedia(BackendStandIn backend, String token, int containerId) throws Exception {
        return HomeGridTest.call(backend, token, "GET", "post_containers/" + containerId, null)
                .getAsJsonObject("data").getAsJsonArray("post_media").get(0).getAsJsonObject();
    }

    /**
     * Follows media_tags, then tags, then products on that media. Each call fetches from the
     * server again, so the wait above sees updates.
     */
    private static JsonArray products(BackendStandIn backend, String token, int containerId) throws Exception {
        return postMedia(backend, token, containerId).getAsJsonObject("media_tags").getAsJsonObject("tags").getAsJsonArray("products");
    }

    /**
     * Once set, nextService returns it without reading further, so a test instance finds at most
     * one service intent.
     */
    private Intent started;

    private Intent nextService(Class<?> type) {
        // Each read removes that intent from the recorded queue, so intents of other classes are
        // dropped here.
        for (Intent next; started == null && (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                started = next;
            }
        }
        return started;
    }

    /** Room refuses the main thread. */
    private static <T> T onIo(Callable<T> read) throws Exception {
        // A new single-thread executor per call runs the read off the main thread and blocks for
        // the result. A failure in the read comes back wrapped by get().
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    private static boolean waitFor(Callable<Boolean> done) throws Exception {
        // Up to 3000 rounds, each idling the main looper for 10 ms and then sleeping 10 ms, so
        // both posted main-thread work and background threads make progress. The last check's
        // result is returned.
        for (int i = 0; i < 3000 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return done.call();
    }
}
