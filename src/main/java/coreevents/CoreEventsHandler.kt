package coreevents

import com.instabug.commons.preferences.delegate
import com.instabug.library.util.InstabugUtils
import org.json.JSONObject
import renlatro.ConfigurationsCallback

/**
 * The ANR's configuration handler: the features response's "crashes" object gives the ANR's availability ("anr", a
 * guess by the fatal hangs' and background ANRs' keys beside it), kept in the crash preferences that the ANR settings
 * read; a key missing leaves the value as it was.
 */
class CoreEventsHandler : ConfigurationsCallback {
    private var isAnrAvailable by com.instabug.crash.b_2.c.delegate()

    override fun onConfigurationsReceived(configurations: String?) {
        runCatching {
            val crashes = configurations?.let { JSONObject(it).optJSONObject("crashes") } ?: return
            if (crashes.has("anr")) isAnrAvailable = crashes.optBoolean("anr")
        }.onFailure {
            InstabugUtils.logErrorWithException("IBG-CR", "Something went wrong while parsing ANR configurations", it)
        }
    }

    override fun onModesReceived(modesMap: Map<*, *>) = Unit

    override fun reset() = Unit
}
