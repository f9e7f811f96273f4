package sizing

import android.view.ViewGroup
import com.symero.planyourgramScheduler.data.model.ContainerType

/** The width of a tile of the composer's media list, which is as tall as the list. */
object ItemSizeUtils {

    /** Stories and reels are shown upright (9:16), other posts square. */
    fun calculateItemWidth(parent: ViewGroup, caption: String?, containerType: ContainerType): Int {
        val height = parent.height.takeIf { it > 0 } ?: parent.layoutParams.height.coerceAtLeast(0)
        return if (containerType == ContainerType.STORY || containerType == ContainerType.REEL) height * 9 / 16 else height
    }
}
