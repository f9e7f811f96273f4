package ly.img.android.pesdk.backend.operator.operations

import androidx.annotation.RestrictTo
import markers.Markers
import kotlin.reflect.KProperty

/**
 * Lazily set value that the owning operation fills during its setup pass.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SetupInit<T : Any>(
        val operation: Operation,
        val initializer: () -> T
) {

    // Holds a marker object until the operation's setup fills in the real value.
    var value: Any? = Markers.UNINITIALIZED

    init {
        // Registers with the operation on construction, so the operation owns every SetupInit made
        // for it.
        operation.setupBlocks.add(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun getValue(property: KProperty<*>): T {
        return value as T
    }


    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        return (value as T).toString()
    }
}
