package privacy

import android.view.View
import java.util.Collections
import java.util.WeakHashMap

/**
 * The views marked private: their texts and images are kept out of the user steps. Held weakly, so that
 * marking a view keeps neither it nor its activity alive.
 */
val privateViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap<View, Boolean>())

fun View.isPrivateView(): Boolean = privateViews.contains(this)
