/*
 * Decides a device performance class and, from it, the share of logs to keep, writing both into
 * e_2.a(). classifyDevice first checks a flag. It then reuses any stored class and lets device
 * lists stored under the low, average and high override keys take precedence over measurement.
 * Otherwise it measures with DeviceInfo, and finally applies the trimming percentage for the
 * resulting class. The class and both percentages are delegated properties with defaults -1 and
 * 1.0. resetClassification clears them and restores full logging.
 */
package app.performance

import com.instabug.library.f_2
import com.instabug.library.settings.e_2
import com.instabug.library.util.h_2
import org.json.JSONArray
import unnamed.SdkHelpers

internal object DevicePerformanceClassifier {
    /**
     * -1 means no class; 0, 1 and 2 mean LOW, AVERAGE and HIGH.
     */
    private var storedDevicePerformanceClass by com.instabug.library.internal.sharedpreferences.a.a(
        -1,
        "ibg_device_performance_class_value",
    )
    private var lowDevicesTrimmingPercentage by com.instabug.library.internal.sharedpreferences.a.a(
        1.0f,
        "ibg_low_trimming_percentage",
    )
    private var averageDevicesTrimmingPercentage by com.instabug.library.internal.sharedpreferences.a.a(
        1.0f,
        "ibg_average_trimming_percentage",
    )

    fun classifyDevice() {
        com.instabug.library.settings.a.m()
        // When this check fails, everything is reset and trimming stays at the reset's 1.0.
        if (!com.instabug.library.settings.a.z("DEVICE_PERFORMANCE_CLASS")) {
            resetClassification()
            return
        }

        // Re-applies a stored class so that e_2.a().E matches it even if neither an override nor a
        // measurement runs below.
        if (getDevicePerformanceClass() > -1) {
            setDevicePerformanceClass(getDevicePerformanceClass())
        }

        // An override always wins. Measurement runs only when there is no override and f_2.b() is
        // non-null, and its result replaces the stored class. If neither happens and nothing was
        // stored, the class stays -1, which is logged as UNDEFINED with 100% of logs kept.
        if (!isDeviceOverridden() && f_2.b() != null) {
            val deviceInfo = DeviceInfo(f_2.b()!!)
            val devicePerformanceClass = deviceInfo.classifyDevicePerformance()
            setDevicePerformanceClass(devicePerformanceClass)
        }

        applyTrimming(
            getDevicePerformanceClass(),
            lowDevicesTrimmingPercentage,
            averageDevicesTrimmingPercentage,
        )
    }

    private fun applyTrimming(
        devicePerformanceClass: Int,
        lowDevicesTrimmingPercentage: Float,
        averageDevicesTrimmingPercentage: Float,
    ) {
        // LOW and AVERAGE use their stored percentages, which default to 1.0; any other class
        // keeps everything. For example, a LOW class with 0.25 stored is logged as 25%.
        val trimmingPercentage =
            when (devicePerformanceClass) {
                0 -> lowDevicesTrimmingPercentage
                1 -> averageDevicesTrimmingPercentage
                else -> 1.0f
            }
        e_2.a().B = trimmingPercentage

        h_2.s0(
            "IBG-Core",
            "Device has been classified as " +
                when (getDevicePerformanceClass()) {
                    0 -> "LOW"
                    1 -> "AVERAGE"
                    2 -> "HIGH"
                    else -> "UNDEFINED"
                } +
                ", " +
                (trimmingPercentage * 100).toInt() +
                "% of logs are being saved.",
        )
    }

    fun resetClassification() {
        // Sets the class to -1 before its keys are removed. The method then forces full logging
        // and clears the DEVICE_PERFORMANCE_CLASS entry.
        setDevicePerformanceClass(-1)
        com.instabug.library.settings.f_2.A()
            ?.p("ibg_device_performance_class_value")
        com.instabug.library.settings.f_2.A()
            ?.p("ibg_low_devices_performance_class")
        com.instabug.library.settings.f_2.A()
            ?.p("ibg_average_devices_performance_class")
        com.instabug.library.settings.f_2.A()
            ?.p("ibg_high_devices_performance_class")
        com.instabug.library.settings.f_2.A()
            ?.p("ibg_low_trimming_percentage")
        com.instabug.library.settings.f_2.A()
            ?.p("ibg_average_trimming_percentage")

        e_2.a().B = 1.0f

        com.instabug.library.settings.f_2.A()
            ?.c("DEVICE_PERFORMANCE_CLASS")
    }

    private fun setDevicePerformanceClass(devicePerformanceClass: Int) {
        // The stored value is always written, while e_2.a().E is set only when a settings instance
        // exists.
        if (SdkHelpers.getSettingsInstance() != null) {
            e_2.a().E = devicePerformanceClass
        }

        storedDevicePerformanceClass = devicePerformanceClass
    }

    private fun getDevicePerformanceClass(): Int = storedDevicePerformanceClass

    private fun isDeviceOverridden(): Boolean {
        val devicePerformanceClass =
            if (f_2.b() != null) {
                val deviceInfo = DeviceInfo(f_2.b()!!)
                // Lists are checked in the order low, average, high, so a device that appears in
                // several lists takes the first match.
                if (DeviceInfo.isDeviceListed(getDevicesOverride("ibg_low_devices_performance_class"))) {
                    0
                } else if (DeviceInfo.isDeviceListed(getDevicesOverride("ibg_average_devices_performance_class"))) {
                    1
                } else if (DeviceInfo.isDeviceListed(getDevicesOverride("ibg_high_devices_performance_class"))) {
                    2
                } else {
                    -1
                }
            } else {
                -1
            }

        if (devicePerformanceClass > -1) {
            setDevicePerformanceClass(devicePerformanceClass)
            h_2.r0(
                "IBG-Core",
                "Device class value has been overridden, " +
                    "Device class: " +
                    when (devicePerformanceClass) {
                        0 -> "LOW"
                        1 -> "AVERAGE"
                        2 -> "HIGH"
                        else -> "UNDEFINED"
                    },
            )
            return true
        }
        return false
    }

    private fun getDevicesOverride(key: String?): Set<Int> {
        // Each call binds a new delegate to the given key, with an empty set as the default.
        val presidedDevices: Set<Int> by com.instabug.library.internal.sharedpreferences.a.a(emptySet<Int>(), key)
        return presidedDevices
    }

    fun setDevicesOverride(
        key: String?,
        devicesOverrideList: Set<Int>,
    ) {
        var presidedDevices: Set<Int> by com.instabug.library.internal.sharedpreferences.a.a(emptySet<Int>(), key)
        // Assigning through the local delegate writes the set under the given key.
        presidedDevices = devicesOverrideList
    }

    /**
     * Keeps the JSON order and drops duplicates: [3, 1, 3] gives {3, 1}. A non-integer element
     * makes getInt throw JSONException.
     */
    fun parseIntSet(jsonArray: JSONArray): LinkedHashSet<Int> =
        LinkedHashSet<Int>().also { set ->
            for (i in 0 until jsonArray.length()) set.add(jsonArray.getInt(i))
        }
}
