package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.shareCatcher.ShareCatcherActivity;
import com.symero.planyourgramScheduler.services.container.ContainerService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A photo shared from another app is copied into the app, shown with the user's accounts, and handed to
 * the container service for the chosen account when the post is created; a shared GIF is refused, and so is a
 * batch larger than one post takes; a row's remove mark takes its photo off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCatcherTest {

    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();

    private Intent share(String name, String type) throws Exception {
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = FileProvider.getUriForFile(app, app.getString(R.string.provider_authority), file);
        // The provider answers the type; the file's bytes are read straight (no descriptor passing here).
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        return new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri);
    }

    @Test
    public void aSharedPhotoBecomesAPostOfTheChosenAccountAndAGifIsRefused() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
            AppStart.launch();
            // The other app's files come through a content provider.
            ProviderInfo provider = new ProviderInfo();
            provider.authority = app.getString(R.string.provider_authority);
            provider.grantUriPermissions = true;
            Robolectric.buildContentProvider(FileProvider.class).create(provider);
            MimeTypeMap mimeTypes = MimeTypeMap.getSingleton();
            shadowOf(mimeTypes).addExtensionMimeTypeMapping("jpg", "image/jpeg");
            shadowOf(mimeTypes).addExtensionMimeTypeMapping("gif", "image/gif");

            // The system hands a shared photo to the share screen, by the manifest's SEND filter.
            Intent photo = share("beach.jpg", "image/jpeg");
            assertEquals(ShareCatcherActivity.class.getName(),
                    app.getPackageManager().resolveActivity(photo, 0).activityInfo.name);
            ShareCatcherActivity screen = Robolectric.buildActivity(ShareCatcherActivity.class,
                    photo.setClass(app, ShareCatcherActivity.class)).setup().get();

            // Its copy in the app's cache is listed, and the user's account is chosen when it arrives.
            assertEquals(1, screen.getMediaPaths().size());
            File copy = new File(screen.getMediaPaths().get(0));
            assertTrue(copy.exists() && copy.getName().endsWith(".jpeg"));
            assertEquals(1, screen.getMediaAdapter().getItemCount());
            assertTrue(waitFor(() -> screen.getSelectedAccountId() != null && screen.getAccountsAdapter().getItemCount() == 1));
            assertEquals(app.getString(R.string.activity_share_catcher_create_post), screen.getBinding().buttonCreate.getText().toString());

            // Started before: the container service for uploads already stored (the screens' connection check).
            while (shadowOf(app).getNextStartedService() != null) { }
            screen.getBinding().buttonCreate.performClick();
            Intent upload = shadowOf(app).getNextStartedService();
            assertEquals(ContainerService.class.getName(), upload.getComponent().getClassName());
            assertEquals(List.of(copy.getAbsolutePath()), upload.getStringArrayListExtra("paths"));
            assertEquals((int) screen.getSelectedAccountId(), upload.getIntExtra("user_id", 0));
            assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

            // A GIF is turned away and the screen closes.
            ShareCatcherActivity gif = Robolectric.buildActivity(ShareCatcherActivity.class,
                    share("dance.gif", "image/gif").setClass(app, ShareCatcherActivity.class)).setup().get();
            assertTrue(gif.getMediaPaths().isEmpty());
            assertTrue(gif.isFinishing());
            assertEquals("GIF file are not supported for sharing.", ShadowToast.getTextOfLatestToast());

            // Eleven photos shared at once are all listed, but one post takes ten at most: nothing is handed on.
            Intent many = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg").setClass(app, ShareCatcherActivity.class);
            ClipData clip = null;
            for (int i = 0; i < 11; i++) {
                Uri uri = share("photo" + i + ".jpg", "image/jpeg").getParcelableExtra(Intent.EXTRA_STREAM);
                if (clip == null) clip = ClipData.newRawUri("media", uri); else clip.addItem(new ClipData.Item(uri));
            }
            many.setClipData(clip);
            ShareCatcherActivity batch = Robolectric.buildActivity(ShareCatcherActivity.class, many).setup().get();
            assertTrue(waitFor(() -> batch.getMediaPaths().size() == 11 && batch.getSelectedAccountId() != null));
            while (shadowOf(app).getNextStartedService() != null) { }
            batch.getBinding().buttonCreate.performClick();
            assertEquals(app.getString(R.string.activity_share_catcher_too_many_media), ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(app).getNextStartedService());

            // A row's remove mark takes its photo off the list.
            RecyclerView.ViewHolder row = batch.getMediaAdapter().onCreateViewHolder(batch.getBinding().recyclerViewMedia, 0);
            batch.getMediaAdapter().onBindViewHolder(row, 0);
            row.itemView.findViewById(R.id.image_view_remove).performClick();
            assertEquals(10, batch.getMediaPaths().size());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** Six videos shared on the free plan (five videos a month): the plan's video limit is shown, nothing is handed on. */
    @Test
    public void videosOverThePlansMonthlyLimitAreNotHandedOn() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "ann@example.com"));
            AppStart.launch();
            ProviderInfo provider = new ProviderInfo();
            provider.authority = app.getString(R.string.provider_authority);
            provider.grantUriPermissions = true;
            Robolectric.buildContentProvider(FileProvider.class).create(provider);
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
            Intent videos = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("video/mp4").setClass(app, ShareCatcherActivity.class);
            ClipData clip = null;
            for (int i = 0; i < 6; i++) {
                Uri uri = share("clip" + i + ".mp4", "video/mp4").getParcelableExtra(Intent.EXTRA_STREAM);
                if (clip == null) clip = ClipData.newRawUri("media", uri); else clip.addItem(new ClipData.Item(uri));
            }
            videos.setClipData(clip);
            ShareCatcherActivity screen = Robolectric.buildActivity(ShareCatcherActivity.class, videos).setup().get();
            assertTrue(waitFor(() -> screen.getMediaPaths().size() == 6 && screen.getSelectedAccountId() != null
                    && limits(screen).videosPerMonthLimit() != null));
            while (shadowOf(app).getNextStartedService() != null) { }
            // The create button's limit check: six videos are over the month's five.
            assertTrue(screen.checkUploadLimits());
            assertTrue(waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment)));
            assertEquals(null, shadowOf(app).getNextStartedService());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** The plan's limits the screen loads when it is created. */
    private static com.symero.planyourgramScheduler.screens.dialogs.upload.UploadLimitationViewModel limits(ShareCatcherActivity screen) {
        return new androidx.lifecycle.ViewModelProvider(screen, screen.viewModelFactory).get(com.symero.planyourgramScheduler.screens.dialogs.upload.UploadLimitationViewModel.class);
    }
}
