/*
 * The editor modules' generated call tables, each module's map of its models and views to the tables the
 * event dispatcher calls them through; editor/assets/EditorAssetRegistry joins them into the dispatcher's
 * map. The modules whose models are not in the tree have empty tables.
 */
package registry

import ly.img.android.pesdk.backend.model.g_2 as EventAccessorInterface

/** The call tables of the editor state models. */
object BusinessAccountsViewModel {
    @JvmField
    val assets: HashMap<Class<*>, EventAccessorInterface> = hashMapOf(
        ly.img.android.pesdk.backend.model.state.HistoryState::class.java to ly.img.android.pesdk.backend.model.state.e_2(),
        ly.img.android.pesdk.backend.model.state.LoadState::class.java to ly.img.android.pesdk.backend.model.state.g_2(),
        ly.img.android.pesdk.backend.model.state.TransformSettings::class.java to ly.img.android.pesdk.backend.model.state.h_2(),
        ly.img.android.pesdk.backend.model.state.LayerListSettings::class.java to ly.img.android.pesdk.backend.model.state.f_2(),
        ly.img.android.pesdk.backend.model.state.VideoCompositionSettings::class.java to ly.img.android.pesdk.backend.model.state.i_2(),
        ly.img.android.pesdk.backend.model.state.VideoState::class.java to ly.img.android.pesdk.backend.model.state.j_2(),
        ly.img.android.pesdk.backend.model.state.EditorShowState::class.java to ly.img.android.pesdk.backend.model.state.EditorStateHandlers(),
        ly.img.android.pesdk.backend.model.state.FrameSettings::class.java to ly.img.android.pesdk.backend.model.state.FrameStateHandlers()
    )
}

/** The call tables of the GL and UI layers. */
object SearchViewModel {
    /**
     * Eleven entries, two of them keyed by classes in the layer.base package. hashMapOf keeps the
     * last value for a repeated key, so a class listed twice would lose its first table; each key
     * here appears once.
     */
    @JvmField
    val assets: HashMap<Class<*>, EventAccessorInterface> = hashMapOf(
        ly.img.android.pesdk.backend.layer.OverlayGlLayer::class.java to ly.img.android.pesdk.backend.layer.CallRegistry(),
        ly.img.android.pesdk.backend.layer.FrameGlLayer::class.java to ly.img.android.pesdk.backend.layer.d_2(),
        ly.img.android.pesdk.backend.layer.ColorPipetteUILayer::class.java to ly.img.android.pesdk.backend.layer.a(),
        ly.img.android.pesdk.backend.layer.CropOverlayLayer::class.java to ly.img.android.pesdk.backend.layer.m_2(),
        ly.img.android.pesdk.backend.layer.FocusLayer::class.java to ly.img.android.pesdk.backend.layer.c_2(),
        ly.img.android.pesdk.backend.layer.StickerRenderer::class.java to ly.img.android.pesdk.backend.layer.i_2(),
        ly.img.android.pesdk.backend.layer.PaintGlLayer::class.java to ly.img.android.pesdk.backend.layer.h_2(),
        ly.img.android.pesdk.backend.layer.TextDesignStickerLayer::class.java to ly.img.android.pesdk.backend.layer.j_2(),
        ly.img.android.pesdk.backend.layer.base.g_2::class.java to ly.img.android.pesdk.backend.layer.base.a(),
        ly.img.android.pesdk.backend.layer.TextGlLayer::class.java to ly.img.android.pesdk.backend.layer.k_2(),
        ly.img.android.pesdk.backend.layer.base.RectLayerBase::class.java to ly.img.android.pesdk.backend.layer.base.b_2()
    )
}

/** The call tables of the audio composition. */
object SettingsViewModel {
    /**
     * Backticks let Kotlin name these two table classes, whose names begin with a dollar sign.
     */
    @JvmField
    val assets: HashMap<Class<*>, EventAccessorInterface> = hashMapOf(
        ly.img.android.pesdk.backend.decoder.sound.AudioCompositionPCMData::class.java to ly.img.android.pesdk.backend.decoder.sound.`$AudioCompositionPCMData_EventAccessor`(),
        ly.img.android.pesdk.backend.decoder.sound.AudioSourcePlayer::class.java to ly.img.android.pesdk.backend.decoder.sound.`$AudioSourcePlayer_EventAccessor`()
    )
}

/** The call tables of the editor activity, its GL view and preview. */
object BrandFormState {
    /**
     * Three entries from three packages, one of them the app's own editor package. The declared
     * map type requires every value to be an EventAccessorInterface, or the file does not compile.
     * Each table instance is made here once and is the same object for every lookup of its class.
     */
    @JvmField
    val assets: HashMap<Class<*>, EventAccessorInterface> = hashMapOf(
        ly.img.android.pesdk.ui.activity.EditorActivity::class.java to ly.img.android.pesdk.ui.activity.EditorCallRegistry(),
        editor.EditorGlView::class.java to editor.ShowStateCalls(),
        ly.img.android.pesdk.backend.views.EditorPreview::class.java to ly.img.android.pesdk.backend.views.EditorPreviewCallRegistry()
    )
}

