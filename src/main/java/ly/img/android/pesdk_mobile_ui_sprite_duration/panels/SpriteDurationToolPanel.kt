/*
 * Lets the user set the display time of the selected sprite layer while pausing the video during
 * editing. When attached, the panel records whether the video was playing, stops it, and fills the
 * quick option list from UiConfigSpriteDuration. Clicks on that list go to the static
 * onOptionItemSelected, which toggles playback or steps undo/redo in the panel's local
 * LayerListSettings history. The trim slider found in preAttach is locked while the video plays.
 * On detach, playback resumes only if it was running when the panel opened.
 */
package ly.img.android.pesdk_mobile_ui_sprite_duration.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View

import androidx.annotation.Keep

import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener as n_2
import com.symero.planyourgramScheduler.R

import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.DataSourceInterface
import ly.img.android.pesdk.ui.adapter.ItemListAdapter as l_2
import ly.img.android.pesdk.ui.adapter.i_2
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.AbstractToolPanel
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk_mobile_ui_sprite_duration.model.state.UiConfigSpriteDuration
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.TrimSpriteSlider

/**
 * Tool panel that sets the display time of the selected sprite layer.
 */
@Keep
open class SpriteDurationToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {
  /**
   * Both state models are resolved once at construction, and the companion's option handler also
   * reads videoState through the panel.
   */
  private val videoState: VideoState = stateHandler[VideoState::class]
  private val uiConfig: UiConfigSpriteDuration = stateHandler[UiConfigSpriteDuration::class]

  /**
   * Stays null if the layout has no R.id.trimSlider, so every use goes through a safe call.
   */
  private var trimView: TrimSpriteSlider? = null
  private var quickListAdapter = l_2()
  /**
   * Set in onAttached and read in onDetached, so playback is restarted only when it was running on
   * entry.
   */
  var videoWasInitiallyPlayed = false

  /**
   * This level, used for the hasUndoState/hasRedoState checks in onMenuChanged, goes with
   * getHistorySettings to scope undo and redo to this panel's local history.
   */
  override fun getHistoryLevel(): Int = -2

  override fun getLayoutResource(): Int = LAYOUT

  override fun getHistorySettings(): Array<Class<ly.img.android.pesdk.backend.model.state.LayerListSettings>> {
    return arrayOf(ly.img.android.pesdk.backend.model.state.LayerListSettings::class.java)
  }

  override fun preAttach(context: Context?, view: View) {
    super.preAttach(context, view)
    val trimView = view.findViewById<TrimSpriteSlider>(R.id.trimSlider)
    trimView?.themeReader?.d(1, true)
    // Kept for onPlayStateChanged and onOptionItemSelected, which enable or disable its controls.
    this.trimView = trimView
  }

  override fun onAttached(context: Context, panelView: View) {
    // Must be read before stopVideo, otherwise the already-stopped state would be recorded and
    // playback would not resume on detach.
    videoWasInitiallyPlayed = videoState.isPlaying()
    videoState.stopVideo()
    // The option views.
    val quickList = panelView.findViewById<HorizontalListView>(R.id.quickOptionList)
    quickList?.let {
      quickListAdapter.setItems(createQuickOptionList())
      // The listener passes this panel to the static handler so that it can reach the private
      // videoState and trimView.
      quickListAdapter.itemClickListener = i_2 { dsi: DataSourceInterface -> onOptionItemSelected(this, dsi) }
      it.setAdapter(quickListAdapter)
    }
  }

  override fun onDetachPrevented(closing: Boolean?) {
    super.onDetachPrevented(closing)
    // When detaching is blocked, the close click is forwarded to UiStateMenu.
    stateHandler[UiStateMenu::class].onCloseClicked()
  }

  override fun onDetached() {
    if (videoWasInitiallyPlayed) {
      videoState.startVideo()
    }
  }

  /**
   * Fades in from transparent while sliding up from one panel height below its resting place, over
   * 300 ms.
   */
  override fun createShowAnimator(panelView: View): Animator {
    val show = AnimatorSet()

    show.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0f))

    show.addListener(n_2(panelView))
    show.duration = 300L

    return show
  }

  /**
   * Mirrors the show animator: fades out while sliding down by the panel's height, over 300 ms.
   */
  override fun createExitAnimator(panelView: View): Animator {
    val hide = AnimatorSet()

    hide.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(panelView, "translationY", 0f, panelView.height.toFloat()))

    hide.addListener(n_2(panelView))
    hide.duration = 300L

    return hide
  }

  fun onSettingsChangedEvents() {
    saveLocalState()
  }

  /**
   * Only ToggleOption entries are updated. Play/pause follows playback, undo and redo follow
   * history at level -2, and any other toggle is enabled. Each item is then passed to
   * markItemDirty.
   */
  open fun onMenuChanged(historyState: HistoryState) {
    (quickListAdapter.dataSource.b as List<*>?)?.filterIsInstance<ToggleOption>()?.forEach { item ->
      when (item.id) {
        OPTION_PLAY_PAUSE -> {
          item.setEnabled(videoState.isPlaying())
        }
        OPTION_UNDO -> {
          item.setEnabled(historyState.hasUndoState(getHistoryLevel()))
        }
        OPTION_REDO -> {
          item.setEnabled(historyState.hasRedoState(getHistoryLevel()))
        }
        else -> {
          item.setEnabled(true)
        }
      }
      quickListAdapter.markItemDirty(item)
    }
  }

  fun onPlayStateChanged() {
    // Trim handles can be moved only while the video is stopped.
    trimView?.setControlsEnabled(!videoState.isPlaying())
  }

  /**
   * Creates the quick option menu items.
   */
  open fun createQuickOptionList(): ArrayList<OptionItem> {
    return uiConfig.quickOptionListTrimView
  }

  companion object {
    private val LAYOUT = R.layout.imgly_panel_tool_sprite_duration

    const val TOOL_ID = "imgly_tool_sprite_duration"
    /** The unique identifiers of the quick menu.  */
    const val OPTION_PLAY_PAUSE = 0
    const val OPTION_UNDO = 1
    const val OPTION_REDO = 2

    @JvmStatic
    fun onOptionItemSelected(
      panel: SpriteDurationToolPanel,
      dsi: DataSourceInterface
    ) {
      // A source that is not an OptionItem maps to -1, matches no branch, and is ignored. For
      // example, an item with id 2 runs redoLocalState.
      when ((dsi as? OptionItem)?.id ?: -1) {
        OPTION_PLAY_PAUSE -> {
          if (panel.videoState.isPlaying()) {
            panel.videoState.stopVideo()
          } else {
            panel.videoState.startVideo()
          }
          // Reads the play state again after the toggle, so the slider locks exactly when playback
          // has just started.
          panel.trimView?.setControlsEnabled(!panel.videoState.isPlaying())
        }
        OPTION_UNDO -> {
          panel.undoLocalState()
        }
        OPTION_REDO -> {
          panel.redoLocalState()
        }
      }
    }
  }
}
