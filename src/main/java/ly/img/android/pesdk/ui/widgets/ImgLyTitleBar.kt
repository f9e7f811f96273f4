package ly.img.android.pesdk.ui.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import com.symero.planyourgramScheduler.R
import editor.StateFrameLayout
import ly.img.android.pesdk.ui.activity.ThemedEditorHost
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.PanelHelpers
import ly.img.android.pesdk.utils.EndCallbackListener
import styles.Styleables

/**
 * A [StateFrameLayout] containing the action bar content and handling it's changes.
 */
open class ImgLyTitleBar(context: Context, attr: AttributeSet?) : StateFrameLayout(context, attr, 0) {

    /**
     * Lazy because the state handler is not needed until a title is first pushed or popped.
     */
    private val uiStateLazy = lazy { stateHandler.getStateModel(UiState::class.java) }
    private val menuStateLazy = lazy { stateHandler.getStateModel(UiStateMenu::class.java) }

    private val uiState: UiState by uiStateLazy
    private val menuState: UiStateMenu by menuStateLazy

    private val inflater = if (context is ThemedEditorHost) {
        context.getThemedInflater(0)
    } else {
        LayoutInflater.from(ContextThemeWrapper(context, 0))
    }
    private val titleViews = ArrayList<View>()
    private var firstTitle = true

    private val titleBox: ViewGroup?

    init {
        inflater.inflate(com.symero.planyourgramScheduler.R.layout.imgly_widget_actionbar, this)
        titleBox = findViewById(R.id.actionBarTitleBox)
        // Throws if the inflated layout contains a tab bar view.
        PanelHelpers.throwIfViewNotNull(findViewById(R.id.tabBar))

        val a = context.theme.obtainStyledAttributes(attr, Styleables.titleBar, 0, 0)
        a.getResourceId(0, 0)
        a.recycle()
    }


    /**
     * Adds a [TextView] title to this toolbar and returns a reference to it.
     *
     * @return the added [TextView] on a successful try. If anything went wrong a not shown
     * pseudo view is returned instead.
     */
    fun addTitleView(isSingle: Boolean): TextView {
        // Without a title box a detached TextView is returned, so callers can still set text
        // without touching this layout.
        val box = titleBox ?: // get a TextView which is detached and not on this activity then or we might crash.
        return TextView(context)
        val v = inflater.inflate(com.symero.planyourgramScheduler.R.layout.imgly_widget_actionbar_title, box, false) as TextView
        // Inserted at index 0, so the newest title sits underneath the existing views in drawing
        // order.
        box.addView(v, 0)
        titleViews.add(v)
        return v
    }

    /**
     * This method calls a smooth hide/show animation between the two given views.
     *
     * @param oldView   the view which will get hidden
     * @param newView   the view which will be displayed
     * @param direction the [Direction] of the move the new view will do. This specifies
     * if the new title will enter from top and old will leave on the bottom
     * or if the new title will enter from bottom and old will leave on the top.
     */
    @Suppress("ComplexMethod")
    fun animateTitleChange(oldView: View, newView: View, direction: Direction) {
        // Views slide by half the bar height, so a 100px bar moves titles 50px.
        val offset = height.toFloat()
        val animatorSet = AnimatorSet()
        when (direction) {
            Direction.TOP_TO_BOTTOM -> {
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(oldView, "alpha", oldView.alpha, 0f),
                    ObjectAnimator.ofFloat(newView, "alpha", 0f, newView.alpha),
                    ObjectAnimator.ofFloat(
                        oldView,
                        "translationY",
                        oldView.translationY,
                        offset / 2
                    ),
                    ObjectAnimator.ofFloat(newView, "translationY", offset / -2, 0f)
                )
            }
            Direction.BOTTOM_TO_TOP -> {
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(oldView, "alpha", oldView.alpha, 0f),
                    ObjectAnimator.ofFloat(newView, "alpha", 0f, newView.alpha),
                    ObjectAnimator.ofFloat(
                        oldView,
                        "translationY",
                        oldView.translationY,
                        -offset / 2
                    ),
                    ObjectAnimator.ofFloat(newView, "translationY", offset / 2, 0f)
                )
            }
            else -> {
                //nothing to animate
            }
        }
        // Set after the animators captured newView.alpha as their end value, so the new view fades
        // from 0 back to its own alpha.
        newView.alpha = 0f

        // The old title is dropped only after the animation, so it stays visible while fading out.
        animatorSet.addListener(EndCallbackListener {
            // remove the view from the vector after the animation has been finished.
            titleViews.remove(oldView)
            if (oldView is TextView) titleBox?.removeView(oldView)
        })

        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.duration = 500
        animatorSet.start()
    }

    // push/pop title

    /*
        Push new title.
     */
    fun pushTitle() {
        // Nothing happens when the key is null or has no title config.
        uiState.key?.let(UiState.titleConfigMap::get)?.let {
            setTitle(
                it.name,
                reverse = false,
                isSingle = menuState.toolStack.size <= 1
            )
        }
    }

    /*
        Re-set title with a reverse animation.
     */
    fun popTitle() {
        uiState.key?.let(UiState.titleConfigMap::get)?.let {
            setTitle(
                it.name, reverse = true,
                isSingle = menuState.toolStack.size <= 1
            )
        }
    }

    /**
     * toggle title method.
     *
     * @param title the new title set.
     * @param reverse true if a 'reverse' animation should be done.
     * @param isSingle passed on to [addTitleView].
     */
    fun setTitle(title: String?, reverse: Boolean, isSingle: Boolean) {
        // no title
        if (titleBox == null) return

        // Creates the first title view if none exists yet.
        val oldView: View = titleViews.lastOrNull() ?: addTitleView(isSingle)
        // The first call reuses the inflated title view instead of adding one, so it shows without
        // animation.
        val newView: View = if (firstTitle) {
            firstTitle = false
            oldView
        } else {
            addTitleView(isSingle)
        }

        val textView: TextView? = newView as? TextView
        textView?.text = title

        // check/set visibility
        newView.visibility = View.VISIBLE

        // Animates only when a new view was added; the first title is set in place.
        if (oldView !== newView) {
            // Reverse pops move titles upward, pushes move them downward.
            if (reverse) {
                animateTitleChange(oldView, newView, Direction.BOTTOM_TO_TOP)
            } else {
                animateTitleChange(oldView, newView, Direction.TOP_TO_BOTTOM)
            }
        }
    }

    /**
     * Enum to define the `animateTitleChange()` direction
     */
    enum class Direction {
        TOP_TO_BOTTOM, BOTTOM_TO_TOP
    }
}
