package ly.img.android.pesdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.TextChangeListener
import editor.img.android.Feature
import editor.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.layer.EditorBackgroundTask
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.EditorSDKResultBuilder
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.SmartStickerConfig
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.StateCallbackHolder
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.operations.ExportRenderTask
import ly.img.android.pesdk.backend.operator.operations.RoxSaveOperation
import ly.img.android.pesdk.ui.model.state.UIConfigScreenOrientation
import ly.img.android.pesdk.ui.model.state.UiConfigAspect
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import ly.img.android.pesdk.ui.panels.item.ToolItem
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.widgets.k_2
import ly.img.android.pesdk.ui.widgets.l_2
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.MainThread
import ly.img.android.pesdk.ui.activity.ActivityHost
import app.permissions.PermissionUtils
import app.permissions.RequestPermissionsTask
import service.ExportServiceConfig
import android.text.format.DateUtils
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

open class EditorActivity : ImgLyActivity() {

    /**
     * The tool list is built lazily from the config on first use. The order is trim or
     * composition, then transform, then the configured initial tool. openNextInitialTool walks
     * this list by toolIndex.
     */
    private val initialTools: Lazy<List<String>> = lazy {
        mutableListOf<String>().apply {
            // NoClassDefFoundError is caught so that if the trim or composition classes are
            // missing at runtime, those tools are skipped instead of crashing.
            try {
                if (stateHandler.hasFeature(Feature.TRIM)) {
                    val tool: String? by lazy {
                        val toolList = stateHandler[UiConfigMainMenu::class].toolList
                        if (stateHandler.hasFeature(Feature.COMPOSITION)) {
                            val compositionTool: ToolItem? =
                                toolList.findById("imgly_tool_composition") as ToolItem?
                            compositionTool?.id ?: run {
                                val trimTool: ToolItem? =
                                    toolList.findById("imgly_tool_trim") as ToolItem?
                                trimTool?.id ?: "imgly_tool_composition"
                            }
                        } else {
                            "imgly_tool_trim"
                        }
                    }
                    val trimSettings = stateHandler[TrimSettings::class]
                    when (trimSettings.forceTrimMode) {
                        TrimSettings.ForceTrim.ALWAYS -> tool?.let { add(it) }
                        TrimSettings.ForceTrim.IF_NEEDED -> {
                            tool?.takeIf {
                                // With IF_NEEDED, the tool is added only when the video is
                                // strictly longer than the maximum allowed length.
                                stateHandler[VideoState::class].getDurationInNano() >
                                trimSettings.getMaximumVideoLengthInNanoseconds()
                            }?.let { add(it) }
                        }
                        else -> {
                        }
                    }
                }
            } catch (exception: NoClassDefFoundError) {
            }

            try {
                if (stateHandler.hasFeature(Feature.TRANSFORM)) {
                    val uiConfigAspect = stateHandler[UiConfigAspect::class]
                    when (uiConfigAspect.forceCropMode) {
                        UiConfigAspect.ForceCrop.SHOW_TOOL_ALWAYS ->
                            add(UiConfigMainMenu.TRANSFORM_TOOL_ID)

                        UiConfigAspect.ForceCrop.SHOW_TOOL_WHEN_CROP_UNMATCHED ->
                            if (stateHandler.get(TransformSettings::class.java).needForceCrop()) {
                                add(UiConfigMainMenu.TRANSFORM_TOOL_ID)
                            }

                        else -> {
                        }
                    }
                }
            } catch (exception: NoClassDefFoundError) {
            }
            stateHandler[UiConfigMainMenu::class].getInitialTool()?.let { add(it) }
        }
    }

    private var toolIndex: Int = 0

    @LayoutRes
    val layoutId: Int = R.layout.imgly_activity_photo_editor

    lateinit var rootView: View
    lateinit var menuState: UiStateMenu

    /*
    |--------------------------------------------------------------------------
    | Callbacks
    |--------------------------------------------------------------------------
    */

    /**
     * Closes the editor without a result when closing was confirmed.
     */
    internal inner class CloseClickedCallback : (Boolean) -> Unit {
        override fun invoke(doIt: Boolean) {
            if (doIt) {
                finishWithCancel()
            }
        }
    }

