/*
 * Shows a non-cancelable picker with camera, gallery and cancel rows, and routes each choice back
 * to the host activity. When camera permission is granted, the camera row asks a camera app to
 * write a timestamp-named JPEG into the public Pictures directory, and the result comes back
 * through the activity's result callback. Without permission, it asks the host to request that
 * permission. The gallery row hands off to the host's own permission check. The permission and
 * gallery paths act only when the host is a PlanGridActivity or SplashActivity, and every button
 * closes the dialog.
 */
package com.symero.planyourgramScheduler.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.PlanGridActivity;
import com.symero.planyourgramScheduler.activities.SplashActivity;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;

import java.io.File;

public class AddMediaViewDialog {

    /**
     * Request code passed to startActivityForResult; the host's result handler has to compare
     * against this same value to recognise the capture.
     */
    public static int CAMERA_REQUEST = 1;
    /**
     * Absolute path of the file the camera was told to write. It is set again on each camera click
     * and stays empty until the first one.
     */
    private String pictureImagePath = "";
    DataHandler dataHandler;

    public void showDialog(final Activity activity, String title, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.add_image);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        LinearLayout takePicFromCameraButton = (LinearLayout) dialog.findViewById(R.id.openCamera);
        LinearLayout takePicFromGallery = (LinearLayout) dialog.findViewById(R.id.openGallery);
        LinearLayout cancelButton = (LinearLayout) dialog.findViewById(R.id.cancelButton);

        // The camera listener reads this instance for the timestamp that names the output file, so
        // it has to be assigned before the dialog is shown.
        dataHandler = DataHandler.getInstance();

        // LISTENERS
        takePicFromCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    try {
                        String imageName = (dataHandler.getTimeStamp() + ".jpg");
                        File filePath = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES);
                        pictureImagePath = filePath.getAbsolutePath() + "/" + imageName;
                        File file = new File(pictureImagePath);
                        // DataHandler turns the File into a Uri the camera app can be given as a
                        // target. With EXTRA_OUTPUT, the camera saves the full image at that
                        // location instead of returning only a thumbnail in the result.
                        Uri outputFileUri = DataHandler.getFileUri(activity, file);
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                        activity.startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    } catch (Exception e) {
                        // Any failure while building the path or launching the camera is only
                        // printed. The dialog is still dismissed below, and no result reaches the
                        // activity.
                        e.printStackTrace();
                    }

                } else {
                    // The activity is either a PlanGridActivity or a SplashActivity; the wrong cast throws and is caught
                    try {
                        try {
                            if ((PlanGridActivity) activity != null) {
                                ((PlanGridActivity)activity).requestCameraPermissionInApp();
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if ((SplashActivity) activity != null) {
                                ((SplashActivity)activity).requestCameraPermissionInApp();
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Dismissal runs whether the camera launched, a permission request was made or an
                // exception was swallowed.
                dialog.dismiss();
            }
        });

        takePicFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the grid screen's four-argument permission check first. If the host is
                    // not that class, the cast throws and the catch falls back to the splash
                    // screen's three-argument version.
                    if ((PlanGridActivity) activity != null) {
                        ((PlanGridActivity) activity).checkForPermission(false, "no",
                                "no", "NO");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    try {
                        if ((SplashActivity) activity != null) {
                            ((SplashActivity) activity).checkForPermission(false, "no", "NO");
                        }
                    }catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
