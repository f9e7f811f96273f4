/*
 * Opens the photo editor SDK on one image and routes the edited result to the save screen.
 * onCreate first deletes leftover as_ files from the app image folder and resolves the image's
 * working path from the ImageItem extra. It then builds a SettingsList with the stock asset packs,
 * gallery output under DCIM/Imgly, two white-border frames and a fixed set of crop ratios. The
 * editor is started for a result with CAMERA_PREVIEW_RESULT. onActivityResult sends the returned
 * files to the media scanner and finishes this screen; when a result image exists, it also starts
 * SaveEditedImageInPlannActivity with the paths, the ImageItem and the fromStory flag.
 */
package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FileMgr;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

import ly.img.android.pesdk.assets.filter.basic.FilterPackBasic;
import ly.img.android.pesdk.assets.font.basic.FontPackBasic;
import ly.img.android.pesdk.assets.frame.basic.FramePackBasic;
import ly.img.android.pesdk.assets.overlay.basic.OverlayPackBasic;
import ly.img.android.pesdk.assets.sticker.shapes.StickerPackShapes;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset;
import ly.img.android.pesdk.backend.frame.FrameImageGroup;
import ly.img.android.pesdk.backend.frame.FrameLayoutMode;
import ly.img.android.pesdk.backend.frame.FrameTileMode;
import ly.img.android.pesdk.ui.activity.ImgLyIntent;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.constant.OutputType;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CameraSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.panels.item.CropAspectItem;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.utils.PermissionRequest;

public class ImageEditingActivity extends AppCompatActivity implements PermissionRequest.Response {

    /**
     * Request code used to launch the editor and checked in onActivityResult; its value is 1.
     */
    public static int CAMERA_PREVIEW_RESULT = 1;
    /**
     * Folder under DCIM where both camera captures and edited results are written.
     */
    public static final String FOLDER = "Imgly";

    private DataHandler dataHandler;
    private String myPicture = "";
    private ImageItem imageItem;
    /**
     * Starts as NO, but getStringExtra returns null when the launch intent lacks the extra, and
     * that null replaces this default.
     */
    private String fromStory = "NO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);

        // Cleanup runs before the new image is resolved, so as_ files left by earlier runs are
        // removed whenever this screen is created.
        removeJunkFiles();

