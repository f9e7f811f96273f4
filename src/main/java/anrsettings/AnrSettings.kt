package anrsettings

import com.instabug.library.visualusersteps.VisualUserStepsListener

/**
 * The ANR detector's settings, handed to the visual user steps as the ANR's configuration.
 */
interface AnrSettings : VisualUserStepsListener {
    fun isEnabled(): Boolean

    fun isDisabled(): Boolean
}
