/*
 * Shows a guided-tour tooltip over the screen: it places a card with an arrow above or below a
 * target view and dims the background, leaving a cut-out around a second view. show() works in a
 * fixed order. It fills the texts and converts the target's screen position into this view's
 * coordinates. It then positions the container and arrow, clears the earlier cut-outs and running
 * jobs of backgroundShadow, and adds a new cut-out for the chosen shape. Callers may suspend on
 * awaitGotItClick(), which stores a GotItClickHandler in pendingGotItClick. show() and hide() fade
 * the view in and out only once it has been laid out.
 */
package com.symero.planyourgramScheduler.widgets

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import databinding.MainTooltipBinding
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.DensityUtils
import com.symero.planyourgramScheduler.utils.FlowUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.math.min

/**
 * Inflates its own layout into itself in init, so it can be declared in XML through the
 * two-argument constructor.
 */
class MainTooltipView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  companion object {
    /**
     * A shadowPadding equal to this value gives no padding Rect, so the cut-out matches
     * shadowTarget's bounds exactly.
     */
    const val DEFAULT_VALUE: Int = 0
  }

  /**
   * Chooses which add…CutOut or launchCutOut variant show() uses for shadowTarget.
   */
  enum class TargetShape {
    Rect,
    RoundRect,
    Circle
  }

  /**
   * Built by hand from the children of the inflated layout rather than by a generated inflate
   * call.
   */
  private val binding: MainTooltipBinding

  init {
    LayoutInflater.from(context).inflate(R.layout.view_main_tooltip, this)
    // Each listed id must exist in view_main_tooltip; otherwise requireChild throws during
    // construction, naming the missing resource.
    binding = MainTooltipBinding(
      this,
      requireChild(R.id.backgroundShadow),
      requireChild(R.id.targetClicker),
      requireChild(R.id.tooltip_arrow_down),
      requireChild(R.id.tooltip_arrow_up),
      requireChild(R.id.tooltip_container),
      requireChild(R.id.tooltip_description),
      requireChild(R.id.tooltip_got_it),
      requireChild(R.id.tooltip_step),
      requireChild(R.id.tooltip_title),
    )
  }

  // Looks up a view of the inflated layout and fails when it is missing
  private fun <T : View> requireChild(id: Int): T =
    findViewById<T>(id)
      ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

  /**
   * Holds the handler of the latest awaitGotItClick call; a newer call overwrites it.
   */
  @JvmField
  var pendingGotItClick: Runnable? = null
  /**
   * Stays suspended until the continuation held by the stored GotItClickHandler is resumed; on
   * cancellation the field is cleared only if it still holds this call's handler, so a newer
   * pending handler survives.
   */
  suspend fun awaitGotItClick(): Unit = suspendCancellableCoroutine { continuation ->
    val gotItClick = GotItClickHandler(this, continuation)
    pendingGotItClick = gotItClick
    continuation.invokeOnCancellation {
      if (gotItClick === pendingGotItClick) pendingGotItClick = null
    }
  }

  /**
   * If the await is cancelled it throws, so hide() runs only after a normal resume.
   */
  suspend fun awaitGotItClickAndHide() {
    awaitGotItClick()
    hide()
  }

  /**
   * The listener is removed before the early return, so it is dropped even when the view is
   * already invisible.
   */
  fun hide() {
    setOnClickListener(null)
    if (visibility == INVISIBLE) return
    // The fade needs a laid-out view; this cast requires the parent to be a ViewGroup.
    if (isLaidOut) TransitionManager.beginDelayedTransition(
      parent as ViewGroup, Fade(Fade.OUT).addTarget(this))
    visibility = INVISIBLE
  }

  fun show(params: TooltipParams, target: View, shadowTarget: View) {
    // Captured before any change, so only a tooltip that is already on screen animates its move to
    // the new target.
    val wasVisible = visibility == VISIBLE && isLaidOut
    // An empty listener makes the overlay clickable, so it swallows touches meant for the views
    // behind it.
    setOnClickListener { }

    val container = binding.tooltipContainer
    val arrowDown = binding.tooltipArrowDown
    val arrowUp = binding.tooltipArrowUp
    val gotItButton = binding.tooltipGotIt
    val step = binding.tooltipStep
    val title = binding.tooltipTitle

    // Tag 0 marks the got-it button and tag 1 marks the target clicker.
    gotItButton.setOnClickListener(TooltipClickListener(this, 0))

    // Must start before the layout params change below, so ChangeBounds slides the container and
    // arrows from their old spots while Fade swaps the arrows.
    if (wasVisible) TransitionManager.beginDelayedTransition(this,
      TransitionSet().apply {
        setOrdering(TransitionSet.ORDERING_TOGETHER)
        addTransition(ChangeBounds()
          .also { it.addTarget(container) }
          .also { it.addTarget((arrowUp)) }.also { it.addTarget(arrowDown) })

        addTransition(Fade()
          .addTarget(arrowUp).addTarget(arrowDown))
      }
    )



    // A null stepText collapses the step label with GONE instead of leaving empty space.
    step.run {
      val text = params.stepText
      if (text == null) visibility = GONE else {
        this.text = text
        visibility = VISIBLE
      }
    }

    title.text = params.titleText
    binding.tooltipDescription.text = params.descriptionText

    // A shared array: each pair of coordinates is copied into locals before the next
    // getLocationOnScreen overwrites it.
    val location = FlowUtils.sharedLocation

    run {
      getLocationOnScreen(location)
      val self1 = location[0]
      val self2 = location[1]
      target.getLocationOnScreen(location)
      val other1 = location[0]
      val other2 = location[1]
      // Visual position of the target anchored to the parent
      location[0] = other1 - self1
      location[1] = other2 - self2
    }

    val anchorPoint = Point(location[0], location[1])

    val arrow: ImageView
    val params_: LayoutParams = container.layoutParams as LayoutParams

    // Beneath: the card is pinned to the top and points up at the target; otherwise it is pinned
    // to the bottom and points down.
    params_.gravity = if (params.isBeneath) {
      arrow = arrowUp
      Gravity.TOP
    } else {
      arrow = arrowDown
      Gravity.BOTTOM
    }

    // For example, anchor y 220, target height 100 and padding 16 give a topMargin of 336, just
    // under the target.
    params_.topMargin = if (params.isBeneath) anchorPoint.y + target.height + params.padding else 0

    // Measured from this view's bottom: a height of 1800, anchor y 220 and padding 16 give 1596,
    // so the card ends padding pixels above the target.
    params_.bottomMargin = if (params.isBeneath) 0 else (
        this.height - anchorPoint.y + params.padding)

    container.layoutParams = params_


    when (params.isBeneath) {
      true -> {
        if (arrowUp.visibility != VISIBLE) arrowUp.visibility = VISIBLE
        if (arrowDown.visibility == VISIBLE) arrowDown.visibility =
          GONE
      }
      false -> {
        if (arrowDown.visibility != VISIBLE) arrowDown.visibility =
          VISIBLE
        if (arrowUp.visibility == VISIBLE) arrowUp.visibility =
          GONE
      }
    }

    run {
      arrow.layoutParams.let {
        val params2: MarginLayoutParams = it as MarginLayoutParams
        // Centres the arrow on the target in container coordinates: anchor x 40, target width 200,
        // arrow width 24 and a container margin of 0 give 128. The arrow's current measured width
        // is used.
        params2.leftMargin = anchorPoint.x + target.width / 2 - arrow.width / 2 - // Arrow will move with the tooltip parent
            (container.layoutParams.run { if (this is MarginLayoutParams) leftMargin else 0 })
        // Keeps the arrow at least 4dp inside the container's left edge.
        params2.leftMargin.run { if (this < DensityUtils.dp(4)) params2.leftMargin = DensityUtils.dp(4) }
        params2.rightMargin = 0
        arrow.layoutParams = params2
      }
    }

    run {
      // Each old path is reset and returned to pathPool for reuse before the list is cleared.
      // Cut-out jobs still active from an earlier show() are then cancelled.
      val cutOutDrawable = binding.backgroundShadow
      cutOutDrawable.cutOutPaths.apply {
        for (path in this) {
          path.reset()
          cutOutDrawable.pathPool.add(path)
        }
        clear()
      }.run {
        // Iterates over a copy while cancelling the pending jobs
        val iterator = ArrayList(cutOutDrawable.runningJobs).iterator()
        while (iterator.hasNext()) {
          val job = iterator.next()
          if (job.isActive) job.cancel(null)
        }
        cutOutDrawable.runningJobs.clear()
        cutOutDrawable.invalidate()
      }
    }


    run {
      // One padding value is applied to all four sides of the cut-out.
      val padding = params.shadowPadding
        .let { if (it == DEFAULT_VALUE) null else Rect(it, it, it, it) }

      val sharedLocation1 = CutOutRegionView.tmpLocation

      val cutOutDrawable = binding.backgroundShadow

      when (params.targetShape) {
        TargetShape.Rect -> {
          // When shadowTarget is the shadow view itself, no cut-out is added and the whole
          // background stays dimmed; the other shapes follow the same rule.
          if (shadowTarget == cutOutDrawable) {
          } else {
            when {
              // A laid-out target gets its offset relative to the shadow view, grown outward by
              // the padding. Otherwise the work is passed to launchCutOut as a lambda.
              shadowTarget.isLaidOut -> {
                cutOutDrawable.getLocationOnScreen(sharedLocation1)
                val firstX = sharedLocation1[0]
                val firstY = sharedLocation1[1]
                shadowTarget.getLocationOnScreen(sharedLocation1)
                val secondX = sharedLocation1[0]
                val secondY = sharedLocation1[1]
                cutOutDrawable.addRectCutOut(
                  secondX - firstX - (padding?.left ?: 0),
                  secondY - firstY - (padding?.top ?: 0),
                  shadowTarget.width + (padding?.run { this.left + this.right } ?: 0),
                  shadowTarget.height + (padding?.run { this.bottom + this.top } ?: 0)
                )
              }
              else -> {
                cutOutDrawable.launchCutOut { cutOutView(shadowTarget, padding) }
              }
            }
          }
        }
        TargetShape.RoundRect -> {
          if (shadowTarget == cutOutDrawable) {
          } else {
            if (shadowTarget.isLaidOut) {

                cutOutDrawable.getLocationOnScreen(sharedLocation1)
                val firstX = sharedLocation1[0]
                val firstY = sharedLocation1[1]
                shadowTarget.getLocationOnScreen(sharedLocation1)
                val secondX = sharedLocation1[0]
                val secondY = sharedLocation1[1]

                // The corner radius is min(w, h) / 2, so the ends are fully round: w 200 and h 60
                // give a radius of 30.
                val w = shadowTarget.width + (padding?.run { this.left + this.right } ?: 0)
                val h = shadowTarget.height + (padding?.run { this.top + this.bottom } ?: 0)

                cutOutDrawable.addRoundRectCutOut(
                  secondX - firstX - (padding?.left ?: 0),
                  secondY - firstY - (padding?.top ?: 0),
                  w, h,
                  min(w, h) / 2)
              } else {
                cutOutDrawable.launchCutOut { cutOutViewRoundRect(shadowTarget, padding, -1) }
              }
          }
        }
        TargetShape.Circle -> {
          if (shadowTarget == cutOutDrawable) {
          } else {
            if (shadowTarget.isLaidOut)
            {
              cutOutDrawable.getLocationOnScreen(sharedLocation1)
              val firstX = sharedLocation1[0]
              val firstY = sharedLocation1[1]
              shadowTarget.getLocationOnScreen(sharedLocation1)
              val secondX = sharedLocation1[0]
              val secondY = sharedLocation1[1]
              // Receives the smaller padded side: a padded size of 120 by 80 passes 80.
              cutOutDrawable.addCircleCutOut(
                secondX - firstX - (padding?.left ?: 0),
                secondY - firstY - (padding?.top ?: 0),
                min(
                  shadowTarget.width + (padding?.run { this.left + this.right } ?: 0),
                  shadowTarget.height + (padding?.run { this.top + this.bottom } ?: 0)))
            } else {
              cutOutDrawable.launchCutOut { cutOutViewInscribedCircle(shadowTarget, padding) }
            }
          }
        }
      }
    }


    // The clicker covers the target exactly; with TOP|LEFT gravity its margins are offsets from
    // this view's top-left corner.
    if (params.targetClickable) {
      val clicker = binding.targetClicker
      clicker.visibility = VISIBLE
      val clicker_params = clicker.layoutParams as LayoutParams
      clicker_params.gravity = Gravity.TOP or Gravity.LEFT
      clicker_params.width = target.width
      clicker_params.height = target.height
      clicker_params.leftMargin = anchorPoint.x
      clicker_params.topMargin = anchorPoint.y
      clicker.layoutParams = clicker_params
      clicker.setOnClickListener(TooltipClickListener(this, 1))
    } else {
      // With no clickable target, the clicker is hidden and its listener dropped.
      binding.targetClicker.run {
        visibility = GONE
        if (hasOnClickListeners()) setOnClickListener(null)
      }
    }
    run {
      // The fade-in runs only on the first show; repeated calls rely on the bounds transition
      // above.
      if (this.visibility != VISIBLE)
        run {
          if (isLaidOut) TransitionManager.beginDelayedTransition(
            parent as ViewGroup, Fade(Fade.IN).addTarget(this))

          visibility = VISIBLE
        }
    }
  }
}
