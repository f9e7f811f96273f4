/*
 * A Runnable with two actions on ImageViewerActivity, chosen by type. Type 0 reads the IMAGE_URL
 * extra and opens a viewer with that one image, loaded through ImageLoadCallback. Any other type
 * shows the check-internet toast and closes the activity.
 */
package app.imageviewer;

import android.widget.Toast;

import com.stfalcon.imageviewer.StfalconImageViewer;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.imageViewer.ImageViewerActivity;

import java.util.ArrayList;
import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewerTask implements Runnable {
    public final int type;
    public final ImageViewerActivity activity;

    public ImageViewerTask(ImageViewerActivity imageViewerActivity, int i) {
        this.type = i;
        this.activity = imageViewerActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        ImageViewerActivity activity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A missing extra becomes an empty string, so the viewer still gets one entry.
                String stringExtra = activity.getIntent().getStringExtra("IMAGE_URL");
                if (stringExtra == null) {
                    stringExtra = "";
                }
                // The list always holds exactly one image, so the viewer has nothing to swipe to.
                ArrayList<String> images = new ArrayList<>(Collections.singletonList(stringExtra));
                // withHiddenStatusBar(false) keeps the status bar visible while the viewer is
                // open.
                new StfalconImageViewer.Builder<>(activity, images, new ImageLoadCallback(activity))
                        .withHiddenStatusBar(false)
                        .show(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Toast.makeText(activity, R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                // The toast is queued before finish, so the message still shows as the activity
                // closes.
                activity.finish();
                return;
        }
    }

}
