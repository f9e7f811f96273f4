/*
 * Opens the image editor on a local image and, when editing succeeds, hands the edited file to the
 * upload view model. onCreate reads the path, the ids, the account platform and the container type
 * from the launching intent. It then builds a PhotoEditorSettingsList with basic asset packs, four
 * custom border frames and temp output, and launches the editor with request code 1322.
 * onActivityResult receives the edited file's URI under that same code and passes its path, with
 * the ids read in onCreate, to uploadMedias. The screen finishes in every branch of
 * onActivityResult, and also in onCreate when the image file is missing.
 */
package com.symero.planyourgramScheduler.screens.schedule.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.ContainerTypeKt.typeFromString
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.login.LoginHelpers
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

import java.io.File

import org.json.JSONObject

import ly.img.android.pesdk.PhotoEditorSettingsList
import ly.img.android.pesdk.assets.filter.basic.FilterPackBasic
import ly.img.android.pesdk.assets.font.basic.FontPackBasic
import ly.img.android.pesdk.assets.frame.basic.FramePackBasic
import ly.img.android.pesdk.assets.sticker.emoticons.StickerPackEmoticons
import ly.img.android.pesdk.assets.sticker.shapes.StickerPackShapes
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset
import ly.img.android.pesdk.backend.frame.FrameImageGroup
import ly.img.android.pesdk.backend.frame.FrameLayoutMode
import ly.img.android.pesdk.backend.frame.FrameTileMode
import ly.img.android.pesdk.backend.model.config.FrameAsset
import ly.img.android.pesdk.backend.model.EditorSDKResultIntent
import ly.img.android.pesdk.backend.model.state.CameraSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigFrame
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.panels.item.FrameItem

