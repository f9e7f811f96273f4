package ly.img.android.opengl.canvas

import java.util.concurrent.locks.ReentrantLock

/**
 * Holds the [initValue] factory, a delegated value map and a fair lock.
 */
internal class GlThreadLocal(val initValue: () -> Any?) {

    val lock = ReentrantLock(/* fair */ true)
    /**
     * The map is created lazily by the delegate from the given factory.
     */
    var valueMap: HashMap<Any?, Any?> by GlViewportDelegate { HashMap<Any?, Any?>() }
}
