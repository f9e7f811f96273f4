@file:JvmName("ViewExtensionsKt")
package com.symero.planyourgramScheduler.core.ktx.widget

import android.annotation.SuppressLint
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Scroller
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
// held back until the text watcher (y_2) is in the build
/*
import com.mixpanel.android.viewcrawler.y_2
*/
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.coroutines.debounceOrDistinct
import com.symero.planyourgramScheduler.utils.FlowUtils
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref

inline fun View.hide() {
    visibility = View.GONE
}

inline fun View.show() {
    visibility = View.VISIBLE
}

inline fun View.hideKeyboard() {
    context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

inline fun AppCompatEditText.showKeyboard() {
    requestFocus()
    context.getSystemService<InputMethodManager>()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Walks the whole view tree so that touching anything other than a text field dismisses the
 * keyboard; text fields are skipped so they can still take focus.
 */
fun View.setupHideKeyboardOnTouch() {
    if (this !is EditText) {
        setOnTouchListener(DispatchingTouchListener(this, 0))
    }

    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val childView = getChildAt(i)

            childView.setupHideKeyboardOnTouch()
        }
    }
}

inline fun TextView.setSelectedState(isSelected: Boolean) {
    @StringRes val textId = if (isSelected) R.string.cancel else R.string.select
    @ColorRes val colorId = if (isSelected) R.color.colorPrimary else R.color.text_unselected
    @DrawableRes val drawableId = if (isSelected) {
        R.drawable.ic_select_tapped
    } else {
        R.drawable.ic_select_untapped
    }

    setTextColor(ContextCompat.getColor(context, colorId))
    setText(textId)
    setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableId), null, null, null)
}

fun DialogFragment.styleDialog() {
    dialog?.window?.run {
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.rounded_white_24_background, null)
        // The same 16 inset is applied on all four sides of the rounded background.
        val vertical = com.bumptech.glide.c_2.k(16)
        val inset = InsetDrawable(drawable, vertical)

        setBackgroundDrawable(inset)
        // Full width with content height, anchored at the bottom, gives a bottom-sheet style
        // dialog.
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setWindowAnimations(R.style.dialog_animation_slide)
    }
}

/**
 * Workaround for scrolling EditText.
 */
@SuppressLint("ClickableViewAccessibility")
inline fun AppCompatEditText.enableScrolling() {
    setScroller(Scroller(context))
    isVerticalScrollBarEnabled = true

    // Holds the previous touch Y between events so the listener can scroll by the difference.
    val lastY = Ref.FloatRef()

    setOnTouchListener(ScrollTouchListener(lastY, this))
}

/** Flow helpers ********************************************/

@OptIn(FlowPreview::class)
inline fun View.clicks(
    debounceInMillis: Long = 0L,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
    noinline onClickListener: suspend (View) -> Unit
) = FlowUtils.producerFlow<View> {
    // Each click is offered to the flow without suspending; clicks that cannot be delivered are
    // dropped.
    setOnClickListener { trySend(this@clicks) }
    // The listener is removed when collection stops, so the view does not keep a reference to the
    // closed flow.
    awaitClose { setOnClickListener(null) }
}.debounceOrDistinct(debounceInMillis)
    .debounce(0L)
    .flowWithLifecycle(lifecycle, minActiveState)
    .onEach { onClickListener(it) }
    .launchIn(lifecycle.coroutineScope)

/** Runs the action for each click while the lifecycle is at least [minActiveState]. */
inline fun View.launchClicks(
    debounceInMillis: Long,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
    noinline onClickListener: suspend (View) -> Unit
) = clicks(debounceInMillis, lifecycle, minActiveState, onClickListener)

inline fun View.launchClicks(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
    noinline onClickListener: suspend (View) -> Unit
) = clicks(0L, lifecycle, minActiveState, onClickListener)

/**
 * A 300 ms debounce, so repeated fast taps run the action once.
 */
inline fun View.debouncedClicks(
    lifecycle: Lifecycle,
    noinline action: suspend (View) -> Unit
) = clicks(
    debounceInMillis = 300L,
    lifecycle = lifecycle,
    onClickListener = action
)

/** The text of the field after each change, debounced; with [withInitialValue] its current text first. */
@OptIn(FlowPreview::class)
fun EditText.textChangesFlow(debounceInMillis: Long, withInitialValue: Boolean = false): Flow<String> =
    FlowUtils.producerFlow<String> {
        if (withInitialValue) trySend(text.toString())
        val watcher = doAfterTextChanged { trySend(it.toString()) }
        awaitClose { removeTextChangedListener(watcher) }
    }.debounce(debounceInMillis)

// held back until the text watcher (y_2) and FlowUtils.distinctUntilChanged are in the build
/*
@OptIn(FlowPreview::class)
inline fun AppCompatEditText.textFlow(
    debounceInMillis: Long = 0L,
    shouldBeDistinct: Boolean = true
) = FlowUtils.producerFlow<String> {
    // Null text is emitted as an empty string, so collectors never see null.
    val watcher = y_2(1, this) { text: String? -> text ?: "" }.also { addTextChangedListener(it) }

    awaitClose { removeTextChangedListener(watcher) }
}.run {
    when {
        // Zero or negative values turn debouncing off and every change is emitted.
        debounceInMillis > 0L -> debounce(debounceInMillis)
        else -> this
    }
}.run {
    when {
        // Repeated equal values are suppressed, so setting the same text again emits nothing.
        shouldBeDistinct -> FlowUtils.distinctUntilChanged(previousFlow = this)
        else -> this
    }
}
*/
