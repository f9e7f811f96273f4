package editor

import kotlin.reflect.KProperty

/**
 * A GL object of a GL view, as a property delegate: listed in the view's layers, so the render
 * thread makes it anew whenever the view prepares its frame anew (a new GL context), and made when
 * first read before that.
 */
class ViewDelegate<T>(view: EditorGlView, initializer: () -> T) {
    private val layer = GlLayer(initializer)

    init {
        @Suppress("UNCHECKED_CAST")
        (view.layers as ArrayList<GlLayer>).add(layer)
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (layer.value == null) {
            layer.value = layer.valueProvider.invoke()
        }
        return layer.value as T
    }
}

/** The same delegate under the name the filter preview uses. */
typealias ViewBoundLazy<T> = ViewDelegate<T>
