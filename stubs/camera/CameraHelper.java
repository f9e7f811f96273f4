/*
 * Stand-in for the image picker library's camera helper (relocated package, no registry has it):
 * whether the device has a camera app to take the picture.
 */
package camera;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

public final class CameraHelper {
    private CameraHelper() {
    }

    public static boolean checkCameraAvailability(Context context) {
        boolean available = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.getPackageManager()) != null;
        if (!available) {
            Toast.makeText(context.getApplicationContext(), "No camera", Toast.LENGTH_LONG).show();
        }
        return available;
    }
}
