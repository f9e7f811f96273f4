/*
 * Describes a tapped or touched Android view in two ways: as a label on a page model, and as a
 * recorded user step with a readable message. describeAsync sorts the view by widget kind and
 * gives back a future. Most kinds finish at once with a text label, while icon-only buttons, menu
 * items and tab layouts hand the model to a transformer or tab listener that completes the future
 * later. buildUserStep works synchronously and builds its message from the event type, a short
 * text label, the resource entry name and the activity class. Both methods read the view through
 * one weak reference and throw once it has been collected.
 */
package app.ixredex

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.ToggleButton

import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.SwitchCompat

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.internal.NavigationMenuItemView
import com.google.android.material.tabs.TabLayout
import com.instabug.library.internal.servicelocator.ServiceLocator
import com.instabug.library.model.UserStep
import com.instabug.library.util.InstabugUtils
import com.instabug.library.util.threading.SettableFuture
import com.instabug.library.visualusersteps.CreatePageViewModel
import com.instabug.library.visualusersteps.GroupLabelBuilder
import com.instabug.library.visualusersteps.TabSelectionListener
import com.instabug.library.visualusersteps.TransformerFactory
import kotlin.jvm.internal.completedFuture
import kotlin.jvm.internal.hasContentDescription
import kotlin.jvm.internal.hasText
import kotlinx.coroutines.isIgnoredView
import privacy.isPrivateView

import java.lang.ref.WeakReference
import java.util.concurrent.Future