        if(getIntent() != null){
            // Any failure here, such as a missing ImageItem extra, is printed and leaves the
            // fields at their defaults.
            try {
                imageItem = (ImageItem) getIntent().getSerializableExtra("ImageItemObject");
                // FileMgr derives the working file path from the item's image path and the app
                // image folder stored in preferences.
                myPicture = FileMgr.returnTempImageFile(imageItem.imagePath,DataHandler.getImageData_Pref(getApplicationContext(), "PlannImagePath"));
                fromStory = getIntent().getStringExtra("fromStory");
                Log.e("ImageEditingActivity : ", myPicture + " TEST : " + imageItem + " : from Story " + fromStory);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        dataHandler = DataHandler.getInstance();

        // The stock frame list set here is read back further down, so this call must run before
        // the frames are customized.
        SettingsList settingsList = createPesdkSettingsList();

        try{
            File directory = new File(myPicture);
            // An existing local file is loaded through DataHandler's file URI; otherwise the path
            // string itself is parsed as a URI.
            if(directory.exists()) {
                settingsList.getSettingsModel(LoadSettings.class).setSource(DataHandler.getFileUri(this,directory));
                saveToGallery(settingsList);

                Log.e("ImageSdk","ImageUri Found");
            }
            else {
                settingsList.getSettingsModel(LoadSettings.class).setSource(Uri.parse(myPicture));
                saveToGallery(settingsList);

                Log.e("ImageSdk","ImageUri  not Found");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The top border image and the left border image are each used for two sides of the patch
        // frame; Repeat tiles them along each edge so the border fits any image size.
        FrameImageGroup thumbGroupWhite = new FrameImageGroup(ImageSource.create(R.drawable.white_border_top), FrameTileMode.Repeat);
        FrameImageGroup thumbGroupWhiteNew = new FrameImageGroup(ImageSource.create(R.drawable.white_border_top), FrameTileMode.Repeat);
        FrameImageGroup leftGroup = new FrameImageGroup(ImageSource.create(R.drawable.white_border_left), FrameTileMode.Repeat);
        FrameImageGroup rightGroup = new FrameImageGroup(ImageSource.create(R.drawable.white_border_left), FrameTileMode.Repeat);

        AssetConfig assetConfig = settingsList.getConfig();
        CustomPatchFrameAsset customPatchFrameAssetBorder = new CustomPatchFrameAsset(FrameLayoutMode.HorizontalInside, thumbGroupWhite, leftGroup, rightGroup, thumbGroupWhiteNew);

        // Both assets share one patch frame and differ only in relative width, 0.0750 versus
        // 0.0375, so the thin border is half as wide; their IDs must match the FrameItem IDs below
        // for those UI entries to apply them.
        assetConfig.getAssetMap(FrameAsset.class).add(new FrameAsset("White border", customPatchFrameAssetBorder, 0.0750f));
        assetConfig.getAssetMap(FrameAsset.class).add(new FrameAsset("White thin border", customPatchFrameAssetBorder, 0.0375f));

        // Keep the first five stock frames and append the two white borders
        UiConfigFrame uiConfigFrame = settingsList.getSettingsModel(UiConfigFrame.class);
        // This list comes from FramePackBasic, set in createPesdkSettingsList; it needs at least
        // five entries, or get throws IndexOutOfBoundsException.
        ArrayList<FrameItem> frames = uiConfigFrame.getFrameList();
        uiConfigFrame.setFrameList(
                new FrameItem(frames.get(0).getId(), frames.get(0).getName(), frames.get(0).getThumbnailSource()),
                new FrameItem(frames.get(1).getId(), frames.get(1).getName(), frames.get(1).getThumbnailSource()),
                new FrameItem(frames.get(2).getId(), frames.get(2).getName(), frames.get(2).getThumbnailSource()),
                new FrameItem(frames.get(3).getId(), frames.get(3).getName(), frames.get(3).getThumbnailSource()),
                new FrameItem(frames.get(4).getId(), frames.get(4).getName(), frames.get(4).getThumbnailSource()),

                new FrameItem("White border", getString(R.string.pesdk_frame_asset_dia), ImageSource.create(R.drawable.white_border_img_thumb)),
                new FrameItem("White thin border", getString(R.string.pesdk_frame_asset_dia), ImageSource.create(R.drawable.white_border_thin_img_thumb))

        );

        // Clearing removes the SDK's default ratios; free crop plus five fixed width-to-height
        // ratios are registered instead, for example 4:5 is width 4 to height 5.
        assetConfig.getAssetMap(CropAspectAsset.class)
                .clear()
                .add(
                        CropAspectAsset.FREE_CROP,
                        new CropAspectAsset("my_crop_1_1", 1, 1, false),
                        new CropAspectAsset("my_crop_9_16", 9, 16, false),
                        new CropAspectAsset("my_crop_4_5", 4, 5, false),
                        new CropAspectAsset("my_crop_4_3", 4, 3, false),
                        new CropAspectAsset("my_crop_3_2", 3, 2, false)
                );

        // Every button ID except the free-crop one names a CropAspectAsset registered above, and
        // the list order is the order of the crop panel.
        UiConfigAspect uiConfigAspect = settingsList.getSettingsModel(UiConfigAspect.class);
        uiConfigAspect.setAspectList(
                new CropAspectItem("my_crop_free", R.string.pesdk_transform_button_freeCrop), // Creates a freeCrop button
                new CropAspectItem("my_crop_1_1"),
                new CropAspectItem("my_crop_9_16"),
                new CropAspectItem("my_crop_4_5"),
                new CropAspectItem("my_crop_4_3"),
                new CropAspectItem("my_crop_3_2")
        );

        // Start Photo Editor with the prepared settingsList
        PhotoEditorBuilder photoEditorBuilder = new PhotoEditorBuilder(ImageEditingActivity.this);
        // The editor's result comes back in onActivityResult with CAMERA_PREVIEW_RESULT.
        photoEditorBuilder.setSettingsList(settingsList)
                .startActivityForResult(ImageEditingActivity.this, CAMERA_PREVIEW_RESULT);

    }

    public void removeJunkFiles(){

        // The directory comes from preferences; listFiles returns null when it does not exist or
        // cannot be read, and the null check below covers that case.
        File appDir = new File(DataHandler.getImageData_Pref(getApplicationContext(), "PlannImagePath") + "/");

        File[] junkFiles = appDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (name.startsWith("as_")) {
                    return true;
                }
                return false;
            }
        });

        if (junkFiles == null) return;

        Log.e("Junk Clear","file found: "+junkFiles.length);

        for (int i = 0; i < junkFiles.length; i++) {
            junkFiles[i].delete();
        }

    }


