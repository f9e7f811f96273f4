package flowsettings

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The APM's app flow settings. No server hands out a configuration here, so the feature stays off and every limit
 * is 0 until something sets them. [PROPERTIES] lists the settings in the order the handlers index them.
 */
class FlowConfig : FlowConfigSource {

    private class Setting<T>(var value: T) : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
        }
    }

    /** How long, in microseconds, an open flow may go on before it counts as abandoned. */
    @JvmField
    val abandonedThreshold: ReadWriteProperty<Any?, Int> = Setting(0)

    var enabled: Boolean by Setting(false)
    var maxFlows: Int by Setting(0)
    var storeLimit: Int by Setting(0)
    var attributesEnabled: Boolean by Setting(false)
    var maxAttributes: Int by Setting(0)
    var abandonedThresholdUs: Int by abandonedThreshold

    fun isEnabled(): Boolean = enabled

    companion object {
        @JvmField
        val PROPERTIES: Array<KProperty<*>> = arrayOf(
            FlowConfig::enabled, FlowConfig::maxFlows, FlowConfig::storeLimit,
            FlowConfig::attributesEnabled, FlowConfig::maxAttributes, FlowConfig::abandonedThresholdUs
        )
    }
}
