package ly.img.android.pesdk.backend.operator.rox.saver

import kotlin.reflect.KProperty

/**
 * Property delegate whose initializer the owning saver runs once a GL context exists; reading
 * before that returns nothing.
 */
class SetupInit<T : Any>(
  saver: AbstractRoxSaver,
  val initializer: () -> T
) {
  // Holds nothing until the saver runs the initializer on the GL thread.
  internal var value: Any? = null
  internal val initOnContext = true

  init {
    // Registers itself with the saver so the saver can run the initializer later.
    saver.setupBlocks.add(this)
  }

  operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
    @Suppress("UNCHECKED_CAST")
    return value as T
  }

  override fun toString(): String {
    @Suppress("UNCHECKED_CAST")
    return (value as T).toString()
  }
}