    private SettingsList createPesdkSettingsList() {
        // Create a new Settings List and apply the changes on our SettingsList instance
        SettingsList settingsList = new SettingsList();

        settingsList.getSettingsModel(UiConfigFilter.class).setFilterList(
                FilterPackBasic.getFilterPack()
        );
        settingsList.getSettingsModel(UiConfigText.class).setFontList(
                FontPackBasic.getFontPack()
        );
        settingsList.getSettingsModel(UiConfigFrame.class).setFrameList(
                FramePackBasic.getFramePack()
        );
        settingsList.getSettingsModel(UiConfigOverlay.class).setOverlayList(
                OverlayPackBasic.getOverlayPack()
        );
        settingsList.getSettingsModel(UiConfigSticker.class).setStickerLists(
                StickerPackShapes.getStickerCategory()
        );
        // Camera captures go to the gallery under DCIM/Imgly; the SDK fills the date pattern in
        // the output name with the capture time.
        CameraSettings camera = settingsList.getSettingsModel(CameraSettings.class);
        camera.setOutputType(OutputType.GALLERY_URI);
        camera.setOutputFolder(Environment.DIRECTORY_DCIM + "/" + FOLDER);
        camera.setOutputName("camera_<yyyy_MM_dd_HH_mm_ss>");

        // Editor output uses the same DCIM/Imgly folder; onCreate sets this again with the same
        // values after choosing the source.
        saveToGallery(settingsList);

        return settingsList;
    }

    /** The editor's result goes to the gallery's DCIM/Imgly folder, named result_<time> (the SDK's newer save settings). */
    private static void saveToGallery(SettingsList settingsList) {
        settingsList.getSettingsModel(PhotoEditorSaveSettings.class).setOutputToGallery(Environment.DIRECTORY_DCIM + "/" + FOLDER, "result_<yyyy_MM_dd_HH_mm_ss>");
    }

    /**
     * Hook for customizing the ImageSdk settings
     * @param sdkSettingsList the settings list to customize
     */
    public void customizeMyConfig(SettingsList sdkSettingsList) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_PREVIEW_RESULT) {

            // Result and source URIs are both optional extras; each one that is present is
            // announced to the media scanner so gallery apps can see the file.
            Uri resultUri = data.getParcelableExtra(ImgLyIntent.RESULT_IMAGE_URI);
            Uri sourceUri = data.getParcelableExtra(ImgLyIntent.SOURCE_IMAGE_URI);

            if (resultUri != null) {
                // Scan result file
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, resultUri));
                Log.d("resultPath", resultUri.toString());

            }
            if (sourceUri != null) {
                // Scan source file
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sourceUri));
                Log.d("sourcePath", sourceUri.toString());
            }

            // finish does not end this method; the save screen below is still started and takes
            // this activity's place.
            this.finish();
            if (resultUri == null) {
                return;
            }
            Intent saveEditedImage = new Intent(this, SaveEditedImageInPlannActivity.class);
            // A result without a uri opens no save screen; a missing source uri is passed on as a null extra.
            saveEditedImage.putExtra("sourcePath",sourceUri != null ? sourceUri.toString() : null);
            saveEditedImage.putExtra("resultPath",resultUri.toString());
            // The ImageItem and the fromStory flag are passed on unchanged from this screen's
            // launch intent.
            saveEditedImage.putExtra("ImageItem",imageItem);
            saveEditedImage.putExtra("fromStory",fromStory);
            startActivity(saveEditedImage);

        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == CAMERA_PREVIEW_RESULT && data != null) {

            String sourceImagePath = data.getStringExtra("SOURCE_IMAGE_PATH");
            // A cancelled edit just closes this screen; no save screen is opened.
            this.finish();
        } else {

            // Any other result code, or a cancel without data, also just closes the screen.
            this.finish();

        }
    }

    @Override
    public void permissionGranted() {

    }

    @Override
    public void permissionDenied() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionRequest handles the permission result first, before the default handling.
        PermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
