package app.imageviewer;

import android.widget.Toast;

import com.instabug.library.settings.f_2;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingHelper;
import com.symero.planyourgramScheduler.screens.imageViewer.ImageViewerActivity;

import java.util.ArrayList;

import viewer.ViewerConfig;

import w8.CollectionUtils;

/**
 * One Runnable for two tasks, picked by type: 0 opens the viewer for the intent's image, any other
 * value shows a no-connection toast and closes.
 */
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
                io.sentry.util.a.p(activity, "this$0");
                TroubleshootingHelper troubleshootingHelper = ImageViewerActivity.Companion;
                String stringExtra = activity.getIntent().getStringExtra("IMAGE_URL");
                // A missing IMAGE_URL extra falls back to an empty string, giving a one-item list
                // either way.
                if (stringExtra == null) {
                    stringExtra = "";
                }
                ArrayList images = CollectionUtils.arrayListOf(new String[]{stringExtra});
                ImageLoadCallback imageLoader = new ImageLoadCallback(activity);
                f_2 viewerBuilder = new f_2(activity, images, imageLoader);
                viewerBuilder.E();
                ViewerConfig config = (ViewerConfig) viewerBuilder.d;
                // Settings are applied to the builder's config after E() and before C(false), so
                // they are in place when the viewer starts.
                config.optionEnabled = false;
                ImageLoadCallback imageLoader2 = new ImageLoadCallback(activity);
                config.imageLoader = imageLoader2;
                viewerBuilder.C(false);
                return;
            default:
                io.sentry.util.a.p(activity, "this$0");
                // The activity finishes right after the toast, so this branch never leaves the
                // screen open.
                Toast.makeText(activity, R.string.check_internet_connection, 0).show();
                activity.finish();
                return;
        }
    }

}