    /**
     * Marks the export as finished and, if requested, delivers the result and closes the editor.
     */
    internal inner class ResultReadyCallback(
            private val closeEditorNow: Boolean,
            private val result: EditorSDKResultBuilder
    ) : () -> Unit {

        override fun invoke() {
            // end the export progress
            val progressState = stateHandler[ProgressState::class]
            synchronized(progressState) {
                // This is the counterpart of the compareAndSet(false, true) in performExport. Only
                // the first caller that sees the flag set dispatches EXPORT_FINISH and clears the
                // pending list, so a repeated callback does nothing here.
                if (progressState.exportRunning.compareAndSet(true, false)) {
                    progressState.dispatchEvent("ProgressState.EXPORT_FINISH", false)
                    val pending = progressState.pendingExports
                    // The pending list is locked separately from the progress state because other
                    // code may lock it on its own while adding entries.
                    synchronized(pending) {
                        pending.clear()
                    }
                }
            }

            if (closeEditorNow) {
                // deliver the result
                deliverResult(result)
                // finish
                finish()
            }
        }
    }

    /*
    |--------------------------------------------------------------------------
    | Activity LifeCycle
    |--------------------------------------------------------------------------
    */

    /**
     * @inheritdoc
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        // m0 runs before applyScreenOrientation and super.onCreate, so the orientation is set
        // before the activity's views are built.
        initStateHandler(savedInstanceState)

        applyScreenOrientation()

        super.onCreate(savedInstanceState)

        // Set theme
        setTheme(stateHandler[UiConfigTheme::class].theme)

        // wire up the background of the LayerList
        stateHandler[LayerListSettings::class].initBackground()

        // Sets content view
        setContentView(layoutId)

        // get the rootView
        rootView = findViewById<View>(R.id.rootView) ?: window.decorView

        // Sets menu state
        menuState = stateHandler[UiStateMenu::class]

        // register settings event listener
        stateHandler.registerSettingsEventListener(this)

        // mark the editor as ready on a fresh start
        if (lastCustomNonConfigurationInstance == null) {
            stateHandler[EditorShowState::class].apply {
                isReady = true
                dispatchEvent("EditorShowState.IS_READY", false)
            }
        }
    }

    /**
     * @inheritdoc
     */
    final override fun onDestroy() {
        // unregister settings event listener
        stateHandler.unregisterSettingsEventListener(this)

        // call super
        super.onDestroy()
    }

    /**
     * @inheritdoc
     */
    final override fun onResume() {
        super.onResume()

        // resume hook of RoxSaveOperation
        RoxSaveOperation.acquireBackgroundEncoding()

        // start the provider
        try {
            // Provider start and stop swallow all exceptions and missing classes, so failures here
            // never break resume or pause.
            stateHandler[SmartStickerConfig::class].startProvider()
        } catch (error: NoClassDefFoundError) {
        } catch (exception: Exception) {
        }
    }

    final override fun onPause() {
        super.onPause()

        // stop the provider
        try {
            stateHandler[SmartStickerConfig::class].stopProvider()
        } catch (error: NoClassDefFoundError) {
        } catch (exception: Exception) {
        }

        // pause hook of RoxSaveOperation
        RoxSaveOperation.releaseBackgroundEncoding()
    }

    /*
    |--------------------------------------------------------------------------
    | Callbacks
    |--------------------------------------------------------------------------
    */

    /**
     * @inheritdoc
     */
    final override fun onBackPressed() {
        // check if dialog close listener have to fire
        val fired = with(rootView as ViewGroup) {
            // If the confirm-cancel dialog is visible, back acts like clicking it. Only when no
            // dialog handled the press does navigation happen.
            findViewById<View?>(R.id.confirmCancelDialogId)?.let {
                (it as? k_2)?.let {
                    it.c.onClick(it)
                    true // fired
                }
            }
        } ?: false // fired

        // if not fired, send the close event
        if (!fired) {
            // if current panel is the start panel -> close the editor
            if (menuState.topPanelData.id == menuState.menuId) {
                menuState.onCloseClicked()
            }
            // if current panel is a sub panel -> check if it's cancelable and
            // trigger cancel event, else trigger accept event
            else {
                if (menuState.topPanel.isCancelable) {
                    menuState.dispatchEvent("UiStateMenu.CANCEL_CLICKED", false)
                } else {
                    menuState.dispatchEvent("UiStateMenu.ACCEPT_CLICKED", false)
                }
            }
        }
    }

    /*
    |--------------------------------------------------------------------------
    | Public
    |--------------------------------------------------------------------------
    */

