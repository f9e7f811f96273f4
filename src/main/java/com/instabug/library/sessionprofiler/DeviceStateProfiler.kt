/*
 * Samples device state for a session profile: battery level and charging, connection type and
 * carrier, memory, screen orientation and storage use. The Context comes from contextLazy, and
 * each system service comes from a provider that reads that same field back through this instance,
 * so every service lookup depends on a Context being present. When a source is unavailable or
 * fails, most readings fall back to -1 or a fixed default instead of failing. Battery and
 * orientation reads throw MissingContextException when there is no Context, so callers have to
 * handle it.
 */
package com.instabug.library.sessionprofiler

import android.app.ActivityManager
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import com.instabug.library.sessionprofiler.model.timeline.BatteryState
import com.instabug.library.sessionprofiler.model.timeline.ConnectionInfo
import com.instabug.library.sessionprofiler.model.timeline.ResourceUsage
import com.instabug.library.sessionprofiler.model.timeline.ScreenOrientation
import com.instabug.library.util.InstabugUtils
import com.instabug.library.util.ResettableLazy
import com.instabug.library.util.WeakLazy

internal class DeviceStateProfiler {
    /**
     * Every provider below reads the Context through this field, so no system service can be
     * obtained while it yields null.
     */
    val contextLazy = ResettableLazy(ContextProvider, null)

    val activityManagerLazy = WeakLazy(ActivityManagerProvider(this), null)
    val externalCacheDirLazy = WeakLazy(ExternalCacheDirProvider(this), null)

    val connectivityManagerLazy = WeakLazy(ConnectivityManagerProvider(this), null)
    val telephonyManagerLazy = WeakLazy(TelephonyManagerProvider(this), null)

    @JvmName("getBatteryState")
    internal fun batteryState(): BatteryState {
        // Reads the sticky battery-changed broadcast; registering a null receiver returns the last
        // broadcast without registering anything.
        var batteryStatus: Intent? = null
        try {
            val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val context = contextLazy.value ?: throw MissingContextException()
            batteryStatus = context.registerReceiver(null, batteryFilter)
            if (batteryStatus == null) {
                InstabugUtils.logDebug(
                    "IBG-Core",
                    "Couldn't obtain battery status"
                )
                return BatteryState(-1f, true)
            }
        } catch (e: MissingContextException) {
            // Rethrown so the generic handler below does not turn a missing context into a default
            // battery state.
            throw e
        } catch (e: Exception) {
            InstabugUtils.logErrorWithException(
                "IBG-Core",
                "Got error while obtaining battery status",
                e
            )
            return BatteryState(-1f, true)
        }

        var batteryLevel = -1f
        try {
            val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // The percentage is level over scale; for example, level 45 with scale 100 gives 45.0.
            // If this throws, the level stays -1.
            batteryLevel = (level.toFloat() / scale.toFloat()) * 100.0f
        } catch (e: Exception) {
            InstabugUtils.logErrorWithException(
                "IBG-Core",
                "Got error while obtaining battery level",
                e
            )
        }

        var isCharging = true
        try {
            val status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // Only charging or full counts as charging; any other status, including the -1 default
            // for a missing extra, gives false.
            isCharging =
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        } catch (e: Exception) {
            InstabugUtils.logErrorWithException(
                "IBG-Core",
                "Got error while obtaining battery state",
                e
            )
        }
        return BatteryState(batteryLevel, isCharging)
    }

    @JvmName("getConnectivityState")
    internal fun connectionInfo(): ConnectionInfo {
        val connectionInfo = ConnectionInfo()
        connectionInfo.setConnectionType("no_connection")

        val connectivityManager = connectivityManagerLazy.value ?: return connectionInfo

        // Android Q and later use network capabilities, while older versions use the deprecated
        // NetworkInfo API, and only that older branch sets a carrier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return connectionInfo

            var connectionType = "no_connection"
            // Cellular is tested first, so a network reporting both cellular and WiFi transports
            // is labelled Cellular; other transports stay no_connection.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                connectionType = "Cellular"
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                connectionType = "WiFi"
            }

            connectionInfo.setConnectionType(connectionType)
            return connectionInfo
        } else {
            @Suppress("DEPRECATION")
            val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return connectionInfo
            @Suppress("DEPRECATION") val connectionType = when (activeNetworkInfo.type) {
                ConnectivityManager.TYPE_MOBILE -> {
                    // Any exception raised while obtaining the manager or its operator name
                    // becomes null, so the carrier falls back to unknown instead of aborting the
                    // lookup.
                    val carrierName =
                        runCatching { telephonyManagerLazy.value?.networkOperatorName }.getOrNull()
                    connectionInfo.setCarrier(carrierName ?: "unknown")

                    // For mobile networks, the type reported is the radio subtype name rather than
                    // a fixed label.
                    @Suppress("DEPRECATION")
                    activeNetworkInfo.subtypeName
                }

                ConnectivityManager.TYPE_WIFI -> "WiFi"
                else -> "no_connection"
            }

            connectionInfo.setConnectionType(connectionType)
            return connectionInfo
        }
    }

    @JvmName("getMemoryUsage")
    internal fun memoryUsage(): ResourceUsage {
        var usedMemory = -1L
        var totalMemory = -1L

        activityManagerLazy.value?.also {
            val memInfo = ActivityManager.MemoryInfo()
            it.getMemoryInfo(memInfo)

            totalMemory = memInfo.totalMem
            // Used memory is total minus available, computed in bytes before both values are
            // divided into MiB with truncation; for example, 4294967296 total and 1073741824
            // available give 4096 and 3072. Without an activity manager, both stay -1.
            usedMemory = totalMemory - memInfo.availMem

            totalMemory /= (1024L * 1024L)
            usedMemory /= (1024L * 1024L)
        }

        return ResourceUsage(usedMemory, totalMemory)
    }

    @JvmName("getScreenOrientation") @Throws(MissingContextException::class)
    internal fun screenOrientation(): ScreenOrientation {
        val context = contextLazy.value ?: throw MissingContextException()

        @Suppress("DEPRECATION")
        val orientation = when (context.resources.configuration.orientation) {
            // Falls back to portrait when forLandscape() yields null.
            Configuration.ORIENTATION_LANDSCAPE -> ScreenOrientation.forLandscape() ?: ScreenOrientation.forPortrait()
            else -> ScreenOrientation.forPortrait()
        }

        return orientation
    }

    @JvmName("getStorageUsage")
    internal fun storageUsage(): ResourceUsage {
        var usedStorageSpace = -1L

        // A null or non-existent cache directory leaves the used space at -1.
        val externalCacheDir = externalCacheDirLazy.value?.takeIf { it.exists() }

        externalCacheDir?.also {
            // Total and free space describe the whole volume holding the directory, not the
            // directory itself; the result is converted to MiB like memory.
            usedStorageSpace = it.totalSpace - it.freeSpace

            usedStorageSpace /= (1024L * 1024L)
        }

        // Only the used figure is passed, because no total is reported for storage.
        return ResourceUsage(usedStorageSpace)
    }
}