/** The call tables of the UI state models. */
object CollectionViewHolder {
    /**
     * Two entries. Because keys match by identity, a lookup with UiState and a lookup with
     * UiStateMenu reach different tables, whatever the relation between the two classes.
     */
    @JvmField
    val assets: HashMap<Class<*>, EventAccessorInterface> = hashMapOf(
        ly.img.android.pesdk.ui.model.state.UiStateMenu::class.java to ly.img.android.pesdk.ui.model.state.UiStateSettingsCalls(),
        ly.img.android.pesdk.ui.model.state.UiState::class.java to ly.img.android.pesdk.ui.model.state.UiStateMenuCalls()
    )
}

/** The call tables of the tool panels. */
object CaptionViewHolder {
    /**
     * Twelve entries. A HashMap keeps no insertion order, so anything that walks this map meets
     * the panels in an order unrelated to the one written here.
     */
    @JvmField
    val assets: HashMap<Class<*>, EventAccessorInterface> = hashMapOf(
        ly.img.android.pesdk.ui.panels.AdjustmentToolPanel::class.java to ly.img.android.pesdk.ui.panels.a(),
        ly.img.android.pesdk.ui.panels.FrameToolPanel::class.java to ly.img.android.pesdk.ui.panels.TransformCallRegistry(),
        ly.img.android.pesdk.ui.panels.FrameOptionToolPanel::class.java to ly.img.android.pesdk.ui.panels.FrameOptionCallRegistry(),
        ly.img.android.pesdk.ui.panels.TransformToolPanel::class.java to ly.img.android.pesdk.ui.panels.y_2(),
        ly.img.android.pesdk.ui.panels.TextOptionToolPanel::class.java to ly.img.android.pesdk.ui.panels.w_2(),
        ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel::class.java to ly.img.android.pesdk.ui.panels.t_2(),
        ly.img.android.pesdk.ui.panels.TextDesignLayoutToolPanel::class.java to ly.img.android.pesdk.ui.panels.r_2(),
        ly.img.android.pesdk.ui.panels.LegacyTextDesignOptionToolPanel::class.java to ly.img.android.pesdk.ui.panels.TextDesignCallRegistry(),
        ly.img.android.pesdk.ui.panels.StickerOptionToolPanel::class.java to ly.img.android.pesdk.ui.panels.q_2(),
        ly.img.android.pesdk.ui.panels.MenuToolPanel::class.java to ly.img.android.pesdk.ui.panels.BackgroundRemovalCallRegistry(),
        ly.img.android.pesdk.ui.panels.ColorOptionToolPanel::class.java to ly.img.android.pesdk.ui.panels.d_2(),
        ly.img.android.pesdk.ui.panels.BrushToolPanel::class.java to ly.img.android.pesdk.ui.panels.c_2()
    )
}

/** The call tables of the sprite duration tool. */
object LinktreeScheduleLinksUIEvent {
    /**
     * One entry: a panel class from the sprite duration module, mapped to a table class from the
     * app's own package.
     */
    @JvmField
    val assets: HashMap<Class<*>, EventAccessorInterface> = hashMapOf(
        ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel::class.java to app.sprite.duration.PanelKeys()
    )
}

/** The call tables of the editor widgets and buttons. */
object AudioBuffer {
    /**
     * Six entries. The two button keys map to tables from the app's widgetcalls package, and the
     * other four map to the library's widgets package.
     */
    @JvmField
    val assets: HashMap<Class<*>, EventAccessorInterface> = hashMapOf(
        ly.img.android.pesdk.ui.widgets.EditorRootView::class.java to ly.img.android.pesdk.ui.widgets.b_2(),
        ly.img.android.pesdk.ui.widgets.ProgressView::class.java to ly.img.android.pesdk.ui.widgets.f_2(),
        ly.img.android.pesdk.ui.widgets.ImgLyTitleBar::class.java to ly.img.android.pesdk.ui.widgets.d_2(),
        ly.img.android.pesdk.ui.widgets.ToolContainer::class.java to ly.img.android.pesdk.ui.widgets.h_2(),
        ly.img.android.pesdk.ui.widgets.buttons.AcceptButton::class.java to widgetcalls.AcceptButtonKeys(),
        ly.img.android.pesdk.ui.widgets.buttons.CancelButton::class.java to widgetcalls.CancelButtonKeys()
    )
}

/** The call tables of the list view holders. */
object TipListAdapter {
    /**
     * One entry, so a lookup here with any other view holder class returns null.
     */
    @JvmField
    val assets: HashMap<Class<*>, EventAccessorInterface> = hashMapOf(
        ly.img.android.pesdk.ui.viewholder.ColorViewHolder::class.java to ly.img.android.pesdk.ui.viewholder.ColorPipetteCalls()
    )
}

/**
 * The empty maps below need their type arguments written out, since there are no pairs to infer
 * them from. A lookup in any of them returns null for every class, and merging one into another
 * map adds nothing.
 */
object UserViewModel {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}

object EqualityState {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}

object LazyResettable {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}

object CollectionCallback {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}

object MainViewModel {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}

object CreatePageViewModel {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}

object ToolbarViewModel {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}

object CollectionClickListener {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}

object BrandValidationResult {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}

object ProfileViewModel {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}

object CreateBrandViewModelImpl {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}

object NotificationViewModel {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}

object TokenViewModel {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}

/**
 * This is the last of the empty tables. Because it is a mutable HashMap behind a public static
 * field, code that reaches the field can still fill it at run time.
 */
object ChatNotificationController {
    @JvmField
    val assets = HashMap<Class<*>, EventAccessorInterface>()
}
