package ly.img.android.pesdk.backend.layer.base

import kotlin.reflect.KProperty

/**
 * Holds a value for a [GlLayerBase]; registers itself with the layer on creation.
 *
 * @param layer Ref to the parent layer
 * @param initializer Definition how the value should be initialized.
 */
class SetupInit(val layer: g_2, val initializer: () -> Any?) {

    // Starts with a marker object of its own until a value is assigned.
    var value: Any? = Any()
        set(v) {
            // Any value, including null, replaces the initial marker.
            field = v
        }

    init {
        // Registration happens on construction, so every SetupInit is listed in the layer's
        // callbacks.
        layer.m.add(this)
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> getValue(thisRef: Any?, property: KProperty<*>): T {
        // Unchecked cast: a type mismatch surfaces at the caller's use site, not here.
        return value as T
    }

    override fun toString(): String {
        // Throws if the value has been set to null.
        return value!!.toString()
    }
}