    /**
     * @inheritdoc
     */
    final override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun finishWithCancel() {
        with(stateHandler) {
            val loadSettings = this[LoadSettings::class]

            // create the result
            val result = EditorSDKResultBuilder(EditorSDKResult.Status.CANCELED)
            // The result is built from the state handler before release(), since release happens
            // next and the dump reads its state.
            result.setProduct(product)
            result.setSourceUri(loadSettings.source)
            result.setSettingsList(createSettingsListDump())

            // release the state handler
            release()

            // deliver the result
            deliverResult(result)
            finish()
        }
    }


    /**
     * This starts the export of the editor content.
     */
    val exportStarter = EditorBackgroundTask("startExport" + System.identityHashCode(null), this, 2)

    companion object {

        /**
         * Decides whether an export is needed and prepares the output uri before exporting.
         */
        @JvmStatic
        fun EditorActivity.internalStartExport(stateHandler: StateHandler) {
            val saveState = stateHandler[EditorSaveState::class]
            var needExport = false
            // When no broadcast name (j) is set, the output mode decides whether to export.
            // EXPORT_ONLY_SETTINGS_LIST and a negative EXPORT_IF_NECESSARY return the source uri
            // as both input and output without rendering.
            if (broadcastName == null) {
                needExport = when (stateHandler[SaveSettings::class].outputMode) {
                    OutputMode.EXPORT_ALWAYS -> true
                    OutputMode.EXPORT_ONLY_SETTINGS_LIST -> false
                    OutputMode.EXPORT_IF_NECESSARY -> saveState.hasAnyNonDefaultValue(false)
                }
                if (!needExport) {
                    val source = stateHandler[LoadSettings::class].source
                    saveResult(source, source, false)
                }
            }
            // With a broadcast name set, the output uri is always prepared, even when needExport
            // stayed false. performExport then only starts the service and skips rendering.
            if (broadcastName != null || needExport) {
                // The first lambda runs when the output uri cannot be prepared. If Android says to
                // show a rationale, only a toast is shown. Otherwise a dialog offers to open the
                // app's settings page so the permission can be granted there.
                saveState.prepareOutputUri(this, {
                    MainThread.runOnMainOrPost {
                        // The orientation is applied again here before the toast or dialog is
                        // shown.
                        applyScreenOrientation()
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            Toast.makeText(
                                    this,
                                    getString(R.string.pesdk_editor_write_permission_denied),
                                    Toast.LENGTH_LONG
                            ).show()
                        } else {
                            with(k_2(this)) {
                                b = TextChangeListener({ didConfirm: Boolean ->
                                    if (didConfirm) {
                                        startActivity(Intent().apply {
                                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                            data = Uri.fromParts("package", packageName, null)
                                        })
                                    }
                                } as (String) -> Unit) // the popup answers its TextChangeListener with a Boolean
                                a(this@internalStartExport.rootView, getString(R.string.pesdk_editor_goto_settings_title),
                                        getString(R.string.pesdk_editor_goto_settings_message),
                                        getString(R.string.pesdk_editor_goto_settings_ok),
                                        getString(R.string.pesdk_editor_goto_settings_cancel)
                                )
                            }
                        }
                    }
                }) {
                    // request the permissions first on Android 13 and newer
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val activityRef = ActivityHost(this@internalStartExport)
                        val changed = Ref.BooleanRef().apply { element = needExport }
                        ThreadUtils.runOnMainThread(RequestPermissionsTask(activityRef, PermissionUtils.NOTIFICATION_PERMISSIONS,
                            SaveStateCallback(this@internalStartExport, saveState, changed)))
                    } else {
                        performExport(saveState, needExport)
                    }
                }
            }
        }

        /**
         * Check it video tool is trimmed fine
         */
        @JvmStatic
        fun EditorActivity.checkIfExportCanStart(): Boolean {
            val loadState = stateHandler[LoadState::class]
            if (loadState.sourceType == LoadState.SourceType.VIDEO) {
                val trimSettings = stateHandler[TrimSettings::class]
                // A video trimmed below the minimum length blocks export. If
                // showContentToShortError did not already show its own alert, a dialog offers to
                // open the composition tool.
                if (trimSettings.getTrimDurationInNanoseconds() < trimSettings.getMinimalVideoLengthInNanoseconds()) {
                    if (!showContentToShortError()) {
                        k_2(this).apply {
                            b = TextChangeListener({ didConfirm: Boolean ->
                                if (didConfirm) {
                                    this@checkIfExportCanStart.menuState.pushTool("imgly_tool_composition")
                                }
                            } as (String) -> Unit) // the popup answers its TextChangeListener with a Boolean
                            a(
                                this@checkIfExportCanStart.rootView,
                                getString(R.string.pesdk_editor_title_compositionTooShort),
                                getString(R.string.pesdk_editor_text_compositionTooShort,
                                        DateUtils.formatElapsedTime(TimeUnit.NANOSECONDS.toSeconds(trimSettings.getMinimalVideoLengthInNanoseconds()))),
                                getString(R.string.pesdk_editor_compositionToShort_ok),
                                getString(R.string.pesdk_editor_compositionToShort_cancel))
                        }
                    }
                    // Returning false blocks the export whether or not a dialog was shown.
                    return false
                }
            }
            return true
        }

        /**
         * This starts the export
         */
        @JvmStatic
        fun EditorActivity.performExport(
                state: EditorSaveState,
                shouldExport: Boolean) {

            val stateHandler = stateHandler
            val bName = broadcastName
            val bPermission = broadcastPermissionName

            // When a transfer is possible, a foreground service is started with the state handler
            // id and broadcast settings, even if shouldExport is false, so the service exists
            // before any rendering begins.
            if (ExportServiceConfig.isTransferPossible) {
                val intent = Intent(this, ExportServiceConfig.notificationClass).apply {
                    putExtra("STATE_HANDLER_ID", stateHandler.id)
                    putExtra("BROADCAST_ACTION", bName)
                    putExtra("BROADCAST_PERMISSION", bPermission)
                }
                ContextCompat.startForegroundService(this, intent)
            }

            // only when there is something to export
            if (shouldExport) {
                // notify progress state
                stateHandler[ProgressState::class].apply {
                    // compareAndSet ensures EXPORT_START is dispatched once per export. If this is
                    // called again while the flag is still true, no second start event is sent.
                    // ResultReadyCallback resets the flag to false.
                    if (exportRunning.compareAndSet(false, true)) {
                        dispatchEvent("ProgressState.EXPORT_START", false)
                    }
                }

                // save the result once the export is done
                val delayedResult = { _: StateHandler, imgSourceUri: Uri?, imgOutputUri: Uri? ->
                    saveResult(imgSourceUri, imgOutputUri, true)
                }
                val exportCallback = StateCallbackHolder(delayedResult)

                // begin the export
                state.saving = true
                state.dispatchEvent("EditorSaveState.EXPORT_START", false)

                // get the render target from the show state
                /* held back until the editor's render target (the show state's preview, which the editor's
                   layout does not hold) draws
                val renderTarget = state.getStateModel(EditorShowState::class.java).q.get()
                // If a render target already exists, it picks up the callback from state.f when
                // its D flag is set. Otherwise state.f is cleared so no stale callback is left,
                // and a separate render task is queued that receives the callback directly.
                if (renderTarget != null) {
                    state.f = exportCallback
                    renderTarget.D = true
                } else {
                */
                    state.exportCallback = null
                    // The GL supervisor is acquired before the task is queued so the task runs
                    // while holding it.
                    ThreadUtils.acquireGlRender()
                    val renderTask = ExportRenderTask(state, stateHandler, exportCallback)
                    ThreadUtils.glSupervisorInstance.value.queueEvent(renderTask)
                // }
            }
        }
    }

    /**
     * Sends the result of the editor to the calling activity.
     *
     * @param imageSource      Uri : The path, where the input image is located.
     * @param imageDestination Uri : Thi path, where the output image can be saved.
     * @param shouldExport     boolean : Sets, if the image can be exported or not.
     */
    fun saveResult(imageSource: Uri?, imageDestination: Uri?, shouldExport: Boolean) {
        // save the content to uri
        val key = "OnResultSaving" + System.identityHashCode(null)
        // The save task is keyed by a name plus a hash value and is started by b().
        ThreadUtils.getWorker().addTask(ResultReadyTask(key, shouldExport, this, imageSource, imageDestination))
    }

    /**
     * opens the next category defined at the initial_tools
     * array defined in the UiConfig class
     */
    fun openNextInitialTool() {
        // Single tool mode never advances to further initial tools.
        if (stateHandler[UiConfigMainMenu::class].isInSingleToolMode) return
        val tools = initialTools.value
        // getOrNull leaves toolIndex unchanged once the list is exhausted, so later calls do
        // nothing.
        val tool = tools.getOrNull(toolIndex)
        tool?.let {
            menuState.pushTool(it)
            toolIndex++
        }
    }

    /**
     * Sends the result to the calling activity.
     *
     * @param result the SDK result
     */
    fun deliverResult(result: EditorSDKResultBuilder) {
        // handle the broadcast
        val broadcastName = broadcastName
        val intent = result.intent
        // With a broadcast name, the result is sent as a broadcast, with k as the required
        // permission, instead of being set as the activity result. Any status other than the three
        // listed sets no result.
        if (broadcastName != null) {
            intent.action = broadcastName
            sendBroadcast(intent, broadcastPermissionName)
        }
        // or just set the result
        else {
            when (result.status) {
                EditorSDKResult.Status.CANCELED -> setResult(Activity.RESULT_CANCELED, intent)
                EditorSDKResult.Status.DONE_WITHOUT_EXPORT,
                EditorSDKResult.Status.EXPORT_DONE -> setResult(Activity.RESULT_OK, intent)
                else -> {
                }
            }
        }
    }

    /**
     * Sets the screen orientation set in UIConfigScreenOrientation.
     */
    fun applyScreenOrientation() {
        with(stateHandler[UIConfigScreenOrientation::class]) {
            // get the orientation from the config
            val mode = mode
            // remember the orientation from the manifest on first use
            if (manifestValue == null) {
                manifestValue = this@EditorActivity.requestedOrientation
                val infoOrientation = manifestValue
                if (infoOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        && mode !== UIConfigScreenOrientation.Mode.MANIFEST) {
                    if (mode.activityInfoId != infoOrientation) {
                        throw RuntimeException(
                                "You have specified an orientation in the manifest, that differs the value in the settings. Please remove the orientation from the manifest")
                    }
                }
            }
            val requestedOrientation = when (mode) {
                // In MANIFEST mode the stored manifest value is used, falling back to the current
                // requested orientation.
                UIConfigScreenOrientation.Mode.MANIFEST -> manifestValue ?: this@EditorActivity.requestedOrientation
                else -> mode.activityInfoId
            }
            // apply the orientation
            if (requestedOrientation != this@EditorActivity.requestedOrientation) {
                this@EditorActivity.requestedOrientation = requestedOrientation
            }
        }
    }

    fun showContentToShortError(): Boolean {
        // This check applies only to the VESDK product and only when LoadState.d() is false. The
        // alert that closes the editor is shown only when no clips can be added to extend the
        // video.
        if (getProduct() == IMGLYProduct.VESDK) {
            /* held back until the video editor's (VESDK) LoadState members and UiConfigComposition (the video
               composition module) are in the build; the photo editor never comes here
            if (!stateHandler[LoadState::class].d()) {
                with(stateHandler) {
                    val minDurationNano = this[TrimSettings::class].minimalVideoLengthInNanoseconds
                    if (this[VideoState::class].durationInNano < minDurationNano) {
                        val compositionCanBeAdded =
                                try {
                                    val uiConfigComposition = this[UiConfigComposition::class]
                                    hasFeature(Feature.COMPOSITION) && uiConfigComposition.allowAddVideoClips
                                } catch (exception: NoClassDefFoundError) {
                                    false
                                }

                        if (!compositionCanBeAdded) {
                            l_2(this@EditorActivity).apply {
                                a { didConfirm ->
                                    if (didConfirm) this@EditorActivity.finishWithCancel()
                                }
                                b(
                                        getString(R.string.pesdk_editor_title_videoTooShortAlert),
                                        getString(R.string.pesdk_editor_text_videoTooShortAlert,
                                                DateUtils.formatElapsedTime(TimeUnit.NANOSECONDS.toSeconds(minDurationNano))),
                                        this@EditorActivity.rootView)
                            }
                            // Returning true tells the caller this alert was shown, so it does not
                            // show its own composition dialog.
                            return true
                        }
                    }
                }

            }
            */
        }
        return false
    }

    fun showLoadingErrorDialogIfNecessary() {
        l_2(this).apply {
            a { didConfirm ->
                if (didConfirm) this@EditorActivity.finishWithCancel()
            }
            b(
                    getString(R.string.pesdk_editor_title_somethingWentWrongAlert),
                    getString(R.string.pesdk_editor_text_somethingWentWrongAlert),
                    this@EditorActivity.rootView)
        }
    }
}
