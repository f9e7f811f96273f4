/*
 * A Runnable that runs one of two deferred GalleryButton steps, picked by the int given at
 * construction, so both steps share one class when posted.
 */
package ly.img.android.pesdk.ui.activity.widgets.buttons;

import android.os.Build;

import app.permissions.PermissionUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of two GalleryButton actions chosen by b: 0 checks media permission first, any other
 * value starts the button's load thread directly.
 */
public final class a implements Runnable {

    public final int b;
    public final GalleryButton c;

    public a(GalleryButton button, int actionType) {
        this.b = actionType;
        this.c = button;
    }

    @Override
    public final void run() {
        int actionType = this.b;
        GalleryButton button = this.c;

        switch(actionType) {
            case 0:
                int defaultFlag = GalleryButton.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(button, "this$0");
                // The permission depends on the API level: 33 and up checks READ_MEDIA_IMAGES,
                // older versions check READ_EXTERNAL_STORAGE. onGranted runs only if the
                // permission is already held, and nothing is requested here.
                if (PermissionUtils.hasPermissions(button.getContext(), new String[]{(Build.VERSION.SDK_INT >= 33) ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE"})) {
                    button.onGranted();
                }
                // The return keeps mode 0 from falling into the load path below.
                return;
            default:
                defaultFlag = GalleryButton.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(button, "this$0");
                button.getLoadLastImage().startOnce();
        }

    }
}
