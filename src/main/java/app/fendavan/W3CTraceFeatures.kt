/*
 * Exposes three W3C trace settings as delegated properties. Each is backed by a PreferenceProperty
 * that the given config holder creates from a default value and a key. The remote-values setting
 * defaults to a new RemoteValues, and the two attaching flags default to false.
 */
package app.fendavan

import app.settings.PreferenceProperty
import app.values.RemoteValues
import kotlin.reflect.KProperty

class W3CTraceFeatures(configHolder: com.instabug.fatalhangs.configuration.a) : W3CTraceConfiguration {

    /**
     * The delegate is exposed as a plain Java field so callers can reach it directly, not only its
     * value. The cast throws ClassCastException if e returns something that is not a
     * PreferenceProperty; the type argument is not checked at run time.
     */
    @JvmField
    val w3cExternalTraceIdFeature =
        configHolder.e(RemoteValues(), "W3C_EXTERNAL_TRACE_ID_AVAILABLE") as PreferenceProperty<RemoteValues>
    /**
     * Gets and sets go to w3cExternalTraceIdFeature, which is keyed by
     * "W3C_EXTERNAL_TRACE_ID_AVAILABLE".
     */
    var w3CNetworkExternalTraceIdPercentageFeature: RemoteValues by w3cExternalTraceIdFeature

    @JvmField
    val generatedW3CAttachingFeature =
        configHolder.e(false, "GENERATED_W3C_ATTACHING_AVAILABLE") as PreferenceProperty<Boolean>
    var isAttachingGeneratedW3CExternalTraceIdFeatureAvailable: Boolean by generatedW3CAttachingFeature

    @JvmField
    val capturedW3CAttachingFeature =
        configHolder.e(false, "CAPTURED_W3C_ATTACHING_AVAILABLE") as PreferenceProperty<Boolean>
    var isAttachingCapturedW3CExternalTraceIdFeatureAvailable: Boolean by capturedW3CAttachingFeature

    companion object {
        /** The three settings' properties, in the order declared: what their delegates are handed. */
        @JvmField
        val featureProperties: Array<KProperty<*>> = arrayOf(
            W3CTraceFeatures::w3CNetworkExternalTraceIdPercentageFeature,
            W3CTraceFeatures::isAttachingGeneratedW3CExternalTraceIdFeatureAvailable,
            W3CTraceFeatures::isAttachingCapturedW3CExternalTraceIdFeatureAvailable,
        )
    }
}
