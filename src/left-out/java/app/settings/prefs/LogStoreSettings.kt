package app.settings.prefs

/**
 * Values are backed by shared preferences; mode defaults to 2 and limit to 200.
 */
class LogStoreSettings : CollectionCallback {
    private var mode by com.instabug.library.internal.sharedpreferences.a.a(2, "mode")
    private var storeLimit by com.instabug.library.internal.sharedpreferences.a.a(200, "limit")

    override fun currentMode(): Int = mode
}
