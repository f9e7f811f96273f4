package ly.img.android.pesdk.backend.model.state.manager

import androidx.annotation.Keep
// held back until editor/assets/EditorAssetRegistry (the generated registry: P18, its asset packs absent) is in the build
// import editor.assets.EditorAssetRegistry
import ly.img.android.pesdk.backend.model.f_2 as StateCallback
import ly.img.android.pesdk.backend.model.g_2 as EventAccessorInterface
import ly.img.android.pesdk.backend.model.state.manager.EventCall
import ly.img.android.pesdk.utils.ThreadUtils
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class ImglyEventDispatcher @Keep constructor(val stateHandler: StateHandler) {


    val lock = ReentrantLock(true)
    val changedEvents = HashSet<String>()
    val eventHolders = HashMap<String, EventHandlers>()
    val mapLock = ReentrantReadWriteLock()
    val weakListeners = WeakHashMap<Any, Any>()



    /**
     * Double-checked lookup: the read lock serves the common hit, and the write lock re-checks the
     * map because another thread may have inserted the same name between the two locks, so each
     * name maps to exactly one EventHandlers.
     */
    fun getEvent(eventName: String): EventHandlers {
        return mapLock.read {
            eventHolders[eventName]
        } ?: mapLock.write {
            eventHolders.get(eventName)
                ?: EventHandlers(eventName).also { eventHolders.put(eventName, it) }
        }
    }

    /**
     * Marks the event as changed, runs synchronous subscribers inline, then schedules worker and
     * main-thread passes; each compareAndSet lets only the first dispatch queue a pass until that
     * pass resets its flag.
     */
    fun dispatchEvent(event: String, async: Boolean) {
        changedEvents.add(event)
        val eventHandlers = getEvent(event)

        // Synchronous subscribers are called directly on the dispatching thread.
        val synchronyCalls = eventHandlers.synchronyCalls
        // The finally block always pairs s() with a successful r(), even when a subscriber throws.
        if (synchronyCalls.r()) {
            var index = 0
            try {
                while (true) {
                    // Iteration ends at the first null slot, so the index walk needs no size
                    // snapshot.
                    val callback = synchronyCalls.l(index) as StateEventManager? ?: break
                    val eventCall = callback.synchronyEventCalls[eventHandlers.eventName] as StateCallback?
                    if (eventCall != null) {
                        val target = callback.getObject()
                        // A binding whose target is gone is skipped silently, not removed here.
                        if (target != null) {
                            eventCall.a(callback, target, async)
                        }
                    }
                    index++
                }
            } finally {
                synchronyCalls.s()
            }
        }

        // On the main thread the worker pass is enqueued so the UI thread is not blocked; on any
        // other thread it runs inline.
        if (async) {
            if (eventHandlers.workerAsyncFlag.compareAndSet(false, true)) {
                if (ThreadUtils.isMainThread()) {
                    eventHandlers.workerIdleTask.enqueue()
                } else {
                    eventHandlers.workerIdleTask.run()
                }
            }
        } else {
            if (eventHandlers.workerIdleFlag.compareAndSet(false, true)) {
                if (ThreadUtils.isMainThread()) {
                    eventHandlers.workerAsyncTask.enqueue()
                } else {
                    eventHandlers.workerAsyncTask.run()
                }
            }
        }

        // The main-thread pass is always posted through runOnMain, whichever thread dispatched.
        if (async) {
            if (eventHandlers.mainThreadAsyncFlag.compareAndSet(false, true)) {
                ThreadUtils.runOnMain(eventHandlers.mainThreadAsyncTask)
            }
        } else {
            if (eventHandlers.mainThreadIdleFlag.compareAndSet(false, true)) {
                ThreadUtils.runOnMain(eventHandlers.mainThreadIdleTask)
            }
        }
    }

    companion object {
        @JvmField
        val sharedLock = ReentrantReadWriteLock()

        @JvmField
        val pendingEvents = HashMap<Any, Any>()

        @JvmField
        val accessorMap: HashMap<Class<*>, EventAccessorInterface> =
            // held back until editor/assets/EditorAssetRegistry (P18's generated registry) is in the build:
            // the map starts with the generated call tables of the models in the build
            hashMapOf(
                ly.img.android.pesdk.backend.model.state.HistoryState::class.java to ly.img.android.pesdk.backend.model.state.e_2(),
                ly.img.android.pesdk.backend.model.state.LoadState::class.java to ly.img.android.pesdk.backend.model.state.g_2(),
                ly.img.android.pesdk.backend.model.state.TransformSettings::class.java to ly.img.android.pesdk.backend.model.state.h_2(),
                ly.img.android.pesdk.backend.model.state.LayerListSettings::class.java to ly.img.android.pesdk.backend.model.state.f_2(),
                ly.img.android.pesdk.backend.model.state.VideoCompositionSettings::class.java to ly.img.android.pesdk.backend.model.state.i_2(),
                ly.img.android.pesdk.backend.model.state.VideoState::class.java to ly.img.android.pesdk.backend.model.state.j_2(),
                ly.img.android.pesdk.backend.model.state.EditorShowState::class.java to ly.img.android.pesdk.backend.model.state.EditorStateHandlers(),
                ly.img.android.pesdk.backend.layer.OverlayGlLayer::class.java to ly.img.android.pesdk.backend.layer.CallRegistry(),
                ly.img.android.pesdk.backend.layer.ColorPipetteUILayer::class.java to ly.img.android.pesdk.backend.layer.a(),
                ly.img.android.pesdk.backend.layer.CropOverlayLayer::class.java to ly.img.android.pesdk.backend.layer.m_2(),
                ly.img.android.pesdk.backend.layer.FocusLayer::class.java to ly.img.android.pesdk.backend.layer.c_2(),
                ly.img.android.pesdk.backend.layer.StickerRenderer::class.java to ly.img.android.pesdk.backend.layer.i_2(),
                ly.img.android.pesdk.backend.layer.TextDesignStickerLayer::class.java to ly.img.android.pesdk.backend.layer.j_2(),
                ly.img.android.pesdk.backend.layer.base.g_2::class.java to ly.img.android.pesdk.backend.layer.base.a(),
                ly.img.android.pesdk.backend.layer.base.RectLayerBase::class.java to ly.img.android.pesdk.backend.layer.base.b_2(),
                ly.img.android.pesdk.backend.decoder.sound.AudioCompositionPCMData::class.java to ly.img.android.pesdk.backend.decoder.sound.`$AudioCompositionPCMData_EventAccessor`(),
                ly.img.android.pesdk.backend.decoder.sound.AudioSourcePlayer::class.java to ly.img.android.pesdk.backend.decoder.sound.`$AudioSourcePlayer_EventAccessor`(),
                ly.img.android.pesdk.ui.activity.EditorActivity::class.java to ly.img.android.pesdk.ui.activity.EditorCallRegistry(),
                editor.EditorGlView::class.java to editor.ShowStateCalls(),
                ly.img.android.pesdk.ui.model.state.UiStateMenu::class.java to ly.img.android.pesdk.ui.model.state.UiStateSettingsCalls(),
                ly.img.android.pesdk.ui.model.state.UiState::class.java to ly.img.android.pesdk.ui.model.state.UiStateMenuCalls(),
                ly.img.android.pesdk.ui.panels.AdjustmentToolPanel::class.java to ly.img.android.pesdk.ui.panels.a(),
                ly.img.android.pesdk.ui.panels.FrameToolPanel::class.java to ly.img.android.pesdk.ui.panels.TransformCallRegistry(),
                ly.img.android.pesdk.ui.panels.FrameOptionToolPanel::class.java to ly.img.android.pesdk.ui.panels.FrameOptionCallRegistry(),
                ly.img.android.pesdk.ui.panels.TransformToolPanel::class.java to ly.img.android.pesdk.ui.panels.y_2(),
                ly.img.android.pesdk.ui.panels.TextOptionToolPanel::class.java to ly.img.android.pesdk.ui.panels.w_2(),
                ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel::class.java to ly.img.android.pesdk.ui.panels.t_2(),
                ly.img.android.pesdk.ui.panels.LegacyTextDesignOptionToolPanel::class.java to ly.img.android.pesdk.ui.panels.TextDesignCallRegistry(),
                ly.img.android.pesdk.ui.panels.StickerOptionToolPanel::class.java to ly.img.android.pesdk.ui.panels.q_2(),
                ly.img.android.pesdk.ui.panels.MenuToolPanel::class.java to ly.img.android.pesdk.ui.panels.BackgroundRemovalCallRegistry(),
                ly.img.android.pesdk.ui.panels.ColorOptionToolPanel::class.java to ly.img.android.pesdk.ui.panels.d_2(),
                ly.img.android.pesdk.ui.panels.BrushToolPanel::class.java to ly.img.android.pesdk.ui.panels.c_2(),
                ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel::class.java to app.sprite.duration.PanelKeys(),
                ly.img.android.pesdk.ui.widgets.EditorRootView::class.java to ly.img.android.pesdk.ui.widgets.b_2(),
                ly.img.android.pesdk.ui.widgets.ProgressView::class.java to ly.img.android.pesdk.ui.widgets.f_2(),
                ly.img.android.pesdk.ui.widgets.ImgLyTitleBar::class.java to ly.img.android.pesdk.ui.widgets.d_2(),
                ly.img.android.pesdk.ui.widgets.ToolContainer::class.java to ly.img.android.pesdk.ui.widgets.h_2(),
                ly.img.android.pesdk.ui.widgets.buttons.AcceptButton::class.java to widgetcalls.AcceptButtonKeys(),
                ly.img.android.pesdk.ui.widgets.buttons.CancelButton::class.java to widgetcalls.CancelButtonKeys(),
                ly.img.android.pesdk.ui.viewholder.ColorViewHolder::class.java to ly.img.android.pesdk.ui.viewholder.ColorPipetteCalls()
            )
            /*
            try {
                // A NoClassDefFoundError here means the generated registry class is absent at
                // runtime; it is rethrown as a RuntimeException carrying setup guidance.
                EditorAssetRegistry.assetRegistry as HashMap<Class<*>, EventAccessorInterface>
            } catch (e: NoClassDefFoundError) {
                throw RuntimeException(
                    """-->
            ┌─────────────────────────────────────────────────────────────────────────────────┐
            │ Error: Unable to find autogenerated SDK classes!                                │
            │ This issue is likely due to a misconfiguration in Gradle.                       │
            │                                                                                 │
            │ To resolve this issue, please follow our Getting Started guide to properly      │
            │ set up the SDK. Visit:                                                          │
            │ https://docs.example/vesdk/android/getting-started/integration/            │
            │                                                                                 │
            │ If you use Kotlin 1.7.0 - 1.7.20 and KAPT, this is a source path bug in kotlin, │   
            │ you should update to 1.7.21, manually add the source path or use KSP.           │
            │                                                                                 │
            │ If you already use KSP, ensure that the KSP (Kotlin Symbol Processing) plugin   │
            │ is configured and applied correctly to your project.                            │
            └─────────────────────────────────────────────────────────────────────────────────┘""".trimIndent()
                )
            }
            */
    }


}