abstract class ViewUserStepBuilder(view: View, @JvmField val transformer: Transformer) :
    TransformedNode {
    /**
     * Held weakly so the builder does not keep the view alive; every method below throws
     * IllegalArgumentException when get() returns null.
     */
    @JvmField
    val originView: WeakReference<View> = WeakReference<View>(view)

    fun describeAsync(): Future<*>? {
        val view = originView.get()
            ?: throw java.lang.IllegalArgumentException("Origin View is null")

        val tf: TransformerFactory = TransformerFactory.instance.value

        val model = CreatePageViewModel()
        // The parent is set before branching so every path carries it, including the deferred ones
        // that pass this model on to the transformer or the tab listener.
        model.parent = ServiceLocator.getVisualUserStepsManager().currentParent()

        // The first matching branch wins, so order matters: the Button branch excludes compound
        // buttons so they reach the CompoundButton branch, and the CompoundButton, SeekBar and
        // ViewGroup branches do not check isIgnoredView.
        return when {
            !view.isIgnoredView() && view is Button
                    && view !is Switch
                    && view !is SwitchCompat
                    && view !is ToggleButton
                    && view !is CheckBox
                    && view !is RadioButton -> {
                // This default is kept for private views and for buttons that have no text,
                // drawable result or content description.
                var label = "a button"
                if (!view.isPrivateView()) {
                    if (view.hasText()) {
                        label = "the button \"%s\"".format(view.text)
                    } else {
                        // For a button with no text, the first non-null compound drawable goes to
                        // the transformer; a non-null future from it is returned in place of a
                        // text label. Only when there is no drawable or no future is the content
                        // description tried.
                        val drawable = view.compoundDrawables.filterNotNull().firstOrNull()
                        val future = if (drawable != null) tf.transform(model, view, drawable) else null
                        if (future != null) {
                            return future
                        }
                        if (view.hasContentDescription()) {
                            label = "the button \"%s\"".format(view.contentDescription)
                        }
                    }
                }
                model.label = label
                completedFuture(model)
            }

            !view.isIgnoredView() && view is TextView
                    && view !is Button
                    && view !is EditText
                    && view !is ActionMenuItemView -> {
                val textView = (view as TextView)

                // Text and content description are both cut to 500 characters; a content
                // description is worded as a button, not a label.
                model.label = if (!textView.isPrivateView()) {
                    if (textView.hasText()) {
                        "the label \"%s\"".format(InstabugUtils.trimString(500, textView.text.toString()))
                    } else if (textView.hasContentDescription()) {
                        "the button \"%s\"".format(InstabugUtils.trimString(500, textView.contentDescription.toString()))
                    } else {
                        "a label"
                    }
                } else {
                    "a label"
                }
                completedFuture(model)
            }

            !view.isIgnoredView() && view is TabLayout -> {
                // Completed by the listener once a tab gets selected
                val future = SettableFuture()
                // The future stays open here; the listener holds the future, the model and the
                // transformer and is the only thing that can complete it.
                view.addOnTabSelectedListener(TabSelectionListener(view, future, model, tf))
                future
            }

            // Each type check is wrapped because IllegalAccessError can be thrown; the error is
            // logged and the check counts as false, so later branches are tried instead.
            !view.isIgnoredView() && ((try {
                (view is NavigationMenuItemView)
            } catch (error: IllegalAccessError) {
                InstabugUtils.logErrorWithException(
                    "IBG-Core",
                    error.message ?: "IllegalAccessException for NavigationMenuItemView",
                    error
                )
                false
            }
                    || (try {
                (view is BottomNavigationItemView)
            } catch (error: IllegalAccessError) {
                InstabugUtils.logErrorWithException(
                    "IBG-Core",
                    error.message ?: "IllegalAccessException for BottomNavigationItemView",
                    error
                )
                false
            }))) -> {
                val data: MenuItemImpl? =
                    if (view is NavigationMenuItemView) view.itemData else if (view is BottomNavigationItemView) view.itemData else null

                // When the menu item has no data, the label stays null.
                var label: String? = null
                if (data != null) {
                    if (!TextUtils.isEmpty(data.title)) {
                        label = "the button \"%s\"".format(data.title)
                    } else {
                        // The icon is transformed only for views that are not private; a private
                        // view with an icon falls through to the content description.
                        if (data.icon != null && !view.isPrivateView()) {
                            return tf.transform(model, view, data.icon)
                        }
                        label = if (!TextUtils.isEmpty(data.contentDescription)) {
                            "the button \"%s\"".format(data.contentDescription)
                        } else {
                            "a button"
                        }
                    }
                }
                model.label = label
                completedFuture(model)
            }

            // Unlike plain buttons, image buttons try the content description before the drawable.
            !view.isIgnoredView() && view is ImageButton -> {
                var label = "a button"
                if (!view.isPrivateView()) {
                    if (view.hasContentDescription()) {
                        label = "the button \"%s\"".format(view.contentDescription)
                    } else if (view.drawable != null) {
                        return tf.transform(model, view, view.drawable)
                    }
                }
                model.label = label
                completedFuture(model)
            }

            !view.isIgnoredView() && view is ImageView && view !is ImageButton -> {
                model.label = if (view.isPrivateView() || !view.hasContentDescription()) {
                    "an image"
                } else {
                    "the image \"%s\"".format(view.contentDescription)
                }
                completedFuture(model)
            }

            // Reached by Switch, SwitchCompat, ToggleButton, CheckBox and RadioButton, since the
            // Button branch skipped them; no privacy check is made here.
            view is CompoundButton -> {
                model.label = if (view.hasText()) {
                    "the switch \"%s\"".format(view.text)
                } else if (view.hasContentDescription()) {
                    "the switch \"%s\"".format(view.contentDescription)
                } else {
                    "a switch"
                }
                completedFuture(model)
            }

            view is SeekBar -> {
                // Progress is always appended; for example, progress 40 with no description gives
                // "a slider to 40".
                model.label = if (view.hasContentDescription()) {
                    "the slider \"%s\" to %d".format(view.contentDescription, view.progress)
                } else {
                    "a slider to %d".format(view.progress)
                }
                completedFuture(model)
            }

            view is ViewGroup -> {
                val labelBuilder = GroupLabelBuilder(view)
                val text = labelBuilder.text
                var label: String? = null
                if (text != null) {
                    // Joins the children's texts with " - ", keeping the whole label within 500 characters
                    for (part in labelBuilder.children) {
                        // Before appending, 3 characters are reserved for the " - " separator when
                        // text already exists. For example, at length 490 the remaining room is 7,
                        // so the separator plus at most 7 characters brings the total to 500. With
                        // empty text the room is 500, and at length 497 or more the loop stops.
                        val hasPrevious = text.isNotEmpty()
                        val length = text.length
                        val remaining = if (hasPrevious) 497 - length else 500 - length
                        if (remaining <= 0) {
                            break
                        }
                        val trimmed = InstabugUtils.trimString(remaining, part.text)
                        if (hasPrevious) {
                            text.append(" - ")
                        }
                        text.append(trimmed)
                    }
                    // Blank joined text leaves the label null rather than formatting the template.
                    if (text.isNotBlank()) {
                        label = labelBuilder.template.format(text)
                    }
                }
                model.label = label
                completedFuture(model)
            }

            else -> completedFuture(model)
        }
    }

    /**
     * This works on its own without describeAsync, and the timestamp is taken when it is called.
     */
    fun buildUserStep(activity: Activity, eventType: String): UserStep {
        val view = originView.get()
            ?: throw IllegalArgumentException("Origin View is null")

        val step = UserStep()

        // The safe cast to String gives null for other CharSequence types such as spanned text,
        // and then there is no label.
        val viewText = (view as? TextView)?.text as? String

        // At most 15 characters, with "..." when the text was cut
        val label = viewText?.let { text ->
            val truncate = InstabugUtils.trimString(15, text)
            // "..." is added only when trimming shortened the text; a 20-character text becomes 15
            // characters plus "...", 18 in all.
            val ellipsisMark = (view as TextView).takeIf { truncate.length < text.length }?.let { "..." } ?: ""
                truncate + ellipsisMark
        }

        val currentTimeMillis = System.currentTimeMillis()
        step.timeStamp = currentTimeMillis
        step.type = eventType

        val className = viewClassName()

        val result = kotlin.runCatching {
            // Views without an id skip the lookup. Any exception from the resource lookup, such as
            // an id with no entry, turns into a null name through runCatching.
            view.id.takeIf { it != View.NO_ID }?.let { requireNotNull(activity.resources).getResourceEntryName(it) }
        }
        val viewResourceName = result.getOrNull()

        val activityName = activity.javaClass.name
        val message = buildString {
        // Event types not listed here leave the message empty.
        when(eventType) {
            "SCROLL", "TAP", "SWIPE", "LONG_PRESS", "DOUBLE_TAP" -> {
                when(eventType) {
                    "SCROLL" -> append("Scroll")
                    "TAP" -> append("Tap")
                    "SWIPE" -> append("Swipe")
                    "LONG_PRESS" -> append("Long press")
                    "DOUBLE_TAP" -> append("Double tap")
                }
                append(" in ")

                // The label is preferred, then the resource name, then the class name alone; for
                // example, a TAP on a button reading Submit gives Tap in "Submit" of type
                // "android.widget.Button" in "<activity class>".
                if((label != null && label.isNotEmpty())) {
                    append("\"$label\" of type \"$className\"")
                } else if (viewResourceName != null) {
                    append("\"$viewResourceName\" of type \"$className\"")
                } else {
                    append("\"$className\"")
                }

                append(" in \"$activityName\"")
            }
            "PINCH" -> {
                // Pinch and shake messages leave out view details, and the activity name is not
                // quoted.
                append("Pinch")
                append(" in $activityName")
            }
            "SHAKE" -> {
                append("The user shook the phone in $activityName")
            }
        }
    }

        step.message = message
        // The args repeat the event type, the possibly null label, the class name and the activity
        // name for structured use.
        step.args = UserStep.Args(step.type, label, className, activityName)

        return step
    }

    /**
     * Returns the fully qualified runtime class name, which is the subclass name and not the
     * declared type.
     */
    fun viewClassName(): String {
        val view = originView.get()
            ?: throw IllegalArgumentException("Origin View is null")

        return view.javaClass.name
    }
}
