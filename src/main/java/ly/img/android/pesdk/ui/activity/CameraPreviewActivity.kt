/*
 * Runs a camera screen where the user can shoot a photo, pick one from the gallery, switch between
 * front and back camera, cycle the flash mode and choose a filter with an intensity slider.
 * onCreate builds the state handler, theme and views and wires up the controls. onResume creates a
 * fresh preview texture and posts a task to the camera view, and startCamera builds a 16:9 Preview
 * use case, hands it to that texture and to the shared CameraController, and then registers the
 * activity as camera listener. A gallery image goes through handleLoadedImage, which either opens
 * the photo editor for a result or queues an export task. The uiHider timer, restarted by slider
 * moves, filter picks and slider reveals, contracts the filter panel three seconds after its last
 * restart.
 */
package ly.img.android.pesdk.ui.activity

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.core.app.ActivityCompat
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.TextChangeListener
import editor.img.android.Feature
import editor.img.android.IMGLYProduct
import editor.img.android.SdkContext
import ly.img.android.camera.CameraView
import ly.img.android.camera.CameraController
import ly.img.android.camera.CameraListener
import ly.img.android.camera.ShootCallback
import ly.img.android.camera.k_2
import ly.img.android.acs.constants.CameraFacing
import ly.img.android.acs.constants.FlashMode
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.CameraSettings
import ly.img.android.pesdk.backend.model.state.CameraState
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.activity.widgets.buttons.ExpandToggleButton
import ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton
import ly.img.android.pesdk.ui.activity.widgets.buttons.ShutterButton
import ly.img.android.pesdk.ui.adapter.DataSourceInterface
import ly.img.android.pesdk.ui.adapter.i_2
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.widgets.ExpandableView
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.ImageSourceView
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.ui.widgets.SeekSliderListener
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.s0_2
import ly.img.android.pesdk.utils.TimeoutListener
import ly.img.android.pesdk.utils.TimeoutTimer
import app.permissions.PermissionUtils