class ImageEditActivity : BaseActivity(){
    /**
     * Set in onCreate from CONTAINER_ID; getIntExtra never returns null, so a missing extra
     * becomes NO_CODE (0) and the !! in onActivityResult holds. postMediaId below works the same
     * way.
     */
    private var containerId: Int? = null
    private var postMediaId: Int? = null
    private var accountPlatform: String? = null
    /**
     * Empty when the PATH extra is absent.
     */
    private var path: String = ""
    private lateinit var viewModel: MediaUploadViewModel
    /**
     * Must be assigned before onCreate runs, since onCreate builds the view model from it; as a
     * lateinit it otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory : ViewModelProvider.Factory
    /**
     * Holds POST until onCreate reads CONTAINER_TYPE.
     */
    var containerType: ContainerType = ContainerType.POST


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 1322 pairs with startActivityForResult at the end of onCreate; a cancelled editor or
            // any other request code falls to the else branch and only finishes.
            resultCode == Activity.RESULT_OK && requestCode == 1322 -> {
                // Both !! assume the editor returns a result intent that carries an output URI.
                val result = EditorSDKResultIntent(data!!)
                val uri = result.resultUri!!
                // uploadMedias passes the Pictures directory to MediaUtils.copyToDirectory and
                // later deletes the file at uri.path. getExternalFilesDir may return null, hence
                // the File? parameter, and a null accountPlatform is passed on as the text "null".
                viewModel.uploadMedias(postMediaId!!,containerId!!,uri.path!!,
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES),accountPlatform.toString())
                finish()
            }
            else -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_auth)
        viewModel = ViewModelProvider(this,viewModelFactory)[MediaUploadViewModel::class.java]
        val intent = intent
        path = intent.getStringExtra("PATH")?: ""
        containerId = intent.getIntExtra("CONTAINER_ID",NO_CODE)
        postMediaId = intent.getIntExtra("POST_MEDIA_ID",NO_CODE)
        accountPlatform = intent.getStringExtra("ACCOUNT_PLATFORM")
        // CONTAINER_TYPE is required: the !! throws NullPointerException when the extra is absent.
        containerType = typeFromString(intent.getStringExtra("CONTAINER_TYPE")!!)

        val file = File(path)
        // getUriForFile throws IllegalArgumentException when the file is not under a root
        // configured for this authority, and it runs before the existence check below.
        val uriToImage = FileProvider.getUriForFile(this, getString(R.string.provider_authority), file)


        //  1. Get default image settings list
        val settingsList = PhotoEditorSettingsList(true).apply {

            // Installs the bundled filter, font, frame, overlay and sticker packs; the frame pack
            // set here is read back by index when the frame list is rebuilt below.
            getSettingsModel(UiConfigFilter::class.java).setFilterList(FilterPackBasic.getFilterPack())
            getSettingsModel(UiConfigText::class.java).setFontList(FontPackBasic.getFontPack())
            getSettingsModel(UiConfigFrame::class.java).frameList = FramePackBasic.getFramePack()
            getSettingsModel(UiConfigOverlay::class.java).setOverlayList(LoginHelpers.createOverlayItems())
            getSettingsModel(UiConfigSticker::class.java).setStickerLists(StickerPackEmoticons.getStickerCategory(), StickerPackShapes.getStickerCategory())

            // All three save models write to temp output, so the result URI in onActivityResult
            // points at a temporary file, which uploadMedias deletes after use.
            getSettingsModel(SaveSettings::class.java).setOutputToTemp()
            getSettingsModel(CameraSettings::class.java).setOutputToTemp()
            getSettingsModel(PhotoEditorSaveSettings::class.java).setOutputToTemp()
            try {
                // When the file is missing, the screen finishes and onCreate returns here, so the
                // editor is not launched.
                if(file.exists()) getSettingsModel(LoadSettings::class.java).source = uriToImage
                else { finish(); return }
            } catch (e: Exception) {
                // An exception while setting the source is only printed; setup continues and the
                // editor is still launched.
                e.printStackTrace()
            }
        }

        // Each colour uses one top-edge drawable and one left-edge drawable, each wrapped in a
        // separate ImageSource.
        val whiteEntireBorderTop = ImageSource.create(R.drawable.white_border_top)
        val whiteTopBorderTop = ImageSource.create(R.drawable.white_border_top)
        val whiteLeftBorderLeft = ImageSource.create(R.drawable.white_border_left)
        val whiteRightBorderLeft = ImageSource.create(R.drawable.white_border_left)

        val blackEntireBorderTop = ImageSource.create(R.drawable.black_border_top)
        val blackTopBorderTop = ImageSource.create(R.drawable.black_border_top)
        val blackLeftBorderLeft = ImageSource.create(R.drawable.black_border_left)
        val blackRightBorderLeft = ImageSource.create(R.drawable.black_border_left)

        // Each group tiles its image with FrameTileMode.Repeat, and four groups make one
        // CustomPatchFrameAsset.
        val whiteTopImageGroup = FrameImageGroup(whiteTopBorderTop,FrameTileMode.Repeat)
        val whiteBottomImageGroup = FrameImageGroup(whiteEntireBorderTop,FrameTileMode.Repeat)
        val leftMiddleGroup = FrameImageGroup(whiteLeftBorderLeft,FrameTileMode.Repeat)
        val rightMiddleGroup = FrameImageGroup(whiteRightBorderLeft,FrameTileMode.Repeat)
        // whiteAsset backs both the normal and the thin white frame registered below.
        val whiteAsset = CustomPatchFrameAsset (
            FrameLayoutMode.HorizontalInside,
            whiteTopImageGroup,
            leftMiddleGroup,
            rightMiddleGroup,
            whiteBottomImageGroup
        )

        val blackTopImageGroup = FrameImageGroup(blackEntireBorderTop,FrameTileMode.Repeat)
        val blackBottomImageGroup = FrameImageGroup(blackTopBorderTop,FrameTileMode.Repeat)
        val blackLeftMiddleGroup = FrameImageGroup(blackLeftBorderLeft,FrameTileMode.Repeat)
        val blackRightMiddleGroup = FrameImageGroup(blackRightBorderLeft,FrameTileMode.Repeat)
        val blackAsset = CustomPatchFrameAsset (
            FrameLayoutMode.HorizontalInside,
            blackTopImageGroup,
            blackLeftMiddleGroup,
            blackRightMiddleGroup,
            blackBottomImageGroup
        )
        // Registers the custom frames by id. The FrameItem added later with the same id string,
        // such as "White border", is what selects this asset in the editor. Each thin variant
        // reuses the same patch asset with half the third argument: 0.0375 versus 0.075.
        settingsList.config.getAssetMap(FrameAsset::class.java).add(
            FrameAsset(
                "White border",
                whiteAsset,
                0.075f
            )
        )
        settingsList.config.getAssetMap(FrameAsset::class.java).add(
            FrameAsset(
                "White thin border",
                whiteAsset,
                0.0375f
            )
        )
        settingsList.config.getAssetMap(FrameAsset::class.java).add(
            FrameAsset(
                "Black border",
                blackAsset,
                0.075f
            )
        )
        settingsList.config.getAssetMap(FrameAsset::class.java).add(
            FrameAsset(
                "Black thin border",
                blackAsset,
                0.0375f)
        )

        // Rebuilds the visible frame list from the first five frames of FramePackBasic, copied by
        // id, name and thumbnail, followed by the four custom borders. The basic pack must hold at
        // least five frames, or the indexing throws IndexOutOfBoundsException.
        val defaultFrameList = arrayOf(
            FrameItem(settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[0].id,settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[0].name,settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[0].thumbnailSource),
            FrameItem(settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[1].id,settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[1].name,settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[1].thumbnailSource),
            FrameItem(settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[2].id,settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[2].name,settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[2].thumbnailSource),
            FrameItem(settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[3].id,settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[3].name,settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[3].thumbnailSource),
            FrameItem(settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[4].id,settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[4].name,settingsList.getSettingsModel(UiConfigFrame::class.java).frameList[4].thumbnailSource),
            FrameItem("White border","White border",ImageSource.create(R.drawable.white_border_img_thumb)),
            FrameItem("White thin border","White thin border",ImageSource.create(R.drawable.white_border_thin_img_thumb)),
            FrameItem("Black border","Black border",ImageSource.create(R.drawable.black_border_img_thumb)),
            FrameItem("Black thin border","Black thin border",ImageSource.create(R.drawable.black_border_thin_img_thumb))
        )
        // Replaces the list set from FramePackBasic, so basic frames after index 4 are no longer
        // offered.
        settingsList.getSettingsModel(UiConfigFrame::class.java).setFrameList(*defaultFrameList)

        // Tracks the opening with an empty property object before the editor starts.
        MixpanelHelper.getMixpanelInstance(this).track(JSONObject(), "Photo Editor Opened")

        //  2. Start the ImgLy activity with the settings
        val intentBuilder = PhotoEditorBuilder(this)
                .setSettingsList(settingsList)

        //  3. Starts the activity with the intent
        intentBuilder.startActivityForResult(this, 1322)

    }

    companion object {
        /**
         * Default for CONTAINER_ID and POST_MEDIA_ID when the launching intent lacks them.
         */
        const val NO_CODE = 0
    }
}
