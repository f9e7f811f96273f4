package service

import android.app.Service

/**
 * The editor's export service, when a module registers one: the export then runs in that foreground service,
 * which outlives the editor. No module of this app registers one, so the editor exports in its own process.
 */
object ExportServiceConfig {
    lateinit var notificationClass: Class<out Service>

    val isTransferPossible: Boolean
        get() = ::notificationClass.isInitialized
}