class CameraPreviewActivity : ImgLyActivity(), i_2, CameraListener, ShootCallback,
    SeekSliderListener {

    /**
     * Set once in onCreate from the shared helper; being lateinit, any use before onCreate throws.
     */
    private lateinit var camera: CameraController
    /**
     * True only between the end of startCamera and the start of onPause.
     */
    @JvmField var isPreviewing: Boolean = false
    /**
     * Replaced with a new instance on every onResume; startCamera returns early while it is null.
     */
    private var previewTexture: k_2? = null

    /* view fields */
    private var cameraView: CameraView? = null
    /**
     * Public, because applyFlashMode reaches the flash button through the registered camera
     * listener rather than through this instance.
     */
    var flashButton: View? = null
    private var flashLabel: TextView? = null
    var flashIcon: ImageSourceView? = null
    private var filterList: HorizontalListView? = null
    private var expandableView: ExpandableView? = null
    private var intensitySlider: SeekSlider? = null

    /**
     * Lazy, so the state handler is first read on first access, which must come after
     * initStateHandler in onCreate.
     */
    val cameraState: CameraState by lazy { stateHandler[CameraState::class] }
    private val filterSettings: FilterSettings by lazy { stateHandler[FilterSettings::class] }
    /**
     * onCreate adds a listener that contracts the filter panel when the timeout fires, and each
     * startTimeout(3 * 1000) call restarts the three-second countdown.
     */
    private val uiHider = TimeoutTimer(null)
    /**
     * onPause writes this value back as the current thread's priority.
     */
    private val threadPriority = Thread.NORM_PRIORITY

    override fun onProgressChanged(
        bar: SeekSlider, current: Float
    ) {
        // The slider value goes straight into the filter intensity, and every move postpones
        // hiding the panel by another three seconds.
        filterSettings.intensity = current
        uiHider.startTimeout(3 * 1000)
    }

    override fun onSeekSliderChanged(bar: SeekSlider) {}

    /**
     * Routes the two request codes from the companion object. Results with any other code are only
     * passed to super.
     */
    public override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A gallery result with null data is reported as a canceled photo roll.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                cameraState.notifyPhotoRollCanceled()
                return
            }

            // A picked image that is not a supported image shows a toast and is reported as
            // canceled. A supported one continues with the same URI.
            val source = ImageSource.create(data.data)
            if (!source.isSupportedImage) {
                Toast.makeText(
                    SdkContext.getContext(),
                    R.string.imgly_unknown_source_from_gallery,
                    Toast.LENGTH_LONG
                ).show()
                cameraState.notifyPhotoRollCanceled()
            } else {
                handleLoadedImage(data.data)
            }
        } else if (requestCode == REQUEST_CODE_IMAGE_EDITOR) {
            // The editor's result code and data are passed back unchanged to this activity's
            // caller, and the camera screen closes.
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        cameraView?.invalidate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The state handler comes from the intent's settings (or the saved state) before the views.
        initStateHandler(savedInstanceState)
        super.onCreate(savedInstanceState)

        // The theme is set before setContentView so that the layout inflates with it.
        val uiConfig = stateHandler.getSettingsModel(UiConfigTheme::class.java)
        setTheme(uiConfig.theme)
        setContentView(R.layout.imgly_activity_camera_preview)

        /* Get the camera instance */
        camera = CameraController.sharedHelper.f(this)

        /* find all needed views */
        val shutterButton: ShutterButton = findViewById<ShutterButton>(R.id.shutterButton)!!
        val galleryButton: GalleryButton = findViewById<GalleryButton>(R.id.galleryButton)!!
        val switchButton: ImageSourceView = findViewById<ImageSourceView>(R.id.switchCameraButton)!!
        // These `as` casts throw if a view is missing or has another type. The HDR button uses
        // `as?`, so a layout without it still works, and when present it is hidden.
        cameraView = findViewById<View>(R.id.cameraView) as CameraView
        val flashButtonTmp: View? = findViewById(R.id.flashButton)
        flashButton = flashButtonTmp
        flashIcon = findViewById<View>(R.id.flashButtonIcon) as ImageSourceView
        flashLabel = findViewById<View>(R.id.flashButtonLabel) as TextView
        val hdrButton = findViewById<View>(R.id.hdrButton) as? ToggleButton
        hdrButton?.visibility = View.INVISIBLE
        filterList = findViewById<View>(R.id.filterList) as HorizontalListView
        expandableView = findViewById<View>(R.id.expandableView) as ExpandableView
        val expandToggleButton: ExpandToggleButton = findViewById<ExpandToggleButton>(R.id.show_filter_button)!!

        /* setup click listeners */
        shutterButton.setOnClickListener(CameraControlClickListener(this, 0))
        switchButton.setOnClickListener(CameraControlClickListener(this, 1))
        flashButton?.setOnClickListener(CameraControlClickListener(this, 2))
        galleryButton.setOnClickListener(CameraControlClickListener(this, 3))

        /* setup check listeners */
        expandToggleButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                expandableView?.expand()
            } else {
                expandableView?.contract()
            }
        }

        switchButton.setImageSource(ImageSource.create(R.drawable.imgly_icon_camera_switch))
        flashIcon?.setImageSource(ImageSource.create(R.drawable.imgly_icon_camera_flash))

        // This listener is the only action of uiHider, so a timeout only ever contracts the panel.
        uiHider.Watchdog.add(TimeoutListener {
            expandableView?.contract()
        })

        /* Setup the slider view */
        intensitySlider = findViewById<SeekSlider>(R.id.seekBar)?.apply {
            // minimum and maximum of the slider range
            n = 0f
            o = 1f
            // 255 steps over the range 0 to 1 gives steps of about 0.0039.
            setSteps(255)

            // The slider starts at the current filter's default intensity and snaps to that value.
            val intensity = filterSettings.filter.defaultIntensityValue
            value = intensity
            setSnapValue(intensity)
            neutralStartPoint = filterSettings.filter.neutralStartPoint
            setOnSeekBarChangeListener(this@CameraPreviewActivity)
        }

        // The filter list is filled only when the product has the FILTER feature. Otherwise it is
        // set to GONE, so it takes no layout space.
        if (IMGLYProduct.PESDK.hasFeature(Feature.FILTER)) {
            // Set up the filter list recycler view
            val horizontalAdapter = ItemListAdapter()
            val uiConfigFilter: UiConfigFilter = stateHandler.getSettingsModel(UiConfigFilter::class.java)

            horizontalAdapter.setItems(uiConfigFilter.filterList)
            horizontalAdapter.itemClickListener = this

            // Preselects the list item whose id matches the currently applied filter.
            horizontalAdapter.setSelectedItem(
                uiConfigFilter.filterList.findById(filterSettings.filter.id)
            )

            filterList?.adapter = horizontalAdapter
        } else {
            filterList?.visibility = View.GONE
        }

        // Any exception from reading the location provider is printed and swallowed, so onCreate
        // still completes.
        try {
            stateHandler.getStateModel(CameraSettings::class.java).locationProvider
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemClick(item: DataSourceInterface) {
        // A null item returns early without changing anything.
        val idItem = item as AbstractIdItem? ?: return
        // The item is resolved against the FilterAsset map. If it resolves to no filter, the
        // method returns and the current filter stays.
        val filter = idItem.getData(
            stateHandler.getSettingsModel(AssetConfig::class.java).getAssetMap(FilterAsset::class.java)
        ) ?: return
        val currentFilter = filterSettings.filter

        val intensity = filter.defaultIntensityValue
        intensitySlider?.setSnapValue(intensity)

        // The slider animates only when the new filter's default intensity differs from the
        // current filter's. For example, with a current default of 1.0 and a new one of 0.75, the
        // value and neutral point animate together from their present positions to the new ones.
        // With equal defaults, only the neutral point jumps.
        if (intensity != currentFilter.defaultIntensityValue) {
            intensitySlider?.setSnapValue(intensity)
            filterSettings.intensity = intensity

            /* Animate the slider */
            val fromNeutral = intensitySlider?.neutralStartPoint ?: 0f
            val toNeutral = filter.neutralStartPoint
            val fromSlider = intensitySlider?.value ?: 0f
            val toSlider = intensity

            intensitySlider?.let { slider ->
                val neutralAnimator =
                    ObjectAnimator.ofFloat(slider, "neutralStartPoint", fromNeutral, toNeutral)
                val sliderAnimator =
                    ObjectAnimator.ofFloat(slider, "value", fromSlider, toSlider)
                AnimatorSet().apply {
                    playTogether(
                        neutralAnimator,
                        sliderAnimator
                    )
                }.start()
            }
        } else {
            intensitySlider?.neutralStartPoint = filter.neutralStartPoint
        }

        // The new filter is stored after the slider update, and the list scrolls to the picked
        // item.
        filterSettings.filter = filter
        filterList?.scrollToEntityWithOptions(idItem, false, true)

        // The slider fades in only for filters with an intensity config. A visible slider restarts
        // the hide timer inside setFilterSliderVisible, and this line then restarts it again.
        setFilterSliderVisible(filter.hasIntensityConfig(), animate = false)
        uiHider.startTimeout(3 * 1000)
    }

    override fun onPause() {
        // Cleared first, before the camera view's renderer is touched.
        isPreviewing = false

        // Locks the camera view while its preview texture is reworked. The `!!` throws if the view
        // holds no texture.
        cameraView?.let { view ->
            synchronized(view) {
                val previewTexture = view.d!! as k_2
                // Re-registers the renderer with the camera by removing it and putting it back, each
                // map change under the camera's lock.
                previewTexture.f {
                    val renderer = previewTexture.r
                    val controller = renderer.controller
                    controller.lock.lock()
                    try {
                        controller.surfaceMap.remove(renderer)
                        controller.surfaceMap.put(renderer, null)
                    } finally {
                        controller.lock.unlock()
                    }
                }
            }

            // Clearing the listener stops applyFlashMode from posting label updates to this paused
            // activity. This happens only when a camera view exists.
            camera.cameraListener = null
        }

        // Restores the thread priority captured at construction.
        Thread.currentThread().priority = threadPriority
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the permission result to PermissionUtils after the framework has handled it.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        // A new texture is made on every resume, and the task is posted so that it runs later on
        // the view's UI thread queue instead of inside onResume.
        previewTexture = k_2(this)
        cameraView?.let { view ->
            view.post(io.talbelia.internal.schedulers.BlockingTask(view, this, 6))
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Flips the stored facing. Any value other than FRONT or BACK becomes FRONT. The camera then
     * restarts with the matching default selector.
     */
    fun onSwitchCamera(view: View) {
        cameraState.setCameraFacing(when (cameraState.cameraFacing) {
            CameraFacing.FRONT -> CameraFacing.BACK
            CameraFacing.BACK -> CameraFacing.FRONT
            else -> CameraFacing.FRONT
        })

        when (cameraState.cameraFacing) {
            CameraFacing.FRONT -> startCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            CameraFacing.BACK -> startCamera(CameraSelector.DEFAULT_BACK_CAMERA)
            else -> startCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
        }
    }

    fun onTakePicture(view: View) {
        // CameraState is notified before the capture request is sent to the camera.
        cameraState.notifyPictureTake()
        camera.takePicture(this, this)
    }

    fun onToggleFlashLight(view: View?) {
        val currentFlash = synchronized(camera) {
            camera.flashMode
        }
        // Cycles AUTO to OFF, OFF to ON and ON to AUTO. Any other mode goes to ON. A null result
        // from applyFlashMode is stored as OFF.
        val nextFlash = when (currentFlash) {
            FlashMode.AUTO -> applyFlashMode(FlashMode.OFF)
            FlashMode.ON -> applyFlashMode(FlashMode.AUTO)
            FlashMode.OFF -> applyFlashMode(FlashMode.ON)
            else -> applyFlashMode(FlashMode.ON)
        }
        cameraState.setFlashMode(nextFlash ?: FlashMode.OFF)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The fullscreen flags are applied again each time the window regains focus.
            cameraView?.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
            )
        }
    }

    /* Helper methods */

    fun outputUri(): Uri? {
        // b() is called before prepareOutputUri, and c() supplies the returned value. Whatever is
        // passed to a() becomes the result: cameraState.outputUri on success, or null on failure.
        val mainJob = s0_2<Uri>()
        mainJob.b()

        val finalJob: () -> Unit =
            {
                mainJob.a(cameraState.outputUri)
            }

        val successCallback: () -> Unit =
            {
                finalJob.invoke()
            }

        cameraState.prepareOutputUri(
            this,
            {
                ThreadUtils.runOnMainThread {
                    // If Android says a rationale should be shown, only a toast explains the
                    // denied write permission. Otherwise a dialog offers to open the app settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this@CameraPreviewActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        Toast.makeText(
                            this@CameraPreviewActivity,
                            getString(R.string.pesdk_editor_write_permission_denied),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        val dialog = ly.img.android.pesdk.ui.widgets.k_2(this@CameraPreviewActivity)
                        // The dialog answers its listener with a Boolean.
                        dialog.b = TextChangeListener({ goToSettings: Boolean ->
                            if (goToSettings) {
                                // Opens this app's details page in the system settings through a
                                // package URI built from packageName.
                                startActivity(Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    data = Uri.fromParts("package", packageName, null)
                                })
                            }
                        } as (String) -> Unit)

                        // The dialog is shown over rootView with title, message, OK and cancel
                        // strings. The `!!` throws if the layout has no rootView.
                        val rootView: View = findViewById<View>(R.id.rootView)!!
                        dialog.a(
                            rootView,
                            getString(R.string.pesdk_editor_goto_settings_title),
                            getString(R.string.pesdk_editor_goto_settings_message),
                            getString(R.string.pesdk_editor_goto_settings_ok),
                            getString(R.string.pesdk_editor_goto_settings_cancel)
                        )

                    }
                }

                // On failure the result is null, whichever message was scheduled above.
                mainJob.a(null)
            },
            successCallback
        )

        val result: Uri? = mainJob.c()

        return result
    }

    fun handleLoadedImage(uri: Uri?) {
        val loadSettings = stateHandler.get(LoadSettings::class)
        // The URI is stored as the load source before either branch, so the editor and the export
        // both read it from LoadSettings.
        loadSettings.source = uri

        val state = stateHandler.get(CameraSettings::class)
        // With doOpenEditorAfterCapture set, the editor starts with a dump of the current
        // settings, and its result comes back under REQUEST_CODE_IMAGE_EDITOR. Otherwise an
        // ExportResultTask is queued on the ThreadUtils instance, with the same URI as both
        // arguments.
        if (state.doOpenEditorAfterCapture) {
            val settingsList: SettingsList = stateHandler.createSettingsListDump()
            val copyBuilder = PhotoEditorBuilder(this)
            copyBuilder.setSettingsList(settingsList)

            copyBuilder.startActivityForResult(this, REQUEST_CODE_IMAGE_EDITOR)

        } else {
            ThreadUtils.currentInstance.value.addTask(
                ExportResultTask(
                    this,
                    uri,
                    uri
                )
            )
        }
    }

    /**
     * Works under the camera's lock. It writes the mode, posts a label refresh on the listener's
     * flash button, and returns the mode the camera reports after the write.
     */
    fun applyFlashMode(mode: FlashMode): FlashMode? {
        synchronized(camera) {
            camera.flashMode = mode
            // let the registered listener refresh the flash button
            val listener = camera.cameraListener
            if (listener != null) {
                val activity = listener as CameraPreviewActivity
                activity.flashButton?.post { activity.showFlashLabel() }
            }
            return camera.flashMode
        }
    }

    /**
     * Shows the camera's flash mode on the flash label; any mode other than auto or on is shown with
     * the "off" label.
     */
    private fun showFlashLabel() {
        // Without a flash label, nothing is shown.
        val label = flashLabel ?: return
        val flashMode = synchronized(camera) {
            camera.flashMode
        }
        label.text = resources.getString(
            when (flashMode) {
                FlashMode.AUTO -> R.string.pesdk_camera_button_flashAuto
                FlashMode.ON -> R.string.pesdk_camera_button_flashOn
                else -> R.string.pesdk_camera_button_flashOff
            }
        )
    }

    fun setFilterSliderVisible(visible: Boolean, animate: Boolean) {
        // Without a slider, the call does nothing.
        if (intensitySlider == null) {
            return
        }

        val intensitySlider = intensitySlider!!
        // Animates alpha from its present value to 1 to show the slider or to 0 to hide it, with a
        // SetVisibilityAnimatorListener attached for that slider.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    intensitySlider,
                    "alpha",
                    intensitySlider.alpha,
                    if (visible) 1f else 0f
                )
            )

            // Showing the slider restarts the three-second hide timer. Hiding it does not.
            if (visible) {
                uiHider.startTimeout(3 * 1000)
            }

            addListener(
                SetVisibilityAnimatorListener(
                    intensitySlider
                )
            )
        }.start()
    }

    fun startCamera(cameraSelector: CameraSelector) {
        // Runs only after onResume has created a texture and onCreate has found the camera view.
        // Otherwise it returns without starting anything.
        val previewTexture = this.previewTexture ?: return
        val cameraView = this.cameraView ?: return

        Log.i("CameraActivity", "onResume: ${Size(cameraView.width, cameraView.height)}")

        run {
            // Asks for a 16:9 target aspect ratio; the actual preview size is not fixed here.
            val useCase = Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).build()

            // hand the use case to the preview texture (the stand-in draws no camera frames)
            synchronized(previewTexture) {
                previewTexture.preview = useCase
                // Readiness is announced under the texture's lock, right after the use case is
                // assigned.
                previewTexture.stateHandler[CameraState::class].notifyIsReady()
            }

            // The camera starts only after the texture holds the same use case.
            camera.startPreview(
                this@CameraPreviewActivity, useCase,
                cameraSelector
            )
        }

        // The view gets the texture, then the flash mode saved in CameraState is applied to the
        // camera.
        cameraView.setPreview(previewTexture)
        applyFlashMode(cameraState.flashMode)

        isPreviewing = true
        // The listener is registered last, so the applyFlashMode call above posts a label refresh
        // only if a listener was already set.
        camera.cameraListener = this
    }

    companion object {
        /**
         * These two codes let onActivityResult tell a gallery pick apart from an editor result.
         */
        private const val REQUEST_CODE_PICK_IMAGE = 1
        private const val REQUEST_CODE_IMAGE_EDITOR = 2
    }

}
